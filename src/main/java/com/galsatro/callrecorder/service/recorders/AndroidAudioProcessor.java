/*
 * Scales 16-bit samples in place by an integer gain, saturating at the 16-bit range; a gain of 1
 * or less leaves the buffer untouched.
 */
package com.galsatro.callrecorder.service.recorders;

/**
 * Processes captured 16-bit little-endian PCM in place. With gain above 1 the samples are
 * amplified and clipped, for the "louder" audio sources.
 */
public final class AndroidAudioProcessor {
    public final int gain;

    public AndroidAudioProcessor(int gain) {
        this.gain = gain;
    }

    public void process(int length, byte[] data) {
        if (this.gain <= 1) {
            return;
        }
        // The i + 1 < length test skips a trailing odd byte.
        for (int i = 0; i + 1 < length; i += 2) {
            // Example: bytes 0x00, 0x40 form 16384, and times 4 that is 65536. It is clamped to
            // 32767 and written back as 0xFF, 0x7F.
            int sample = (short) ((data[i] & 0xff) | (data[i + 1] << 8)) * this.gain;
            sample = Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, sample));
            data[i] = (byte) sample;
            data[i + 1] = (byte) (sample >> 8);
        }
    }
}
