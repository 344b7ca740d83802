// Stand-in for the Microsoft Graph SDK for Java 1.x, which no registry here serves: a small working
// Graph client for the OneDrive calls of the app. Here: uploads a stream in chunks to an upload session.
package com.microsoft.graph.concurrency;

import com.google.gson.JsonObject;
import com.microsoft.graph.core.ClientException;
import com.microsoft.graph.http.BaseRequest;
import com.microsoft.graph.models.extensions.IGraphServiceClient;
import com.microsoft.graph.models.extensions.UploadSession;
import com.microsoft.graph.options.QueryOption;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

public class ChunkedUploadProvider<T> {
    public final UploadSession session;
    public final IGraphServiceClient client;
    public final InputStream stream;
    public final int streamSize;
    public final Class<T> type;

    public ChunkedUploadProvider(UploadSession session, IGraphServiceClient client, InputStream stream, int streamSize, Class<T> type) {
        this.session = session;
        this.client = client;
        this.stream = stream;
        this.streamSize = streamSize;
        this.type = type;
    }

    /** configs: the chunk size, then the attempts per chunk. The session URL needs no sign-in. */
    public void upload(List<QueryOption> options, IProgressCallback<T> callback, int... configs) throws IOException {
        int chunkSize = configs.length > 0 ? configs[0] : 5242880;
        int attempts = configs.length > 1 ? configs[1] : 3;
        byte[] chunk = new byte[chunkSize];
        for (int position = 0; position < streamSize; ) {
            int length = 0;
            for (int n; length < Math.min(chunkSize, streamSize - position)
                    && (n = stream.read(chunk, length, Math.min(chunkSize, streamSize - position) - length)) != -1; ) {
                length += n;
            }
            JsonObject response = null;
            for (int attempt = 1; response == null; attempt++) {
                BaseRequest request = new BaseRequest(null, session.uploadUrl, options);
                request.addHeader("Content-Range", "bytes " + position + "-" + (position + length - 1) + "/" + streamSize);
                try {
                    JsonObject body = BaseRequest.GSON.fromJson(new InputStreamReader(request.send("PUT", Arrays.copyOf(chunk, length),
                            "application/octet-stream"), StandardCharsets.UTF_8), JsonObject.class);
                    response = body != null ? body : new JsonObject();
                } catch (ClientException e) {
                    if (attempt >= attempts) {
                        callback.failure(e);
                        return;
                    }
                }
            }
            position += length;
            callback.progress(position, streamSize);
            // The last chunk is answered with the uploaded item, the others with the next ranges.
            if (response.has("id")) {
                T item = BaseRequest.GSON.fromJson(response, type);
                callback.success(item);
                return;
            }
        }
    }
}
