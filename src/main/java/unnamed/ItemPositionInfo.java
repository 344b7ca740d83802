package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** The bounds of an item before or after a layout (RecyclerView's ItemHolderInfo). */
public class ItemPositionInfo extends RecyclerView.ItemAnimator.ItemHolderInfo {
}
