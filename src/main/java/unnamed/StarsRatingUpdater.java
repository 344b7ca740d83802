/*
 * Runnable that reacts to a chosen star rating by hiding the stars layout. It then shows the
 * high-rating layout for 4.0 or more, or the low-rating layout otherwise.
 */
package unnamed;

import android.view.View;

import com.puliyal.SquareCircle.R;

public final class StarsRatingUpdater implements Runnable {
    public final float rating;
    public final View view;
    public final AppRater owner;

    public StarsRatingUpdater(AppRater owner, float rating, View view) {
        this.rating = rating;
        this.view = view;
        this.owner = owner;
    }

    @Override
    public final void run() {
        boolean isGoodRating = rating >= 4.0F;
        boolean isNotified = isGoodRating;
        // Only a rating below 4.0 writes appRaterFinalized to preferences. For example, 3.5 sets
        // it, while 4.0 leaves it untouched.
        if (!isGoodRating) {
            owner.preferences.write("appRaterFinalized", true);
        }

        View view = this.view;
        View starsLayout = view.findViewById(R.id.stars_layout);
        starsLayout.setVisibility(View.GONE);
        if (isNotified) {
            View highRatingLayout = view.findViewById(R.id.high_rating_layout);
            highRatingLayout.setVisibility(View.VISIBLE);
        } else {
            View lowRatingLayout = view.findViewById(R.id.low_rating_layout);
            lowRatingLayout.setVisibility(View.VISIBLE);
        }
    }
}
