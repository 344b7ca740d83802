/*
 * Tests where recordings are written: in the local main folder, or in a folder picked through the
 * storage access framework and served by TreeProvider over files below its base. setUp points
 * TreeProvider at a volume folder with a Docs tree, clears SafDocumentFile's cache, and wires
 * WorkManager and the BackupService binder before any screen starts. The settings test drives the
 * real dialog and picker result through the activity, then waits on
 * StorageMigrationHelper.migrating for each move to end. safFolderRules calls SafDocumentFile and
 * MediaUtils directly.
 */
package com.galsatro.callrecorder.uafs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static com.galsatro.callrecorder.service.CallRecordingTest.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.DocumentsContract;

import androidx.appcompat.app.AlertDialog;
import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.galsatro.callrecorder.backup.BackupService;
import com.galsatro.callrecorder.database.Preferences;
import com.galsatro.callrecorder.ui.activities.MainActivity;
import com.puliyal.SquareCircle.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;

import unnamed.DocumentFile;
import unnamed.LocalStorage;
import unnamed.MediaUtils;
import unnamed.SafDocumentFile;
import unnamed.StorageMigrationHelper;

/** Where the recordings are kept: the local main folder or a picked SAF folder, and moving between them. */
@RunWith(RobolectricTestRunner.class)
public class StorageTest {
    Context context;
    /**
     * The name of the local main folder, the same name the app expects below a picked folder, as
     * in Docs/<main>/All.
     */
    String main;
    /**
     * A tree over document primary:Docs, the folder a user would pick.
     */
    Uri tree;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        main = new File(LocalStorage.getRootPath(false)).getName();
        // The provider's files live under the app's files dir. Docs is created so the picked tree
        // exists.
        TreeProvider.base = new File(context.getFilesDir(), "volume");
        new File(TreeProvider.base, "Docs").mkdirs();
        // The cache is static, so entries left from another test's tree would otherwise be reused.
        SafDocumentFile.clearCache();
        Robolectric.setupContentProvider(TreeProvider.class, TreeProvider.AUTHORITY);
        tree = DocumentsContract.buildTreeDocumentUri(TreeProvider.AUTHORITY, "primary:Docs");
        // The host's part: the manifest's WorkManager initializer.
        Configuration configuration = new Configuration.Builder().build();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(context, configuration, new WorkManagerTaskExecutor(configuration.getTaskExecutor())));
        // Binding BackupService returns the service's own binder, so the app's bind reaches a real
        // instance.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(context, BackupService.class), Robolectric.setupService(BackupService.class).onBind(null));
    }

    /** The settings' storage location button and the dialog it opens. */
    static AlertDialog locationDialog(MainActivity activity) {
        activity.findViewById(R.id.pref_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** "Select" in the location dialog, answered by the folder picker. */
    static void pick(MainActivity activity, int resultCode, Intent data) {
        // Clicks Select and answers the picker it started with the given result. If the click
        // starts no picker, there is nothing to answer.
        locationDialog(activity).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, resultCode, data);
    }

    static void waitForMigration() throws InterruptedException {
        // Idling first lets the picker result start the move before the flag is polled. Otherwise
        // waitFor could still see migrating false and return at once.
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> !StorageMigrationHelper.migrating);
    }

    @Test
    public void settingsMoveTheRecordingsToAPickedFolderAndBack() throws Exception {
        new Preferences(context).write("tutorialShown", true);
        // Writes a file to the local All folder before the activity starts: six bytes, the length
        // checked at each stage of the move.
        File localAll = new File(LocalStorage.getRootPath(true), "All");
        localAll.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(localAll, "a.amr"))) {
            out.write(new byte[] { 35, 33, 65, 77, 82, 10 });
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.binding.sideBar.onNavigationItemSelected(activity.binding.sideBar.getMenu().findItem(R.id.mi_backup_storage_settings));
        shadowOf(Looper.getMainLooper()).idle();

        // Storage location: "Select" asks for a folder; the picked one receives the recordings.
        AlertDialog dialog = locationDialog(activity);
        // While storage is local, the Internal storage button is hidden.
        assertFalse(dialog.getButton(DialogInterface.BUTTON_NEUTRAL).isShown());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, request.intent.getAction());
        // The provider stream for the destination file is registered before the result, since the
        // move writes it as soon as the picked tree is accepted.
        TreeProvider.streams(context, tree, "primary:Docs/" + main + "/All/a.amr");
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(tree));
        // The move shows its progress until it ends.
        AlertDialog progress = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        waitForMigration();
        waitFor(() -> !progress.isShowing());
        // The tree id primary:Docs maps to base/Docs, so the move lands in Docs/<main>/All.
        File picked = new File(TreeProvider.base, "Docs/" + main + "/All");
        assertEquals(6, new File(picked, "a.amr").length());
        assertTrue(new File(picked, ".nomedia").exists());
        assertFalse(new File(localAll, "a.amr").exists());
        assertEquals(tree.toString(), MediaUtils.getTargetContentUri(context));
        // New output now goes to the picked tree.
        assertTrue(MediaUtils.createOutputFile(context, "All/b.amr") instanceof SafDocumentFile);

        // A cancelled picker leaves the screen open; picking the folder in use moves nothing.
        pick(activity, Activity.RESULT_CANCELED, null);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof unnamed.BackupSettingsFragment);
        pick(activity, Activity.RESULT_OK, new Intent().setData(tree));
        waitForMigration();
        assertEquals(6, new File(picked, "a.amr").length());
        assertEquals(tree.toString(), MediaUtils.getTargetContentUri(context));

        // "Internal storage" takes them back to the local main folder.
        dialog = locationDialog(activity);
        // The neutral button, hidden while storage was local, now brings the files back and
        // removes them from the picked folder.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        waitForMigration();
        assertEquals(6, new File(localAll, "a.amr").length());
        assertTrue(new File(localAll, ".nomedia").exists());
        assertFalse(new File(picked, "a.amr").exists());
        assertEquals("", MediaUtils.getTargetContentUri(context));

        // A provider whose document ids have no volume part: the move ends as well.
        Uri docs = DocumentsContract.buildTreeDocumentUri(TreeProvider.AUTHORITY, "Docs");
        TreeProvider.streams(context, docs, "Docs/" + main + "/All/a.amr");
        pick(activity, Activity.RESULT_OK, new Intent().setData(docs));
        waitForMigration();
        // The file is still 6 bytes in the same folder, while the stored target is now the new
        // uri.
        assertEquals(6, new File(picked, "a.amr").length());
        assertEquals(docs.toString(), MediaUtils.getTargetContentUri(context));
    }

    @Test
    public void safFolderRules() throws Exception {
        // A folder without the main folder is not used: output stays local, with its .nomedia.
        new Preferences(context).write("targetContentUri", tree.toString());
        assertFalse(SafDocumentFile.isCubeRecorderTree(context, tree, false));
        assertTrue(MediaUtils.createOutputFile(context, "All/a.amr") instanceof LocalStorage);
        assertTrue(new File(LocalStorage.getRootPath(false), "All/.nomedia").exists());

        // An output path below the picked folder makes the main folder and "All", each with .nomedia.
        DocumentFile file = SafDocumentFile.fromTreeUri(context, tree, "All/a.amr");
        assertFalse(file.exists());
        assertEquals("All/a.amr", file.loadRelativePath());
        // getPath maps the primary volume to the external storage directory and puts <main> before
        // the relative path.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Docs/" + main + "/All/a.amr").getPath(), file.getPath());
        assertTrue(new File(TreeProvider.base, "Docs/" + main + "/.nomedia").exists());
        assertTrue(new File(TreeProvider.base, "Docs/" + main + "/All/.nomedia").exists());
        assertTrue(SafDocumentFile.isCubeRecorderTree(context, tree, false));
        // Streams are registered for the file that the write below opens; its 10 bytes then read
        // back as the length.
        TreeProvider.streams(context, tree, "primary:Docs/" + main + "/All/a.amr");
        try (OutputStream out = MediaUtils.createOutputFile(context, "All/a.amr").openOutputStream(false)) {
            out.write(new byte[10]);
        }
        assertEquals(10, SafDocumentFile.fromTreeUri(context, tree, "All/a.amr").length());

        // A picked main folder itself takes the paths without its name; other volumes map to /storage.
        Uri mainTree = DocumentsContract.buildTreeDocumentUri(TreeProvider.AUTHORITY, "primary:Docs/" + main);
        assertTrue(SafDocumentFile.isCubeRecorderTree(context, mainTree, false));
        assertTrue(SafDocumentFile.fromTreeUri(context, mainTree, "All/a.amr").exists());
        new File(TreeProvider.base, "Music").mkdirs();
        // A volume id other than primary, here 1234-5678, maps to /storage/<id>.
        Uri card = DocumentsContract.buildTreeDocumentUri(TreeProvider.AUTHORITY, "1234-5678:Music");
        assertEquals("/storage/1234-5678/Music/" + main + "/All/b.amr",
                SafDocumentFile.fromTreeUri(context, card, "All/b.amr").getPath());

        // A file directly in the main folder, and the main folder itself, have their paths below it.
        assertEquals("b.amr", SafDocumentFile.fromTreeUri(context, tree, "b.amr").loadRelativePath());
        assertEquals("", SafDocumentFile.fromTreeUri(context, tree, "").loadRelativePath());

        // A create the provider refuses (the name is taken behind the listing) lists no file for it.
        assertTrue(new File(TreeProvider.base, "Docs/" + main + "/All/c.amr").createNewFile());
        try {
            MediaUtils.createOutputFile(context, "All/c.amr").openOutputStream(false);
            fail();
        } catch (FileNotFoundException expected) {
        }
        // The listing afterwards must hold no nameless entry for the refused create.
        for (DocumentFile listed : MediaUtils.createOutputFile(context, "All").listFiles()) {
            assertNotNull(listed.getName());
        }
    }
}
