// Stand-in for Google Mobile Ads' QueryInfoGenerationCallback (play-services-ads): told the query info
// for a signal request, or why there is none.
package unnamed;

public abstract class QueryCallback {
    public void onSuccess(Object queryInfo) {
    }

    public void onFailure(String error) {
    }
}
