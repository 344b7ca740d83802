/*
 * Builds and drives the recordings list screen. createView inflates the layout and wires the
 * RecordList to the adapter, the refresh, click and swipe handlers and the record button. onStart
 * and onStop register and unregister the playback-done receiver as a pair. onDestroyView releases
 * the list and drops the view references, and createView must run again before they are used.
 * Selection, expansion and dialogs are handed to RecordingManager and UiUtils.
 */
package unnamed;

import android.content.IntentFilter;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.galsatro.callrecorder.ui.activities.MainActivity;
import com.galsatro.callrecorder.ui.components.RecordList;
import com.puliyal.SquareCircle.R;

/**
 * The list renderer of RecordsFragment: recordings by date with a pull to rescan, the empty text,
 * the button that records with the microphone, and the list's share, delete and selection actions.
 */
public final class ContactController extends MapDialogHost implements RecordActions {
    /** Its listener is the RecordsFragment. */
    public final FragmentAction callbacks;
    /**
     * Created once in the constructor and never nulled, so the list data outlives each createView
     * and onDestroyView cycle.
     */
    public final RecordListAdapter listAdapter;
    /**
     * Registered only between onStart and onStop; the same instance must be passed to both calls.
     */
    public final MultiEventReceiver playbackDoneReceiver = new MultiEventReceiver(this, 2);
    public View rootView;
    public RecordList itemList;
    /** The list, whose refresh header is finished when loading ends. */
    public RecordList refreshView;
    public TextView emptyText;

    public ContactController(MainActivity activity, RecordingManager recordingManager, FragmentAction callbacks) {
        super(recordingManager, activity);
        this.callbacks = callbacks;
        this.listAdapter = new RecordListAdapter(recordingManager, activity);
        // Gives the adapter a way back to this controller.
        this.listAdapter.viewCallback = new ControllerRef(this);
    }

    @Override
    public View createView() {
        // Inflated without a parent; the caller attaches the returned root.
        rootView = View.inflate(activity, R.layout.records_list, null);
        emptyText = rootView.findViewById(R.id.empty_text);
        itemList = rootView.findViewById(R.id.record_list);
        // refreshView and itemList refer to the same list, and onDestroyView nulls both.
        refreshView = itemList;
        // Pull to refresh calls restart on the recordingManager bound at this point.
        itemList.enableRefresh(recordingManager::restart);
        itemList.cellListener = this;
        itemList.recordAdapter = listAdapter;
        itemList.refresh();
        itemList.setMultiChoiceModeListener(itemList.choiceListener);
        itemList.setOnItemClickListener(new ListItemClickListener(itemList, 2, recordingManager.expandToggle));
        SwipeActionAdapter swipeAdapter = new SwipeActionAdapter(listAdapter);
        swipeAdapter.providerCache = new ProviderCache(this, 30);
        // Copied into a local so the touch lambda keeps the list itself rather than reading the
        // field that onDestroyView later nulls.
        RecordList list = itemList;
        // The parent may intercept touches again only when the swipe direction is neutral; any
        // other direction stops it from taking the gesture.
        itemList.setOnTouchListener(new SwipeTouchListener(itemList, swipeAdapter,
                (direction, dismissing) -> list.requestDisallowInterceptTouchEvent(direction != SwipeDirection.DIRECTION_NEUTRAL), activity));
        rootView.findViewById(R.id.btn_record).setOnClickListener(new ClickActionHandler(this, 19));
        return rootView;
    }

    @Override
    public RendererType getType() {
        return RendererType.LIST;
    }

    @Override
    public RecordingListener getModel() {
        return listAdapter;
    }

    @Override
    public void onStart() {
        // Listens only for local in-app broadcasts of this action.
        LocalBroadcastManager.getInstance(activity).registerReceiver(playbackDoneReceiver,
                new IntentFilter("com.galsatro.callrecorder_callRecordPlaybackDone"));
    }

    @Override
    public void onStop() {
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(playbackDoneReceiver);
    }

    @Override
    public void onDestroyView() {
        // From here until createView runs again, the view fields are null, and code using them
        // must not run.
        itemList.release();
        rootView = null;
        itemList = null;
        refreshView = null;
        emptyText = null;
    }

    /** A recording was heard to the end: the rating prompt shows when it is due. */
    public void onPlaybackDone() {
        // AppRater decides from its own state whether the prompt is due; when it is not, nothing
        // is shown.
        AppRater rater = new AppRater(activity, "playback");
        if (!rater.isDue()) {
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        // The rating layout's close action dismisses the dialog.
        dialog.setView(rater.createLayout(true, dialog::dismiss));
        dialog.show();
    }

    @Override
    public boolean hasMultipleItems() {
        // True only for two or more items; zero or one item gives false.
        return listAdapter.getCount() > 1;
    }

    /** The list shows the selected recording by its open panel, which the tap has toggled already. */
    @Override
    public void setSelectedItem(RecordingPlayer item, boolean selected) {
        // Toggles only when the state differs, so a call with the state the item already has does
        // nothing.
        if (item.expanded != selected) {
            recordingManager.expandToggle.toggle(item);
        }
    }

    @Override
    public void onItemsChosen(RecordingPlayer[] items) {
        UiUtils.handleRecordings(activity, items);
    }

    @Override
    public void showItemsDialog(RecordingPlayer[] items, ConfirmListener callback) {
        UiUtils.confirmRecordings(new ComponentHolder(recordingManager, callback, 23, false), activity, false, items);
    }

    @Override
    public void setBusy(boolean busy) {
        // The busy flag is passed on as the manager's selection mode.
        recordingManager.setSelectionMode(busy);
    }
}
