/*
 * Backs a list of date headers and call recordings held in the items array, turning each entry
 * into a header cell or a recording cell. Header rows show the calendar date in the full date
 * format; recording rows are bound with the owner's store, expand toggle, sharing controller and
 * whether the saved mode is nonzero. The empty-state and loading callbacks reach the screen
 * through viewCallback's controller and do nothing while viewCallback is null.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galsatro.callrecorder.ui.activities.MainActivity;
import com.galsatro.callrecorder.ui.components.DateHeaderCell;
import com.galsatro.callrecorder.ui.components.RecordCell;
import com.puliyal.SquareCircle.R;

import java.text.DateFormat;
import java.util.Calendar;

public final class RecordListAdapter extends BaseAdapter implements RecordingListener {
  public final RecordingManager owner;
  public final Activity activity;
  public final CallRecordingActionHandler cellFactory;
  public StableIdItem[] items;
  public ControllerRef viewCallback;

  public RecordListAdapter(RecordingManager cpCallback, MainActivity mainActivity) {
    // Starts empty, so getCount is 0 until the array is replaced.
    this.items = new StableIdItem[0];
    this.viewCallback = null;
    this.owner = cpCallback;
    this.activity = mainActivity;
    this.cellFactory = new CallRecordingActionHandler(this, mainActivity);
  }

  /**
   * Reads the saved list mode, keeping only 0 to 4: a null bundle or missing key gives 0, 3 stays
   * 3, and 7 or -1 becomes 0.
   */
  public static int readMode(Bundle bundle) {
    if (bundle == null) {
      return 0;
    }
    int mode = bundle.getInt("mode", 0);
    if (mode < 0 || mode >= 5) {
      mode = 0;
    }
    return mode;
  }

  @Override

  public final MapCallbacks createPresenter() {
    return new RecordListCallbacks(this);
  }

  @Override

  public final void setEmptyState(boolean filtered, boolean empty) {
    ControllerRef h = this.viewCallback;
    if (h != null) {
      ContactController contactController = (ContactController) h.controller;
      // Picks the no-matches text when a filter is active, else the plain empty text; the text
      // view is visible only when the list is empty and gone otherwise.
      int textId = filtered ? R.string.text_recordlist_matched_empty : R.string.text_recordlist_empty;
      TextView tv = contactController.emptyText;
      if (tv != null) {
        tv.setText(textId);
        contactController.emptyText.setVisibility(empty ? 0 : 8);
      }
    }
  }

  @Override

  public final void setLoading(boolean loading) {
    ControllerRef h = this.viewCallback;
    if (h != null) {
      ContactController contactController = (ContactController) h.controller;
      // Starting to load only shows the progress view; finishing also ends the refresh indicator
      // before hiding progress.
      if (loading) {
        View viewById = contactController.rootView.findViewById(R.id.progress);
        if (viewById != null) {
          viewById.setVisibility(0);
          return;
        }
        return;
      }
      contactController.refreshView.finish();
      View viewById2 = contactController.rootView.findViewById(R.id.progress);
      if (viewById2 != null) {
        viewById2.setVisibility(8);
      }
    }
  }

  @Override

  public final int getCount() {
    return this.items.length;
  }

  @Override

  public final Object getItem(int position) {
    return this.items[position];
  }

  @Override

  public final long getItemId(int position) {
    // Ids come from each item's getId, which hasStableIds below relies on.
    return this.items[position].getId();
  }

  @Override

  public final int getItemViewType(int position) {
    // Headers are type 0, recordings type 1, anything else -1.
    StableIdItem item = this.items[position];
    if (item instanceof CalendarKey) {
      return 0;
    } else if (item instanceof RecordingPlayer) {
      return 1;
    } else {
      return -1;
    }
  }

  @Override

  public final View getView(int _pos, View convertView, ViewGroup parent) {
    int viewType = getItemViewType(_pos);
    StableIdItem item = this.items[_pos];
    Activity activity = this.activity;
    if (viewType != 0) {
      if (viewType == 1) {
        RecordCell recordCell;
        // Reuses the recycled view only when it is a cell of the same kind, otherwise builds a new
        // one.
        if (convertView instanceof RecordCell) {
          recordCell = (RecordCell) convertView;
        } else {
          recordCell = RecordCell.create(activity, this.cellFactory);
        }
        if (item instanceof RecordingPlayer) {
          RecordingPlayer recordingPlayer = (RecordingPlayer) item;
          RecordingManager recordingManager = this.owner;
          RecordingStore sa = recordingManager.recordingStore;
          ExpandToggle expandToggle = recordingManager.expandToggle;
          ShareController sharing = recordingManager.sharing;
          // True for any saved mode from 1 to 4.
          boolean z = readMode(recordingManager.savedState) != 0;
          recordCell.recordingStore = sa;
          recordCell.expandToggle = expandToggle;
          recordCell.bind(recordingPlayer, sharing, z);
          return recordCell;
        }
      }
    } else {
      DateHeaderCell dateHeaderCell;
      if (convertView instanceof DateHeaderCell) {
        dateHeaderCell = (DateHeaderCell) convertView;
      } else {
        int i = DateHeaderCell.VIEW_TYPE;
        dateHeaderCell = (DateHeaderCell) View.inflate(activity, R.layout.cell_date_header, null);
        dateHeaderCell.dateView = (TextView) dateHeaderCell.findViewById(R.id.date);
      }
      if (item instanceof CalendarKey) {
        Calendar calendar = ((CalendarKey) item).calendar;
        dateHeaderCell.dateView.setText(DateFormat.getDateInstance(0).format(calendar.getTime()));
        return dateHeaderCell;
      }
    }
    // Reached for items that are neither headers nor recordings, which get a blank cell.
    if (convertView instanceof EmptyCell) {
      return convertView;
    }
    return new EmptyCell(activity);
  }

  @Override

  public final int getViewTypeCount() {
    return 2;
  }

  @Override

  public final boolean hasStableIds() {
    return true;
  }

  @Override

  public final boolean isEnabled(int index) {
    // Only recording rows can be clicked; header rows are disabled.
    return getItemViewType(index) == 1;
  }
}
