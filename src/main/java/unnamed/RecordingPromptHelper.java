/*
 * Shows startup prompts on an activity, one at a time, chosen by a fixed order of checks against
 * values stored in Preferences. The dialog field holds the prompt now showing, and every later
 * check first asks isDialogShown, so at most one dialog is opened per call. The order is the
 * helper-state prompt, the first-recording notice, the manual-recording suggestion, the
 * premium-expired notice and the firmware-change warning. When no dialog is open at the end and
 * the device is online, a premium offer may be started through a billing query. Nothing happens
 * until enabled is set to true.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.method.LinkMovementMethod;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.galsatro.callrecorder.database.Preferences;
import com.galsatro.callrecorder.database.PremiumPromo;
import com.galsatro.callrecorder.ui.activities.tutorial.TutorialHowToUseNoAuto;
import com.puliyal.SquareCircle.R;

import java.util.concurrent.TimeUnit;

public final class RecordingPromptHelper {
    public final Activity activity;

    public final Preferences preferences;
    public final VariantHolder variantHolder;
    public final Handler scheduler = new Handler(Looper.getMainLooper());

    /**
     * Optional; while null, the helper-state prompt is skipped.
     */
    public HelperState helperState;

    /**
     * Non-null means a prompt counts as showing, which blocks every later prompt in
     * showPendingDialogs.
     */
    public AlertDialog dialog = null;
    public boolean enabled = false;
    /**
     * Compared against the stored helperStateIgnoreTimestamp to decide whether the helper-state
     * prompt is due again.
     */
    public long helperStateTimestamp = 0;
    public long startTime;

    public RecordingPromptHelper(FragmentActivity fragmentActivity, Preferences preferences) {
        this.activity = fragmentActivity;
        this.preferences = preferences;
        this.variantHolder = new VariantHolder(fragmentActivity);
    }

    /**
     * Builds and immediately shows a dialog for the given helper state. The ignore button is added
     * only while the state is not satisfied, and the positive button only when the component
     * holder supplies one. The dialog cannot be cancelled by back or an outside tap, so it closes
     * only through its buttons, and closing it runs targetRunnable.
     */
    public static AlertDialog createHelperDialog(Context context, HelperState helperState, TargetRunnable targetRunnable) {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
        Preferences preferences = new Preferences(context);
        if (!helperState.isSatisfied(context, preferences)) {
            alertBuilder.setNegativeButton(R.string.btn_ignore, new PreferenceClickListener(preferences, 0));
        }
        ComponentHolder componentHolder = new ComponentHolder(helperState, context, preferences);
        DialogButton button = (DialogButton) componentHolder.secondary;
        if (button != null) {
            alertBuilder.setPositiveButton(button.labelResId, new RunnableWrapper(componentHolder, 5));
        }
        CharSequence message = (CharSequence) componentHolder.primary;
        alertBuilder.setMessage(message);
        alertBuilder.setCancelable(false);
        alertBuilder.setOnDismissListener(new OnDismissAction(targetRunnable, 0));
        AlertDialog dialog = alertBuilder.show();
        // The message view exists only once the dialog is shown, so the lookup has to come after
        // show(). Setting the movement method makes links inside the message clickable.
        View messageView = dialog.findViewById(android.R.id.message);
        if (messageView instanceof TextView) {
            ((TextView) messageView).setMovementMethod(LinkMovementMethod.getInstance());
        }
        return dialog;
    }

    public final boolean isDialogShown() {
        return this.dialog != null;
    }

    // Shows at most one pending prompt, checked in order of priority.
    public final void showPendingDialogs() {
        if (this.enabled && !isDialogShown()) {
            long currentTimeMillis = System.currentTimeMillis();
            boolean shown = isDialogShown();
            Preferences preferences = this.preferences;
            Activity activity = this.activity;
            if (!shown) {
                HelperState helperState = this.helperState;
                // Shown only when the stored ignore time is older than helperStateTimestamp; for
                // example, a stored 100 against 200 shows the prompt, while a stored 200 against
                // 200 does not.
                if (helperState != null && !helperState.isSatisfied(activity, preferences) && preferences.read("helperStateIgnoreTimestamp", 0L) < this.helperStateTimestamp) {
                    this.dialog = createHelperDialog(activity, this.helperState, new TargetRunnable(this, 6));
                }
            }
            long recordedCalls = preferences.read("recordedCallsCounter", 0L);
            VariantHolder shouldPremiumOfferShow = null;
            // Shown once, after the first recorded call; writing the timestamp afterwards keeps it
            // from appearing again.
            if (!isDialogShown() && preferences.read("callRecordQualityDialogShownTimestamp", 0L) == 0 && recordedCalls > 0) {
                String audioSourceTitle = activity.getString(R.string.pref_title_phoneAudioSource);
                AlertDialog.Builder alertBuilder = new AlertDialog.Builder(activity);
                alertBuilder.setPositiveButton(R.string.btn_ok_got_it, null);
                String confirmation = activity.getString(R.string.text_first_call_confirmation, audioSourceTitle);
                alertBuilder.setMessage(confirmation);
                alertBuilder.setOnDismissListener(new DialogDismissListener(this, 1));
                this.dialog = alertBuilder.show();
                preferences.write("callRecordQualityDialogShownTimestamp", currentTimeMillis);
            }
            if (!isDialogShown()) {
                int i = TutorialHowToUseNoAuto.tutorialState;
                // All five conditions must hold, including more than 5 recorded calls and over 30
                // minutes since the first-recording notice. For example, a notice at T with now at
                // T plus 31 minutes passes. If no notice time is stored, the default is now, the
                // difference is 0, and the check fails.
                if (!preferences.read("noAutoTutorialShown", false) && preferences.read("callAutoRecordDialogShownTimestamp", 0L) == 0 && preferences.read("autorecord", true) && recordedCalls > 5 && currentTimeMillis - preferences.read("callRecordQualityDialogShownTimestamp", currentTimeMillis) > TimeUnit.MINUTES.toMillis(30L)) {
                    AlertDialog.Builder alertBuilder = new AlertDialog.Builder(activity);
                    alertBuilder.setMessage(R.string.text_noauto_confirmation);
                    alertBuilder.setPositiveButton(R.string.btn_record_manually, new PreferenceActivityAction(preferences, activity, 3, false));
                    alertBuilder.setNegativeButton(R.string.btn_yes, null);
                    alertBuilder.setOnDismissListener(new DialogDismissListener(this, 2));
                    this.dialog = alertBuilder.show();
                    preferences.write("callAutoRecordDialogShownTimestamp", currentTimeMillis);
                }
            }
            if (!isDialogShown()) {
                BillingManager billingManager = BillingManager.getInstance(activity);
                // A current purchase records premiumBought and resets the expiry prompt time to 0,
                // so a later lapse prompts at once.
                if (billingManager.hasPurchaseTime()) {
                    preferences.write("premiumBought", true);
                    preferences.write("premiumExpiredDialogTimestamp", 0L);
                } else if (!billingManager.hasPremiumAccess() && preferences.read("premiumBought", false)) {
                    long read = preferences.read("premiumExpiredDialogTimestamp", 0L);
                    // A stored -1 turns this prompt off. Otherwise it shows once the current time
                    // passes the stored time, so 0 shows it right away.
                    if (read != -1 && currentTimeMillis > read) {
                        AlertDialog.Builder alertBuilder3 = new AlertDialog.Builder(activity);
                        alertBuilder3.setMessage(R.string.text_premium_expired_confirmation);
                        alertBuilder3.setPositiveButton(R.string.btn_yes, new PremiumRenewClickListener(preferences, currentTimeMillis, activity));
                        alertBuilder3.setNegativeButton(R.string.btn_no, new PreferenceClickListener(preferences, 1));
                        RemindLaterClickListener remindListener = new RemindLaterClickListener(preferences, currentTimeMillis);
                        alertBuilder3.setNeutralButton(R.string.btn_remind, remindListener);
                        alertBuilder3.setOnDismissListener(new DialogDismissListener(this, 3));
                        this.dialog = alertBuilder3.show();
                    }
                }
            }
            if (!isDialogShown()) {
                // An empty stored value means this is the first check, so the current value is
                // only saved. A later change shows the warning and saves the new value.
                String lastDmi = preferences.read("lastSavedDMI", "");
                String dmi = DeviceInfo.getDmiString();
                if (!lastDmi.equals(dmi)) {
                    if (!lastDmi.isEmpty()) {
                        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(activity);
                        alertBuilder.setPositiveButton(R.string.btn_ok_got_it, null);
                        String warning = activity.getString(R.string.text_firmware_updated_warning);
                        alertBuilder.setMessage(warning);
                        alertBuilder.setOnDismissListener(new DialogDismissListener(this, 0));
                        this.dialog = alertBuilder.show();
                    }
                    // Saved whether or not the warning was shown, so each change is reported only
                    // once.
                    preferences.write("lastSavedDMI", dmi);
                }
            }
            BillingManager billingManager2 = BillingManager.getInstance(activity);
            if (!isDialogShown()) {
                ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService("connectivity");
                NetworkInfo activeNetworkInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
                // The offer is considered only when there is a connected network and no current
                // purchase.
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected() && !billingManager2.hasPurchaseTime()) {
                    Pair shouldShowPromo2 = PremiumPromo.shouldShowPromo(activity, preferences);
                    TutorialConfig.prepare(activity);
                    try {
                        // If construction throws, shouldPremiumOfferShow stays null and the offer
                        // is skipped.
                        shouldPremiumOfferShow = new VariantHolder(7);
                    } catch (Exception unused) {
                    }
                    // Only a non-null promo pair whose first element is true starts the offer. The
                    // variant holder's second element supplies the id array for the billing query.
                    if (shouldShowPromo2 != null && shouldPremiumOfferShow != null && ((Boolean) shouldShowPromo2.first).booleanValue()) {
                        long currentTimeMillis2 = System.currentTimeMillis();
                        String[] strArr = (String[]) shouldPremiumOfferShow.second;
                        SkuDetailsCallback skuDetailsCallback = new SkuDetailsCallback(0);
                        skuDetailsCallback.startTime = currentTimeMillis2;
                        skuDetailsCallback.activity = activity;
                        skuDetailsCallback.promo = shouldShowPromo2;
                        // The query does not set this.dialog, so isDialogShown stays false after
                        // this path.
                        billingManager2.querySkuDetails(activity, strArr, skuDetailsCallback);
                    }
                }
            }
        }
    }
}
