/*
 * Shows record cells in a ListView and adds an optional pull-to-refresh built on raw touch
 * handling. enableRefresh installs a hidden spinner header and the callback. onTouchEvent arms a
 * pull on a press made while the list sits at its very top. The callback fires once the finger has
 * moved down more than a fifth of the list height. From then on, refreshing blocks further pulls
 * until finish hides the spinner. refreshItem offsets adapter indexes by the header count, because
 * ListView positions include the header.
 */
package com.galsatro.callrecorder.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;

import unnamed.DeferredOperation;
import unnamed.RecordActions;
import unnamed.RecordSelectionListener;

/**
 * List of record cells with multi-select (choiceListener) and, once enableRefresh was called, a
 * pull down at the top that starts a rescan and shows a spinner until finish().
 */
public class RecordList extends ListView {
    public RecordActions cellListener;
    public BaseAdapter recordAdapter;
    public final RecordSelectionListener choiceListener = new RecordSelectionListener(this);
    public DeferredOperation pendingOperation;
    /** The refresh spinner row, or null without refresh. */
    public View header;
    public Runnable onRefresh;
    public boolean refreshing = false;
    /**
     * -1 means no pull is armed; any other value is the y of the arming press in view pixels.
     */
    public float pullStartY = -1;

    public RecordList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void enableRefresh(Runnable onRefresh) {
        this.onRefresh = onRefresh;
        // The header is added only once, so a second enableRefresh call just swaps the callback.
        if (header == null) {
            header = new ProgressBar(getContext());
            header.setVisibility(GONE);
            // Marked not selectable, so the spinner row takes no clicks or choices.
            addHeaderView(header, null, false);
        }
    }

    /** Shows recordAdapter, or tells the shown one that its data changed. */
    public void refresh() {
        // The first call attaches recordAdapter, so recordAdapter must be set by then; later calls
        // only notify the attached adapter.
        if (getAdapter() == null) {
            setAdapter(recordAdapter);
        } else {
            recordAdapter.notifyDataSetChanged();
        }
    }

    public void refreshItems() {
        recordAdapter.notifyDataSetChanged();
    }

    /** Rebinds the visible row of the adapter item at index. */
    public void refreshItem(int index) {
        if (index < 0) {
            return;
        }
        // Adapter indexes skip header rows; with the spinner header present, item 0 is list
        // position 1.
        int position = index + getHeaderViewsCount();
        // Only on-screen rows have child views, so subtracting the first visible position gives
        // the child slot; an off-screen row yields null and is bound normally when scrolled in.
        View row = getChildAt(position - getFirstVisiblePosition());
        if (row != null) {
            // Passing the existing row as convertView makes the adapter refresh it in place; the
            // returned view is not used.
            getAdapter().getView(position, row, this);
        }
    }

    /** Ends the selection mode, if on. */
    public void release() {
        if (choiceListener.actionMode != null) {
            choiceListener.actionMode.finish();
        }
        // Choices are cleared even when no action mode was open.
        clearChoices();
    }

    /** The rescan has ended. */
    public void finish() {
        refreshing = false;
        if (header != null) {
            header.setVisibility(GONE);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (onRefresh != null && !refreshing) {
            // The list counts as at the top when the first item is visible and its top edge is not
            // scrolled above the list; an empty list also counts.
            boolean atTop = getFirstVisiblePosition() == 0 && (getChildCount() == 0 || getChildAt(0).getTop() >= 0);
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // Only a press that starts at the top arms a pull.
                    pullStartY = atTop ? event.getY() : -1;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // The threshold is a fifth of the list height: on a list 1000 px tall the
                    // finger must move more than 200 px below the press.
                    if (pullStartY >= 0 && atTop && event.getY() - pullStartY > getHeight() / 5f) {
                        // Set before onRefresh runs, so later moves cannot fire it again; only
                        // finish clears it.
                        refreshing = true;
                        pullStartY = -1;
                        header.setVisibility(VISIBLE);
                        onRefresh.run();
                    }
                    break;
                default:
                    // Up, cancel and every other action disarm the pull.
                    pullStartY = -1;
                    break;
            }
        }
        // Every event still reaches the list, so scrolling and clicks behave normally during a
        // pull.
        return super.onTouchEvent(event);
    }
}
