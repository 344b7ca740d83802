/*
 * An immutable value: the four fields are set once in the constructor, though whoever holds the
 * data Bundle can still change it.
 */
package unnamed;

import android.os.Bundle;

/** A request to the Play services messaging service (cloud messaging's Rpc message): id, type, data, flags. */
public final class MessengerRequest {
    public final int id;
    public final int what;
    public final Bundle data;
    public final int flags;

    public MessengerRequest(int id, int what, Bundle data, int flags) {
        this.id = id;
        this.what = what;
        this.data = data;
        this.flags = flags;
    }
}
