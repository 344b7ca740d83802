/*
 * A producer delivers filled chunks into the inherited pending list, and the encoder polls them
 * out in arrival order; used chunks go to freeChunks. The pending list and the free list each have
 * their own monitor, so recycling never waits on the pending lock.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Hands the chunks the capture loop reads to the encoder and takes them back for reuse. A
 * delivered chunk is cut to whole frames of frameSize bytes, as the encoder reads frame by frame.
 */
public final class AudioCapture extends RecordingEngine implements AudioChunkSource {
    public final ArrayList<AudioChunk> freeChunks = new ArrayList<>();
    public final AtomicBoolean running = new AtomicBoolean(false);
    public final int chunkSize;
    public final int frameSize;

    public AudioCapture(int chunkSize, int frameSize) {
        this.chunkSize = chunkSize;
        this.frameSize = frameSize;
    }

    public void deliver(AudioChunk chunk) {
        // Example: frameSize 4 and length 1030 keep 1028 bytes. A chunk shorter than one frame
        // drops to 0 and goes straight back to the free list.
        chunk.length -= chunk.length % this.frameSize;
        if (chunk.length == 0) {
            recycle(chunk);
            return;
        }
        synchronized (this.pendingChunks) {
            this.pendingChunks.add(chunk);
        }
    }

    @Override
    public void recycle(AudioChunk chunk) {
        synchronized (this.freeChunks) {
            this.freeChunks.add(chunk);
        }
    }

    @Override
    public void releaseChunk(AudioChunk chunk) {
        recycle(chunk);
    }

    @Override
    public AudioChunk poll() {
        synchronized (this.pendingChunks) {
            return this.pendingChunks.isEmpty() ? null : this.pendingChunks.remove(0);
        }
    }

    @Override
    public boolean isFinished() {
        synchronized (this.pendingChunks) {
            // Checked under the pending lock, so a delivery in progress cannot slip between the
            // two tests.
            return !this.running.get() && this.pendingChunks.isEmpty();
        }
    }

    @Override
    public void clear() {
        synchronized (this.pendingChunks) {
            this.pendingChunks.clear();
        }
    }
}
