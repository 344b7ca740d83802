package unnamed;

import android.content.ContentResolver;
import android.content.Context;

public final class DeferredQueryTask implements au5 {
    public final int type;
    public final Context context;
    public final pw4 executor;

    public DeferredQueryTask(pw4 executor, Context context, int type) {
        this.type = type;
        this.executor = executor;
        this.context = context;
    }

    public DeferredQueryTask(Context context, pw4 executor, int type) {
        this.type = type;
        this.context = context;
        this.executor = executor;
    }

    @Override
    public final int getTaskId() {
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
    public final wg1 buildFuture() {
        int t = this.type;
        pw4 ex = this.executor;
        switch (t) {
            case 0: {
                oh4 flag = uh4.xe;

                if (!((Boolean) ia4.e.c.a(flag))) {
                    return db.J(new er5(null, false, 0));
                }

                ContentResolver cr = this.context.getContentResolver();
                if (cr == null) {
                    return db.J(new er5(null, false, 0));
                }

                return ex.b(new nq1(cr, 15));
            }
            case 1:
                return ex.b(new nq1(this, 18));
            case 2:
                return ex.b(new nq1(this, 21));
            case 3:
                return ex.b(new nq1(this, 22));
            case 4:
                return ex.b(new ut5(this, 1));
            case 5: {
                boolean enabled = ((Boolean) si4.b.H()).booleanValue();
                return enabled
                        ? ex.b(new ut5(this, 2))
                        : db.J(new bu5(-1, -1));
            }
            default:
                return ex.b(new ut5(this, 4));
        }
    }
}
