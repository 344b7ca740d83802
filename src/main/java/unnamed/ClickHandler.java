/*
 * Routes a dialog button press by a kind code fixed at construction, ignoring which button was
 * pressed. Kinds 0 and 1 act on a TutorialPermissions target: when the flag is set they request
 * permissions, otherwise they continue the tutorial. Any other kind, with the flag unset, launches
 * the tutorial on demand if the target is an Activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.galsatro.callrecorder.ui.activities.tutorial.TutorialPermissions;

public final class ClickHandler implements DialogInterface.OnClickListener {
    public final int kind;
    public final boolean positive;
    public final Context target;

    /**
     * The casts in onClick for kinds 0 and 1 rely on this constructor's TutorialPermissions
     * target; a kind above 1 here falls to the default branch.
     */
    public ClickHandler(TutorialPermissions instance, boolean isCall, int cnt) {
        boolean isPositive = isCall;
        this.kind = cnt;
        this.positive = isPositive;
        this.target = instance;
    }

    /**
     * Kind is fixed at 2, so onClick always takes the default branch.
     */
    public ClickHandler(Context activity, boolean call) {
        this.kind = 2;
        this.positive = call;
        this.target = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        boolean isPositive = this.positive;
        switch (this.kind) {
            case 0:
                if (isPositive) {
                    int i = TutorialPermissions.requestCode;
                    ((TutorialPermissions) this.target).requestPermissions();
                } else {
                    TutorialSteps.continueTutorial((TutorialPermissions) this.target);
                }
                break;
            case 1:
                if (isPositive) {
                    int i2 = TutorialPermissions.requestCode;
                    ((TutorialPermissions) this.target).requestPermissions();
                } else {
                    TutorialSteps.continueTutorial((TutorialPermissions) this.target);
                }
                break;
            default:
                // A set flag does nothing here, and so does a non-Activity context.
                if (!isPositive) {
                    Context context = this.target;
                    if (context instanceof Activity) {
                        BaseTutorialActivity.launchOnDemand((Activity) context);
                        break;
                    }
                }
                break;
        }
    }
}
