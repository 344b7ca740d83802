/*
 * Drives the recordings screen of MainActivity under Robolectric, using recordings written to
 * emulated external storage, and checks what the list shows and what its menus, touches and side
 * bar start. Each test calls start(), which seeds three recordings with properties, builds the
 * activity, finds the fragment and the list view, then calls settle() so the background scan and
 * filter tasks end before any assertion. The helpers flatten the list into one string (rows), run
 * a toolbar action and then settle (menu), and send raw touch sequences (swipe). Intents the
 * screen launches are read back, one at a time, from the activity's shadow.
 */
package com.galsatro.callrecorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;

import com.galsatro.callrecorder.database.Preferences;
import com.galsatro.callrecorder.database.RecordProperties;
import com.galsatro.callrecorder.database.RecordPropertiesHelper;
import com.galsatro.callrecorder.ui.activities.MainActivity;
import com.galsatro.callrecorder.ui.components.RecordList;
import com.puliyal.SquareCircle.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

import unnamed.CalendarKey;
import unnamed.RecordSelectionListener;
import unnamed.RecordingPlayer;
import unnamed.RecordsFragment;

/** The recordings screen: rows by date, search, starred filter, sort, refresh, selection, swipes, side bar. */
@RunWith(RobolectricTestRunner.class)
public class RecordListTest {
    /**
     * These three fields are set only by start(), so every test must call it before touching them.
     */
    MainActivity activity;
    RecordsFragment fragment;
    RecordList list;

    /**
     * The recorder's folder: store() writes its .amr files here, and the keys passed to
     * RecordPropertiesHelper are relative to its parent, as "All/<name>" without the extension.
     */
    static File all() {
        return new File(Environment.getExternalStorageDirectory(), "CubeCallRecorder/All");
    }

    /** A recording as the recorder leaves it: "All/<type>_<date>[_callee].amr" and its properties. */
    static void store(String name, int size, String properties) throws Exception {
        File all = all();
        // The emulated storage starts empty for each test, so the folder is created first; the
        // result is ignored because the folder may already exist.
        all.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(all, name + ".amr"))) {
            // Writes size zero bytes, so a row's size text and the shared byte counts depend only
            // on this number: 3000 bytes shows as "2.9 KB" (3000 / 1024 ≈ 2.93).
            out.write(new byte[size]);
        }
        Context context = RuntimeEnvironment.getApplication();
        // Properties are read first and then replaced through setData, so the saved record is
        // exactly the JSON-like text given, keyed by the name without ".amr".
        RecordProperties props = RecordPropertiesHelper.read(context, "All/" + name);
        props.setData(properties);
        RecordPropertiesHelper.save(context, "All/" + name, props);
    }

    void start() throws Exception {
        // Written before the activity is built, so the launch already finds the tutorial flag set.
        new Preferences(RuntimeEnvironment.getApplication()).write("tutorialShown", true);
        // The seed data: two calls on January 2, one starred with a comment and callee, and an
        // empty microphone recording from January 5. Later assertions rely on its sizes (3000 + 10
        // + 0 = 3010) and on the microphone file being newest.
        store("phone_20240102103000_5551234", 3000, "{callee:'5551234',duration:65000,direction:'Incoming',comment:'Call back',starred:true}");
        store("phone_20240102113000_5559999", 10, "{duration:5000,direction:'Outgoing'}");
        store("mic_20240105090000", 0, "{}");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The fragment is tagged with RecordsFragment.class.toString(), so the lookup must build
        // its tag the same way.
        fragment = (RecordsFragment) activity.getSupportFragmentManager().findFragmentByTag(RecordsFragment.class.toString());
        list = activity.findViewById(R.id.record_list);
        // The list fills from background tasks, so it is empty until these have finished.
        settle();
    }

    /** Waits for the scan and filter tasks, running the main looper meanwhile. */
    void settle() throws Exception {
        // At most 250 rounds of 20 ms, about 5 s; after that it returns without failing, and the
        // next assertion reports the problem.
        for (int i = 0; i < 250; i++) {
            // The looper is idled before the check, so main-thread posts that start, replace or
            // finish the tasks are run first.
            shadowOf(Looper.getMainLooper()).idle();
            // A task that is null counts as done, so a model that never started one settles at
            // once.
            if ((fragment.model.scanTask == null || fragment.model.scanTask.finished)
                    && (fragment.model.listTask == null || fragment.model.listTask.finished)) {
                return;
            }
            Thread.sleep(20);
        }
    }

    /** The list as shown: "|" for a date header, the name for a recording. */
    String rows() {
        // Items that are neither a date key nor a player add nothing. For example, two headers and
        // three recordings give "| Microphone | 5559999 5551234"; trim drops the trailing space.
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < list.getCount(); i++) {
            Object item = list.getItemAtPosition(i);
            if (item instanceof CalendarKey) {
                text.append("| ");
            } else if (item instanceof RecordingPlayer) {
                text.append(((RecordingPlayer) item).subtitle).append(" ");
            }
        }
        return text.toString().trim();
    }

    String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    int iconOf(int itemId) {
        // Compares the resource id the icon drawable was created from, so tests can check which
        // star or arrow icon a menu item currently shows.
        return shadowOf(activity.binding.toolbar.getMenu().findItem(itemId).getIcon()).getCreatedFromResId();
    }

    boolean menu(int id) throws Exception {
        // The result says whether an item took the action, and settle() follows because filtering
        // and sorting start a new list task.
        boolean handled = activity.binding.toolbar.getMenu().performIdentifierAction(id, 0);
        settle();
        return handled;
    }

    Intent nextChooserTarget() {
        // getNextStartedActivity removes the intent it returns, so each call yields the next
        // launch. The real target is wrapped as the chooser's EXTRA_INTENT.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, started.getAction());
        return started.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    void swipe(View row, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        // All events share the row's vertical centre, so the touch stays on the one row being
        // swiped.
        float y = row.getTop() + row.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0));
        // A move to a quarter of the distance comes before the final position, so the list sees a
        // drag in progress rather than a jump; events are 20 ms apart.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) / 4, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, toX, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, toX, y, 0));
        // Idling 1 s after the release lets the settle-back animation finish, so later checks of
        // translation and alpha see final values.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void storedRecordingsShowAsRowsUnderDateHeaders() throws Exception {
        // Two extra files: a 1999 call with no callee in its name, and a name whose date part does
        // not parse.
        store("phone_19991231235959", 0, "{}");
        store("voip_garbage_x", 0, "{}");
        start();
        // Newest first; the two calls of January 2 share one header. Without a stored callee the
        // number comes from the file name (none: "Unknown"), a "mic" file is a microphone
        // recording, a date that does not parse counts as 1970.
        assertEquals("| Microphone | 5559999 5551234 | Unknown | x", rows());
        // The unparsable name's date is the epoch (time 0), which is why it sorts last.
        assertEquals(0, ((RecordingPlayer) list.getItemAtPosition(list.getCount() - 1)).date.getTime());
        assertEquals(View.GONE, activity.findViewById(R.id.empty_text).getVisibility());
        // Child and position indices count one leading entry before the first date header, so
        // child 1 is the first header and child 5 is the 5551234 row.
        assertTrue(text(list.getChildAt(1), R.id.date).contains("2024"));
        View row = list.getChildAt(5);
        assertEquals("5551234", text(row, R.id.contact_name));
        // The stored 65000 ms duration is 65 s, shown as one minute and five seconds.
        assertEquals("01:05", text(row, R.id.call_duration));
        assertEquals("Call back", text(row, R.id.call_comment));
        // A new row of a collapsed recording shows its comment on one line.
        assertEquals(1, ((TextView) row.findViewById(R.id.call_comment)).getMaxLines());
        assertEquals(View.VISIBLE, row.findViewById(R.id.direction_icon).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.star_icon).getVisibility());
        assertTrue(text(row, R.id.call_details).endsWith("2.9 KB"));
        // Child 2 is the microphone row, whose properties are "{}", so its comment and direction
        // icon are hidden.
        row = list.getChildAt(2);
        assertEquals(View.GONE, row.findViewById(R.id.call_comment).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.direction_icon).getVisibility());
        // A date header keeps its id when the list is read again.
        long headerId = list.getItemIdAtPosition(1);
        RecordsFragment.sendRefreshBroadcast(activity);
        settle();
        assertEquals(headerId, list.getItemIdAtPosition(1));
    }

    @Test
    public void searchStarredFilterSortAndRefreshBroadcast() throws Exception {
        start();
        // Search: any case, in the comment or the number; nothing found shows the "no match" text.
        Menu toolbar = activity.binding.toolbar.getMenu();
        // The search view exists only once the item is expanded, so it is expanded before
        // getActionView.
        toolbar.findItem(R.id.search).expandActionView();
        SearchView search = (SearchView) toolbar.findItem(R.id.search).getActionView();
        // The query is set without submitting; filtering follows typing, and settle() waits for
        // it.
        search.setQuery("CALL BACK", false);
        settle();
        assertEquals("| 5551234", rows());
        search.setQuery("9999", false);
        settle();
        assertEquals("| 5559999", rows());
        search.setQuery("nobody", false);
        settle();
        assertEquals("", rows());
        TextView empty = activity.findViewById(R.id.empty_text);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(activity.getString(R.string.text_recordlist_matched_empty), empty.getText().toString());
        search.setQuery("", false);
        settle();
        assertEquals("| Microphone | 5559999 5551234", rows());

        // Starred filter: all -> starred -> not starred -> all, its icon following.
        assertEquals(R.drawable.ic_star_half_white_24dp, iconOf(R.id.only_starred));
        // One toggle cycles three states, and the icon changes with each state.
        assertTrue(menu(R.id.only_starred));
        assertEquals("| 5551234", rows());
        assertEquals(R.drawable.ic_star_white_24dp, iconOf(R.id.only_starred));
        menu(R.id.only_starred);
        assertEquals("| Microphone | 5559999", rows());
        assertEquals(R.drawable.ic_star_border_white_24dp, iconOf(R.id.only_starred));
        menu(R.id.only_starred);
        assertEquals(R.drawable.ic_star_half_white_24dp, iconOf(R.id.only_starred));

        // Sort (ids 1968 + mode): size starts largest first, choosing it again turns the order;
        // only the date order has headers.
        assertTrue(menu(R.id.sort));
        assertEquals(R.drawable.ic_baseline_arrow_drop_down_24, shadowOf(toolbar.findItem(1968).getIcon()).getCreatedFromResId());
        assertTrue(menu(1969));
        // Size order puts 3000, then 10, then 0 bytes, and the rows have no header markers.
        assertEquals("5551234 5559999 Microphone", rows());
        menu(1969);
        assertEquals("Microphone 5559999 5551234", rows());
        menu(R.id.sort);
        assertEquals(R.drawable.ic_baseline_arrow_drop_up_24, shadowOf(toolbar.findItem(1969).getIcon()).getCreatedFromResId());
        // For this data, modes 1971 and 1972 both list the rows in this order.
        menu(1971);
        assertEquals("5551234 5559999 Microphone", rows());
        menu(1972);
        assertEquals("5551234 5559999 Microphone", rows());
        menu(1970);
        assertEquals("Microphone 5559999 5551234", rows());
        menu(1968);
        assertEquals("| Microphone | 5559999 5551234", rows());

        // The refresh broadcast reads the storage again: an unstarred recording leaves the starred
        // list, a new starred one comes in.
        menu(R.id.only_starred);
        ((RecordingPlayer) list.getItemAtPosition(2)).setStarred(false);
        // The new file is written behind the list's back, so nothing changes until the broadcast.
        store("phone_20240106120000_5550000", 0, "{starred:true}");
        assertEquals("| 5551234", rows());
        RecordsFragment.sendRefreshBroadcast(activity);
        settle();
        assertEquals("| 5550000", rows());
    }

    @Test
    public void longPressSelectsThenSelectAllShareAndDelete() throws Exception {
        start();
        View row = list.getChildAt(2);
        long t = SystemClock.uptimeMillis();
        float y = row.getTop() + row.getHeight() / 2f;
        // A press held past the long-press timeout (1 s of idling) and then released starts
        // selection mode with that row.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 160, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        list.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 160, y, 0));
        RecordSelectionListener selection = list.choiceListener;
        assertEquals("1 selected", selection.actionMode.getTitle().toString());

        Menu actions = selection.actionMode.getMenu();
        // Action ids 1, 2 and 3 are select all, share and delete in this test; select all counts
        // the three recordings, not the headers.
        actions.performIdentifierAction(1, 0);
        assertEquals(3, selection.selectedItems.size());
        assertEquals("3 selected", selection.actionMode.getTitle().toString());

        actions.performIdentifierAction(2, 0);
        Intent share = nextChooserTarget();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        ArrayList<Uri> streams = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(3, streams.size());
        int size = 0;
        // Each shared stream is read back through the resolver, so the sum proves the files' real
        // sizes: 3000 + 10 + 0.
        for (Uri uri : streams) size += RecordActionsTest.received(activity, share, uri);
        assertEquals(3010, size);

        actions.performIdentifierAction(3, 0);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // Deleting is confirmed in a dialog first; the positive button runs it, and the list is
        // then read again.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("", rows());
        assertNull(selection.actionMode);
        // Only the .nomedia file is left in the folder, so every recording file was removed.
        assertEquals(".nomedia", String.join(",", all().list()));
        // Deleting also clears the stored properties; reading the key again gives the empty "{}".
        assertEquals("{}", RecordPropertiesHelper.read(activity, "All/phone_20240102103000_5551234").getData());
    }

    @Test
    public void swipingARowRunsItsActionAndTheRowComesBack() throws Exception {
        start();
        // Right: the recording is shared.
        View row = list.getChildAt(2);
        // A 210 px drag to the right counts as the share swipe.
        swipe(row, 100, 310);
        Intent share = nextChooserTarget();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("mic_20240105090000.amr"));
        assertEquals(0, RecordActionsTest.received(activity, share, share.getParcelableExtra(Intent.EXTRA_STREAM)));
        // After the action the row is put back in place and fully opaque, and no selection mode
        // starts.
        assertEquals(0f, row.getTranslationX(), 0f);
        assertEquals(1f, row.getAlpha(), 0f);
        assertNull(list.choiceListener.actionMode);

        // A short swipe springs back and does nothing.
        Dialog before = ShadowDialog.getLatestDialog();
        // A 40 px drag is too short: no intent, no dialog, and the row returns to place.
        swipe(row, 100, 140);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(0f, row.getTranslationX(), 0f);
        assertEquals(before, ShadowDialog.getLatestDialog());

        // Left: deleting the recording is asked first; cancelled, it stays.
        swipe(row, 200, -100);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotSame(before, confirm);
        assertTrue(confirm.isShowing());
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        assertEquals(0f, row.getTranslationX(), 0f);
        assertEquals("| Microphone | 5559999 5551234", rows());
    }

    @Test
    public void sideBarItemsOpenWhatTheySay() throws Exception {
        start();
        Menu sideBar = activity.binding.sideBar.getMenu();
        // The shared text carries the store details link with this app's package name.
        sideBar.performIdentifierAction(R.id.mi_tell_friends, 0);
        Intent tell = nextChooserTarget();
        assertEquals("text/plain", tell.getType());
        assertTrue(tell.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=" + activity.getPackageName()));

        sideBar.performIdentifierAction(R.id.mi_contact_us, 0);
        // The feedback chooser is launched from a main-looper post, so the looper is idled before
        // reading it.
        shadowOf(Looper.getMainLooper()).idle();
        Intent feedback = nextChooserTarget();
        assertEquals("message/rfc822", feedback.getType());
        assertTrue(feedback.getStringExtra(Intent.EXTRA_TEXT).contains("Helper: not installed"));
        assertTrue(feedback.getStringExtra(Intent.EXTRA_TEXT).contains("App version: 1.0\n"));

        Dialog before = ShadowDialog.getLatestDialog();
        sideBar.performIdentifierAction(R.id.mi_helper_status, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(before, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        sideBar.performIdentifierAction(R.id.mi_caller_id, 0);
        assertEquals("nize.onelink.me", shadowOf(activity).getNextStartedActivity().getData().getHost());
        sideBar.performIdentifierAction(R.id.mi_transcribe, 0);
        assertEquals("quickvox.onelink.me", shadowOf(activity).getNextStartedActivity().getData().getHost());

        // The timeline leaves a settings screen for the recordings list and closes the side bar.
        activity.openFragment(new Fragment(), true);
        shadowOf(Looper.getMainLooper()).idle();
        activity.binding.drawerLayout.openDrawer(Gravity.START);
        sideBar.performIdentifierAction(R.id.mi_view_timeline, 0);
        // Idling 1 s lets the back-stack pop and the drawer close animation finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
        assertTrue(fragment.isVisible());
        assertFalse(activity.binding.drawerLayout.isDrawerOpen(Gravity.START));
        // Choosing the timeline also stores the list renderer in preferences.
        assertEquals("LIST", new Preferences(activity).read("currentRenderer", ""));
    }
}
