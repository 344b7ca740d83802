/*
 * Callback for tagged messages: a plain message, and error, success and warning outcomes that come
 * with a ListenerContext.
 */
package unnamed;

public interface MessageListener {
    void onMessage(String tag);

    void onError(ListenerContext context, String tag, Throwable throwable);

    void onSuccess(String tag, ListenerContext context);

    void onWarning(String tag, ListenerContext context);
}
