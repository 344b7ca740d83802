/*
 * Receives a byte block along with its length, seek offset and source.
 */
package unnamed;

public interface BytesCallback {

    void onBytes(int len, int seek, SourceSpec uri, byte[] data);
}
