// Stand-in for Google Play services' StatusPendingResult (play-services-base): a pending result made
// by an API client, completed by its caller.
package unnamed;

import com.google.android.gms.common.api.internal.BasePendingResult;

public class StatusPendingResult extends BasePendingResult {
    public final int kind;

    public StatusPendingResult(Object client, int kind) {
        super(client);
        this.kind = kind;
    }
}
