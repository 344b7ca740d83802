// Stand-in for the Facebook SDK's Graph request callback: told the response.
package unnamed;

public interface ResponseCallback {
    void onCompleted(GraphResult response);
}
