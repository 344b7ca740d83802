/*
 * Adapts an array of dialog item labels to a ListView. Each time a row's view is built, the row is
 * marked checked in the ListView when the host's checkedItems array flags that position.
 */
package unnamed;

import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public final class CheckedListAdapter extends ArrayAdapter {
  public final ListView listView;
  public final DialogParams host;

  public CheckedListAdapter(
      DialogParams params,
      ContextThemeWrapper contextThemeWrapper,
      int resource,
      CharSequence[] objects,
      ListView listView) {
    super(contextThemeWrapper, resource, android.R.id.text1, objects);
    this.host = params;
    this.listView = listView;
  }

  @Override // android.widget.ArrayAdapter, android.widget.Adapter
  public final View getView(int i, View view, ViewGroup viewGroup) {
    View view2 = super.getView(i, view, viewGroup);
    // Rows are only ever set checked here, never cleared. A null checkedItems leaves every row as
    // the ListView already has it.
    if (host.checkedItems != null && host.checkedItems[i]) {
      this.listView.setItemChecked(i, true);
    }
    return view2;
  }
}
