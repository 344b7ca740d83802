/*
 * Drives multiple selection of recordings in a RecordList through a contextual action mode.
 * onCreateActionMode adds three menu items: select all (id 1), one that passes the selection to
 * cellListener.onItemsChosen (id 2), and one that opens cellListener.showItemsDialog (id 3). It
 * also creates the selection set, and each check change then adds or removes a RecordingPlayer and
 * retitles the mode. While the mode is open, cellListener is marked busy and every view in
 * boundViews is in selection mode; onDestroyActionMode clears all of this.
 */
package unnamed;

import android.os.Build;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.AbsListView;

import com.galsatro.callrecorder.ui.components.RecordList;
import com.puliyal.SquareCircle.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public final class RecordSelectionListener implements AbsListView.MultiChoiceModeListener
{
    public final RecordList recordList;
    public ActionMode actionMode;
    /**
     * Exists only between onCreateActionMode and onDestroyActionMode and is null otherwise;
     * onActionItemClicked then does nothing.
     */
    public HashSet<RecordingPlayer> selectedItems;
    /**
     * These views are switched into selection mode on prepare and out of it on destroy.
     */
    public final ArrayList<CallRecordView> boundViews;

    public RecordSelectionListener(final RecordList recordList) {
        this.recordList = recordList;
        boundViews = new ArrayList<CallRecordView>();
    }

    @Override
    public final boolean onActionItemClicked(final ActionMode actionMode, final MenuItem menuItem) {
        // A null menu item or no open selection counts as handled without taking any action.
        final boolean b = menuItem == null || this.selectedItems == null;
        boolean b2 = true;
        if (b) {
            b2 = true;
        }
        else {
            final int itemId = menuItem.getItemId();
            final RecordList recordList = this.recordList;
            if (itemId == 1) {
                // list positions are shifted by one when a header is present
                final int n = (recordList.header != null) ? 1 : 0;
                for (int i = 0; i < recordList.getAdapter().getCount(); ++i) {
                    // Each check fires onItemCheckedStateChanged, which adds the item to
                    // selectedItems; checking an item already selected adds nothing, since the
                    // selection is a set.
                    recordList.setItemChecked(i + n, true);
                }
            }
            else if (menuItem.getItemId() == 2) {
                recordList.cellListener.onItemsChosen(this.selectedItems.toArray(new RecordingPlayer[this.selectedItems.size()]));
                b2 = true;
            }
            else if (menuItem.getItemId() == 3) {
                recordList.cellListener.showItemsDialog(this.selectedItems.toArray(new RecordingPlayer[this.selectedItems.size()]), new MapDelegate(this));
                b2 = true;
            }
            else {
                // Unknown ids return false so that other handlers can process them.
                b2 = false;
            }
        }
        return b2;
    }

    @Override
    public final boolean onCreateActionMode(final ActionMode actionMode, final Menu menu) {
        menu.add(0, 1, 0, R.string.menu_select_all).setIcon(R.drawable.ic_select_all_white_24dp);
        menu.add(0, 2, 0, R.string.menu_share).setIcon(R.drawable.ic_share_white_24dp);
        menu.add(0, 3, 0, R.string.menu_delete).setIcon(R.drawable.ic_delete_white_24dp);
        this.selectedItems = new HashSet<RecordingPlayer>();
        this.actionMode = actionMode;
        if (Build.VERSION.SDK_INT < 33) {
            // Type 1 is ActionMode.TYPE_FLOATING; on API 33 and above the mode keeps the type it
            // was created with.
            actionMode.setType(1);
        }
        return true;
    }

    @Override
    public final void onDestroyActionMode(final ActionMode actionMode) {
        this.selectedItems = null;
        this.actionMode = null;
        this.recordList.cellListener.setBusy(false);
        final Iterator<CallRecordView> iterator = this.boundViews.iterator();
        while (iterator.hasNext()) {
            iterator.next().setSelectionMode(false);
        }
    }

    @Override
    public final void onItemCheckedStateChanged(final ActionMode actionMode, final int n, final long n2, final boolean b) {
        final RecordList recordList = this.recordList;
        // Positions outside the adapter range change nothing, but the title is still refreshed
        // with the current count.
        if (n >= 0 && n < recordList.getAdapter().getCount()) {
            final Object item = recordList.getAdapter().getItem(n);
            if (item instanceof RecordingPlayer) {
                final RecordingPlayer recordingPlayer = (RecordingPlayer)item;
                if (b) {
                    this.selectedItems.add(recordingPlayer);
                }
                else {
                    this.selectedItems.remove(recordingPlayer);
                }
            }
        }
        actionMode.setTitle(recordList.getContext().getString(R.string.text_selected_records_fmt, new Object[]{this.selectedItems.size()}));
    }

    @Override
    public final boolean onPrepareActionMode(final ActionMode actionMode, final Menu menu) {
        // This may run more than once per mode, and each run reapplies the busy flag and selection
        // mode.
        this.recordList.cellListener.setBusy(true);
        final Iterator<CallRecordView> iterator = this.boundViews.iterator();
        while (iterator.hasNext()) {
            iterator.next().setSelectionMode(true);
        }
        return true;
    }
}
