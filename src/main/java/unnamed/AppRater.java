/*
 * Builds the rating prompt and decides through isDue, from three stored preferences, whether it
 * should show. Button clicks go to DialogActionListener objects and star changes to a
 * StarsRatingUpdater. Each of them gets this rater, whose public fields carry the context, the
 * preferences and the source.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.RatingBar;

import com.galsatro.callrecorder.database.Preferences;
import com.puliyal.SquareCircle.R;

/**
 * The rate-the-app prompt. The user picks stars first: a good rating offers the store review, a
 * low one the feedback mail. "Later" asks again after the remote-config delay; rating or a low
 * rating ends the prompting for good.
 */
public final class AppRater implements RatingBar.OnRatingBarChangeListener {
    public final Context context;
    public final Preferences preferences;
    public final String source;
    public View layout;

    public AppRater(Context context, String source) {
        this.context = context;
        this.preferences = new Preferences(context);
        this.source = source;
    }

    /** Not finalized and past the "later" time, after at least three finished playbacks. */
    public boolean isDue() {
        // Example: not finalized, next time 0 (never set) and counter 3 is due; with counter 2 it
        // is not.
        return !this.preferences.read("appRaterFinalized", false)
                && System.currentTimeMillis() >= this.preferences.read("appRaterNextShowTime", 0L)
                && this.preferences.read("callRecordPlaybackDoneCounter", 0L) >= 3;
    }

    /**
     * The prompt's view. With askStars false it opens on the review offer. onDone runs after any
     * button, for example to dismiss the dialog holding the view.
     */
    public View createLayout(boolean askStars, Runnable onDone) {
        // Inflated anew on each call, and layout keeps the newest, which rating changes pass on.
        this.layout = View.inflate(this.context, R.layout.dlg_app_rater, null);
        ((RatingBar) this.layout.findViewById(R.id.rating_bar)).setOnRatingBarChangeListener(this);
        // One listener class serves all three buttons, told apart by the last argument: 0 later, 1
        // rate, 2 feedback.
        this.layout.findViewById(R.id.btn_later).setOnClickListener(new DialogActionListener(this, onDone, 0));
        this.layout.findViewById(R.id.btn_rate).setOnClickListener(new DialogActionListener(this, onDone, 1));
        this.layout.findViewById(R.id.btn_feedback).setOnClickListener(new DialogActionListener(this, onDone, 2));
        if (!askStars) {
            this.layout.findViewById(R.id.stars_layout).setVisibility(View.GONE);
            this.layout.findViewById(R.id.high_rating_layout).setVisibility(View.VISIBLE);
        }
        return this.layout;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // Only user touches count, and the update is posted to run after this callback returns.
        if (fromUser) {
            ratingBar.post(new StarsRatingUpdater(this, rating, this.layout));
        }
    }
}
