/*
 * A ListPreference whose labels come from a string array resource and whose values are fixed in
 * code.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.ListPreference;

import com.puliyal.SquareCircle.R;

/**
 * Choice of the audio source a recording reads from. Values are MediaRecorder.AudioSource numbers;
 * bit 0x100 asks for a raised level.
 */
public class AudioSourcePreference extends ListPreference {
    /**
     * 257 is 0x100 + 1, which is MIC with the raised-level bit. The labels in audio_source_entries
     * pair with these values by position.
     */
    public static final String[] ENTRY_VALUES = {"1", "4", "6", "7", "257"};

    public AudioSourcePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEntries(R.array.audio_source_entries);
        setEntryValues(ENTRY_VALUES);
    }
}
