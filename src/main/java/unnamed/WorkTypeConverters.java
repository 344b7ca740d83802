/*
 * Converts work spec column values to WorkManager types. Most methods pass the call to the
 * library's own converters. toNetworkRequest rebuilds a NetworkRequest from a serialized stream of
 * ints.
 */
package unnamed;

import android.net.NetworkRequest;

import androidx.work.BackoffPolicy;
import androidx.work.ContentUriTriggers;
import androidx.work.NetworkType;
import androidx.work.WorkInfo;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;

/** The values of a work spec row's columns and the types they stand for (WorkManager's own codes). */
public final class WorkTypeConverters {
    public static WorkInfo.State toWorkState(int value) {
        return androidx.work.impl.model.WorkTypeConverters.intToState(value);
    }

    /**
     * The reverse of toWorkState: it returns the state's stored code, widened to long.
     */
    public static long toLong(WorkInfo.State state) {
        return androidx.work.impl.model.WorkTypeConverters.stateToInt(state);
    }

    public static BackoffPolicy toBackoffPolicy(int value) {
        return androidx.work.impl.model.WorkTypeConverters.intToBackoffPolicy(value);
    }

    public static NetworkType toNetworkType(int value) {
        return androidx.work.impl.model.WorkTypeConverters.intToNetworkType(value);
    }

    public static ContentUriTriggers toContentUris(byte[] bytes) {
        return androidx.work.impl.model.WorkTypeConverters.byteArrayToContentUriTriggers(bytes);
    }

    /** Null for no bytes, else the request of the stored transport count and types, then capability count and capabilities. */
    public static NetworkRequest toNetworkRequest(byte[] bytes) {
        // Both null and an empty array mean that no request is stored.
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
            NetworkRequest.Builder builder = new NetworkRequest.Builder();
            // Each section is a count followed by that many ints. For example, the ints 1, t, 2,
            // c1, c2 give one transport type and two capabilities.
            for (int i = in.readInt(); i > 0; i--) {
                builder.addTransportType(in.readInt());
            }
            // A count of zero or less adds nothing.
            for (int i = in.readInt(); i > 0; i--) {
                builder.addCapability(in.readInt());
            }
            return builder.build();
        } catch (IOException e) {
            // Truncated or malformed bytes come out as an IllegalArgumentException that wraps the
            // IOException, and the stream is closed in every case.
            throw new IllegalArgumentException(e);
        }
    }
}
