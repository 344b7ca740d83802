/*
 * Serves as an AdSignalSource whose int type, fixed at construction, selects both the id from
 * getTaskId and the work buildFuture starts. Types 0 to 5 each have their own branch, and any
 * other value takes the default one. Most branches pass a ContentSignalQuery or DeviceSignalQuery
 * to executor.b; types 0 and 5 first check a flag and can instead return AdsFutures.J of a fixed
 * signal without calling the executor.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;

public final class DeferredQueryTask implements AdSignalSource {
    public final int type;
    public final Context context;
    public final ListeningExecutor executor;

    /**
     * Both constructors store the same three fields and differ only in parameter order.
     */
    public DeferredQueryTask(ListeningExecutor executor, Context context, int type) {
        this.type = type;
        this.executor = executor;
        this.context = context;
    }

    public DeferredQueryTask(Context context, ListeningExecutor executor, int type) {
        this.type = type;
        this.context = context;
        this.executor = executor;
    }

    @Override
    public final int getTaskId() {
        // Any type outside 0 to 5, such as -1 or 6, maps to 39, the id paired with the default
        // branch of buildFuture.
        switch (this.type) {
            case 0:  return 61;
            case 1:  return 13;
            case 2:  return 18;
            case 3:  return 57;
            case 4:  return 37;
            case 5:  return 59;
            default: return 39;
        }
    }

    @Override
    public final AdsFuture buildFuture() {
        int t = this.type;
        switch (t) {
            case 0: {
                // Type 0 returns the fixed ContentSignal(null, false, 0) when the AdsFlagKeys.xe
                // value is false or no ContentResolver is available; otherwise the resolver
                // itself, not this task, goes into the query.
                if (!((Boolean) AdsFlagStore.e.c.a(AdsFlagKeys.xe))) {
                    return AdsFutures.J(new ContentSignal(null, false, 0));
                }

                ContentResolver cr = this.context.getContentResolver();
                if (cr == null) {
                    return AdsFutures.J(new ContentSignal(null, false, 0));
                }

                return this.executor.b(new ContentSignalQuery(cr, 15));
            }
            case 1:
                return this.executor.b(new ContentSignalQuery(this, 18));
            case 2:
                return this.executor.b(new ContentSignalQuery(this, 21));
            case 3:
                return this.executor.b(new ContentSignalQuery(this, 22));
            case 4:
                return this.executor.b(new DeviceSignalQuery(this, 1));
            case 5: {
                // Type 5 likewise skips the executor when AdsFlagHolder.b.H() is false, yielding
                // DeviceSignal(-1, -1).
                boolean enabled = AdsFlagHolder.b.H();
                return enabled
                        ? this.executor.b(new DeviceSignalQuery(this, 2))
                        : AdsFutures.J(new DeviceSignal(-1, -1));
            }
            default:
                return this.executor.b(new DeviceSignalQuery(this, 4));
        }
    }
}
