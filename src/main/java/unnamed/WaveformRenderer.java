/*
 * Holds two unrelated setups behind one class, chosen by constructor. The no-arg constructor
 * builds drawing objects: a Path and Paints tinted with translucent black. The WaveformConfig
 * constructor allocates interleaved 16-bit PCM buffers, indexed as frame times channelCount plus
 * channel, for the buffer-based methods. Those methods grow buffers, read PCM in, find a repeat
 * period, crossfade or interpolate frames into the output, and write the output back. findLag
 * feeds hasSignal through the level fields, and commitPeak stores the latest level as the baseline
 * for the next check. Every buffer method casts source to WaveformConfig, so only the second form
 * supports them.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;

public final class WaveformRenderer implements WaveformBuffers {

    public static final int[] GAIN_COLORS = new int[3];
    public static final float[] GAIN_STOPS = {0.f, 0.5f, 1.f};
    public static final int[] GRADIENT_COLORS = new int[4];
    public static final float[] GRADIENT_STOPS = {0.f, 0.f, 0.5f, 1.f};

    /**
     * A Path in the drawing form and a WaveformConfig in the buffer form.
     */
    public final Object source;
    public Object gainBuffer;
    public final Object pathBuffer;

    /**
     * In the buffer form these hold per-sample difference levels from findLag; in the drawing form
     * they hold ARGB colors.
     */
    public int minLevel;
    public int peakLevel;
    public int averageLevel;
    public Object sampleBuffer;
    public Object outputBuffer;

    public WaveformRenderer() {
        source = new Path();

        gainBuffer = new Paint();
        pathBuffer = new Paint();
        // Opaque black with its alpha replaced, giving alphas 0x44, 0x14 and 0.
        peakLevel = ColorUtils.setAlphaComponent(0xFF000000, 0x44);
        averageLevel = ColorUtils.setAlphaComponent(0xFF000000, 0x14);
        minLevel = ColorUtils.setAlphaComponent(0xFF000000, 0x00);

        Paint p = (Paint) pathBuffer;
        p.setColor(peakLevel);

        p = (Paint) gainBuffer;
        p.setColor(0);

        Paint renderer = new Paint(Paint.DITHER_FLAG);
        sampleBuffer = renderer;
        renderer.setStyle(Paint.Style.FILL);

        // The output paint copies the dithered fill settings of the sample paint.
        outputBuffer = new Paint((Paint) sampleBuffer);
    }


    public WaveformRenderer(WaveformConfig config) {
        this.source = config;
        // One short per chunk, filled by computePeaks; the other buffers hold frameCount frames of
        // channelCount shorts each.
        pathBuffer = new short[config.frameCount];
        sampleBuffer = new short[config.frameCount * config.channelCount];
        outputBuffer = new short[config.frameCount * config.channelCount];
        gainBuffer = new short[config.frameCount * config.channelCount];
    }

    @Override
    public int getChannels() {
        // Always 2, whatever config.channelCount is.
        return 2;
    }

    public int findLag(short[] samples, int start, int minplay, int maxplay) {
        WaveformConfig config = (WaveformConfig) source;
        int bestScore = 1;
        int bestPeriod = 0;
        int worstScore = 0;
        int worstPeriod = 255;

        // Needs 0 < minplay <= maxplay; otherwise bestPeriod stays 0 and the division below throws
        // ArithmeticException. samples must hold start*channelCount + 2*maxplay entries.
        for (int pos = minplay; pos <= maxplay; ++pos) {
            int score = 0;
            for (int k = 0; k < pos; ++k) {
                score += Math.abs(samples[start * config.channelCount + k]
                        - samples[start * config.channelCount + pos + k]);
            }
            // Compare score / pos with the current extremes without dividing
            boolean lower = score * bestPeriod < bestScore * pos;
            // Initial values make the first candidate the best, since score*0 < 1*pos. Example:
            // score 400 at period 20 beats best score 300 at period 10, because 400*10 = 4000 <
            // 300*20 = 6000, which is 20 per sample against 30.
            boolean higher = score * worstPeriod > worstScore * pos;
            if (lower) {
                bestScore = score;
            }
            if (lower) {
                bestPeriod = pos;
            }
            if (higher) {
                worstScore = score;
            }
            if (higher) {
                worstPeriod = pos;
            }
        }
        // Stores the average difference per sample at the best and worst periods for hasSignal.
        peakLevel = bestScore / bestPeriod;
        averageLevel = worstScore / worstPeriod;
        return bestPeriod;
    }

    @Override
    public void ensureSampleCapacity(int numSamples) {
        // Grows the buffer so numSamples more frames fit after sampleIndex.
        sampleBuffer = ensureCapacity((short[]) sampleBuffer, ((WaveformConfig) source).sampleIndex, numSamples);
    }

    @Override
    public void computePeaks(int channel, int chunkSize) {
        WaveformConfig config = (WaveformConfig) source;
        for (int i = 0; i < config.frameCount / chunkSize; i++) {
            int sum = 0;
            for (int j = 0; j < chunkSize * config.channelCount; j++) {
                // Each entry is the average of chunkSize*channelCount shorts. Example: chunkSize
                // 2, channelCount 2 and channel 0 averages entries 0 to 3 for i = 0. Frames left
                // over past the last full chunk are ignored.
                sum += ((short[]) sampleBuffer)[i * chunkSize * config.channelCount + channel * config.channelCount + j];
            }
            sum /= chunkSize * config.channelCount;
            ((short[]) pathBuffer)[i] = (short) sum;
        }
    }

    @Override
    public boolean hasSignal() {
        // Needs a nonzero best level, a nonzero config.hasLevel, a worst level at most three times
        // the best, and a best level above 1.5 times the committed one. Example: peak 10 with min
        // 6 gives 20 > 18 and passes, but min 7 gives 20 > 21 and fails.
        return peakLevel != 0 && ((WaveformConfig) source).hasLevel != 0 && averageLevel <= peakLevel * 3 && peakLevel * 2 > minLevel * 3;
    }

    @Override
    public int findLagInPath(int minPlay, int maxPlay) {
        // The path buffer is already one value per chunk, so the search starts at 0.
        return findLag((short[]) pathBuffer, 0, minPlay, maxPlay);
    }

    @Override
    public void reset() {
        minLevel = 0;
        peakLevel = 0;
        averageLevel = 0;
    }

    @Override
    public int findLagInSamples(int start, int minPlay, int maxPlay) {
        return findLag((short[]) sampleBuffer, start, minPlay, maxPlay);
    }

    @Override
    public void interpolateGain(int outputIndex, long gainProgress, long gainPeriod) {
        WaveformConfig config = (WaveformConfig) source;
        for (int i = 0; i < config.channelCount; i++) {
            ((short[]) outputBuffer)[(config.outputIndex) * config.channelCount + i] = (short) (
                    (
                            (((config.bucketIndex + 1) * gainPeriod - (config.bucketIndex * gainPeriod)) - ((config.bucketIndex + 1) * gainPeriod - gainProgress * config.stepScale)) * ((short[]) gainBuffer)[outputIndex * config.channelCount + i + config.channelCount]
                                    + ((config.bucketIndex + 1) * gainPeriod - gainProgress * config.stepScale) * ((short[]) gainBuffer)[outputIndex * config.channelCount + i]
                    ) / ((config.bucketIndex + 1) * gainPeriod - (config.bucketIndex * gainPeriod))
            );
        }
    }

    @Override
    public void ensureGainCapacity(int capacity) {
        gainBuffer = ensureCapacity((short[]) gainBuffer, ((WaveformConfig) source).gainIndex, capacity);
    }

    @Override
    public void blendGains(int phaseSize, int channelCount, int outputIndex, int previousIndex, int nextIndex) {
        int capacity = phaseSize;
        for (int i = 0; i < channelCount; i++) {
            int sourceIndex = outputIndex * channelCount + i;
            int previousSourceIndex = previousIndex * channelCount + i;
            int nextSourceIndex = nextIndex * channelCount + i;
            // Example with phaseSize 4: index 0 copies the previous frame, and index 2 gives
            // (prev*2 + next*2)/4. A phaseSize of 0 writes nothing.
            for (int index = 0; index < capacity; index++) {
                // Crossfade: the previous sample's weight falls while the next sample's weight rises
                ((short[]) outputBuffer)[sourceIndex] = (short) (
                        ((((short[]) sampleBuffer)[previousSourceIndex] * (capacity - index))
                                + (((short[]) sampleBuffer)[nextSourceIndex] * index))
                                / capacity
                );
                sourceIndex += channelCount;
                previousSourceIndex += channelCount;
                nextSourceIndex += channelCount;
            }
        }
    }

    @Override
    public void commitPeak() {
        // The latest best level becomes the baseline for the next hasSignal check.
        minLevel = peakLevel;
    }

    @Override
    public Object getOutputBuffer() {
        return (short[]) outputBuffer;
    }

    @Override
    public void readSamples(int length, ByteBuffer pcm) {
        WaveformConfig config = (WaveformConfig) source;
        // length is in bytes, so length/2 shorts are read into the buffer at frame sampleIndex.
        // The short view has its own position, so the byte position is moved by hand afterwards.
        pcm.asShortBuffer().get((short[]) sampleBuffer, config.sampleIndex * config.channelCount, length / 2);
        ((Buffer) pcm).position(pcm.position() + length);
    }

    @Override
    public void clearSamples(int start, int length) {
        // start is an array index, while length counts frames.
        for (int i = 0; i < length * ((WaveformConfig) source).channelCount; i++) {
            ((short[]) sampleBuffer)[start + i] = 0;
        }
    }

    @Override
    public void writeOutput(int outputSamples, ByteBuffer bufferOut) {
        int channelCount = ((WaveformConfig) source).channelCount;
        bufferOut.asShortBuffer().put((short[]) outputBuffer, 0, outputSamples * channelCount);
        ((Buffer) bufferOut).position(bufferOut.position() + outputSamples * channelCount + outputSamples * channelCount);
    }

    public short[] ensureCapacity(short[] buffer, int index, int capacityIncrease) {
        int channelCount = ((WaveformConfig) source).channelCount;
        int capacity = buffer.length / channelCount;

        if (index + capacityIncrease <= capacity) {
            return buffer;
        }

        // Capacity is counted in frames. Example: 200 shorts in stereo is 100 frames; index 90
        // plus 20 needs 110, so the new length is (150 + 20) * 2 = 340. The old contents are kept
        // and the rest is zero-filled.
        return Arrays.copyOf(buffer, (capacity * 3 / 2 + capacityIncrease) * channelCount);
    }

    @Override
    public Object getGainBuffer() {
        return (short[]) gainBuffer;
    }

    @Override
    public void ensureOutputCapacity(int capacity) {
        outputBuffer = ensureCapacity((short[]) outputBuffer, ((WaveformConfig) source).outputIndex, capacity);
    }

    @Override
    public Object getSampleBuffer() {
        return (short[]) sampleBuffer;
    }
}
