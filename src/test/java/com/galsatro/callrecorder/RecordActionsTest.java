/*
 * Performs the actions of a recording row's popup menu in the main activity and checks each result
 * in saved properties, files, started intents, the clipboard, dialogs and preferences. Recordings
 * and rows come from PlaybackTest's helpers. choose opens the menu, finds it among all window
 * roots and performs one item by id, and then dialog, input and ok finish any dialog that appears.
 * Steps run in sequence on one row, so each relies on the state that earlier steps left, such as
 * the renamed file.
 */
package com.galsatro.callrecorder;

import static com.galsatro.callrecorder.PlaybackTest.cell;
import static com.galsatro.callrecorder.PlaybackTest.fileUri;
import static com.galsatro.callrecorder.PlaybackTest.record;
import static com.galsatro.callrecorder.PlaybackTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.MenuAdapter;
import androidx.appcompat.view.menu.MenuBuilder;

import com.galsatro.callrecorder.database.Preferences;
import com.galsatro.callrecorder.database.RecordProperties;
import com.galsatro.callrecorder.database.RecordPropertiesHelper;
import com.galsatro.callrecorder.service.recordings.CallRecording;
import com.galsatro.callrecorder.service.recordings.Recording;
import com.galsatro.callrecorder.ui.activities.MainActivity;
import com.galsatro.callrecorder.ui.activities.tutorial.TutorialPremiumMain;
import com.galsatro.callrecorder.ui.components.RecordCell;
import com.puliyal.SquareCircle.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.MediaUtils;
import com.galsatro.callrecorder.ui.components.RecordList;
import unnamed.RecordingUtils;
import unnamed.RecordsFragment;
import unnamed.TutorialConfig;

@RunWith(RobolectricTestRunner.class)
public class RecordActionsTest {

    /** The menu of the popup on screen, found among the windows. */
    static MenuBuilder shownMenu(View view) {
        // Only a list that is shown counts, so a menu list in a hidden window is skipped.
        if (view instanceof AbsListView && view.isShown()) {
            ListAdapter adapter = ((AbsListView) view).getAdapter();
            // A list with headers wraps its adapter, which must be unwrapped before the
            // MenuAdapter check.
            if (adapter instanceof HeaderViewListAdapter) adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
            if (adapter instanceof MenuAdapter) return ((MenuAdapter) adapter).getAdapterMenu();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            MenuBuilder menu = shownMenu(((ViewGroup) view).getChildAt(i));
            if (menu != null) return menu;
        }
        return null;
    }

    /** Opens the row's menu and picks the item; returns the menu. */
    static MenuBuilder choose(RecordCell cell, int id) throws Exception {
        cell.menuButton.performClick();
        // Idling lets the popup be attached as a window before the roots are read.
        shadowOf(Looper.getMainLooper()).idle();
        Object windows = ReflectionHelpers.callStaticMethod(Class.forName("android.view.WindowManagerGlobal"), "getInstance");
        // mViews of WindowManagerGlobal holds the root view of every window in the process, in the
        // order they were added; it is read by reflection because it is not public.
        List<View> roots = ReflectionHelpers.getField(windows, "mViews");
        MenuBuilder menu = null;
        // The search starts from the last-added root, where the newly shown popup is, and stops at
        // the first menu found.
        for (int i = roots.size() - 1; menu == null; i--) menu = shownMenu(roots.get(i));
        // performIdentifierAction returns false when no item with that id is handled, which fails
        // the test at this point.
        assertTrue(menu.performIdentifierAction(id, 0));
        // A second idle runs the work the action posted, such as showing a dialog or starting an
        // activity.
        shadowOf(Looper.getMainLooper()).idle();
        return menu;
    }

    static AlertDialog dialog() {
        // Casts Robolectric's latest dialog, so this fails if the last dialog shown is not an
        // AppCompat AlertDialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static EditText input(View view) {
        if (view instanceof EditText) return (EditText) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = input(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** A receiving app granted the share opens the recording through the ContentResolver: its size. */
    public static int received(Context context, Intent share, Uri uri) throws Exception {
        // The share must grant read access and use a content Uri; the read then goes through the
        // resolver, as another app's would.
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals(ContentResolver.SCHEME_CONTENT, uri.getScheme());
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return in.readAllBytes().length;
        }
    }

    static void ok() {
        // Presses the positive button of the latest dialog, then idles so the work of its handler
        // completes.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void starCommentChangeCalleeAndDeleteFromTheRowMenu() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        long time = System.currentTimeMillis() - 3600_000;
        String base = record(context, time, "5551234", 60_000);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecordCell cell = cell(activity, "phone_");

        choose(cell, 1);
        // The star is checked both in the saved properties and on the row's star view.
        assertTrue(RecordPropertiesHelper.read(context, base).isStarred());
        assertEquals(View.VISIBLE, cell.starView.getVisibility());

        choose(cell, 8);
        // The comment dialog's field is found by searching its decor view for an EditText.
        input(dialog().getWindow().getDecorView()).setText("call back");
        ok();
        assertEquals("call back", RecordPropertiesHelper.read(context, base).getComment());
        assertEquals("call back", cell.commentView.getText().toString());
        assertEquals(View.VISIBLE, cell.commentView.getVisibility());

        // A new number renames the file; its properties move along.
        choose(cell, 61);
        ((EditText) dialog().findViewById(R.id.value)).setText("555 9876");
        // The number is typed with a space and saved as "5559876", and that form names the renamed
        // file and the row.
        ok();
        // Rebuilt with the same time and the new number, so only the number part of the base
        // changes.
        String renamed = "All/" + CallRecording.generateBaseFileName("phone", Recording.generateBaseFileName("phone", time), "5559876", ".amr");
        assertFalse(MediaUtils.createOutputFile(context, base + ".amr").exists());
        assertTrue(MediaUtils.createOutputFile(context, renamed + ".amr").exists());
        RecordProperties moved = RecordPropertiesHelper.read(context, renamed);
        assertEquals("5559876", moved.getCallee());
        assertTrue(moved.isStarred());
        assertEquals("call back", moved.getComment());
        // The old base reads back an empty callee, so its properties did not stay behind.
        assertEquals("", RecordPropertiesHelper.read(context, base).getCallee());
        assertEquals("5559876", cell.nameView.getText().toString());
        assertEquals(renamed, cell.call.filePath);

        choose(cell, 10);
        ok();
        assertFalse(MediaUtils.createOutputFile(context, renamed + ".amr").exists());
        // Deleting the file also leaves no properties under its base.
        assertEquals("", RecordPropertiesHelper.read(context, renamed).getCallee());
        RecordList list = activity.findViewById(R.id.record_list);
        // Once the row is gone, the list holds only its header views; this is polled because the
        // list may update only after the looper runs.
        waitFor(() -> list.getCount() == list.getHeaderViewsCount());
    }

    @Test
    public void handOffsPromptsSearchSelectionAndLockedMarks() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String base = record(context, System.currentTimeMillis() - 3600_000, "5551234", 60_000);
        RecordProperties properties = RecordPropertiesHelper.read(context, base);
        // A location and an address are saved so the address dialog later has something to show.
        properties.setLocation(48.85, 2.35);
        properties.setAddress("1 Main St");
        RecordPropertiesHelper.save(context, base, properties);
        PlaybackTest.playable(context, base, 60_000);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity started = shadowOf(activity);
        RecordCell cell = cell(activity, "phone_");

        choose(cell, 3);
        // getNextStartedActivity returns each started intent in order, so every action's intent is
        // read right after that action.
        Intent intent = started.getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, intent.getAction());
        assertEquals(Uri.parse("tel:5551234"), intent.getData());
        choose(cell, 5);
        assertEquals("5551234", started.getNextStartedActivity().getStringExtra(ContactsContract.Intents.Insert.PHONE));
        choose(cell, 14);
        assertEquals("5551234", context.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
        choose(cell, 9);
        // The share starts a chooser, so the ACTION_SEND intent is read from the chooser's
        // EXTRA_INTENT.
        intent = started.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals(fileUri(context, base), intent.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("#!AMR\n".length(), received(context, intent, intent.getParcelableExtra(Intent.EXTRA_STREAM)));
        choose(cell, 62);
        assertEquals(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, started.getNextStartedActivity().getData());

        choose(cell, 7);
        assertEquals("1 Main St", ((TextView) dialog().findViewById(R.id.address)).getText().toString());
        dialog().dismiss();

        // Auto-record off and auto-star on for this caller; the menu then shows the states.
        choose(cell, 11);
        // In the first dialog, item 1 leads to auto-record off for this caller; in the second,
        // item 0 leads to auto-star on, as the checks below require.
        dialog().getListView().performItemClick(null, 1, 1);
        ok();
        choose(cell, 12);
        dialog().getListView().performItemClick(null, 0, 0);
        ok();
        // Checked through the row's actions and through the autoStarCallees list in preferences,
        // which is keyed by record type and number.
        assertFalse(cell.actions.isAutoRecordEnabled("phone", "5551234"));
        Preferences preferences = new Preferences(context);
        assertTrue(RecordingUtils.isInList(context, preferences, "autoStarCallees", null, "phone", "5551234"));
        // The titles are read from the menu opened for item 13, so they show the states that items
        // 11 and 12 saved.
        MenuBuilder menu = choose(cell, 13);
        String off = context.getString(R.string.menu_state_value_off);
        String on = context.getString(R.string.menu_state_value_on);
        assertEquals(context.getString(R.string.menu_autorecord_state, off), menu.findItem(11).getTitle().toString());
        assertEquals(context.getString(R.string.menu_autostar_state, on), menu.findItem(12).getTitle().toString());
        // 13 searched the list for the caller.
        RecordsFragment records = (RecordsFragment) activity.getSupportFragmentManager().findFragmentByTag(RecordsFragment.class.toString());
        assertEquals("5551234", records.model.filterText);

        // Caller-ID and transcription: their pages when not installed, else the hand-off intent.
        HashMap<String, Object> flags = new HashMap<>();
        flags.put("menu_searchNumberPromoForFile", true);
        flags.put("menu_transcribePromoForFile", true);
        TutorialConfig.init(context);
        TutorialConfig.config.setDefaultsAsync(flags);
        try {
            choose(cell, 15);
            assertEquals(Intent.ACTION_VIEW, started.getNextStartedActivity().getAction());
            PackageInfo app = new PackageInfo();
            app.packageName = "org.b1.quickvox";
            shadowOf(context.getPackageManager()).installPackage(app);
            ResolveInfo resolve = new ResolveInfo();
            resolve.activityInfo = new ActivityInfo();
            resolve.activityInfo.packageName = app.packageName;
            resolve.activityInfo.name = "Share";
            // The package is installed and made to answer the share action with an activity, so
            // item 16 hands the file to it instead of opening a page.
            shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent("io.cubeapps.directshare").setPackage(app.packageName).addCategory(Intent.CATEGORY_DEFAULT), resolve);
            choose(cell, 16);
            intent = started.getNextStartedActivity();
            // The hand-off carries the action "transcribe" and the file's Uri as its first stream.
            assertEquals("transcribe", intent.getStringExtra("action"));
            ArrayList<Uri> streams = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
            assertEquals(fileUri(context, base), streams.get(0));
        } finally {
            // Clearing and re-initializing the shared config in finally keeps the forced flags out
            // of later tests.
            TutorialConfig.config = null;
            TutorialConfig.init(context);
        }

        // Marks need premium: without it the premium offer opens and nothing is saved.
        PlaybackTest.open(activity, cell);
        // The player was opened first, which gives item 17 a position to show: 00:00, since
        // nothing has played.
        menu = choose(cell, 17);
        assertEquals(context.getString(R.string.menu_add_mark_at_fmt, "00:00"), menu.findItem(17).getTitle().toString());
        assertEquals(new ComponentName(activity, TutorialPremiumMain.class), started.getNextStartedActivity().getComponent());
        assertNull(RecordPropertiesHelper.read(context, base).getTimelapseMarks());

        choose(cell, 2);
        // Item 2 starts selection with this row checked, so exactly one item is checked.
        assertEquals(1, ((RecordList) activity.findViewById(R.id.record_list)).getCheckedItemCount());
    }
}
