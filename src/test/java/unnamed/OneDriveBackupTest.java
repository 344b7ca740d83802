/*
 * Drives the OneDrive backup through the app against a local Graph server that is started before
 * each test and stopped after it, with the signed-in account given through the system property
 * named by PublicClientApplication.ACCOUNT_PROPERTY. The first test goes through the backup
 * settings screen: it turns the cell on, waits for the account name, backs up, restores into the
 * "All" folder and signs out again. The second test works on the provider directly. It uploads a
 * dozen recordings into a date folder, builds the remote index and then replaces one file.
 * Creating recordings, binding the backup service and polling all come from DropboxBackupTest.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.DropboxBackupTest.local;
import static unnamed.DropboxBackupTest.record;
import static unnamed.DropboxBackupTest.waitFor;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.galsatro.callrecorder.backup.BackupService;
import com.galsatro.callrecorder.database.Preferences;
import com.galsatro.callrecorder.database.RecordPropertiesHelper;
import com.galsatro.callrecorder.ui.activities.MainActivity;
import com.galsatro.callrecorder.ui.preferences.BackupSystemCell;
import com.microsoft.identity.client.PublicClientApplication;
import standin.graph.LocalGraphServer;
import com.puliyal.SquareCircle.R;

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

import java.nio.file.Files;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1280dp")
public class OneDriveBackupTest {
    /**
     * Started anew in startServer and stopped in stopServer, so each test sees only the remote
     * files it uploads itself.
     */
    LocalGraphServer server;

    @Before
    public void startServer() throws Exception {
        this.server = LocalGraphServer.start();
        // Cleared again in stopServer, so later tests start with no account set.
        System.setProperty(PublicClientApplication.ACCOUNT_PROPERTY, "bob@example.com");
    }

    @After
    public void stopServer() {
        this.server.stop();
        System.clearProperty(PublicClientApplication.ACCOUNT_PROPERTY);
    }

    @Test
    public void signInBackUpRestoreAndSignOutFromTheBackupSettings() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Written before MainActivity is built, so it already applies when the activity starts.
        new Preferences(context).write("tutorialShown", true);
        // Creates a local recording of 3000 bytes, the length the restore is later waited on. It
        // returns the base name without extension, hence the ".m4a" appended below.
        String name = record(context, "phone_20240501103000_5551001", 3000);
        BackupService service = DropboxBackupTest.bindBackupService(context);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().binding.sideBar.getMenu().performIdentifierAction(R.id.mi_backup_storage_settings, 0);
        // Picking the menu item commits a fragment change on the main looper. Idling runs it so
        // the fragment is in the container.
        shadowOf(Looper.getMainLooper()).idle();
        BackupSettingsFragment fragment = (BackupSettingsFragment) main.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Index 2 is the OneDrive entry both in the settings cells and in the service's
        // controllers, as the cast in the other test shows. The two lists must keep the same order
        // for this pairing to hold.
        BackupSystemCell cell = fragment.backupPreferences.get(2).cell;
        BackupController provider = (BackupController) service.controllers.get(2);

        cell.enabledSwitch.setChecked(true);
        // Turning the switch on starts sign-in. The account text is filled in asynchronously, so
        // it is polled for instead of asserted at once.
        waitFor(() -> "bob@example.com".equals(cell.accountView.getText().toString()));

        // Back up now: the recording goes to the app folder, its properties to "properties".
        cell.buttonsBlock.getChildAt(0).performClick();
        // The test waits for the properties file and for isRunning to turn false. Only then has
        // the whole run ended, so the remote recording can be read in full.
        waitFor(() -> this.server.find(this.server.appFolder, "properties/2024-05-01 10.30.00 5551001.properties") != null && !provider.isRunning());
        LocalGraphServer.Item item = this.server.find(this.server.appFolder, "2024-05-01 10.30.00 5551001.m4a");
        byte[] data = Files.readAllBytes(local(name + ".m4a").toPath());
        assertArrayEquals(data, item.data);
        // The description starts with the local file name and " # ". The index in the other test
        // pairs each recording with its properties by this name.
        assertTrue(item.description, item.description.startsWith(name + ".m4a # "));

        // Restore brings the recording and its properties back into "All".
        local(name + ".m4a").delete();
        // The recording's properties are overwritten with those read for a name that has no
        // recording. The callee checked after the restore can then only come from the backup.
        RecordPropertiesHelper.save(context, "All/" + name, RecordPropertiesHelper.read(context, "All/nothing"));
        cell.buttonsBlock.getChildAt(1).performClick();
        // The restore is done once the file is back at its full 3000 bytes and the provider has
        // stopped.
        waitFor(() -> local(name + ".m4a").length() == 3000 && !provider.isRunning());
        assertArrayEquals(data, Files.readAllBytes(local(name + ".m4a").toPath()));
        assertFalse(DropboxBackupTest.isOpen(local(name + ".m4a")));
        assertEquals("5551001", RecordPropertiesHelper.read(context, "All/" + name).getCallee());

        // Turning the switch off signs out. After the looper runs, the account name is gone and
        // its view is hidden.
        cell.enabledSwitch.setChecked(false);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(provider.getAccountName());
        assertEquals(View.GONE, cell.accountView.getVisibility());
    }

    @Test
    public void indexKeysDateFoldersAndNameConflictOnUpload() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // With this set, uploads go below a folder named after the recording's date, here
        // "2024-05-01".
        new Preferences(context).write("oneDriveSeparateByDate", true);
        BackupService service = Robolectric.buildService(BackupService.class).create().get();
        OneDriveBackupProvider provider = (OneDriveBackupProvider) service.controllers.get(2);
        // graphClient is set asynchronously after sign-in, hence the wait before any upload.
        provider.signIn(Robolectric.buildActivity(Activity.class).setup().get(), null);
        waitFor(() -> provider.graphClient != null);

        // Without an index each recording is looked up by its path, then uploaded below its date folder.
        Object session = provider.uploadFile(new BackupRequest(provider, "bob@example.com", null), false, 10);
        for (int i = 10; i < 22; i++) {
            // For i from 10 to 21 the names differ in seconds and number. For example, i = 15
            // gives "phone_20240501103015_5551015" with 115 bytes.
            record(context, "phone_202405011030" + i + "_55510" + i, 100 + i);
            provider.performBackup(session, false, "All/phone_202405011030" + i + "_55510" + i + ".m4a", new JSONObject());
        }
        assertEquals(13, this.server.children(this.server.find(this.server.appFolder, "2024-05-01")).size());

        // The index walks every page of every folder and pairs each recording with its properties by
        // the name kept in their descriptions.
        HashMap index = new DriveFileIndex(provider, true).fileIndex;
        // There is one entry per recording, keyed by the base name without extension: twelve for i
        // = 10 to 21.
        assertEquals(12, index.size());
        DriveFileEntry entry = (DriveFileEntry) index.get("phone_20240501103015_5551015");
        assertEquals("2024-05-01 10.30.15 5551015.m4a", entry.item.name);
        assertEquals("2024-05-01 10.30.15 5551015.properties", entry.propertiesItem.name);

        // Uploading again under the same name replaces the remote file, also through an upload session.
        LocalGraphServer.Item item = this.server.find(this.server.appFolder, "2024-05-01/2024-05-01 10.30.15 5551015.m4a");
        // 5 << 20 is 5 MiB, far more than the 115 bytes uploaded first for this name.
        record(context, "phone_20240501103015_5551015", 5 << 20);
        // A fresh index is built, so the upload finds the remote item already under this name.
        provider.performBackup(new DriveFileIndex(provider, true), false, "All/phone_20240501103015_5551015.m4a", new JSONObject().put("op", true));
        // The child count is the same 13 as before the upload, so replacing the file added no
        // entry.
        assertEquals(13, this.server.children(this.server.find(this.server.appFolder, "2024-05-01")).size());
        // item was looked up before this upload and now holds the new 5 MiB data, so the same
        // remote item was overwritten.
        assertArrayEquals(Files.readAllBytes(local("phone_20240501103015_5551015.m4a").toPath()), item.data);
        assertTrue(item.description.startsWith("phone_20240501103015_5551015.m4a # "));
    }
}
