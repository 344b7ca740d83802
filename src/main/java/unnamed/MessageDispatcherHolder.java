/*
 * An immutable pair for the encoder loop: neither the source reference nor the frame size can be
 * swapped while the loop runs.
 */
package unnamed;

/**
 * What the AMR encoder loop reads: the source of captured chunks and the PCM frame size in bytes
 * (320 bytes: 160 samples of 20 ms at 8 kHz).
 */
public final class MessageDispatcherHolder {
    public final AudioChunkSource source;
    public final int frameSize;

    public MessageDispatcherHolder(AudioChunkSource source, int frameSize) {
        this.source = source;
        this.frameSize = frameSize;
    }
}
