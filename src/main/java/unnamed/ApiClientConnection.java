/*
 * A subclass begins connecting in start and reports failure through onConnectionFailed. client
 * stays null until assigned, as no constructor sets it.
 */
package unnamed;

/** A Google API client's connection to its service. */
public abstract class ApiClientConnection {
    public RemoteApiClient client;

    public abstract void start();

    /** The connection failed with this result (and the exception behind it, if any). */
    public abstract void onConnectionFailed(com.google.android.gms.common.ConnectionResult result, Exception error);
}
