/*
 * data keeps its full size, and length starts at 0 and marks the filled prefix.
 */
package unnamed;

/**
 * A buffer of 16-bit little-endian PCM read from the microphone; length bytes of data are valid.
 */
public final class AudioChunk {
    public final byte[] data;
    public int length;

    public AudioChunk(int size) {
        this.data = new byte[size];
    }
}
