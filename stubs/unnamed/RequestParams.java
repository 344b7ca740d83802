// Stand-in for Google Mobile Ads' internal request parameters (what AdRequest hands its loaders): the
// network extras of the request.
package unnamed;

import android.os.Bundle;

public final class RequestParams {
    public final Bundle extras;

    public RequestParams(Bundle extras) {
        this.extras = extras;
    }
}
