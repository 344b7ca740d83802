/*
 * Holds a mutable position and size, paired with a RecyclerView view holder.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class RegionBounds {
    public int x;
    public int y;
    public int width;
    public int height;
    public RecyclerView.ViewHolder source;

    public RegionBounds() {}
}
