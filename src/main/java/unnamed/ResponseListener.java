/*
 * A single callback that receives the response body as a String.
 */
package unnamed;

/** Receives a string request's response (Volley's Response.Listener). */
public interface ResponseListener {
    void onResponse(String response);
}
