/*
 * On focus loss it collapses the search action view, but only when the fragment has a search item
 * and its SearchView holds an empty query.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.SearchView;

/**
 * Closes the search field of the records screen when it loses the focus while empty.
 */
public final class SearchFocusListener implements View.OnFocusChangeListener {
    public final RecordsFragment fragment;

    public SearchFocusListener(RecordsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // A typed query keeps the field open when focus moves away; the null check skips a
        // fragment with no search item.
        if (!hasFocus && fragment.searchItem != null
                && ((SearchView) fragment.searchItem.getActionView()).getQuery().length() == 0) {
            fragment.searchItem.collapseActionView();
        }
    }
}
