/*
 * Maps the outcome of an ApiClient request to an ApiResponse, and kind chooses the input: 0 takes
 * an UnknownHostException, 1 a SocketException, and any other kind an HttpResponse. Each failure
 * path reports a numeric code through the client's reporter and returns ApiClient.errorResponse
 * with its own code. A success response comes only from a 200 response whose decoded envelope has
 * both account and status and passes the client's validator.
 */
package unnamed;

import android.text.TextUtils;

import com.google.common.base.Function;

import java.net.SocketException;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.List;

public final class ResponseMapper implements Function {
    public final int kind;
    public final ApiClient client;

    public ResponseMapper(ApiClient client, int kind) {
        this.kind = kind;
        this.client = client;
    }

    @Override
    public final Object apply(Object input) {
        switch (kind) {
            case 0: {
                UnknownHostException t = (UnknownHostException)input;
                client.reporter.report(20007);
                return ApiClient.errorResponse(13);
            }
            case 1: {
                SocketException e = (SocketException)input;
                client.reporter.report(20008);
                return ApiClient.errorResponse(13);
            }
            default: {
                HttpResponse response = (HttpResponse)input;
                // A non-200 status returns before the body is read, and the report carries the
                // ProgramHeader bytes as a UTF-8 string.
                boolean isSuccess = response.statusCode==200;
                ErrorReporter reporter = client.reporter;
                if (!isSuccess) {
                    reporter.reportMessage(20003,new String(ProgramHeader.getBytes(), StandardCharsets.UTF_8));
                    return ApiClient.errorResponse(7);
                }
                try {
                    String responseBody = new String(response.body);
                    // An empty body gets the same report 20004 and errorResponse(8) as an envelope
                    // that lacks account or status.
                    if (TextUtils.isEmpty(responseBody)) {
                        reporter.report(20004);
                        return ApiClient.errorResponse(8);
                    }
                    // The body text goes through Base64Reader into ResponseEnvelope.parse; a parse
                    // failure lands in the catch below.
                    ResponseEnvelope envelope = ResponseEnvelope.parse(Base64Reader.newReader(responseBody,true), RegistryProvider.getInstance());
                    if (envelope.getResult().hasAccount() && envelope.getResult().hasStatus()) {
                        if (client.validator.isValid(envelope)) {
                            // A success builds a FileSnapshot from the envelope's inner info and
                            // items, then wraps it with the result timestamp and status 2 in an
                            // ApiResponse. copyOnWrite runs before each direct write to
                            // builder.message, so the builder owns a mutable copy.
                            MessageBuilder responseBuilder = ApiResponse.newBuilder();
                            MessageBuilder snapshotBuilder = FileSnapshot.newBuilder();
                            ProtoDataMessage data = envelope.getResult().getInnerInfo();
                            snapshotBuilder.copyOnWrite();
                            ((FileSnapshot) snapshotBuilder.message).setData(data);
                            List items = envelope.getItems();
                            snapshotBuilder.copyOnWrite();
                            ((FileSnapshot) snapshotBuilder.message).addAllItems((ItemList) items);
                            FileSnapshot snapshot = (FileSnapshot) snapshotBuilder.build();
                            responseBuilder.copyOnWrite();
                            ((ApiResponse) responseBuilder.message).setSnapshot(snapshot);
                            Timestamp timestamp = envelope.getResult().getTimestamp();
                            responseBuilder.copyOnWrite();
                            ((ApiResponse) responseBuilder.message).setTimestamp(timestamp);
                            responseBuilder.copyOnWrite();
                            ((ApiResponse) responseBuilder.message).setStatus(2);
                            return (ApiResponse) responseBuilder.build();
                        }
                        reporter.report(20006);
                        return ApiClient.errorResponse(12);
                    }
                    reporter.report(20004);
                    return ApiClient.errorResponse(8);
                }catch (Throwable t) {
                    reporter.reportError(20005,t);
                    return ApiClient.errorResponse(6);
                }
            }
        }
    }
}
