/*
 * Immutable triple of a request, an integer result code and its payload.
 */
package unnamed;

public final class ResultHolder {
    public final ResultRequest request;
    public final int code;
    public final ResultPayload data;

    public ResultHolder(ResultRequest request, int code, ResultPayload data) {
        this.request = request;
        this.code = code;
        this.data = data;
    }
}
