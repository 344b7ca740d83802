/*
 * Exercises Google Drive backup under Robolectric against a local Drive server that
 * BackupSettingsTest.prepare starts and tearDown stops, reusing that test's helpers for
 * recordings, binding, sign-in and settling. runService hands the start intent the app left with
 * Robolectric to the service and waits for the Drive controller at index 0. The first test works
 * through the settings screen: sign in, opt in to date folders and cellular backup, back up,
 * rename, restore and sign out. The second uses the system directly with a saved account to check
 * matching by the CACRFLNM property and when files go up again or are removed.
 */
package unnamed;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.BackupSettingsTest.ACCOUNT;
import static unnamed.BackupSettingsTest.record;
import static unnamed.BackupSettingsTest.settle;

import android.app.Application;
import android.widget.CheckBox;

import androidx.preference.SwitchPreferenceCompat;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.galsatro.callrecorder.backup.BackupService;
import com.galsatro.callrecorder.database.Preferences;
import com.galsatro.callrecorder.database.RecordProperties;
import com.galsatro.callrecorder.database.RecordPropertiesHelper;
import com.galsatro.callrecorder.ui.activities.MainActivity;
import com.galsatro.callrecorder.ui.preferences.BackupSystemCell;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.api.services.drive.model.File;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.HashMap;

import standin.drive.LocalDriveServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class GoogleDriveBackupTest {
    Application app = RuntimeEnvironment.getApplication();
    LocalDriveServer drive;

    @Before
    public void setUp() throws Exception {
        drive = BackupSettingsTest.prepare(app);
    }

    @After
    public void tearDown() {
        drive.stop();
        System.clearProperty(SignInHubActivity.ACCOUNT_PROPERTY);
    }

    /** The host starts the backup service for the submitted requests. */
    void runService(BackupService service) throws InterruptedException {
        // Robolectric records started services without running them, so the next queued start
        // intent is passed to onStartCommand by hand.
        service.onStartCommand(shadowOf(app).getNextStartedService(), 0, 1);
        settle((GoogleDriveBackupSystem) service.controllers.get(0));
    }

    String text(String name) {
        // Reads the first item with that name, decoded with the platform default charset.
        return new String(drive.named(name).get(0).content);
    }

    @Test
    public void backupByDateRenameRestoreAndSignOutFromTheSettingsScreen() throws Exception {
        BillingClient.setTestPurchase(BillingClient.SkuType.SUBS, new Purchase("{\"purchaseToken\":\"g1\",\"purchaseTime\":1000,\"purchaseState\":1}", ""));
        BackupService service = BackupSettingsTest.bind(app);
        GoogleDriveBackupSystem system = (GoogleDriveBackupSystem) service.controllers.get(0);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        record(app, "Call_20240102103000_555.m4a", "first call");
        record(app, "Call_20240103110000_777.m4a", "second call");
        // Properties are keyed by the path without extension; this comment must reappear in the
        // sidecar and after restore.
        RecordProperties properties = RecordPropertiesHelper.read(app, "All/Call_20240103110000_777");
        properties.setComment("hello");
        RecordPropertiesHelper.save(app, "All/Call_20240103110000_777", properties);

        BackupSettingsFragment fragment = BackupSettingsTest.openSettings(activity);
        BackupSystemCell cell = fragment.backupPreferences.get(0).cell;
        BackupSettingsTest.signIn(controller, cell);
        settle(system);
        // On the cellular network of the host nothing goes up before the opt-in.
        assertTrue(drive.items.isEmpty());
        ((CheckBox) cell.flagsBlock.getChildAt(0)).performClick();
        assertTrue(new Preferences(app).read("googleDriveSeparateByDate", false));
        ((SwitchPreferenceCompat) fragment.findPreference("enableCellularAutoBackup")).performClick();
        // Drains the looper so the preference change is applied before the service runs.
        shadowOf(getMainLooper()).idle();
        runService(service);

        // One folder per date, though the sidecar went into it too.
        assertEquals(1, drive.named("2024-01-03").size());
        LocalDriveServer.Item media = drive.named("2024-01-02 10.30.00 555.m4a").get(0);
        assertEquals(drive.named("2024-01-02").get(0).id, media.parents.get(0));
        // The hierarchy is app folder, then date folder, then the files.
        assertEquals(drive.named("Cube ACR").get(0).id, drive.named("2024-01-02").get(0).parents.get(0));
        assertEquals("first call", new String(media.content));
        // The visible name is rebuilt from the digits, while CACRFLNM keeps the local name.
        assertEquals("Call_20240102103000_555.m4a", media.properties.get("CACRFLNM"));
        assertEquals("Call_20240102103000_555.json", drive.named("2024-01-02 10.30.00 555.json").get(0).properties.get("CACRFLNM"));
        assertEquals("hello", new JSONObject(text("2024-01-03 11.00.00 777.json")).getString("comment"));

        // A renamed recording: the old remote pair goes, the new one goes up.
        MediaUtils.createOutputFile(app, "All/Call_20240102103000_555.m4a").renameTo("Call_20240102103000_556.m4a");
        // The request carries the old and new local paths, so the pair under the old name is
        // removed and the new one uploaded.
        BackupScheduler.submit(app, new BackupRunnable(3, "All/Call_20240102103000_555.m4a", "All/Call_20240102103000_556.m4a", "{}"));
        runService(service);
        assertTrue(drive.named("2024-01-02 10.30.00 555.m4a").isEmpty());
        assertTrue(drive.named("2024-01-02 10.30.00 555.json").isEmpty());
        assertEquals("first call", text("2024-01-02 10.30.00 556.m4a"));

        // Restore into an empty storage.
        for (DocumentFile file : MediaUtils.createOutputFile(app, "All").listFiles()) {
            file.delete();
        }
        // With the stored properties removed, the comment can come back only through the restored
        // sidecar.
        new Preferences(app, "RecordProperties").remove("All/Call_20240103110000_777");
        cell.buttonsBlock.getChildAt(1).performClick();
        settle(system);
        // 11 is the length of "second call", the content recorded for this file.
        assertEquals(11, MediaUtils.createOutputFile(app, "All/Call_20240103110000_777.m4a").length());
        assertTrue(MediaUtils.createOutputFile(app, "All/Call_20240102103000_556.m4a").exists());
        assertEquals("hello", RecordPropertiesHelper.read(app, "All/Call_20240103110000_777").getComment());
        assertEquals(100, cell.actionProgress.getProgress());

        // Sign out: the account, its pending lists and the switch go; Drive keeps the copies.
        cell.enabledSwitch.performClick();
        assertNull(system.getAccountName());
        assertNull(new Preferences(app).read("googleDriveCurrentAccount", (String) null));
        assertFalse(cell.enabledSwitch.isChecked());
        // The system's own preferences, which hold its pending lists, are emptied on sign-out.
        assertTrue(system.getPreferences().getAllKeys().isEmpty());
        // Seven items stay: the app folder, two date folders and two media-and-sidecar pairs.
        assertEquals(7, drive.items.size());
    }

    @Test
    public void remoteFilesAreMatchedByTheirPropertyAndOnlyMissingOnesGoUp() throws Exception {
        // An account signed in before: the service's provider signs in again silently.
        new Preferences(app).write("googleDriveCurrentAccount", ACCOUNT);
        BackupService service = BackupSettingsTest.bind(app);
        GoogleDriveBackupSystem system = (GoogleDriveBackupSystem) service.controllers.get(0);
        shadowOf(getMainLooper()).idle();
        assertEquals(ACCOUNT, system.getAccountName());
        // The apostrophe checks that a quote in the local name still matches when looked up by
        // property.
        record(app, "Call_20240102103000_it's.m4a", "v1");
        // false builds no file map; the session's file is the parent folder used below.
        DriveBackupSession session = new DriveBackupSession(system, null, false);
        system.performBackup(session, false, "All/Call_20240102103000_it's.m4a", new JSONObject());

        // The visible name is the composed one; the property keeps the local name, quotes and all.
        File found = system.findFile("Call_20240102103000_it's.m4a", session.file);
        assertEquals("2024-01-02 10.30.00 it's.m4a", found.getName());
        // findFile matches the property holding the local name, not the visible name, so the
        // composed name finds nothing.
        assertNull(system.findFile("2024-01-02 10.30.00 it's.m4a", session.file));
        // A file created straight through the Drive API has no property, so lookups and the scan
        // should skip it.
        system.driveService.files().create(new File().setName("stray.m4a").setParents(Collections.singletonList(session.file.getId()))).execute();

        // Already there: only the sidecar is refreshed; "op" uploads again; "rm" removes both.
        record(app, "Call_20240102103000_it's.m4a", "v2");
        system.performBackup(session, false, "All/Call_20240102103000_it's.m4a", new JSONObject());
        // The media already exists remotely, so "v2" is not sent and the remote copy still reads
        // "v1".
        assertEquals("v1", text("2024-01-02 10.30.00 it's.m4a"));
        // The second option forces the upload, so "v2" replaces the remote content.
        system.performBackup(session, false, "All/Call_20240102103000_it's.m4a", BackupController.buildOptionsJson(null, true, false));
        assertEquals("v2", text("2024-01-02 10.30.00 it's.m4a"));

        // A full scan groups media and sidecar by the property; the file without one is left out.
        HashMap map = new DriveBackupSession(system, null, true).fileMap;
        // One entry: the file without a property is left out and no other recording is uploaded
        // yet.
        assertEquals(1, map.size());
        FilePair pair = (FilePair) map.get("Call_20240102103000_it's");
        assertEquals("Call_20240102103000_it's.json", pair.metadata.name);
        assertEquals(found.getId(), pair.primary.file.getId());

        // Only starred ones: an unstarred new recording stays local.
        new Preferences(app).write("googleDriveOnlyStarred", true);
        record(app, "Call_20240105090000_9.m4a", "v");
        system.performBackup(session, false, "All/Call_20240105090000_9.m4a", new JSONObject());
        // With only-starred on, the unstarred recording never reaches Drive.
        assertTrue(drive.named("2024-01-05 09.00.00 9.m4a").isEmpty());

        // The third option removes both the media and its sidecar.
        system.performBackup(session, false, "All/Call_20240102103000_it's.m4a", BackupController.buildOptionsJson(null, false, true));
        assertTrue(drive.named("2024-01-02 10.30.00 it's.m4a").isEmpty());
        assertTrue(drive.named("2024-01-02 10.30.00 it's.json").isEmpty());
    }
}
