/*
 * Wraps a platform AudioRecord and the thread that reads it, with the AudioCapture as shared
 * state. start begins capture, sets the capture's running flag, reports state 0 and launches the
 * reading thread. stop clears the flag, stops the record, waits up to two seconds for the thread,
 * releases the record and reports state 1. A record is used for one start and stop only, as stop
 * releases it.
 */
package com.galsatro.callrecorder.service.recorders;

import android.media.AudioFormat;
import android.media.AudioRecord;

import unnamed.AudioCapture;
import unnamed.DispatchRunnable;

/**
 * An AudioRecord of 16-bit mono PCM whose capture loop (DispatchRunnable kind 6) runs on its own
 * thread, processing each chunk and delivering it to the capture.
 */
public final class AndroidAudioRecord {
    public final AudioRecord audioRecord;
    public final AudioCapture capture;
    public final AndroidAudioProcessor processor;
    public Thread thread;

    public AndroidAudioRecord(int audioSource, int sampleRate, AudioCapture capture, AndroidAudioProcessor processor) {
        final int minSize = AudioRecord.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        // The buffer holds at least four chunks. For a chunkSize of 3200 bytes it asks for 12800
        // unless the device minimum is larger. A bad source or rate makes this constructor throw.
        this.audioRecord = new AudioRecord(audioSource, sampleRate, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, Math.max(minSize, capture.chunkSize * 4));
        this.capture = capture;
        this.processor = processor;
    }

    /** Throws IllegalStateException when the microphone cannot be opened. */
    public void start() {
        // startRecording throws for a record that failed to initialize, before the flag is set or
        // the thread is created.
        this.audioRecord.startRecording();
        this.capture.running.set(true);
        this.capture.notifyState(0, 0);
        this.thread = new Thread(new DispatchRunnable(this.audioRecord, this.processor, this.capture, 6, false), "AudioCapture");
        this.thread.start();
    }

    /** Stops reading; the loop ends after its last read and the record is released. */
    public void stop() {
        // The flag is cleared before stopping. An IllegalStateException from stopping a record
        // that never started is ignored, so release still runs.
        this.capture.running.set(false);
        try {
            this.audioRecord.stop();
        } catch (IllegalStateException ignored) {
        }
        if (this.thread != null) {
            try {
                // The wait is bounded: after two seconds the record is released even if the thread
                // has not ended.
                this.thread.join(2000);
            } catch (InterruptedException ignored) {
            }
        }
        this.audioRecord.release();
        this.capture.notifyState(1, 0);
    }

    public boolean isRecording() {
        return this.capture.running.get();
    }
}
