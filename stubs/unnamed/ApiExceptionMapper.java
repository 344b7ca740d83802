// Stand-in for Google Play services' ApiExceptionUtil (play-services-base): a failed status as an
// exception.
package unnamed;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public final class ApiExceptionMapper {
    public static ApiException toException(Status status) {
        // Always a plain ApiException here; ApiExceptionUtil gives a ResolvableApiException when
        // the status has a resolution.
        return new ApiException(status);
    }
}
