/*
 * getInstance creates the single instance under the class lock from the application context, so no
 * activity is held, and later calls ignore the context they pass. send returns a Task that has
 * already failed with an IOException, whatever the request.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.tasks.Task;

import java.io.IOException;

/**
 * The client of the Play services messaging service (cloud messaging's Rpc), one per process. There
 * is no messaging service here: a request fails with SERVICE_NOT_AVAILABLE.
 */
public final class MessengerClient {
    private static MessengerClient instance;
    public final Context context;
    public int nextRequestId;

    private MessengerClient(Context context) {
        this.context = context;
    }

    public static synchronized MessengerClient getInstance(Context context) {
        if (instance == null) {
            instance = new MessengerClient(context.getApplicationContext());
        }
        return instance;
    }

    public TaskHandle send(MessengerRequest request) {
        Task task = new Task();
        task.setException(new IOException("SERVICE_NOT_AVAILABLE"));
        return task;
    }
}
