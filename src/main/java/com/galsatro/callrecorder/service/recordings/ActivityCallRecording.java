/*
 * Defaults for VoIP call recordings: the microphone as audio source and a fixed two-second delay
 * before auto-recording starts.
 */
package com.galsatro.callrecorder.service.recordings;

import android.media.MediaRecorder;

import com.galsatro.callrecorder.database.Preferences;

/**
 * Recordings of calls made in VoIP apps; their audio source setting is "voipCallsAudioSource".
 */
public final class ActivityCallRecording {
    /**
     * Boxed Integer, so it can be turned into the string form that preference values use.
     */
    public static final Integer kAudioSourcePrefDefaultValue = MediaRecorder.AudioSource.MIC;

    /** VoIP apps set up their call audio after the call starts, so recording waits a moment. */
    public static long getAutoRecordingStartDelay(Preferences preferences) {
        return 2000;
    }
}
