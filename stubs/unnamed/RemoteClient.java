// Stand-in for a connected Google Play services client (GmsClient): the remote service it is bound to.
package unnamed;

import android.os.IInterface;

public interface RemoteClient {
    IInterface getService();

    default IInterface service() {
        return getService();
    }

    default CallContext newCallContext() {
        return new CallContext(this);
    }

    /** Runs the call as transaction code on the bound service. */
    default void submit(CallContext context, int code, RemoteCallTask task) {
        task.execute(getService(), code);
    }
}
