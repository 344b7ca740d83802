/*
 * Exercises Dropbox backup under Robolectric against a local server that each test starts before
 * and stops after, together with a system property that sets the account name the link test
 * expects to see. The static helpers write seeded recordings and their properties to external
 * storage, poll a condition while draining the main looper, and register a created BackupService
 * as the binder the app receives. The first test goes through the settings screen: link by
 * replaying the sign-in redirect, back up, restore and log out. The second drives
 * DropboxBackupProvider directly for tokens, dated names, property templates, search, deletion and
 * a refused upload.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.dropbox.core.android.AuthActivity;
import standin.dropbox.LocalDropboxServer;
import com.dropbox.core.http.SSLConfig;
import com.galsatro.callrecorder.backup.BackupService;
import com.galsatro.callrecorder.database.Preferences;
import com.galsatro.callrecorder.database.RecordProperties;
import com.galsatro.callrecorder.database.RecordPropertiesHelper;
import com.galsatro.callrecorder.ui.activities.MainActivity;
import com.galsatro.callrecorder.ui.preferences.BackupSystemCell;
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

import java.io.File;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Random;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import javax.net.ssl.HttpsURLConnection;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1280dp")
public class DropboxBackupTest {
    LocalDropboxServer server;

    @Before
    public void startServer() throws Exception {
        this.server = LocalDropboxServer.start(100000);
        System.setProperty(LocalDropboxServer.ACCOUNT_PROPERTY, "ann@example.com");
    }

    @After
    public void stopServer() {
        this.server.stop();
        System.clearProperty(LocalDropboxServer.ACCOUNT_PROPERTY);
    }

    /** A recording as the recorder leaves it: size random bytes in the "All" folder and its properties. */
    static File local(String name) {
        // local("") yields the folder itself, which record creates before writing.
        return new File(Environment.getExternalStorageDirectory(), "CubeCallRecorder/All/" + name);
    }

    static String record(Context context, String name, int size) throws Exception {
        // Files.write does not create parent folders, so the first write on empty storage would
        // throw without this.
        local("").mkdirs();
        byte[] data = new byte[size];
        // Seeding with the size makes the bytes repeat across runs: every 3000-byte recording
        // holds the same data.
        new Random(size).nextBytes(data);
        Files.write(local(name + ".m4a").toPath(), data);
        RecordProperties properties = RecordPropertiesHelper.read(context, "All/" + name);
        // The callee is everything after the last underscore; with no underscore, -1 + 1 = 0 gives
        // the whole name.
        properties.setCallee(name.substring(name.lastIndexOf('_') + 1));
        RecordPropertiesHelper.save(context, "All/" + name, properties);
        return name;
    }

    /** Whether this process still holds the file open (Linux lists its descriptors in /proc/self/fd). */
    static boolean isOpen(File file) throws Exception {
        // The try block closes the directory stream; its own descriptor points at the directory,
        // not the checked file, so it cannot cause a match.
        try (Stream<Path> descriptors = Files.list(Paths.get("/proc/self/fd"))) {
            // Descriptor links hold resolved paths, so the file is resolved the same way; a
            // missing file throws here.
            Path path = file.toPath().toRealPath();
            return descriptors.anyMatch(fd -> {
                try {
                    return Files.readSymbolicLink(fd).equals(path);
                } catch (Exception e) {
                    return false;
                }
            });
        }
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of 20 ms, about ten seconds; each round drains the main looper so
        // posted callbacks run and can change the condition.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    static BackupService bindBackupService(Context context) {
        BackupService service = Robolectric.buildService(BackupService.class).create().get();
        // Robolectric does not bind services on its own, so the binder is registered for the
        // component and bindService from the app gets this instance.
        shadowOf((Application) context).setComponentNameAndServiceForBindService(
                new ComponentName(context, BackupService.class), service.onBind(null));
        return service;
    }

    @Test
    public void linkBackUpRestoreAndLogOutFromTheBackupSettings() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        new Preferences(context).write("tutorialShown", true);
        String name = record(context, "phone_20240501103000_5551001", 3000);
        BackupService service = bindBackupService(context);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().binding.sideBar.getMenu().performIdentifierAction(R.id.mi_backup_storage_settings, 0);
        shadowOf(Looper.getMainLooper()).idle();
        BackupSettingsFragment fragment = (BackupSettingsFragment) main.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Index 1 is the cell these tests drive; the Drive test uses index 0 of the same list.
        BackupSystemCell cell = fragment.backupPreferences.get(1).cell;

        // Link: the switch opens Dropbox's sign-in; the browser signs in and returns to the app.
        cell.enabledSwitch.setChecked(true);
        // The switch started AuthActivity; building it from that intent makes it start a browser
        // on the sign-in URL.
        ActivityController<AuthActivity> auth = Robolectric.buildActivity(AuthActivity.class, shadowOf(main.get()).getNextStartedActivity()).setup();
        URL page = new URL(shadowOf(auth.get()).getNextStartedActivity().getDataString());
        // Going through a proxy at the local server's port makes the request reach that server
        // instead of the URL's host.
        HttpsURLConnection browser = (HttpsURLConnection) page.openConnection(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("localhost", this.server.getPort())));
        browser.setSSLSocketFactory(SSLConfig.getSSLSocketFactory());
        // The reply redirects back into the app; not following it keeps its Location header
        // readable.
        browser.setInstanceFollowRedirects(false);
        // Delivering the redirect as a new VIEW intent plays the part of the browser returning to
        // the app.
        auth.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(browser.getHeaderField("Location"))));
        // The sign-in result is picked up when the main activity resumes, which finishes the link.
        main.pause().resume();
        waitFor(() -> "ann@example.com".equals(cell.accountView.getText().toString()));

        // Back up now: the recording and its properties JSON land in the app folder.
        LocalDropboxServer.Account account = this.server.accounts.get("ann@example.com");
        cell.buttonsBlock.getChildAt(0).performClick();
        // Two files means the recording and its properties JSON; the controller must also have
        // stopped, so the backup has finished and not just started.
        waitFor(() -> account.files.size() == 2 && !((BackupController) service.controllers.get(1)).isRunning());
        byte[] data = Files.readAllBytes(local(name + ".m4a").toPath());
        // Without separate-by-date there is no date folder; the server keys paths in lower case,
        // and the name is rebuilt from the digits as date, dotted time and callee.
        assertArrayEquals(data, account.files.get("/cube acr/2024-05-01 10.30.00 5551001.m4a").data);

        // Restore brings the recording and its properties back.
        local(name + ".m4a").delete();
        // Properties read for a key with nothing stored overwrite the saved ones, so the callee is
        // lost until restore brings it back.
        RecordPropertiesHelper.save(context, "All/" + name, RecordPropertiesHelper.read(context, "All/nothing"));
        cell.buttonsBlock.getChildAt(1).performClick();
        // Waiting for the full length rather than existence avoids reading a file still being
        // written.
        waitFor(() -> local(name + ".m4a").length() == 3000 && !((BackupController) service.controllers.get(1)).isRunning());
        assertArrayEquals(data, Files.readAllBytes(local(name + ".m4a").toPath()));
        assertFalse(isOpen(local(name + ".m4a")));
        assertEquals("5551001", RecordPropertiesHelper.read(context, "All/" + name).getCallee());

        // Log out: the saved login is cleared and the token revoked.
        cell.enabledSwitch.setChecked(false);
        // An empty token map shows the revoke reached the server.
        waitFor(() -> this.server.tokens.isEmpty());
        assertNull(new Preferences(context).read("dropBoxCredentials", (String) null));
        assertEquals(View.GONE, cell.accountView.getVisibility());
    }

    @Test
    public void savedLoginRemotePathsPropertiesSearchDeleteAndFailedUpload() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Preferences settings = new Preferences(context);
        BackupService service = Robolectric.buildService(BackupService.class).create().get();
        // A saved token the server refuses logs out.
        settings.write("dropBoxAccessToken", "revoked");
        DropboxBackupProvider refused = new DropboxBackupProvider(new BackupHost("DropboxBackup"), service, settings);
        waitFor(() -> settings.read("dropBoxAccessToken", (String) null) == null);
        assertNull(refused.getAccountName());

        LocalDropboxServer.Account account = this.server.account("ann@example.com");
        // Registering the token with the server makes the saved login valid for the account.
        this.server.tokens.put("saved", account);
        settings.write("dropBoxAccessToken", "saved");
        settings.write("dropBoxSeparateByDate", true);
        DropboxBackupProvider provider = new DropboxBackupProvider(new BackupHost("DropboxBackup"), service, settings);
        waitFor(() -> "ann@example.com".equals(provider.getAccountName()));

        // The recording goes below its date folder, tagged with its name; its properties JSON beside it.
        String name = record(context, "phone_20240501103000_5551001", 3000);
        // The object returned here is passed to every performBackup call below.
        Object sync = provider.uploadFile(new BackupRequest(provider, "ann@example.com", null), false, 1);
        provider.performBackup(sync, false, "All/" + name + ".m4a", new JSONObject());
        String remote = "2024-05-01/2024-05-01 10.30.00 5551001";
        // The remote path is in mixed case but the server keys it in lower case, so the lookup
        // lower-cases it.
        LocalDropboxServer.RemoteFile file = account.files.get(("/Cube ACR/" + remote + ".m4a").toLowerCase());
        JSONObject group = file.groups.getJSONObject(0);
        assertEquals("SampleAppPropsTemplate", account.templates.get(group.getString("template_id")).getString("name"));
        // The property group tags the file with a fixed marker and its local file name, which
        // searchFileByName matches later.
        assertEquals("[{\"name\":\"CACR\",\"value\":\"CACR\"},{\"name\":\"CACRFLNM\",\"value\":\"" + name + ".m4a\"}]", group.getJSONArray("fields").toString());
        LocalDropboxServer.RemoteFile json = account.files.get(("/Cube ACR/" + remote + ".json").toLowerCase());
        assertEquals(RecordPropertiesHelper.read(context, "All/" + name).getData(), new String(json.data, "UTF-8"));
        assertEquals(name + ".json", json.groups.getJSONObject(0).getJSONArray("fields").getJSONObject(1).getString("value"));
        // Search returns the path below the app folder, without its prefix.
        assertEquals(remote + ".m4a", provider.searchFileByName(name + ".m4a"));

        // "rm" deletes both remote copies.
        provider.performBackup(sync, false, "All/" + name + ".m4a", new JSONObject().put("rm", true));
        assertTrue(account.files.isEmpty());
        assertNull(provider.searchFileByName(name + ".m4a"));

        // An upload the server refuses (over quota) fails the backup and sends no properties.
        String big = record(context, "phone_20240502103000_5551002", 200000);
        try {
            // This recording is 200000 bytes, which the server refuses with insufficient_space.
            provider.performBackup(sync, false, "All/" + big + ".m4a", new JSONObject());
            fail();
        } catch (BackupException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("insufficient_space"));
        }
        // The properties JSON was not sent after the refused recording, so the account stays
        // empty.
        assertTrue(account.files.isEmpty());
    }
}
