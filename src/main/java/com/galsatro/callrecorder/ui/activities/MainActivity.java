/*
 * Hosts the recordings list in fragment_container, with the toolbar, side bar, progress view and
 * banner found through Binding. onCreate wires these up and adds the RecordsFragment only on a
 * fresh start. It starts the ads service for users without premium, then shows one of the PIN
 * lock, the first-run tutorial or the start dialog. Settings screens replace the list through
 * openFragment. onActivityResult sends a picked storage folder to the migration helper and other
 * results to the backup settings screen, and onBack unwinds the drawer, back stack and map
 * selection in that order.
 */
package com.galsatro.callrecorder.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.galsatro.callrecorder.database.Preferences;
import com.galsatro.callrecorder.ui.activities.tutorial.TutorialPermissions;
import com.galsatro.callrecorder.ui.components.SideBarView;
import com.puliyal.SquareCircle.R;
import com.zx.StartDialog;

import java.util.ArrayList;

import unnamed.AdManager;
import unnamed.AdsInitCallback;
import unnamed.BackupSettingsFragment;
import unnamed.BannerController;
import unnamed.BaseActivity;
import unnamed.BaseTutorialActivity;
import unnamed.ClickActionHandler;
import unnamed.MapDialogHost;
import unnamed.RecordMapPanel;
import unnamed.RecordsFragment;
import unnamed.TargetRunnable;

/**
 * The start screen: the recordings (list or map) with the side bar, and the settings screens opened
 * over them. It also starts the ads service and keeps the banner under the screen.
 */
public class MainActivity extends BaseActivity {

    /** The views of activity_main. */
    public static final class Binding {
        public final DrawerLayout drawerLayout;
        public final Toolbar toolbar;
        public final SideBarView sideBar;
        public final View progress;
        public final ViewGroup bannerContainer;

        Binding(MainActivity activity) {
            drawerLayout = activity.findViewById(R.id.drawer_layout);
            toolbar = activity.findViewById(R.id.toolbar);
            sideBar = activity.findViewById(R.id.side_bar);
            progress = activity.findViewById(R.id.main_progress);
            bannerContainer = activity.findViewById(R.id.banner_container);
        }
    }

    /** Whether the activity is between onResume and onPause. */
    public static final class LifecycleState {
        public boolean resumed = false;
    }

    public Binding binding;
    public final LifecycleState lifecycleState = new LifecycleState();
    /** Set once the toolbar's navigation button opens the side bar. */
    public boolean drawerNavigation = false;
    public boolean mapMode = false;
    /** 0: ads not started, 1: starting, 3: started. */
    public int adsInitState = 0;
    public final ArrayList<AdsInitCallback> adsInitCallbacks = new ArrayList<>();
    public BannerController bannerController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Views are looked up only after setContentView has inflated the layout.
        binding = new Binding(this);
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationIcon(R.drawable.ic_menu);
        binding.toolbar.setNavigationContentDescription(R.string.drawer_open);
        binding.toolbar.setNavigationOnClickListener(new ClickActionHandler(this, 6));
        drawerNavigation = true;

        Preferences preferences = new Preferences(this);
        binding.sideBar.host = new SideBarView.Host(this, preferences);
        bannerController = new BannerController(this, binding.bannerContainer);

        FragmentManager fm = getSupportFragmentManager();
        // Only on a first creation: after recreation the fragment manager restores the existing
        // RecordsFragment, and adding another would stack two. The tag is how onBack finds it
        // again.
        if (savedInstanceState == null) {
            fm.beginTransaction()
                    .add(R.id.fragment_container, new RecordsFragment(), RecordsFragment.class.toString())
                    .commit();
        }

        if (!AdManager.getInstance(this).hasPremiumAccess()) {
            // The state is set to starting before the runnable runs, so code reading adsInitState
            // sees start-up in progress.
            adsInitState = 1;
            // Kind 3 starts the ads service off this thread and reports back through kind 1.
            new TargetRunnable(this, 3).run();
        }

        // One start-up screen per creation: the PIN lock when a code is set and not yet entered,
        // otherwise the tutorial once, otherwise the start dialog.
        if (!TextUtils.isEmpty(preferences.read("pinlockCode", "")) && !PinlockActivity.unlocked) {
            startActivity(new Intent(this, PinlockActivity.class));
        } else if (!preferences.read("tutorialShown", false)) {
            // Written before launching, so the tutorial shows only once even if it is left early.
            preferences.write("tutorialShown", true);
            BaseTutorialActivity.launchTutorial(this, BaseTutorialActivity.TUTORIAL_LAUNCH, TutorialPermissions.class, false);
        } else {
            StartDialog.showIfEnabled(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleState.resumed = true;
    }

    @Override
    public void onPause() {
        // Cleared before super.onPause, mirroring onResume, which sets it after super.
        lifecycleState.resumed = false;
        super.onPause();
    }

    /** Shows a settings screen over the recordings; with addToBackStack, back returns to them. */
    public void openFragment(Fragment fragment, boolean addToBackStack) {
        androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, fragment);
        if (addToBackStack) {
            // The entry lets onBack pop back to the recordings.
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    /** A backup provider's sign-in screen (Google Drive: 34539) answers here. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The folder picked for the recordings (FolderChooser of the storage location dialog).
        if (requestCode == 5054 && resultCode == RESULT_OK && data != null && BackupSettingsFragment.migrationHelper != null) {
            BackupSettingsFragment.migrationHelper.migrate(this, data.getData());
        }
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The picked folder is no provider's result.
        if (requestCode != 5054 && fragment instanceof BackupSettingsFragment) {
            ((BackupSettingsFragment) fragment).onProviderResult(this, requestCode, data);
        }
    }

    public void setLoading(boolean loading) {
        // GONE, so the hidden progress view takes no space.
        binding.progress.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    /** The map needs the whole screen, so the banner is hidden while it shows. */
    public void setMapMode(boolean mapMode) {
        this.mapMode = mapMode;
        bannerController.updateVisibility();
    }

    /**
     * Closes the side bar, then leaves a settings screen, then clears a selection on the map, and
     * only then leaves the app.
     */
    @Override
    public void onBack() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        // Any screen opened with a back stack entry is popped before the map is considered.
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
            return;
        }
        RecordsFragment records = (RecordsFragment) fm.findFragmentByTag(RecordsFragment.class.toString());
        if (records != null) {
            MapDialogHost renderer = records.currentRenderer();
            // Only a map panel whose adapter has items takes the back press; the list view or an
            // empty panel lets the app close.
            if (renderer instanceof RecordMapPanel && !((RecordMapPanel) renderer).adapter.items.isEmpty()) {
                renderer.onBackPressed();
                return;
            }
        }
        // Nothing is left to unwind, so the base class handles back.
        super.onBack();
    }
}
