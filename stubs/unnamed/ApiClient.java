// Stand-in for Google Mobile Ads' program fetch client: its event reporter and envelope check; a failed
// fetch answers with a response holding only its error code.
package unnamed;

public final class ApiClient {
    public final ErrorReporter reporter;
    public final EnvelopeValidator validator;

    public ApiClient(ErrorReporter reporter, EnvelopeValidator validator) {
        this.reporter = reporter;
        this.validator = validator;
    }

    public static ApiResponse errorResponse(int code) {
        MessageBuilder builder = ApiResponse.newBuilder();
        ((ApiResponse) builder.message).setStatus(code);
        return (ApiResponse) builder.build();
    }
}
