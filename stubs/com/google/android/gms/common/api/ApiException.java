// Stand-in for Google Play services' ApiException (play-services-basement): a failed call with its Status.
package com.google.android.gms.common.api;

public class ApiException extends Exception {
    public final Status status;

    public ApiException(Status status) {
        super(status.statusCode + ": " + (status.statusMessage != null ? status.statusMessage : ""));
        this.status = status;
    }

    public int getStatusCode() {
        return this.status.statusCode;
    }
}
