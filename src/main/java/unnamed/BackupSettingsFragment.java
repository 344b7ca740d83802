/*
 * Settings screen for backups: it lists one toggleable preference per available backup target,
 * wires the storage, cellular, cleanup and migration options, and shows the output path and total
 * recording size. onCreate binds BackupService and registers a RefreshReceiver, and onDestroy
 * releases both, so those two must stay paired. onStart and onStop flip each target preference's
 * active flag, and the started field lets preferences built later join that state. onResume and
 * onProviderResult reach the provider controllers through backupService, which is null-checked
 * wherever it is read.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;

import com.galsatro.callrecorder.backup.BackupService;
import com.galsatro.callrecorder.uafs.CreateFileException;
import com.galsatro.callrecorder.ui.preferences.BackupSystemPreference;
import com.galsatro.callrecorder.ui.preferences.ButtonPreference;
import com.puliyal.SquareCircle.R;

import java.util.ArrayList;
import java.util.List;

public class BackupSettingsFragment extends BasePreferenceFragment {
    public static StorageMigrationHelper migrationHelper;

    /**
     * One entry per available backup target, in the order createPreferences adds them; onStart and
     * onStop walk this list to switch each entry's active flag.
     */
    public final ArrayList<BackupSystemPreference> backupPreferences = new ArrayList<>();

    /**
     * Read by onResume and onProviderResult, which both skip their work while it is null.
     */
    public BackupService backupService;
    public RefreshReceiver statusReceiver;
    public final ServiceConnectionHandler serviceConnection = new ServiceConnectionHandler(this, 0);

    public final Handler handler = new Handler();
    /**
     * True between onStart and onStop, so preferences created while started are activated at once
     * rather than waiting for the next onStart.
     */
    public boolean started = false;

    @Override
    public final void createPreferences() {
        addPreferencesFromResource(R.xml.prefs_backup_storage);

        // On API 29 and below the migration preference is disabled when no installed app answers
        // the document tree picker intent; newer releases skip this check.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q)
        {
            if(!MimeTypes.canResolve(getContext(), new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE))) {
                Preference preference = findPreference("migrateData");
                if (preference != null)
                    preference.setEnabled(false);
            }
        }

        {
            PreferenceCategory backupCategory = (PreferenceCategory) findPreference("backup");
            if (backupCategory != null) {
                final ArrayList<BackupTarget> options = BackupService.getAvailableTargets();
                for (int i = 0; i < options.size(); i++) {
                    BackupTarget bs = options.get(i);

                    int strId;
                    // Ordinals 0 to 5 map to the provider labels; any other ordinal falls back to
                    // text_empty, which shows a blank title.
                    switch (bs.ordinal()) {
                        case 0:
                            strId = R.string.text_google_drive;
                            break;
                        case 1:
                            strId = R.string.text_dropbox;
                            break;
                        case 2:
                            strId = R.string.text_onedrive_personal;
                            break;
                        case 3:
                            strId = R.string.text_onedrive_4business;
                            break;
                        case 4:
                            strId = R.string.text_ftp;
                            break;
                        case 5:
                            strId = R.string.text_mail;
                            break;
                        default:
                            strId = R.string.text_empty;
                            break;
                    }

                    // The list index i, not the target's ordinal, is what the preference receives
                    // here.
                    BackupSystemPreference pref = new BackupSystemPreference(AppGlobals.context, getActivity(), i, strId);

                    // Changing the order makes the attached adapter resync its list
                    pref.setOrder(i);
                    pref.setIconSpaceReserved(false);

                    backupPreferences.add(pref);
                    backupCategory.addPreference(pref);

                    // Matches onStart: without this, a preference built after onStart would stay
                    // inactive until the fragment starts again.
                    if (started && !pref.active) {
                        pref.active = true;
                        pref.updateActiveState();
                    }
                }
            }
        }

        // The findPreference results from here on are used without null checks, so the XML
        // resource must define every one of these keys.
        Preference prefCellular = findPreference("enableCellularAutoBackup");
        prefCellular.setOnPreferenceChangeListener(new NamedFile(this, prefCellular, 8, false));

        Preference pref = findPreference("removeLocalAfterBackup");
        pref.setOnPreferenceChangeListener(new AddressCallback(this, pref, 4, false));

        Preference prefMigrate = findPreference("migrateData");
        if (prefMigrate instanceof ButtonPreference)
            ((ButtonPreference) prefMigrate).onButtonClickListener = new ClickActionHandler(this, 2);

        findPreference("autoCleanupTimeOut").setOnPreferenceClickListener(new DelegatingAdapter(this, 5));
        // The new value arrives as a String and goes through Integer.parseInt, so a non-numeric
        // entry value throws NumberFormatException; returning true lets the preference store it.
        findPreference("autoCleanupTimeOut").setOnPreferenceChangeListener((preference, value) -> {
            AppGlobals.removeOldRecordings(getContext().getApplicationContext(), Integer.parseInt((String) value));
            return true;
        });

        updatePathSummary();
        updateTotalSize();
    }

    @Override
    public final List<BackupSystemPreference> getBackupPreferences() {
        return backupPreferences;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FragmentActivity activity = getActivity();
        int serviceFlags = BackupService.flags;
        // Any exception from account setup is caught and dropped, so the screen still opens when
        // setup fails.
        try {
            AccountSetup.initialize(activity, null);
        } catch(Exception e) {
        }

        Intent intent = new Intent(getActivity(), BackupService.class);
        // BIND_AUTO_CREATE starts the service if needed; onDestroy must unbind with this same
        // connection object.
        getActivity().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);

        statusReceiver = new RefreshReceiver(this, getActivity(), 0);
        Context receiverContext = statusReceiver.context;
        // The receiver takes broadcasts whose action equals the app's package name, and it is
        // unregistered in onDestroy through this same context.
        ContextUtils.registerReceiver(receiverContext, statusReceiver, new IntentFilter(receiverContext.getPackageName()), null);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        getActivity().unbindService(serviceConnection);
        statusReceiver.context.unregisterReceiver(statusReceiver);
    }

    @Override
    public final void onResume() {
        super.onResume();

        BackupService service = backupService;
        if(service != null) {
            FragmentActivity activity = getActivity();
            for (Object controller : service.controllers)
                // Targets without a provider here (FTP, mail, OneDrive for Business) hold null.
                if (controller != null)
                    ((BackupController) controller).refresh(activity);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();

        // Set before the loop so that later createPreferences calls see the started state.
        started = true;
        for(int i = 0; i < backupPreferences.size(); i++) {
            BackupSystemPreference pref = backupPreferences.get(i);
            if (!pref.active) {
                pref.active = true;
                pref.updateActiveState();
            }
        }

        getActivity().setTitle(getContext().getString(R.string.title_bs_settings));
    }

    @Override
    public final void onStop() {
        super.onStop();

        // Cleared before the loop, so createPreferences will not activate preferences it builds
        // while the fragment is stopped.
        started = false;
        for(int i = 0; i < backupPreferences.size(); i++) {
            BackupSystemPreference pref = backupPreferences.get(i);
            if (pref.active) {
                pref.active = false;
                pref.updateActiveState();
            }
        }
    }

    /** Hands a result to the first provider that takes it. */
    public final void onProviderResult(FragmentActivity activity, int requestCode, Intent data) {
        // While the service is not bound the result is dropped; null controller slots are skipped.
        if (backupService != null) {
            for (Object controller : backupService.controllers) {
                if (controller != null && ((BackupController) controller).onActivityResult(activity, requestCode, data)) {
                    return;
                }
            }
        }
    }

    public final void updatePathSummary() {
        Preference prefCurrentPath = findPreference("currentPath");

        Context context = getContext();
        PathStatus status;
        try {
            // An empty name asks for the output folder itself; on CreateFileException or
            // IllegalArgumentException the path falls back to empty with access false.
            DocumentFile folder = MediaUtils.createOutputFile(context, "");
            status = new PathStatus(2, folder.getPath(), folder.canRead());
        } catch (CreateFileException | IllegalArgumentException e) {
            status = new PathStatus(2, "", false);
        }
        // Example: a readable folder at path P gives pathAccessible formatted with P; the empty
        // fallback path is replaced by text_no_storage_selected and uses the not-accessible text.
        final String desc = getString(status.accessible ? R.string.pref_summary_pathAccessible : R.string.pref_summary_pathNotAccessible,
                status.path.isEmpty() ? getString(R.string.text_no_storage_selected) : status.path);
        prefCurrentPath.setSummary(desc);
    }

    public final void updateTotalSize() {
        final Preference pref = findPreference("totalSize");
        // The updating text shows at once; the loader started below is handed a ListAppender built
        // on this preference.
        pref.setSummary(pref.getContext().getString(R.string.pref_summary_totalSizeUpdating));

        try {
            final DocumentFile folder = MediaUtils.createOutputFile(getContext(), "All");
            final ListAppender adder = new ListAppender(pref);
            final RecordingLoadTask loader = new RecordingLoadTask(folder, 0, adder);
            // The load is started on ExecutorHolder.backgroundExecutor rather than on the calling
            // thread.
            loader.executeOnExecutor(ExecutorHolder.backgroundExecutor, new Void[0]);
        } catch(CreateFileException e) {
            // When the folder cannot be created, the summary shows the formatted size of zero
            // bytes.
            pref.setSummary(FileNames.format(0L));
        }
    }
}
