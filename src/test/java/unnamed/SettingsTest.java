/*
 * Drives the app's settings screens under Robolectric the way a user would. start brings up
 * MainActivity with its start-up prompts already marked as done, open taps a side-bar item and
 * returns the fragment that lands in the container, and choose imitates picking a list entry or
 * typing a text value. Each test then clicks or chooses preferences and checks both the value read
 * back through Preferences and which dependent rows become enabled. The main looper is idled after
 * every action because fragment transactions and preference callbacks are posted rather than run
 * in place.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.preference.EditTextPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import com.galsatro.callrecorder.database.Preferences;
import com.galsatro.callrecorder.ui.activities.MainActivity;
import com.galsatro.callrecorder.ui.activities.PinlockActivity;
import com.galsatro.callrecorder.ui.activities.tutorial.TutorialHowToUseNoAuto;
import com.galsatro.callrecorder.ui.preferences.FloatPickerPreference;
import com.galsatro.callrecorder.ui.preferences.SeekBarPreference;
import com.puliyal.SquareCircle.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Both flags are stored before buildActivity because setup() runs create, start and resume in
     * one call, so anything the activity reads at start-up must already be in place.
     */
    static MainActivity start() {
        Context context = RuntimeEnvironment.getApplication();
        new Preferences(context).write("tutorialShown", true);
        // commit() is used rather than apply() so the write has finished before the activity is
        // built; mode 0 is MODE_PRIVATE.
        context.getSharedPreferences("MyPreferences", 0).edit().putBoolean("show_dialog", false).commit();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * performIdentifierAction runs the item's handler as a tap would; the result is whatever
     * fragment sits in the container afterwards, or null if none does.
     */
    static Fragment open(Activity activity, int itemId) {
        ((MainActivity) activity).binding.sideBar.getMenu().performIdentifierAction(itemId, 0);
        // Without this idle the pending fragment transaction has not run yet, and findFragmentById
        // would still return the previous screen.
        shadowOf(Looper.getMainLooper()).idle();
        return ((MainActivity) activity).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * Mirrors a preference dialog: the value is stored only when the change listener accepts it,
     * so a refused value leaves storage as it was. Any preference that is not a ListPreference is
     * cast to EditTextPreference, so other types and non-String values throw ClassCastException.
     */
    static void choose(Preference preference, Object value) {
        if (preference.callChangeListener(value)) {
            if (preference instanceof ListPreference) ((ListPreference) preference).setValue((String) value);
            else ((EditTextPreference) preference).setText((String) value);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void recordingAndVoipSettingsPersistAndTheirDependentRowsFollow() {
        MainActivity activity = start();
        RecordingPreferencesFragment settings = (RecordingPreferencesFragment) open(activity, R.id.mi_record_settings);
        assertEquals(activity.getString(R.string.title_record_settings), activity.getTitle().toString());
        Preferences preferences = new Preferences(activity);
        // Auto-recording starts on, so only the excluded list applies and the auto-record list is
        // disabled.
        assertTrue(settings.findPreference("excludedCallees").isEnabled());
        assertFalse(settings.findPreference("autorecordCallees").isEnabled());

        // Auto-record off: the other callee list applies, and the no-auto tutorial opens once.
        settings.findPreference("autorecord").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(preferences.read("autorecord", true));
        assertFalse(settings.findPreference("excludedCallees").isEnabled());
        assertTrue(settings.findPreference("autorecordCallees").isEnabled());
        // getNextStartedActivity consumes the recorded intent, so a later call would see only
        // activities started after this one.
        assertEquals(TutorialHowToUseNoAuto.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Audio source, shown on a fresh install: the speaker row needs the microphone, the louder rows need bit 0x100.
        Preference source = settings.findPreference("callsAudioSource");
        // The summary shows the entry label for the stored default, not the raw value.
        assertEquals("Voice communication", source.getSummary().toString());
        // 257 is 0x101: it carries bit 0x100, so the louder rows turn on, yet the speaker row
        // stays off even though the low byte is 1.
        choose(source, "257");
        assertEquals("257", preferences.read("callsAudioSource", ""));
        assertFalse(settings.findPreference("useSpeakerForMicAudioSource").isEnabled());
        assertTrue(settings.findPreference("callsEnhanceAudioLevel").isEnabled());
        assertTrue(settings.findPreference("qPhoneForceInCommMode").isEnabled());
        // 1 lacks bit 0x100, so the enhance row turns off while the speaker row turns on.
        choose(source, "1");
        assertTrue(settings.findPreference("useSpeakerForMicAudioSource").isEnabled());
        assertFalse(settings.findPreference("callsEnhanceAudioLevel").isEnabled());

        // Shake marks off: vibration and threshold follow.
        settings.findPreference("recordingShakeMarkEnabled").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(settings.findPreference("recordingShakeMarkVibrate").isEnabled());
        assertFalse(settings.findPreference("shakeDetectorThreshold").isEnabled());

        // VoIP settings open from the recording settings; enhancement follows the source.
        settings.findPreference("voipSettings").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        VoipPreferenceFragment voip = (VoipPreferenceFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Unlike the calls source, the VoIP source defaults to the microphone entry.
        assertEquals("Microphone", voip.findPreference("voipCallsAudioSource").getSummary().toString());
        choose(voip.findPreference("voipCallsAudioSource"), "257");
        assertEquals("257", preferences.read("voipCallsAudioSource", ""));
        assertTrue(voip.findPreference("voipCallsEnhanceAudioLevel").isEnabled());
    }

    @Test
    public void calleeListsAddAndRemoveAndMiscSettingsLockTheApp() {
        MainActivity activity = start();
        RecordingPreferencesFragment settings = (RecordingPreferencesFragment) open(activity, R.id.mi_record_settings);
        // Opening the excluded list replaces the settings fragment in the container with the list
        // screen.
        settings.findPreference("excludedCallees").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CalleeListFragment list = (CalleeListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);

        list.getView().findViewById(R.id.btn_add).performClick();
        // peekNextStartedActivityForResult leaves the request in place, so it can be answered
        // below with receiveResult.
        Intent pick = shadowOf(activity).peekNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The content resolver answers a query on the picked URI with one row whose data1 column
        // holds the number, which is the column the pick result is read from.
        RoboCursor cursor = new RoboCursor();
        cursor.setColumnNames(Collections.singletonList("data1"));
        cursor.setResults(new Object[][]{{"555-1234"}});
        Uri picked = Uri.parse("content://com.android.contacts/data/7");
        shadowOf(activity.getContentResolver()).setCursor(picked, cursor);
        // Delivers the pick result to the activity as onActivityResult would, with the picked URI
        // as the result's data.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        shadowOf(Looper.getMainLooper()).idle();
        // The adapter already shows the entry; the stored set is read only after going back.
        assertEquals(1, list.adapter.getCount());
        activity.onBack();
        shadowOf(Looper.getMainLooper()).idle();
        Preferences preferences = new Preferences(activity);
        // The stored entry is the kind prefix plus the number with its dash removed: "555-1234"
        // becomes "phone:5551234".
        assertEquals(Collections.singleton("phone:5551234"), preferences.read("excludedCallees", Collections.<String>emptySet()));
        // isInList matches the raw dashed number against the normalised stored entry.
        assertTrue(RecordingUtils.isInList(activity, preferences, "excludedCallees", null, "phone", "555-1234"));

        // Reopening creates a new list fragment, so the reference has to be fetched again.
        settings.findPreference("excludedCallees").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        list = (CalleeListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // getView(0, null, parent) inflates row 0 so its remove button can be clicked without
        // laying out the list.
        list.adapter.getView(0, null, list.getView().findViewById(R.id.callee_list)).findViewById(R.id.btn_remove).performClick();
        assertEquals(0, list.adapter.getCount());
        activity.onBack();
        shadowOf(Looper.getMainLooper()).idle();
        // The default {"x"} is not empty, so an empty result proves an empty set was stored rather
        // than the key being absent.
        assertTrue(preferences.read("excludedCallees", Collections.singleton("x")).isEmpty());

        // Misc settings: a PIN locks the next start until it is typed.
        MiscSettingsFragment misc = (MiscSettingsFragment) open(activity, R.id.mi_misc_settings);
        choose(misc.findPreference("pinlockCode"), "1234");
        // The unlock flag is static and outlives activities, so it is cleared first or the next
        // start would skip the lock.
        PinlockActivity.unlocked = false;
        // A second MainActivity stands for the next app start and should hand over to the PIN
        // screen at once.
        ActivityController<MainActivity> next = Robolectric.buildActivity(MainActivity.class).setup();
        Intent lock = shadowOf(next.get()).getNextStartedActivity();
        assertEquals(PinlockActivity.class.getName(), lock.getComponent().getClassName());
        // PinlockActivity is built from the intent MainActivity started, so it receives whatever
        // extras that intent carries.
        PinlockActivity pinlock = Robolectric.buildActivity(PinlockActivity.class, lock).setup().get();
        ((EditText) pinlock.findViewById(R.id.pin)).setText("0000");
        pinlock.findViewById(R.id.btn_unlock).performClick();
        // A wrong PIN only changes the prompt; the activity stays open and the flag stays false.
        assertEquals(activity.getString(R.string.text_pinlock_wrong), ((TextView) pinlock.findViewById(R.id.pin_prompt)).getText().toString());
        ((EditText) pinlock.findViewById(R.id.pin)).setText("1234");
        pinlock.findViewById(R.id.btn_unlock).performClick();
        assertTrue(pinlock.isFinishing() && PinlockActivity.unlocked);
        // Reset again so later tests in the same JVM start locked out of nothing.
        PinlockActivity.unlocked = false;
    }

    @Test
    public void seekBarAndFloatPickerKeepTheirValuesInRange() {
        MainActivity activity = start();
        RecordingPreferencesFragment settings = (RecordingPreferencesFragment) open(activity, R.id.mi_record_settings);

        // The float picker offers 1.0 .. 5.0 in steps of 0.5 and shows the value as its summary.
        FloatPickerPreference threshold = settings.findPreference("shakeDetectorThreshold");
        // 2.5 is the declared default, shown through the summary.
        assertEquals("2.5", threshold.getSummary().toString());
        settings.onDisplayPreferenceDialog(threshold);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The picker is the first child of the dialog's custom panel.
        NumberPicker picker = (NumberPicker) ((ViewGroup) dialog.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        // Nine steps of 0.5 from 1.0 give indexes 0..8; the index is (value - 1.0) / 0.5, so 2.5
        // sits at index 3 and index 8 is 5.0.
        assertEquals(8, picker.getMaxValue());
        assertEquals(3, picker.getValue());
        picker.setValue(8);
        // Only the positive button stores the picked value.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5.0f, new Preferences(activity).read("shakeDetectorThreshold", 0f), 0f);
        assertEquals("5.0", threshold.getSummary().toString());
        // Initial values are clamped into the range: 7 becomes 5.0 and 0 becomes 1.0.
        threshold.onSetInitialValue(false, 7f);
        assertEquals(5.0f, threshold.currentValue, 0f);
        threshold.onSetInitialValue(false, 0f);
        assertEquals(1.0f, threshold.currentValue, 0f);
        // Declared without a format, the value shows in the default one.
        FloatPickerPreference plain = new FloatPickerPreference(activity, Robolectric.buildAttributeSet().build());
        plain.setValue(1.5f);
        // With no format attribute the summary uses "%f", which prints 1.5 with six decimals in
        // the default locale.
        assertEquals(String.format("%f", 1.5f), plain.getSummary().toString());

        // The seek bar: min and max swap when given reversed, the default is clamped, the bar is
        // shifted by min, and a moved bar persists min + progress.
        SeekBarPreference seek = new SeekBarPreference(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.min, "20").addAttribute(android.R.attr.max, "10")
                .addAttribute(android.R.attr.defaultValue, "50")
                .addAttribute(R.attr.startMark, "low").addAttribute(R.attr.endMark, "high").build());
        // min 20 and max 10 arrive reversed and are swapped to 10 and 20; the default 50 is then
        // clamped to the new maximum, 20.
        assertEquals(10, seek.minValue);
        assertEquals(20, seek.maxValue);
        assertEquals(20, seek.defaultValue);
        // A key and a place on the screen give the preference a manager and a name to store its
        // value under.
        seek.setKey("seekTest");
        settings.getPreferenceScreen().addPreference(seek);
        PreferenceViewHolder holder = PreferenceViewHolder.createInstanceForTests(
                activity.getLayoutInflater().inflate(R.layout.pref_seekbar, null));
        seek.onBindViewHolder(holder);
        SeekBar bar = (SeekBar) holder.findViewById(R.id.seekbar);
        // The bar runs from 0 to max - min = 10, and the value 20 shows as progress 20 - 10 = 10.
        assertEquals(10, bar.getMax());
        assertEquals(10, bar.getProgress());
        assertEquals("low", ((TextView) holder.findViewById(R.id.start_mark)).getText().toString());
        assertEquals("high", ((TextView) holder.findViewById(R.id.end_mark)).getText().toString());
        // Progress 4 is stored on stop-tracking as min + progress = 10 + 4 = 14.
        bar.setProgress(4);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        assertEquals(14, new Preferences(activity).read("seekTest", 0));
    }
}
