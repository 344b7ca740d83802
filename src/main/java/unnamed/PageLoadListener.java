/*
 * Each method fixes the type of target by casting it: then needs a ComponentHolder and onComplete
 * needs a CountDownLatch. Neither method looks at kind, so an instance must be built with the
 * target that fits the role it is registered for.
 */
package unnamed;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * A continuation picked by kind. 26: the app set ID from Play services, or the app's own one
 * (AppSetIdStore, the holder's secondary) when Play services has no app set service (17).
 * 17: as a completion listener, counts down its latch (target) once the task it waits on ends.
 */
public final class PageLoadListener implements Continuation, OnCompleteListener {
    public final Object target;
    public final int kind;

    public PageLoadListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object then(Task task) throws Exception {
        if (task.isSuccessful()) {
            return task.getResult();
        }
        Exception e = task.getException();
        // Only status 17 takes the fallback; any other failure is rethrown and fails the continued
        // task.
        if (e instanceof ApiException && ((ApiException) e).getStatusCode() == 17) {
            return ((AppSetIdStore) ((ComponentHolder) this.target).secondary).getAppSetId();
        }
        throw e;
    }

    @Override
    public void onComplete(Task task) {
        ((java.util.concurrent.CountDownLatch) this.target).countDown();
    }
}
