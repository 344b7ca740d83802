/*
 * Dispatches inside run() on kind, and each case casts target to the type that kind needs. Kinds
 * 3, 2 and 1 chain ads initialization: kind 3 posts a kind 2 runnable wrapping itself to a
 * background executor. Kind 2 then starts or joins MobileAdsManager initialization for the
 * MainActivity held as kind 3's target. Kind 1 completes the listener on the UI thread. Kind 26
 * force-releases a wake lock. Any kind outside 0 to 28 finishes an ActivityCloser's activity. Both
 * fields are final, so an instance always runs the same action on the same target.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.RemoteException;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.SearchViewAccess;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.StaggeredGridAccess;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.galsatro.callrecorder.ui.activities.MainActivity;
import com.galsatro.callrecorder.ui.activities.tutorial.TutorialPremiumMain;
import com.galsatro.callrecorder.ui.activities.tutorial.TutorialPremiumOffer;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textfield.TextInputLayoutAccess;

import j$.util.Objects;

import java.lang.reflect.Field;
import java.util.Iterator;

/**
 * Runs one of many small actions picked by kind. The target's type depends on kind, so pairing a
 * kind with the wrong target fails with a ClassCastException only when run() executes.
 */
public final class TargetRunnable implements Runnable {
    public final int kind;
    public final Object target;

    /**
     * Always kind 25. A null host is rejected here instead of failing later inside run().
     */
    public TargetRunnable(SignInClientHost obj) {
        Objects.requireNonNull(obj);
        this.target = obj;
        this.kind = 25;
    }

    /**
     * Any kind and target pair is accepted here; the casts in run() are the only checks.
     */
    public TargetRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Runs under the wake lock's own lock so the check and the releases are atomic. If releaseAll
     * still leaves it held, the count is forced to 1 so the single release() below is the final
     * one.
     */
    private final void forceReleaseOnTimeout() {
        WakeLockHolder wakeLock = (WakeLockHolder) this.target;
        synchronized (wakeLock.lock) {
            if (wakeLock.isHeld()) {
                // String.valueOf writes "null" for a null tag instead of throwing.
                Log.e("WakeLock", String.valueOf(wakeLock.tag).concat(" ** IS FORCE-RELEASED ON TIMEOUT **"));
                wakeLock.releaseAll();
                if (wakeLock.isHeld()) {
                    wakeLock.count = 1;
                    wakeLock.release();
                }
            }
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Every case returns, so no case falls through into the next.
        switch (this.kind) {
            case 0:
                MailSetupDialogs mailSetupDialogs = ((PresetClickListener) this.target).dialogs;
                // An index equal to the preset count points one past the last preset and means the
                // custom server. With 3 presets, index 3 opens the custom dialog.
                if (mailSetupDialogs.selectedPreset == mailSetupDialogs.presets.length) {
                    mailSetupDialogs.showCustomServerDialog();
                    return;
                } else {
                    // Any other selectedPreset value opens the regular server dialog.
                    mailSetupDialogs.showServerDialog();
                    return;
                }
            case 1:
                // The target is an AdsInitListener. Its task's target is a TargetRunnable whose own
                // target is the MainActivity.
                TargetRunnable targetRunnable = ((AdsInitListener) this.target).task;
                ((MainActivity) ((TargetRunnable) targetRunnable.target).target).adsInitState = 3;
                // Each access walks the same chain (listener, kind 2 runnable, kind 3 runnable) to
                // one MainActivity.
                Iterator it = ((MainActivity) ((TargetRunnable) targetRunnable.target).target).adsInitCallbacks.iterator();
                while (it.hasNext()) {
                    ((AdsInitCallback) it.next()).getClass();
                }
                ((MainActivity) ((TargetRunnable) targetRunnable.target).target).adsInitCallbacks.clear();
                // The banner is marked ready before reload and updateVisibility, so both see the
                // ready state.
                BannerController bannerController = ((MainActivity) ((TargetRunnable) targetRunnable.target).target).bannerController;
                bannerController.adsReady = true;
                bannerController.reload();
                bannerController.updateVisibility();
                return;
            case 2:
                // The target must be a TargetRunnable wrapping a MainActivity. Kind 3 posts this to
                // a background executor.
                MainActivity mainActivity = (MainActivity) ((TargetRunnable) this.target).target;
                // The listener wraps this kind 2 runnable; kind 1 follows it back to reach the
                // activity.
                AdsInitListener initListener = new AdsInitListener(this);
                MobileAdsManager adsManager = MobileAdsManager.getInstance();
                // The check and the set share one lock, so only the first caller starts
                // initialization. Later callers only queue their listener.
                synchronized (adsManager.lock) {
                    if (adsManager.initializing) {
                        // Another caller has already started, so this listener only waits in
                        // pendingListeners.
                        adsManager.pendingListeners.add(initListener);
                        return;
                    }
                    if (adsManager.initialized) {
                        // Initialization already finished, so the listener is delivered at once on
                        // the UI thread through kind 1.
                        adsManager.getInitializationStatus();
                        ((MainActivity) ((TargetRunnable) this.target).target).runOnUiThread(new TargetRunnable(initListener, 1));
                        return;
                    }
                    // Set before leaving the lock so concurrent callers queue instead of starting
                    // a second initialization.
                    adsManager.initializing = true;
                    adsManager.pendingListeners.add(initListener);
                }
                // The setup runs under settingLock rather than lock, which was released above, so
                // callers that only queue are not blocked while it runs.
                synchronized (adsManager.settingLock) {
                    try {
                        // A RemoteException is only logged, and initialization still goes on
                        // below.
                        adsManager.ensureSettingManager(mainActivity);
                        SettingManagerService settingManager = adsManager.settingManager;
                        // With no setting manager, the listener and status provider are skipped,
                        // but an initialization path is still chosen.
                        if (settingManager != null) {
                            settingManager.addInitListener(new InitCompletionCallback(adsManager, 1));
                            adsManager.settingManager.setAdapterStatusProvider(new AdapterStatusProvider());
                        }
                    } catch (RemoteException e) {
                        AdsLog.error("MobileAdsSettingManager initialization failed", e);
                    }
                    AdsFlags.initialize(mainActivity);
                    // The background and worker paths each need the background-init flag as well
                    // as their own mode flag. Otherwise initialization runs synchronously.
                    if (((Boolean) InitModeFlags.initOnBackground.getValue()).booleanValue() && ((Boolean) AdsConfig.instance.flags.read(AdsFlags.backgroundInitEnabled)).booleanValue()) {
                        AdsLog.info("Initializing on bg thread");
                        AdsExecutors.background.execute(new InitRunnable(adsManager, 1));
                    } else if (((Boolean) InitModeFlags.initOnWorker.getValue()).booleanValue() && ((Boolean) AdsConfig.instance.flags.read(AdsFlags.backgroundInitEnabled)).booleanValue()) {
                        AdsExecutors.worker.execute(new InitRunnable(adsManager, 0));
                    } else {
                        AdsLog.info("Initializing on calling thread");
                        adsManager.startInitialization();
                    }
                    // Preloaders are created on every path, right after initialization has been
                    // started.
                    adsManager.interstitialPreloader = new AdPreloader(mainActivity, AdFormatKind.INTERSTITIAL);
                    adsManager.rewardedPreloader = new AdPreloader(mainActivity, AdFormatKind.REWARDED);
                    adsManager.appOpenPreloader = new AdPreloader(mainActivity, AdFormatKind.APP_OPEN_AD);
                }
                return;
            case 3:
                // Wraps this runnable as the target of kind 2, so that kind runs off the calling
                // thread.
                ExecutorHolder.backgroundExecutor.execute(new TargetRunnable(this, 2));
                return;
            case 4:
                ViewGroup viewGroup = ((ShakePreference) this.target).listContainer;
                // Reports the container itself to its own focus handling as a newly focusable
                // view.
                viewGroup.focusableViewAvailable(viewGroup);
                return;
            case 5:
                ((DeferredWork) this.target).perform();
                return;
            case 6:
                RecordingPromptHelper recordingPromptHelper = (RecordingPromptHelper) this.target;
                // Both fields are cleared before showPendingDialogs, so it starts with no current
                // helper state or dialog.
                recordingPromptHelper.helperState = null;
                recordingPromptHelper.dialog = null;
                recordingPromptHelper.showPendingDialogs();
                return;
            case 7:
                MediaPlayer mediaPlayer = (MediaPlayer) this.target;
                // Stops, then releases, so the player cannot be used after this runnable runs.
                mediaPlayer.stop();
                mediaPlayer.release();
                return;
            case 8:
                ((NamedFile) this.target).update();
                return;
            case 9:
                Context context = ((RecordsRefresher) this.target).view.getContext();
                // The intent action is the package name, so only receivers filtering on that
                // action get it.
                Intent intent = new Intent(context.getPackageName());
                // The extras carry the event name under "Event" and the boolean true under
                // "Param".
                intent.putExtra("Event", "needRefreshRecords");
                intent.putExtra("Param", true);
                context.sendBroadcast(intent);
                return;
            case 10:
                try {
                    // Reads the private field "Q" by reflection. If the field is missing or
                    // inaccessible, the stack trace is printed and nothing changes.
                    Field declaredField = DatePickerFragment.class.getDeclaredField("Q");
                    declaredField.setAccessible(true);
                    // If the field holds something other than a View, the cast throws
                    // ClassCastException, which is not caught.
                    View view = (View) declaredField.get((DatePickerFragment) this.target);
                    if (view != null) {
                        // 8 is View.GONE.
                        view.setVisibility(8);
                        return;
                    }
                    return;
                } catch (IllegalAccessException e2) {
                    e2.printStackTrace();
                    return;
                } catch (NoSuchFieldException e3) {
                    e3.printStackTrace();
                    return;
                }
            // The target is a PanelTask whose own target must be a RecordMapPanel.
            case 11:
                ((RecordMapPanel) ((PanelTask) this.target).target).startActionMode();
                return;
            // The target is a ContextHolder whose delegate must be a MapDelegate whose panel is a
            // RecordMapPanel.
            case 12:
                ((RecordMapPanel) ((MapDelegate) ((ContextHolder) this.target).delegate).panel).updateSelection(null, false, true);
                return;
            case 13:
                ((PlayerPanel) this.target).refreshState();
                return;
            case 14:
                ((PlayerPanel) this.target).applyPendingChanges();
                return;
            case 15:
                // SearchViewAccess sits in SearchView's package, which lets it reach members that
                // are not public outside that package.
                SearchViewAccess.updateFocusedState((SearchView) this.target);
                return;
            case 16:
                // StaggeredGridAccess sits in the layout manager's package, for the same
                // package-access reason.
                StaggeredGridAccess.checkForGaps((StaggeredGridLayoutManager) this.target);
                return;
            case 17:
                // TextInputLayoutAccess sits in TextInputLayout's package, to reach the end icon
                // view.
                View view2 = TextInputLayoutAccess.endIconView((TextInputLayout) this.target);
                // Clicks the end icon as a user would, so its click listener runs.
                view2.performClick();
                // Skips drawable transition animations after the programmatic click.
                view2.jumpDrawablesToCurrentState();
                return;
            case 18:
                ((Toolbar) this.target).showOverflowMenu();
                return;
            case 19:
                ToolbarMenuDelegate toolbarDelegate = (ToolbarMenuDelegate) this.target;
                Window.Callback callback = toolbarDelegate.windowCallback;
                Menu menu = toolbarDelegate.getMenu();
                // A plain Menu has no item-change dispatch to pause, so only a MenuBuilder is
                // paused and resumed.
                MenuBuilder panelMenu = menu instanceof MenuBuilder ? (MenuBuilder) menu : null;
                // Change dispatch is paused while the menu is cleared and rebuilt. The finally
                // block resumes it even if a callback throws.
                if (panelMenu != null) {
                    panelMenu.stopDispatchingItemsChanged();
                }
                try {
                    // Feature id 0 is Window.FEATURE_OPTIONS_PANEL. onPreparePanel runs only if
                    // onCreatePanelMenu agreed, and it gets a null view.
                    menu.clear();
                    // If either callback declines, the menu is emptied so a half-built menu is
                    // never shown.
                    if (!callback.onCreatePanelMenu(0, menu) || !callback.onPreparePanel(0, null, menu)) {
                        menu.clear();
                        return;
                    }
                    return;
                } finally {
                    if (panelMenu != null) {
                        panelMenu.startDispatchingItemsChanged();
                    }
                }
            case 20:
                ((TutorialPremiumMain) this.target).continueTutorial();
                return;
            case 21:
                ((TutorialPremiumOffer) this.target).continueTutorial();
                return;
            case 22:
                ((ConnectionStateMachine) this.target).setState(0);
                return;
            case 23:
                ((ApiClientConnection) this.target).start();
                return;
            case 24:
                // The target is a MapDelegate whose panel must be an ApiClientConnection.
                RemoteApiClient apiClient = ((ApiClientConnection) ((MapDelegate) this.target).panel).client;
                // The disconnect reason starts with the client's runtime class name.
                apiClient.disconnect(apiClient.getClass().getName().concat(" disconnecting because it was signed out."));
                return;
            case 25:
                // Code 4 is ConnectionResult.SIGN_IN_REQUIRED.
                ConnectionResult connectionResult = new ConnectionResult(4, null, null);
                // Only kind 25's own constructor makes sure the host is non-null; an instance
                // built with the general constructor can reach this point with a null target.
                SignInClientHost signInClientHost = (SignInClientHost) this.target;
                // The listener is called directly, on whatever thread runs this runnable.
                signInClientHost.listener.onResult(connectionResult);
                return;
            case 26:
                forceReleaseOnTimeout();
                return;
            case 27:
                BackgroundJob backgroundJob = (BackgroundJob) this.target;
                Thread.currentThread();
                // The job runs on the thread that runs this runnable.
                backgroundJob.execute();
                return;
            case 28:
                ((ScheduledCheck) this.target).check();
                return;
            default:
                // Finishes the activity only when finishPending is set; otherwise it does nothing.
                ActivityCloser activityCloser = (ActivityCloser) this.target;
                // Kinds outside 0 to 28 also land here, so a mistyped kind needs an ActivityCloser
                // target or fails with ClassCastException.
                if (activityCloser.finishPending) {
                    activityCloser.activity.finish();
                    return;
                }
                return;
        }
    }
}
