/*
 * Drives the action mode shown over the map's recordings panel and ties its end to the panel's
 * state.
 */
package unnamed;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * The action mode of the expanded recordings panel on the map: titled with the place of the
 * selected marker (selectedKey); closing it brings the panel back to its anchor.
 */
public final class ActionModeCallback implements ActionMode.Callback {
    public final RecordMapPanel panel;
    public final SlidingUpPanelLayout slidingPanel;

    public ActionModeCallback(RecordMapPanel panel, SlidingUpPanelLayout slidingPanel) {
        this.panel = panel;
        this.slidingPanel = slidingPanel;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // The title is read once, when the mode is created, so a later change of selectedKey does
        // not update it.
        mode.setTitle(this.panel.selectedKey);
        // Returning true lets the action mode start.
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // False tells the framework that the menu was not changed.
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        // No item is handled here, so every click is left to the framework.
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        // Clearing the panel's reference marks that no action mode is open.
        this.panel.actionMode = null;
        // Only an expanded panel is moved back. A collapsed or anchored panel keeps its state.
        if (this.slidingPanel.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
            this.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);
        }
    }
}
