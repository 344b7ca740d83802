/*
 * Sets up the audio path for a phone call recording. The stored preference selects the source and
 * gain, and start may change the device's audio mode and speaker before capture begins. stop first
 * lets the base class finish the file, then undoes exactly what start changed, using savedMode and
 * speakerSet as the record of it. Phone calls start auto-recording with no delay.
 */
package com.galsatro.callrecorder.service.recordings;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaRecorder;
import android.os.Build;

import com.galsatro.callrecorder.database.Preferences;

import unnamed.CallDirection;

/**
 * A phone call recording. The audio source comes from "callsAudioSource": its low byte is a
 * MediaRecorder audio source, bit 256 enables the extras "callsEnhanceAudioLevel" (amplify) and,
 * from Android 10, "qPhoneForceInCommMode" (audio in communication mode while recording). With the
 * microphone source, "useSpeakerForMicAudioSource" turns the speaker on so the mic hears the
 * other side.
 */
public final class PhoneRecording extends CallRecording {
    public static final Integer kAudioSourcePrefDefaultValue = MediaRecorder.AudioSource.VOICE_COMMUNICATION;

    /**
     * The audio mode in force before start changed it; null when the mode was left alone.
     */
    public Integer savedMode;
    /**
     * True only when this recording turned the speaker on, so stop never turns off a speaker that
     * was already on.
     */
    public boolean speakerSet;

    public PhoneRecording(Context context, Preferences preferences, String callee, CallDirection direction) {
        super(context, preferences, "phone", callee, direction);
    }

    public static long getAutoRecordingStartDelay(Preferences preferences) {
        return 0;
    }

    private int getSourcePreference() {
        try {
            // The value is stored as a string; one that does not parse falls back to the default
            // source.
            return Integer.parseInt(this.preferences.read("callsAudioSource", kAudioSourcePrefDefaultValue.toString()));
        } catch (NumberFormatException e) {
            return kAudioSourcePrefDefaultValue;
        }
    }

    @Override
    public int getAudioSource() {
        // Example: a stored 263 (256 + 7) gives source 7, with the 256 extras bit set.
        return getSourcePreference() & 0xff;
    }

    @Override
    public int getGain() {
        // The gain is 4 only when both the extras bit and "callsEnhanceAudioLevel" are on; 1
        // leaves the audio unprocessed.
        return (getSourcePreference() & 256) != 0 && this.preferences.read("callsEnhanceAudioLevel", false) ? 4 : 1;
    }

    @Override
    public boolean start() {
        final AudioManager audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
        // The mode is saved before it is changed so that stop can restore it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && (getSourcePreference() & 256) != 0
                && this.preferences.read("qPhoneForceInCommMode", false)) {
            this.savedMode = audioManager.getMode();
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        }
        if (getAudioSource() == MediaRecorder.AudioSource.MIC && this.preferences.read("useSpeakerForMicAudioSource", false)
                && !audioManager.isSpeakerphoneOn()) {
            audioManager.setSpeakerphoneOn(true);
            this.speakerSet = true;
        }
        // The audio routing is in place before the base class opens the capture.
        return super.start();
    }

    @Override
    public String stop() {
        // The file is finished before the audio mode and speaker are put back.
        final String path = super.stop();
        if (this.savedMode != null) {
            turnOffQForceInCommMode(this.context, this.savedMode);
        }
        if (this.speakerSet) {
            ((AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE)).setSpeakerphoneOn(false);
        }
        return path;
    }

    /** Puts back the audio mode (params) that was in force before the recording forced communication mode. */
    public static void turnOffQForceInCommMode(Context context, Object params) {
        ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).setMode((Integer) params);
    }
}
