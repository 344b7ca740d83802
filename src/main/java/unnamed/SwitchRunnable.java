/*
 * Runs one small posted action, chosen in run by kind, on a target that each case casts to the
 * type it expects. Callers must pair each target with the matching kind; a mismatched pair fails
 * with ClassCastException when run executes. The cases cover dialogs, lazy values, list
 * auto-scrolling, backup scheduling, bottom-sheet settling, back presses, a guarded fetch, drawer
 * peeking, fade-outs, token revocation and LiveData posting, among others. Kinds 9 and 28 hand off
 * to the private helpers.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AlertDialog;
import androidx.customview.widget.ViewDragHelper;
import androidx.drawerlayout.widget.DrawerAccess;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveDataAccess;

import com.galsatro.callrecorder.backup.BackupService;
import com.galsatro.callrecorder.service.InternalRecordingWork;
import com.galsatro.callrecorder.service.external.ExternalRecordingWork;
import com.dropbox.core.DbxException;
import com.dropbox.core.v2.DbxClientV2;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetAccess;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.puliyal.SquareCircle.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.WeakHashMap;

public final class SwitchRunnable implements Runnable {
    /**
     * Values 0–28 select a case; any other value falls to default, which opens the server dialog
     * on a SetupAction's owner.
     */
    public final int kind;
    public final Object target;

    public SwitchRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Claims the in-progress flag under the fetcher's lock so that only a run which can start
     * continues. If the backoff period has not ended, it asks for a retry instead. Otherwise it
     * waits for both installation tasks, chains FetchContinuation on the fetcher's executor, and
     * attaches ConsumeCallback for when that chain completes.
     */
    private final void runFetch() {
        ConfigFetcher fetcher = (ConfigFetcher) this.target;
        boolean started;
        synchronized (fetcher) {
            started = fetcher.canStart();
            if (started) {
                fetcher.setInProgress(true);
            }
        }
        if (!started) {
            return;
        }
        BackoffInfo backoff = fetcher.metadata.getBackoff();
        if (new Date(System.currentTimeMillis()).before(backoff.endTime)) {
            fetcher.retryLater();
            return;
        }
        InstallationsSource source = fetcher.source;
        InstallationsTask first = source.primaryTask();
        InstallationsTask second = source.secondaryTask();
        Task combined = TaskHelpers.whenAll(first, second).continueWithTask(fetcher.executor,
                new FetchContinuation(0, fetcher, first, second));
        TaskHelpers.whenAll(combined).addOnCompleteListener(fetcher.executor, new ConsumeCallback(fetcher, 4, combined));
    }

    /**
     * Takes the pending value under the LiveData lock, then sets it after releasing the lock, so
     * writers of the pending value are not blocked while it is delivered.
     */
    private final void postPendingValue() {
        Object pending;
        LiveData liveData = (LiveData) this.target;
        synchronized (LiveDataAccess.lock(liveData)) {
            pending = LiveDataAccess.takePending(liveData);
        }
        LiveDataAccess.setValue(liveData, pending);
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((AlertDialog) this.target).cancel();
                return;
            case 1:
                ((OwnerRef) this.target).host.reload();
                return;
            case 2:
                LazyValue lazyValue = (LazyValue) this.target;
                // Computes at most once under the lock; later runs see a non-null value and skip,
                // unless compute returned null.
                synchronized (lazyValue) {
                    if (lazyValue.value == null) {
                        lazyValue.value = lazyValue.compute();
                    }
                }
                return;
            case 3:
                ((ComponentHolder) this.target).processQueue();
                return;
            case 4:
                AutoScroller autoScroller = (AutoScroller) this.target;
                AutoScrollListView listTarget = autoScroller.target;
                ScrollAnimator animator = autoScroller.scroller;
                // Once animating is false, every later run returns at once, which ends the
                // self-reposting loop.
                if (autoScroller.animating) {
                    if (autoScroller.needsReset) {
                        // A reset restarts the ramp from now, with no stop time and a stop value
                        // of 0.5.
                        autoScroller.needsReset = false;
                        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                        animator.startTime = currentAnimationTimeMillis;
                        animator.stopTime = -1;
                        animator.deltaTime = currentAnimationTimeMillis;
                        animator.stopValue = 0.5f;
                    }
                    long stopTime = animator.stopTime;
                    // Continues while no stop time is set, or while still inside the ramp-down
                    // after it, and only while the list can scroll; otherwise animation stops.
                    if ((stopTime <= 0 || AnimationUtils.currentAnimationTimeMillis() <= stopTime + ((long) animator.rampDownDuration)) && autoScroller.canScroll()) {
                        if (autoScroller.needsCancel) {
                            autoScroller.needsCancel = false;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            // Action 3 is ACTION_CANCEL, sent once so the list drops any touch it
                            // was tracking before scrolling begins.
                            MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                            listTarget.onTouchEvent(obtain);
                            obtain.recycle();
                        }
                        if (animator.deltaTime != 0) {
                            long currentAnimationTimeMillis2 = AnimationUtils.currentAnimationTimeMillis();
                            float value = animator.valueAt(currentAnimationTimeMillis2);
                            long elapsed = currentAnimationTimeMillis2 - animator.deltaTime;
                            animator.deltaTime = currentAnimationTimeMillis2;
                            // Scrolls by elapsed × (4v − 4v²) × velocity; that factor is 0 at v =
                            // 0 or 1 and peaks at 1 when v = 0.5. For example, 16 ms at v = 0.5
                            // with velocity 2 gives 32.
                            autoScroller.listView.scrollListBy((int) (elapsed * ((value * 4.0f) + (-4.0f * value * value)) * animator.targetVelocity));
                            WeakHashMap viewMap = ViewRegistry.views;
                            // Reposts this same runnable for the next animation frame, so the loop
                            // continues until the stop check fails.
                            listTarget.postOnAnimation(this);
                            return;
                        }
                        // A zero deltaTime means the scroller's clock was never started.
                        AdLog.error("Cannot compute scroll delta before calling start()");
                        return;
                    }
                    autoScroller.animating = false;
                    return;
                }
                return;
            case 5:
                FragmentActivity activity = ((BackupSettingsFragment) ((NamedFile) ((PreferenceCallback) this.target).parent).fragment).getActivity();
                // Schedules only when backup is enabled; any failure from submitting is ignored.
                if (BackupService.isEnabled(activity)) {
                    BackupRunnable request = new BackupRunnable(7, null, null, null);
                    try {
                        BackupScheduler.submit(activity, request);
                    } catch (Exception unused) {
                    }
                }
                return;
            case 6:
                AlertDialog.Builder builder = new AlertDialog.Builder(((BackupSettingsFragment) ((DelegatingAdapter) this.target).delegate).getContext());
                builder.setMessage(R.string.text_autocleanup_warning);
                builder.setPositiveButton(R.string.btn_ok, null);
                builder.show();
                return;
            case 7:
                SettlingTracker tracker = (SettlingTracker) this.target;
                // Cleared first so that a later settle request can post this runnable again.
                tracker.isPosted = false;
                BottomSheetBehavior behavior = tracker.behavior;
                ViewDragHelper dragHelper = BottomSheetAccess.dragHelper(behavior);
                // While the drag helper is still moving, settling continues toward the target;
                // otherwise, if the sheet is in state 2 (settling), it is committed to the target
                // state.
                if (dragHelper != null && dragHelper.continueSettling(true)) {
                    tracker.settleTo(tracker.targetState);
                } else if (behavior.getState() == 2) {
                    BottomSheetAccess.setStateInternal(behavior, tracker.targetState);
                }
                return;
            case 8:
                try {
                    // Activity's own back press: pop its fragment back stack, else finish.
                    ComponentActivity backActivity = (ComponentActivity) this.target;
                    if (!backActivity.getFragmentManager().popBackStackImmediate()) {
                        backActivity.finishAfterTransition();
                    }
                    return;
                } catch (IllegalStateException e) {
                    // Only these two specific messages are swallowed; any other
                    // IllegalStateException or NullPointerException is rethrown.
                    if (!TextUtils.equals(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        throw e;
                    }
                    return;
                } catch (NullPointerException e2) {
                    if (!TextUtils.equals(e2.getMessage(), "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                        throw e2;
                    }
                    return;
                }
            case 9:
                runFetch();
                return;
            case 10:
                TransitionEnd transitionEnd = (TransitionEnd) this.target;
                // The container's view transition is ended before the signal completes, so
                // anything waiting on the signal sees the view already released.
                transitionEnd.container.endViewTransition(transitionEnd.view);
                transitionEnd.signal.complete();
                return;
            case 11:
                BatchDispatcher.dispatch(4, (ArrayList) this.target);
                return;
            case 12:
                androidx.fragment.app.DialogFragment dialogFragment = (androidx.fragment.app.DialogFragment) this.target;
                dialogFragment.onDismiss(dialogFragment.getDialog());
                return;
            case 13:
                ProgressDrawable drawable = (ProgressDrawable) this.target;
                drawable.update(true);
                drawable.invalidateSelf();
                return;
            case 14:
                // Let the drawer peek out from its edge and cancel touches on the children.
                DrawerPeekCallback peek = (DrawerPeekCallback) this.target;
                DrawerLayout drawerLayout = peek.drawer;
                int edgeSize = peek.dragger.getEdgeSize();
                int gravity = peek.gravity;
                // Gravity 3 is left and 5 is right; the opposite drawer is looked up by swapping
                // them.
                boolean leftEdge = gravity == 3;
                View drawerView;
                int left;
                if (leftEdge) {
                    drawerView = DrawerAccess.findDrawerWithGravity(drawerLayout, 3);
                    // The left drawer sits at −width + edgeSize, so only the edge shows; for
                    // example, width 300 and edge 20 give −280. A right drawer sits at the parent
                    // width minus the edge.
                    left = (drawerView != null ? -drawerView.getWidth() : 0) + edgeSize;
                } else {
                    drawerView = DrawerAccess.findDrawerWithGravity(drawerLayout, 5);
                    left = drawerLayout.getWidth() - edgeSize;
                }
                // Slides only if the drawer is exposed less than the peek position and its lock
                // mode is 0 (unlocked).
                if (drawerView != null && (leftEdge && drawerView.getLeft() < left || !leftEdge && drawerView.getLeft() > left)
                        && drawerLayout.getDrawerLockMode(drawerView) == 0) {
                    DrawerLayout.LayoutParams params = (DrawerLayout.LayoutParams) drawerView.getLayoutParams();
                    peek.dragger.smoothSlideViewTo(drawerView, left, drawerView.getTop());
                    DrawerAccess.setPeeking(params, true);
                    drawerLayout.invalidate();
                    // Closes the opposite drawer so that only one drawer peeks at a time.
                    View otherDrawer = DrawerAccess.findDrawerWithGravity(drawerLayout, gravity == 3 ? 5 : 3);
                    if (otherDrawer != null) {
                        drawerLayout.closeDrawer(otherDrawer, true);
                    }
                    DrawerAccess.cancelChildViewTouch(drawerLayout);
                }
                return;
            case 15:
                AutoScrollListView listView = (AutoScrollListView) this.target;
                // Clearing the task lets a new hover task be posted before the drawable state
                // refreshes.
                listView.resolveHoverTask = null;
                listView.drawableStateChanged();
                return;
            case 16:
                try {
                    ((DbxClientV2) this.target).auth().tokenRevoke();
                    return;
                } catch (DbxException unused2) {
                    return;
                }
            case 17:
                ((Refresher) this.target).refresh();
                return;
            case 18:
                ExternalRecordingWork externalRecordingWork = (ExternalRecordingWork) ((MultiEventReceiver) this.target).target;
                ArrayList arrayList = ExternalRecordingWork.runningWorks;
                externalRecordingWork.finishWork();
                return;
            case 19:
                ((FtpHolder) ((SetupAction) this.target).owner).start();
                return;
            case 20:
                FadeController fadeController = (FadeController) this.target;
                ValueAnimator valueAnimator = fadeController.animator;
                int state = fadeController.state;
                // State 1 cancels the running animation and then fades; state 2 fades directly;
                // every other state is left alone. The fade runs from the current animated value
                // down to 0 over 500 ms and sets state 3.
                if (state == 1) {
                    valueAnimator.cancel();
                } else if (state != 2) {
                    return;
                }
                fadeController.state = 3;
                valueAnimator.setFloatValues(((Float) valueAnimator.getAnimatedValue()).floatValue(), 0.0f);
                valueAnimator.setDuration(500L);
                valueAnimator.start();
                return;
            case 21:
                ((SpecialEffectsInfo) this.target).complete();
                return;
            case 22:
                ((androidx.fragment.app.FragmentManager) this.target).executePendingTransactions();
                return;
            case 23:
                ((ResultConsumer) this.target).accept(new LoadResult(null, null, null));
                return;
            case 24:
                ((OptionalConsumer) this.target).accept(null);
                return;
            case 25:
                InternalRecordingWork internalRecordingWork = ((RecordingWorkHolder) this.target).work;
                ArrayList arrayList2 = InternalRecordingWork.activeWorks;
                internalRecordingWork.completeWork();
                return;
            case 26:
                ((PanelHolder) this.target).controller.redraw();
                return;
            case 27:
                ((PendingCallback) ((CallbackHolder) this.target).callback).invoke();
                return;
            case 28:
                postPendingValue();
                return;
            default:
                ((MailSetupDialogs) ((SetupAction) this.target).owner).showServerDialog();
                return;
        }
    }
}
