/*
 * Robolectric tests that drive the backup settings screen and the backup service together against
 * a local Drive server, and in one test a local Dropbox server. Each test binds a real
 * BackupService to the application, opens the screen from the side bar or calls a provider
 * controller directly, and then alternates actions with settle() so the provider's background
 * queue and the main looper both finish before anything is asserted. Shared static state is reset
 * in prepare() before each test: the billing singleton, test purchases, scheduled requests and
 * stored sign-ins. The tests cover sign-in and sign-out, manual and automatic backup, removal
 * after backup, cleanup at start, restore, and the FTP and mail setup dialogs.
 */
package unnamed;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceGroupAdapter;
import androidx.preference.SwitchPreferenceCompat;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.galsatro.callrecorder.backup.BackupService;
import com.dropbox.core.android.AuthActivity;
import com.galsatro.callrecorder.database.Preferences;
import com.galsatro.callrecorder.database.RecordProperties;
import com.galsatro.callrecorder.database.RecordPropertiesHelper;
import com.galsatro.callrecorder.ui.activities.MainActivity;
import com.galsatro.callrecorder.ui.components.SideBarView;
import com.galsatro.callrecorder.ui.preferences.BackupSystemCell;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.puliyal.SquareCircle.R;

import org.apache.commons.net.ftp.FTPClientConfig;
import org.apache.commons.net.ftp.FTPFile;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import standin.drive.LocalDriveServer;
import standin.dropbox.LocalDropboxServer;

/**
 * The tall-screen qualifier gives the preference list room to lay out every row at once, so the
 * six provider cells and the option rows after them all exist as views.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class BackupSettingsTest {
    /**
     * The only account the sign-in screen returns in these tests; provider preferences are keyed
     * by it.
     */
    static final String ACCOUNT = "tester@example.com";
    Application app = RuntimeEnvironment.getApplication();
    /**
     * A fresh server per test, started in setUp and stopped in tearDown, so uploads from one test
     * never show up in another.
     */
    LocalDriveServer drive;

    /** Drive, the Google account, no purchase and no request left from an earlier test. */
    static LocalDriveServer prepare(Application app) throws Exception {
        // Sets the account that SignInHubActivity hands back, which the first test later reads in
        // the cell's account view.
        System.setProperty(SignInHubActivity.ACCOUNT_PROPERTY, ACCOUNT);
        // Statics outlive a single test in the same JVM, so the billing singleton is dropped here;
        // without this a purchase made in one test would grant premium in the next.
        BillingManager.instance = null;
        BillingClient.clearTestPurchases();
        BackupScheduler.submitted.clear();
        SignInStorage.getInstance(app).clear();
        return LocalDriveServer.start();
    }

    @Before
    public void setUp() throws Exception {
        // Runs before every test so each one starts unpaid and signed out, with an empty scheduler
        // list.
        drive = prepare(app);
    }

    @After
    public void tearDown() {
        // The property is cleared after the server stops so a later test class does not inherit
        // the signed-in account.
        drive.stop();
        System.clearProperty(SignInHubActivity.ACCOUNT_PROPERTY);
    }

    /** The backup service the screen binds (the host's part). */
    static BackupService bind(Application app) {
        // The host registers this instance's binder for the service's component, so a bindService
        // call from the screen receives this exact object; the first test checks that with an
        // identity comparison.
        BackupService service = Robolectric.setupService(BackupService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BackupService.class), service.onBind(null));
        return service;
    }

    static void record(Context context, String name, String text) throws Exception {
        // Files go under the "All/" folder. The text is ASCII, so its byte count equals its
        // length: "first call" is 10 bytes, which the restore test checks after download.
        try (OutputStream out = MediaUtils.createOutputFile(context, "All/" + name).openOutputStream(false)) {
            out.write(text.getBytes("UTF-8"));
        }
    }

    /** Idles the main thread until the provider's queue has run. */
    static void settle(BackupController controller) throws InterruptedException {
        // Loops while the controller reports it is running, at most 500 rounds of 10 ms, about
        // five seconds. A stuck queue therefore makes the test fail on its assertions instead of
        // hanging.
        for (int i = 0; i < 500 && controller.isRunning(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One more idle after the loop, so callbacks the provider posted as it finished, such as
        // icon and progress updates, reach the views.
        shadowOf(getMainLooper()).idle();
    }

    static BackupSettingsFragment openSettings(MainActivity activity) {
        SideBarView sideBar = activity.binding.sideBar;
        // Opens the screen the way a user does, through the side bar's menu item.
        sideBar.onNavigationItemSelected(sideBar.getMenu().findItem(R.id.mi_backup_storage_settings));
        // Idling lets the fragment transaction commit; without it the container lookup below would
        // return null.
        shadowOf(getMainLooper()).idle();
        return (BackupSettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Switches the cell on and answers the sign-in screen it starts as the host does. */
    static void signIn(ActivityController<MainActivity> controller, BackupSystemCell cell) {
        MainActivity activity = controller.get();
        // Switching on a signed-out Drive cell starts the sign-in activity for a result, which is
        // read back on the next line.
        cell.enabledSwitch.performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // This asserts the request code the cell uses for the sign-in.
        assertEquals(34539, request.requestCode);
        // Creating the hub with the captured intent lets it set its own result code and data,
        // which are then delivered back.
        SignInHubActivity hub = Robolectric.buildActivity(SignInHubActivity.class, request.intent).create().get();
        // The activity is paused before the result arrives and resumed after it, in the order the
        // platform uses when a started activity returns.
        controller.pause();
        shadowOf(activity).receiveResult(request.intent, shadowOf(hub).getResultCode(), shadowOf(hub).getResultIntent());
        controller.resume();
        shadowOf(getMainLooper()).idle();
    }

    static int iconOf(BackupSystemCell cell) {
        // Returns the drawable's source resource id, or -1 when the icon is hidden, so a hidden
        // icon never matches a real drawable id.
        return cell.statusIcon.getVisibility() == View.VISIBLE ? shadowOf(cell.statusIcon.getDrawable()).getCreatedFromResId() : -1;
    }

    @Test
    public void turningDriveOnQueuesTheRecordingsAndBackUpNowUploadsThem() throws Exception {
        BackupService service = bind(app);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        record(app, "Call_20240102103000_555.m4a", "first call");
        record(app, "Call_20240103110000_777.m4a", "second call");
        record(app, ".hidden", "x");
        BackupSettingsFragment fragment = openSettings(activity);

        // One preference per provider: index 0 is Drive, 1 is Dropbox, 4 is FTP and 5 is mail.
        assertEquals(6, fragment.backupPreferences.size());
        assertTrue(fragment.backupService == service);
        BackupSystemCell cell = fragment.backupPreferences.get(0).cell;
        assertEquals(app.getString(R.string.text_google_drive), cell.titleView.getText().toString());
        assertFalse(cell.enabledSwitch.isChecked());

        // The controller that the cell and the service share; settle() polls this same object.
        GoogleDriveBackupSystem system = (GoogleDriveBackupSystem) service.controllers.get(0);
        signIn(controller, cell);
        settle(system);

        assertEquals(ACCOUNT, cell.accountView.getText().toString());
        assertTrue(cell.enabledSwitch.isChecked());
        HashMap<String, String> pending = new HashMap<>();
        system.getPreferences().read(ACCOUNT, pending);
        // The pending list holds 2 entries for 3 files, because the dot-file ".hidden" is not
        // queued.
        assertEquals(2, pending.size());
        assertTrue(pending.containsKey("All/Call_20240102103000_555.m4a"));
        // Waiting: without premium no auto backup runs, so nothing reached Drive.
        assertEquals(R.drawable.ic_hourglass_empty_black_24dp, iconOf(cell));
        assertTrue(drive.items.isEmpty());

        // Child 0 of the buttons block is "back up now"; child 1 is restore.
        View backUpNow = cell.buttonsBlock.getChildAt(0);
        assertTrue(backUpNow.isEnabled());
        backUpNow.performClick();
        settle(system);

        assertEquals(1, drive.named("Cube ACR").size());
        assertEquals(1, drive.named("2024-01-02 10.30.00 555.m4a").size());
        assertEquals(1, drive.named("2024-01-03 11.00.00 777.json").size());
        // Five items in total: the folder, plus a recording and a properties file for each of the
        // two calls.
        assertEquals(5, drive.items.size());
        assertEquals(R.drawable.ic_cloud_done_white_24dp, iconOf(cell));
        // Once the run completes the progress bar shows 100, and the pending list read back below
        // is empty.
        assertEquals(100, cell.actionProgress.getProgress());
        pending.clear();
        system.getPreferences().read(ACCOUNT, pending);
        assertTrue(pending.isEmpty());
    }

    static void setNetwork(Context context, int type) {
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    static int countMessages(String message) {
        int count = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView view = dialog.findViewById(android.R.id.message);
            count += view != null && message.equals(view.getText().toString()) ? 1 : 0;
        }
        return count;
    }

    @Test
    public void autoBackupNeedsPremiumAndWifiOrTheCellularOptIn() throws Exception {
        record(app, "Call_20240102103000_555.m4a", "first call");
        // This test skips the screen: it stores a sign-in and the current account directly, so the
        // service starts already signed in when it binds.
        SignInStorage.getInstance(app).save(SignInHubActivity.issueAccount(ACCOUNT, null), null);
        new Preferences(app).write("googleDriveCurrentAccount", ACCOUNT);
        BackupService service = bind(app);
        GoogleDriveBackupSystem system = (GoogleDriveBackupSystem) service.controllers.get(0);
        settle(system);
        // Kept as a raw list so its size can be checked after each call that might enqueue a task.
        LinkedList queue = (LinkedList) system.taskQueue.primary;
        // The first scan on binding found the recording, so the account has data waiting to be
        // backed up.
        assertTrue(system.hasBackupData(ACCOUNT));

        // The first scan runs once per account; without premium nothing more is queued, even on
        // Wi-Fi, and the option flags stay off.
        setNetwork(app, ConnectivityManager.TYPE_WIFI);
        system.onAttach(null);
        assertTrue(queue.isEmpty());
        // Changing an option flag without premium leaves the stored preference false.
        system.onStateChanged(1, true);
        assertFalse(new Preferences(app).read("googleDriveOnlyStarred", false));

        BillingClient.setTestPurchase(BillingClient.SkuType.SUBS, new Purchase("{\"purchaseToken\":\"b1\",\"purchaseTime\":1000,\"purchaseState\":1}", ""));
        // A subscription with purchase state 1 is installed, and the billing manager is
        // initialised with it; the idle lets its callbacks mark the user as premium.
        BillingManager.getInstance(app).initialize();
        shadowOf(getMainLooper()).idle();
        setNetwork(app, ConnectivityManager.TYPE_MOBILE);
        // Premium on a mobile network still queues nothing while the cellular opt-in is off.
        system.startAutoBackupIfNeeded();
        assertTrue(queue.isEmpty());
        new Preferences(app).write("enableCellularAutoBackup", true);
        system.startAutoBackupIfNeeded();
        // It is called twice, yet the queue holds one task, because a second auto backup is not
        // added while one is pending.
        system.startAutoBackupIfNeeded();
        assertEquals(1, queue.size());
        assertTrue(queue.get(0) instanceof AutoBackupTask);
        settle(system);
        assertEquals(1, drive.named("2024-01-02 10.30.00 555.m4a").size());
        // After the run the account has nothing left to back up.
        assertFalse(system.hasBackupData(ACCOUNT));
    }

    @Test
    public void theScreenSumsTheStorageAndWarnsOnceAboutTheCleanup() throws Exception {
        bind(app);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        record(app, "Call_20240102103000_555.m4a", "first call");
        record(app, "Call_20240103110000_777.m4a", "second call");
        record(app, ".hidden", "x");
        BackupSettingsFragment fragment = openSettings(activity);
        // The total is computed off the main thread. The loop polls for up to 200 rounds of 10 ms
        // until the summary reads "21 B", which is 10 bytes plus 11 bytes; the one-byte ".hidden"
        // file is not counted.
        for (int i = 0; i < 200 && !"21 B".equals(String.valueOf(fragment.findPreference("totalSize").getSummary())); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        assertEquals("21 B", fragment.findPreference("totalSize").getSummary().toString());

        String warning = app.getString(R.string.text_autocleanup_warning);
        fragment.findPreference("autoCleanupTimeOut").performClick();
        // Advancing the clock by 200 ms lets any delayed post that shows the dialog run.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(1, countMessages(warning));
        fragment.findPreference("autoCleanupTimeOut").performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        // The second click must not add another copy of the warning, so the count stays at 1.
        assertEquals(1, countMessages(warning));

        // The option rows follow the six provider cells.
        PreferenceGroupAdapter rows = (PreferenceGroupAdapter) fragment.getListView().getAdapter();
        // Adapter positions show the cellular row sits directly after the last provider cell, and
        // the remove-local row directly after that.
        assertEquals(rows.getPreferenceAdapterPosition(fragment.backupPreferences.get(5)) + 1, rows.getPreferenceAdapterPosition("enableCellularAutoBackup"));
        assertEquals(rows.getPreferenceAdapterPosition("enableCellularAutoBackup") + 1, rows.getPreferenceAdapterPosition("removeLocalAfterBackup"));
    }

    @Test
    public void removeAfterBackupLeavesTheCopyOnDriveAndASignInWithoutRecordingsRestoresIt() throws Exception {
        BackupService service = bind(app);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        record(app, "Call_20240102103000_555.m4a", "first call");
        RecordProperties properties = RecordPropertiesHelper.read(app, "All/Call_20240102103000_555");
        properties.setComment("hello");
        // Saving a comment creates a properties entry that must be uploaded as the .json file,
        // removed locally after the backup and brought back by restore.
        RecordPropertiesHelper.save(app, "All/Call_20240102103000_555", properties);
        BackupSettingsFragment fragment = openSettings(controller.get());
        ((SwitchPreferenceCompat) fragment.findPreference("removeLocalAfterBackup")).performClick();
        BackupSystemCell cell = fragment.backupPreferences.get(0).cell;
        GoogleDriveBackupSystem system = (GoogleDriveBackupSystem) service.controllers.get(0);
        signIn(controller, cell);
        settle(system);
        // Unpaid: an option flag does not stay ticked.
        CheckBox flag = (CheckBox) cell.flagsBlock.getChildAt(1);
        // Child 1 of the flags block; without premium the click is undone and the box ends
        // unchecked.
        flag.performClick();
        assertFalse(flag.isChecked());

        cell.buttonsBlock.getChildAt(0).performClick();
        settle(system);
        assertEquals("first call", new String(drive.named("2024-01-02 10.30.00 555.m4a").get(0).content));
        assertEquals(1, drive.named("2024-01-02 10.30.00 555.json").size());
        // After upload the local recording is gone.
        assertFalse(MediaUtils.createOutputFile(app, "All/Call_20240102103000_555.m4a").exists());
        // Its properties entry, keyed by path without extension in the "RecordProperties" store,
        // is gone as well.
        assertNull(new Preferences(app, "RecordProperties").read("All/Call_20240102103000_555", (String) null));

        // Signed out the buttons are off; signed in again with nothing on the phone, Restore is on at once.
        View restore = cell.buttonsBlock.getChildAt(1);
        // A click on a signed-in cell signs out, and restore is disabled.
        cell.enabledSwitch.performClick();
        assertFalse(restore.isEnabled());
        signIn(controller, cell);
        // Signing in again with no local recordings enables restore immediately, without waiting
        // for a scan.
        assertTrue(restore.isEnabled());
        restore.performClick();
        settle(system);
        // The restored file has 10 bytes, the length of "first call", and its comment comes back
        // from the .json file.
        assertEquals(10, MediaUtils.createOutputFile(app, "All/Call_20240102103000_555.m4a").length());
        assertEquals("hello", RecordPropertiesHelper.read(app, "All/Call_20240102103000_555").getComment());
    }

    @Test
    public void removeAfterBackupWaitsForEverySignedInProviderAndRefreshesAfterAFailedRun() throws Exception {
        // The Dropbox server is started with 2000 as its argument; the 555 recording below is 3000
        // bytes and is rejected by it.
        LocalDropboxServer dropbox = LocalDropboxServer.start(2000);
        try {
            LocalDropboxServer.Account account = dropbox.account("ann@example.com");
            // Maps the stored token "saved" to the account, so Dropbox starts signed in from
            // preferences alone.
            dropbox.tokens.put("saved", account);
            Preferences preferences = new Preferences(app);
            preferences.write("dropBoxAccessToken", "saved");
            // Removal after backup is enabled before the service binds, so both providers start
            // with it on.
            preferences.write("removeLocalAfterBackup", true);
            SignInStorage.getInstance(app).save(SignInHubActivity.issueAccount(ACCOUNT, null), null);
            preferences.write("googleDriveCurrentAccount", ACCOUNT);
            // Pending lists run in hash order: 777 before 555, which is over Dropbox's quota.
            record(app, "Call_20240103110000_777.m4a", "second call");
            record(app, "Call_20240102103000_555.m4a", new String(new char[3000]).replace('\0', 'x'));
            BackupService service = bind(app);
            BackupController system = (BackupController) service.controllers.get(0);
            BackupController box = (BackupController) service.controllers.get(1);
            // Waits until Dropbox's first scan has found the data and its queue is idle, so the
            // two providers do not overlap.
            DropboxBackupTest.waitFor(() -> box.hasBackupData("ann@example.com") && !box.isRunning());
            settle(system);

            // Drive has both, but Dropbox has not: both stay on the phone.
            system.taskQueue.enqueueTask(new AutoBackupTask(system, ACCOUNT));
            settle(system);
            assertEquals(1, drive.named("2024-01-03 11.00.00 777.m4a").size());
            assertTrue(MediaUtils.createOutputFile(app, "All/Call_20240103110000_777.m4a").exists());

            // Dropbox takes 777, which leaves; 555 fails on the quota, stays, and the list still refreshes.
            shadowOf(app).clearBroadcastIntents();
            box.taskQueue.enqueueTask(new AutoBackupTask(box, "ann@example.com"));
            settle(box);
            // The account holds two files after the run.
            assertEquals(2, account.files.size());
            assertFalse(MediaUtils.createOutputFile(app, "All/Call_20240103110000_777.m4a").exists());
            assertTrue(MediaUtils.createOutputFile(app, "All/Call_20240102103000_555.m4a").exists());
            // Even though one upload failed, the run still sends the "needRefreshRecords" event so
            // the list reloads.
            assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(intent -> "needRefreshRecords".equals(intent.getStringExtra("Event"))));
        } finally {
            // Stopped in finally so a failed assertion does not leave the server running.
            dropbox.stop();
        }
    }

    @Test
    public void oldRecordingsGoAtStartFromThePhoneAndFromDrive() throws Exception {
        record(app, "Call_20240102103000_555.m4a", "old call");
        record(app, "Call_20240103110000_777.m4a", "new call");
        ((LocalStorage) MediaUtils.createOutputFile(app, "All/Call_20240102103000_555.m4a")).file.setLastModified(System.currentTimeMillis() - 60 * 86400000L);
        RecordProperties properties = RecordPropertiesHelper.read(app, "All/Call_20240102103000_555");
        properties.setComment("old");
        RecordPropertiesHelper.save(app, "All/Call_20240102103000_555", properties);
        SignInStorage.getInstance(app).save(SignInHubActivity.issueAccount(ACCOUNT, null), null);
        Preferences preferences = new Preferences(app);
        preferences.write("googleDriveCurrentAccount", ACCOUNT);
        // Premium plus Wi-Fi lets binding start an automatic backup, so 555 reaches Drive before
        // the cleanup.
        BillingClient.setTestPurchase(BillingClient.SkuType.SUBS, new Purchase("{\"purchaseToken\":\"c1\",\"purchaseTime\":1000,\"purchaseState\":1}", ""));
        BillingManager.getInstance(app).initialize();
        shadowOf(getMainLooper()).idle();
        setNetwork(app, ConnectivityManager.TYPE_WIFI);
        BackupService service = bind(app);
        GoogleDriveBackupSystem system = (GoogleDriveBackupSystem) service.controllers.get(0);
        settle(system);
        assertEquals(1, drive.named("2024-01-02 10.30.00 555.m4a").size());

        // "After a week", then the next start: the old one is removed, its backup through the queue.
        preferences.write("autoCleanupTimeOut", "7");
        ((AppGlobals) app).onCreate();
        // Polls for up to 300 rounds of 10 ms until a request of kind 3 has been submitted.
        for (int i = 0; i < 300 && BackupScheduler.submitted.stream().noneMatch(request -> request.kind == 3); i++) {
            Thread.sleep(10);
        }
        // The scheduled request is run through the service's start command, and the removal is
        // then processed on the queue.
        service.onStartCommand(null, 0, 1);
        settle(system);
        assertFalse(MediaUtils.createOutputFile(app, "All/Call_20240102103000_555.m4a").exists());
        assertNull(new Preferences(app, "RecordProperties").read("All/Call_20240102103000_555", (String) null));
        // The cleanup also removes the copy on Drive, both the recording and its .json file.
        assertTrue(drive.named("2024-01-02 10.30.00 555.m4a").isEmpty());
        assertTrue(drive.named("2024-01-02 10.30.00 555.json").isEmpty());
        // The recording within the timeout stays both locally and on Drive.
        assertTrue(MediaUtils.createOutputFile(app, "All/Call_20240103110000_777.m4a").exists());
        assertEquals(1, drive.named("2024-01-03 11.00.00 777.m4a").size());
    }

    @Test
    public void aCancelledDropboxSignInLeavesTheSwitchOff() throws Exception {
        bind(app);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        BackupSystemCell cell = openSettings(controller.get()).backupPreferences.get(1).cell;
        cell.enabledSwitch.performClick();
        // The Dropbox switch shows on as soon as it is clicked, before any authentication result.
        assertTrue(cell.enabledSwitch.isChecked());
        // The auth activity is started with the captured intent and then given an empty intent, so
        // it produces no token.
        Robolectric.buildActivity(AuthActivity.class, shadowOf(controller.get()).getNextStartedActivity()).setup().newIntent(new Intent());
        controller.pause().resume();
        // Resuming makes the screen check again; with no token the switch goes back off.
        assertFalse(cell.enabledSwitch.isChecked());
    }

    static List<EditText> fields(Dialog dialog) {
        List<EditText> fields = new ArrayList<>();
        // Searches the whole decor view, so fields in custom dialog layouts are found too.
        collect(dialog.getWindow().getDecorView(), fields);
        return fields;
    }

    static void collect(View view, List<EditText> fields) {
        // Depth-first and in child order, so list indexes follow the layout order that fill()
        // depends on.
        if (view instanceof EditText) {
            fields.add((EditText) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), fields);
            }
        }
    }

    /**
     * Fills only the first values.length fields of the newest dialog and leaves any others as the
     * dialog set them.
     */
    static AlertDialog fill(String... values) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        List<EditText> fields = fields(dialog);
        for (int i = 0; i < values.length; i++) {
            fields.get(i).setText(values[i]);
        }
        return dialog;
    }

    static void ok(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The idle runs whatever the positive button posts, such as opening the next dialog or
        // saving preferences.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void ftpAndMailSetupSaveTheirServersAndTheListingParserReadsALine() throws Exception {
        bind(app);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BackupSettingsFragment fragment = openSettings(activity);
        Preferences preferences = new Preferences(app);

        BackupSystemCell ftp = fragment.backupPreferences.get(4).cell;
        ftp.enabledSwitch.performClick();
        shadowOf(getMainLooper()).idle();
        // The host is given with a trailing space and stored trimmed; the port text "2121" is
        // stored as an int.
        ok(fill("ftp.example.org ", "2121", "me", "secret", "/calls"));
        assertEquals("ftp.example.org", preferences.read("ftpHost", ""));
        assertEquals(2121, preferences.read("ftpPort", 0));
        assertEquals("secret", preferences.read("ftpPassword", ""));
        assertEquals("/calls", preferences.read("ftpFolder", ""));
        // No FTP provider runs here: the switch goes back off.
        assertFalse(ftp.enabledSwitch.isChecked());
        // Reopened with only the port changed, the stored password stays.
        ftp.enabledSwitch.performClick();
        shadowOf(getMainLooper()).idle();
        // Only host and port are filled this time; the password field keeps its earlier value, so
        // "secret" is still stored.
        ok(fill("ftp.example.org", "2122"));
        assertEquals(2122, preferences.read("ftpPort", 0));
        assertEquals("secret", preferences.read("ftpPassword", ""));

        BackupSystemCell mail = fragment.backupPreferences.get(5).cell;
        mail.enabledSwitch.performClick();
        AlertDialog list = (AlertDialog) ShadowDialog.getLatestDialog();
        // One row per preset plus one extra last row; clicking index PRESETS.length picks that
        // last row, which then asks for the server.
        assertEquals(MailServerPreset.PRESETS.length + 1, list.getListView().getAdapter().getCount());
        list.getListView().performItemClick(null, MailServerPreset.PRESETS.length, 0);
        shadowOf(getMainLooper()).idle();
        ok(fill("mail.example.org", "x"));
        assertEquals("mail.example.org", preferences.read("mailHost", ""));
        // After the server dialog on this path, the stored port is 465.
        assertEquals(465, preferences.read("mailPort", 0));
        // The next dialog takes user, password and recipient, in layout order.
        ok(fill("me@example.org", "pw", "boss@example.org"));
        assertEquals("me@example.org", preferences.read("mailUser", ""));
        assertEquals("pw", preferences.read("mailPassword", ""));
        assertEquals("boss@example.org", preferences.read("mailTo", ""));

        mail.enabledSwitch.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 0);
        shadowOf(getMainLooper()).idle();
        assertEquals("smtp-mail.outlook.com", preferences.read("mailHost", ""));
        assertEquals(587, preferences.read("mailPort", 0));
        // Confirming the following dialog unchanged keeps the saved password.
        ok((AlertDialog) ShadowDialog.getLatestDialog());
        assertEquals("pw", preferences.read("mailPassword", ""));

        // The two overrides give a Windows-style system type and a "MM-dd-yy hh:mma" date format;
        // parseFTPEntry is not used here.
        DirectoryListingParser parser = new DirectoryListingParser() {
            @Override
            public FTPClientConfig createEntry() {
                return new FTPClientConfig(FTPClientConfig.SYST_NT, "MM-dd-yy hh:mma", null);
            }

            @Override
            public FTPFile parseFTPEntry(String line) {
                return null;
            }
        };
        parser.configure(null);
        // Group 1 is the date, group 2 the time, group 3 "<DIR>" for folders, group 4 the size for
        // files and group 5 the name, which may contain spaces.
        assertTrue(parser.matches("01-02-24  10:30AM       <DIR>          Cube ACR"));
        assertEquals("<DIR>", parser.group(3));
        assertEquals("Cube ACR", parser.group(5));
        assertTrue(parser.matches("01-03-24  11:00PM             1234 a b.m4a"));
        assertEquals("1234", parser.group(4));
        Calendar date = parser.parseDate(parser.group(1) + " " + parser.group(2));
        assertEquals(2024, date.get(Calendar.YEAR));
        // "11:00PM" parsed with hh:mma gives hour 23, and "01-03-24" with yy gives year 2024.
        assertEquals(23, date.get(Calendar.HOUR_OF_DAY));
        assertFalse(parser.matches("total 2"));
        // After a failed match, group 1 returns null rather than a value left over from the
        // previous line.
        assertNull(parser.group(1));
    }
}
