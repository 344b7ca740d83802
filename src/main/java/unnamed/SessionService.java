/*
 * A binder interface with three calls, each taking a RemoteHandle first. open and prewarm report
 * back through their callback objects, while endSession returns nothing.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

/** The Play in-app details session service (hsdp, inside play-services-ads): open, prewarm, end. */
public interface SessionService extends IInterface {
    void open(RemoteHandle remoteHandle, String str, String str2, Bundle bundle, boolean z, OpenCallback openCallback);

    void prewarm(RemoteHandle remoteHandle, List list, PrewarmCallback prewarmCallback);

    void endSession(RemoteHandle remoteHandle, String str);
}
