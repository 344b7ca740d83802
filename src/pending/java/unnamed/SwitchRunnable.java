package unnamed;

import android.animation.ValueAnimator;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.activity.ComponentActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;

import com.galsatro.callrecorder.backup.BackupService;
import com.galsatro.callrecorder.service.InternalRecordingWork;
import com.galsatro.callrecorder.service.external.ExternalRecordingWork;
import com.dropbox.core.DbxException;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.puliyal.SquareCircle.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.WeakHashMap;

public final class SwitchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public SwitchRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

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
        TaskSource source = (TaskSource) fetcher.source;
        Task3 first = source.primaryTask();
        Task3 second = source.secondaryTask();
        Task combined = TaskHelpers.whenAll(first, second).continueWithTask(fetcher.executor,
                new FetchContinuation(0, fetcher, first, second));
        TaskHelpers.whenAll(combined).addOnCompleteListener(fetcher.executor, new ConsumeCallback(fetcher, 4, combined));
    }

    private final void postPendingValue() {
        Object pending;
        androidx.lifecycle.b liveData = (androidx.lifecycle.b) this.target;
        synchronized (liveData.a) {
            pending = liveData.f;
            liveData.f = androidx.lifecycle.b.k;
        }
        liveData.i(pending);
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((ProgressDialogRef) this.target).cancel();
                return;
            case 1:
                ((OwnerRef) this.target).host.reload();
                return;
            case 2:
                LazyValue lazyValue = (LazyValue) this.target;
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
                if (autoScroller.animating) {
                    if (autoScroller.needsReset) {
                        autoScroller.needsReset = false;
                        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                        animator.startTime = currentAnimationTimeMillis;
                        animator.stopTime = -1;
                        animator.deltaTime = currentAnimationTimeMillis;
                        animator.stopValue = 0.5f;
                    }
                    long stopTime = animator.stopTime;
                    if ((stopTime <= 0 || AnimationUtils.currentAnimationTimeMillis() <= stopTime + ((long) animator.rampDownDuration)) && autoScroller.canScroll()) {
                        if (autoScroller.needsCancel) {
                            autoScroller.needsCancel = false;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                            listTarget.onTouchEvent(obtain);
                            obtain.recycle();
                        }
                        if (animator.deltaTime != 0) {
                            long currentAnimationTimeMillis2 = AnimationUtils.currentAnimationTimeMillis();
                            float value = animator.valueAt(currentAnimationTimeMillis2);
                            long elapsed = currentAnimationTimeMillis2 - animator.deltaTime;
                            animator.deltaTime = currentAnimationTimeMillis2;
                            autoScroller.listView.scrollListBy((int) (elapsed * ((value * 4.0f) + (-4.0f * value * value)) * animator.targetVelocity));
                            WeakHashMap viewMap = ViewRegistry.views;
                            listTarget.postOnAnimation(this);
                            return;
                        }
                        AdLog.error("Cannot compute scroll delta before calling start()");
                        return;
                    }
                    autoScroller.animating = false;
                    return;
                }
                return;
            case 5:
                FragmentActivity activity = ((BackupSettingsFragment) ((NamedFile) ((PreferenceCallback) this.target).parent).fragment).getActivity();
                if (BackupService.isEnabled(activity)) {
                    SharedOps request = new SharedOps(7, (byte) 0);
                    try {
                        BackupScheduler.schedule(activity, request);
                    } catch (Exception unused) {
                    }
                }
                return;
            case 6:
                AlertBuilder builder = new AlertBuilder(((BackupSettingsFragment) ((DelegatingAdapter) this.target).delegate).getContext());
                builder.setMessage(R.string.text_autocleanup_warning);
                builder.setPositiveButton(R.string.btn_ok, null);
                builder.show();
                return;
            case 7:
                SettlingTracker tracker = (SettlingTracker) this.target;
                tracker.isPosted = false;
                BottomSheetBehavior behavior = (BottomSheetBehavior) tracker.behavior;
                DragHelper dragHelper = behavior.m0;
                if (dragHelper != null && dragHelper.continueSettling()) {
                    tracker.settleTo(tracker.targetState);
                } else if (behavior.l0 == 2) {
                    behavior.K(tracker.targetState);
                }
                return;
            case 8:
                try {
                    ComponentActivity.access$001((ComponentActivity) this.target);
                    return;
                } catch (IllegalStateException e) {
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
                transitionEnd.container.endViewTransition(transitionEnd.view);
                transitionEnd.signal.complete();
                return;
            case 11:
                BatchDispatcher.dispatch(4, (ArrayList) this.target);
                return;
            case 12:
                androidx.fragment.app.g dialogFragment = (androidx.fragment.app.g) this.target;
                dialogFragment.d.onDismiss(dialogFragment.r);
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
                int edgeSize = peek.dragger.edgeSize;
                int gravity = peek.gravity;
                boolean leftEdge = gravity == 3;
                View drawerView;
                int left;
                if (leftEdge) {
                    drawerView = drawerLayout.e(3);
                    left = (drawerView != null ? -drawerView.getWidth() : 0) + edgeSize;
                } else {
                    drawerView = drawerLayout.e(5);
                    left = drawerLayout.getWidth() - edgeSize;
                }
                if (drawerView != null && (leftEdge && drawerView.getLeft() < left || !leftEdge && drawerView.getLeft() > left)
                        && drawerLayout.g(drawerView) == 0) {
                    DrawerParams params = (DrawerParams) drawerView.getLayoutParams();
                    peek.dragger.smoothSlideViewTo(drawerView, left, drawerView.getTop());
                    params.peeking = true;
                    drawerLayout.invalidate();
                    View otherDrawer = drawerLayout.e(gravity == 3 ? 5 : 3);
                    if (otherDrawer != null) {
                        drawerLayout.c(otherDrawer, true);
                    }
                    if (!drawerLayout.B) {
                        long uptimeMillis2 = SystemClock.uptimeMillis();
                        MotionEvent obtain2 = MotionEvent.obtain(uptimeMillis2, uptimeMillis2, 3, 0.0f, 0.0f, 0);
                        int childCount = drawerLayout.getChildCount();
                        for (int i2 = 0; i2 < childCount; i2++) {
                            drawerLayout.getChildAt(i2).dispatchTouchEvent(obtain2);
                        }
                        obtain2.recycle();
                        drawerLayout.B = true;
                    }
                }
                return;
            case 15:
                AutoScrollListView listView = (AutoScrollListView) this.target;
                listView.resolveHoverTask = null;
                listView.drawableStateChanged();
                return;
            case 16:
                try {
                    ((ContextHolder) ((VariantHolder) this.target).first).revokeToken();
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
                ((androidx.fragment.app.f) this.target).d();
                return;
            case 22:
                ((androidx.fragment.app.t) this.target).x(true);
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
