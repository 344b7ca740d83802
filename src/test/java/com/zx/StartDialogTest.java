/*
 * Checks the start dialog that MainActivity shows as a fragment tagged "custom_dialog" once the
 * tutorial is marked shown. find() walks a view tree depth first, parent before children, so the
 * dialog's switch and buttons are reached by their order in the tree rather than by ids. The
 * dialog stores a "show_dialog" flag in the "MyPreferences" shared preferences. Each later
 * MainActivity start reads that flag to decide whether the dialog appears again.
 */
package com.zx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import com.galsatro.callrecorder.database.Preferences;
import com.galsatro.callrecorder.ui.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartDialogTest {

    /**
     * Adds the view itself before searching its children and returns the list passed in, so
     * indexes follow tree order. One list can collect matches from several roots.
     */
    public static <T extends View> List<T> find(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
        return found;
    }

    static StartDialog startAndFindDialog() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Null when this start showed no dialog. The lookup uses the platform fragment manager,
        // not the support one.
        return (StartDialog) main.getFragmentManager().findFragmentByTag("custom_dialog");
    }

    @Test
    public void startDialogShowsUntilItsSwitchSaysDontShowAgain() {
        Context context = RuntimeEnvironment.getApplication();
        // Marks the tutorial as shown so that this start does not open the tutorial.
        new Preferences(context).write("tutorialShown", true);

        // Closing without the switch keeps it for the next start; back does not close it.
        StartDialog startDialog = startAndFindDialog();
        Dialog dialog = startDialog.getDialog();
        assertTrue(dialog.isShowing());
        // The back key event is consumed and the dialog stays up, so back cannot dismiss it.
        assertTrue(dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        assertTrue(dialog.isShowing());
        View root = dialog.getWindow().getDecorView();
        // Every TextView here is empty, including the buttons and the switch, which are TextViews
        // too.
        for (TextView text : find(root, TextView.class, new ArrayList<>())) {
            assertEquals("", text.getText().toString());
        }
        // The switch is a Button too: then come the negative and the positive button.
        find(root, Button.class, new ArrayList<>()).get(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // Closed with the switch off, show_dialog reads true, either unset or saved as true, so
        // the dialog comes back.
        assertTrue(context.getSharedPreferences("MyPreferences", 0).getBoolean("show_dialog", true));

        // With the switch on, either button saves show_dialog=false and the dialog stays away.
        startDialog = startAndFindDialog();
        root = startDialog.getDialog().getWindow().getDecorView();
        // Turns the switch on, then presses index 1, the negative button. The positive one would
        // save the same value.
        find(root, Switch.class, new ArrayList<>()).get(0).setChecked(true);
        find(root, Button.class, new ArrayList<>()).get(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(context.getSharedPreferences("MyPreferences", 0).getBoolean("show_dialog", true));
        // A third start finds no dialog fragment, because the saved false keeps the dialog from
        // being shown.
        assertNull(startAndFindDialog());
    }
}
