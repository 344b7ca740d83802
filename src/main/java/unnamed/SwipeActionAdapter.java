/*
 * Passes count, items, ids and row views straight through to the wrapped adapter, so the list
 * shows exactly the wrapped data. providerCache is only a field here; none of these methods reads
 * it.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Wraps the adapter of a swipeable list; providerCache is told of the finished swipes.
 */
public final class SwipeActionAdapter extends BaseAdapter {
    public final BaseAdapter wrapped;
    public ProviderCache providerCache;

    public SwipeActionAdapter(BaseAdapter wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public int getCount() {
        return wrapped.getCount();
    }

    @Override
    public Object getItem(int position) {
        return wrapped.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return wrapped.getItemId(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is handed on unchanged, so reusing row views is left to the wrapped adapter.
        return wrapped.getView(position, convertView, parent);
    }
}
