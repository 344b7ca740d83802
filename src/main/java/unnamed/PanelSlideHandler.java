/*
 * Forwards each slide offset to the panel and ties the panel's action mode to its expanded state.
 */
package unnamed;

import android.view.View;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * Follows the recordings panel of the map: sliding resizes the list and the map's padding, and the
 * panel's action mode is offered while the panel is fully expanded only.
 */
public final class PanelSlideHandler implements SlidingUpPanelLayout.PanelSlideListener {
    public final RecordMapPanel panel;

    public PanelSlideHandler(RecordMapPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onPanelSlide(View view, float slideOffset) {
        this.panel.onPanelSlide(slideOffset);
    }

    @Override
    public void onPanelStateChanged(View view, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
        // EXPANDED starts the action mode, and every other state, dragging included, ends an open
        // one, so dragging away from full height closes it at once.
        if (newState == SlidingUpPanelLayout.PanelState.EXPANDED) {
            this.panel.startActionMode();
        } else if (this.panel.actionMode != null) {
            this.panel.actionMode.finish();
        }
    }
}
