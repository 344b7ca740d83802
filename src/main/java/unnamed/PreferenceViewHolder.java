/*
 * Holds one row view of a preference list and caches its child views by id in a sparse array. The
 * constructor looks up five ids up front, and findViewCached serves later lookups from the cache.
 * It also records the row's background at construction and, when a title view exists, its title
 * text colors.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.puliyal.SquareCircle.R;

public final class PreferenceViewHolder extends RecyclerView.ViewHolder {
    public final Drawable background;
    public ColorStateList titleTextColors;
    public boolean dividerAllowedAbove;
    public boolean dividerAllowedBelow;
    /**
     * Starts with room for four entries; the sparse array grows as more ids are cached.
     */
    public final SparseArray views = new SparseArray(4);

    public PreferenceViewHolder(View view) {
        super(view);
        TextView titleView = (TextView)view.findViewById(16908310);
        this.views.put(16908310, titleView);
        // These lookups can store null when the row lacks a view; a null entry reads as missing,
        // so findViewCached searches again.
        this.views.put(16908304, view.findViewById(16908304));
        this.views.put(16908294, view.findViewById(16908294));
        this.views.put(R.id.icon_frame, view.findViewById(R.id.icon_frame));
        this.views.put(16908350, view.findViewById(16908350));
        // Captured once here, before any later change to the row's background.
        this.background = view.getBackground();
        if (titleView != null) {
            this.titleTextColors = titleView.getTextColors();
        }

    }

    /**
     * A hit returns the cached view. A miss searches the row and caches the result only if one is
     * found, so an absent id is searched again on every call.
     */
    public final View findViewCached(int id) {
        View cached = (View)this.views.get(id);
        if (cached != null) {
            return cached;
        } else {
            cached = this.itemView.findViewById(id);
            if (cached != null) {
                this.views.put(id, cached);
            }

            return cached;
        }
    }
}
