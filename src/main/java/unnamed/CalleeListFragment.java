/*
 * Shows and edits one stored set of callee entries. onCreate loads the set named by the listKey
 * argument into callees, and the adapter renders it row by row. The add button and the row buttons
 * change the list, and onStop writes the whole list back under the same key. A phone number picked
 * from contacts returns through onActivityResult and is appended unless already present.
 */
package unnamed;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.galsatro.callrecorder.database.Preferences;
import com.galsatro.callrecorder.ui.components.CalleeCell;
import com.puliyal.SquareCircle.R;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Edits one callee list of the recording settings (the key comes in the arguments): contacts are
 * added from the phone book and removed with each row's button. The list is saved on leaving.
 */
public class CalleeListFragment extends Fragment {
    /**
     * Backs the adapter, so any change must be followed by notifyDataSetChanged to appear on
     * screen.
     */
    public final ArrayList<Callee> callees = new ArrayList<>();
    public String listKey;
    public Preferences preferences;

    /**
     * Reads callees directly, so it always reflects the current list.
     */
    public final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return callees.size();
        }

        @Override
        public Object getItem(int position) {
            return callees.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a previous row when it is a CalleeCell; otherwise it inflates a new one
            // without attaching it, as ListView requires.
            CalleeCell cell = convertView instanceof CalleeCell
                    ? (CalleeCell) convertView
                    : (CalleeCell) LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_callee, parent, false);
            // Each row gets its own CallbackHolder for this fragment.
            cell.bind(callees.get(position), new CallbackHolder(CalleeListFragment.this, 3));
            return cell;
        }
    };

    /**
     * Use this factory rather than the constructor, so the key lives in the arguments bundle and
     * survives recreation.
     */
    public static CalleeListFragment newInstance(String listKey) {
        CalleeListFragment fragment = new CalleeListFragment();
        Bundle arguments = new Bundle();
        arguments.putString("listKey", listKey);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws if the fragment was built without newInstance.
        listKey = requireArguments().getString("listKey");
        preferences = new Preferences(requireContext());
        // The entries are stored as a set, so row order after loading follows the set's iteration,
        // not the order in which they were added.
        for (String entry : preferences.read(listKey, new HashSet<String>())) {
            callees.add(new Callee(entry));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_callee_list, container, false);
        ((ListView) view.findViewById(R.id.callee_list)).setAdapter(adapter);
        view.findViewById(R.id.btn_add).setOnClickListener(new ClickActionHandler(this, 4));
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        requireActivity().setTitle(R.string.title_callees);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Written in onStop, so changes are saved whenever the screen leaves view. Equal entries
        // collapse into one.
        HashSet<String> entries = new HashSet<>();
        for (Callee callee : callees) {
            entries.add(callee.entry);
        }
        // Replaces the whole stored set under listKey.
        preferences.write(listKey, entries);
    }

    /** A picked phone number (request 5051) joins the list. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. Any other request code, a cancel, or a result without a URI is
        // ignored.
        if (requestCode != 5051 || resultCode != -1 || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        // try-with-resources closes the cursor and also accepts a null one.
        try (Cursor cursor = requireContext().getContentResolver().query(uri,
                new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                Callee callee = new Callee(RecordingUtils.entry("phone", cursor.getString(0)));
                // Relies on Callee.equals comparing whole entries, so the same number picked twice
                // is added only once.
                if (!callees.contains(callee)) {
                    callees.add(callee);
                    // The list is refreshed only when something was actually added.
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }
}
