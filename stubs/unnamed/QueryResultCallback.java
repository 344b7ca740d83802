// Stand-in for Google Mobile Ads' QueryInfoGenerationCallback as the click-signal pieces name it (the
// same callback as QueryCallback).
package unnamed;

public abstract class QueryResultCallback extends QueryCallback {
}
