/*
 * A Fragment that shows recordings through one of two renderers, a list and a map, both built in
 * onCreate around one RecordingManager and picked by rendererMode. Only the renderer that
 * currentRenderer returns gets lifecycle, low-memory and destroy calls, and the starred filter,
 * sorting and renderer changes all end in model.reload(). onCreateView relies on onCreate having
 * filled the model and renderer map, which the Fragment lifecycle orders first. Receivers come in
 * pairs: the refresh one lives from onCreate to onDestroy, the audio route one from onStart to
 * onStop. Preferences keep the chosen renderer and whether the records are on screen.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.galsatro.callrecorder.database.Preferences;
import com.galsatro.callrecorder.service.InternalRecordingWork;
import com.galsatro.callrecorder.ui.activities.MainActivity;
import com.galsatro.callrecorder.ui.activities.tutorial.TutorialGeo;
import com.puliyal.SquareCircle.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

public class RecordsFragment extends Fragment {

    public Preferences preferences;
    /**
     * Listens for broadcasts whose action is the package name, the same action
     * sendRefreshBroadcast sends.
     */
    public RefreshReceiver connectivityReceiver;
    public RecordingPromptHelper refreshController;
    public RecordingManager model;

    /**
     * Holds one LIST and one MAP entry once onCreate has run; before that, currentRenderer returns
     * null.
     */
    public final HashMap<RendererType, MapDialogHost> renderers = new HashMap<>();
    public RendererType rendererMode = RendererType.LIST;

    public FrameLayout recordsContainer;
    public MenuItem searchItem;
    public MenuItem sortItem;

    /**
     * True only while applySearchQuery sets the query text itself.
     */
    public boolean suppressQueryCallback = false;

    /**
     * Because the action is the package name, the intent reaches the receiver onCreate registers
     * with that filter.
     */
    public static void sendRefreshBroadcast(Context context) {
        Intent intent = new Intent(context.getPackageName());
        intent.putExtra("Event", "needRefreshRecords");
        intent.putExtra("Param", false);
        context.sendBroadcast(intent);
    }

    /**
     * The type is saved even when fragment is null, so the next onCreate picks it up. Example:
     * asking for MAP while TutorialConfig.isAvailable is false turns into LIST, and if LIST is
     * already showing, nothing is swapped.
     */
    public static void setRenderer(MainActivity activity, Preferences preferences, RecordsFragment fragment, RendererType rendererType) {
        if (rendererType == RendererType.MAP && TutorialConfig.isAvailable(activity) == false)
            rendererType = RendererType.LIST;
        // The map shows where calls took place: without the location permission, TutorialGeo asks once.
        if (rendererType == RendererType.MAP && !preferences.read("tutorialGeoShown", false)
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // The flag is written before the launch, so the tutorial appears at most once even if
            // the permission stays denied.
            preferences.write("tutorialGeoShown", true);
            BaseTutorialActivity.launchTutorial(activity, BaseTutorialActivity.TUTORIAL_ONDEMAND, TutorialGeo.class, false);
        }

        preferences.write("currentRenderer", rendererType.toString());
        if (fragment != null && rendererType != fragment.rendererMode) {
            // The old renderer is torn down before rendererMode changes, since afterwards
            // currentRenderer returns the new one.
            fragment.currentRenderer().onDestroy();
            fragment.rendererMode = rendererType;
            fragment.attachRendererView();
        }
    }

    public final MapDialogHost currentRenderer() {
        return renderers.get(rendererMode);
    }

    /** Plays or pauses the recording, pausing any other one. */
    public final void playRecording(RecordingPlayer recording) {
        model.recordingStore.togglePlayback(recording);
    }

    public final void applySearchQuery(SearchFilter filter) {
        searchItem.expandActionView();
        SearchView searchView = (SearchView) searchItem.getActionView();
        // Keeps the query listener from reacting to this programmatic change
        suppressQueryCallback = true;
        filter.prepare();
        // Passing true submits the query as well as setting its text.
        searchView.setQuery(filter.query, true);
        searchView.clearFocus();
        suppressQueryCallback = false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        RecordingManager model = this.model;
        // Only request 5053 is handled here; resultCode -1 is Activity.RESULT_OK, so only a
        // confirmed pick renames the pending recording to the returned path.
        if (requestCode == 5053) {
            if (resultCode == -1) {
                String targetPath = DeviceUtils.getResultPath(model.activity, data);
                if (targetPath != null) {
                    String pendingName = RecordingManager.pendingExportName;
                    if (pendingName != null) {
                        model.renameRecording(pendingName, targetPath);
                    }
                }
            }
            // Cleared on any result for this request, cancel included, so a later result cannot
            // reuse a stale name.
            RecordingManager.pendingExportName = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // called.
        this.setHasOptionsMenu(true);

        FragmentActivity activity = getActivity();
        model = new RecordingManager(activity, this);
        model.restart();

        connectivityReceiver = new RefreshReceiver(this, getActivity(), 1);
        Context receiverContext = connectivityReceiver.context;
        ContextUtils.registerReceiver(
                receiverContext,
                connectivityReceiver,
                new IntentFilter(receiverContext.getPackageName()),
                null);

        MainActivity mainActivity = (MainActivity) getActivity();

        renderers.put(
                RendererType.LIST,
                new ContactController(
                        mainActivity,
                        model,
                        new FragmentAction(RecordsFragment.this, 20)));
        renderers.put(
                RendererType.MAP,
                new RecordMapPanel(
                        mainActivity,
                        model,
                        new FragmentAction(RecordsFragment.this, 21)));

        preferences = new Preferences(getActivity());
        String rendererTypeName = preferences.read("currentRenderer", "");
        // An empty stored name keeps the default LIST, and an unknown name makes valueOf throw
        // IllegalArgumentException, which is ignored with the same result. MAP falls back to LIST
        // the same way as in setRenderer.
        if (rendererTypeName.isEmpty() == false) {
            try {
                rendererMode = RendererType.valueOf(rendererTypeName);
                if (rendererMode == RendererType.MAP && TutorialConfig.isAvailable(getContext()) == false)
                    rendererMode = RendererType.LIST;
            } catch (IllegalArgumentException ignored) {
            }
        }
        refreshController = new RecordingPromptHelper(
                getActivity(),
                preferences);
    }

    /**
     * Uses recordsContainer from onCreateView, so it can run only once the view exists.
     */
    public final void attachRendererView() {
        if (sortItem != null) {
            sortItem.setVisible(currentRenderer().getType() == RendererType.LIST);
        }

        // Dropping the saved sort state makes the newly attached renderer start from the default
        // sort mode and direction.
        model.savedState = null;

        MapDialogHost renderer = currentRenderer();
        FrameLayout target = recordsContainer;
        // Clears whatever the renderer kept from an earlier attach before a new view is built.
        renderer.onDestroy();
        // The renderer's model is held through a WeakReference, so the listener list alone does
        // not keep it reachable.
        renderer.recordingManager.listeners.add(new WeakReference(renderer.getModel()));
        renderer.view = renderer.createView();
        target.addView(renderer.view);
        renderer.onViewAttached();
        // The filter run takes the listeners there are when it starts, so the new one comes first.
        model.reload();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.main, menu);

        MenuItem item = menu.findItem(R.id.search);
        SearchView searchView = (SearchView) item.getActionView();
        searchView.setOnQueryTextFocusChangeListener(new SearchFocusListener(this));
        searchView.setOnQueryTextListener(
                new ProviderCache(RecordsFragment.this, 16));
        searchItem = item;

        MenuItem onlyStarredItem = menu.findItem(R.id.only_starred);
        // A value of 1 shows the filled star, 2 the outlined star and anything else the half star;
        // onOptionsItemSelected repeats the same mapping.
        int starredMode = Utils.ordinal(model.sortMode);
        onlyStarredItem.setIcon(
                starredMode != 1
                        ? starredMode != 2
                        ? R.drawable.ic_star_half_white_24dp
                        : R.drawable.ic_star_border_white_24dp
                        : R.drawable.ic_star_white_24dp);
        // Kept so attachRendererView can show or hide sorting when the renderer changes; sorting
        // is offered only for the list.
        sortItem = menu.findItem(R.id.sort);
        sortItem.setVisible(currentRenderer().getType() == RendererType.LIST);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_records, container, false);
        // Must be set before attachRendererView, which adds the renderer's view to this container.
        recordsContainer = view.findViewById(R.id.records_view_root);
        attachRendererView();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops playback and unregisters the receiver from onCreate; model and renderers must
        // still exist at this point.
        model.stopPlayback();
        currentRenderer().onDestroy();
        connectivityReceiver.context.unregisterReceiver(connectivityReceiver);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        currentRenderer().onLowMemory();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        FragmentActivity activity = getActivity();
        if (item.getItemId() == R.id.only_starred) {
            // Cycles through the three starred filter modes
            int currentMode = model.sortMode;
            // The order is 1 to 2 to 3 and back to 1; any other value stays unchanged, but the
            // list still reloads.
            if (currentMode == 1) {
                model.sortMode = 2;
            } else if (currentMode == 2) {
                model.sortMode = 3;
            } else if (currentMode == 3) {
                model.sortMode = 1;
            }
            model.reload();
            int starredMode = Utils.ordinal(model.sortMode);
            item.setIcon(
                    starredMode != 1
                            ? starredMode != 2
                            ? R.drawable.ic_star_half_white_24dp
                            : R.drawable.ic_star_border_white_24dp
                            : R.drawable.ic_star_white_24dp);
            return true;
        } else if (item.getItemId() == R.id.sort && activity != null) {
            Menu subMenu = item.getSubMenu();
            // The submenu is rebuilt on every open so the arrow always reflects the current sort.
            subMenu.clear();
            // Sort entries use the ids 1968 (0x7b0) plus the sort mode
            subMenu.add(0, 1968, 0, R.string.menu_sort_by_date);
            subMenu.add(0, 1969, 0, R.string.menu_sort_by_size);
            subMenu.add(0, 1970, 0, R.string.menu_sort_by_type);
            subMenu.add(0, 1971, 0, R.string.menu_sort_by_name);
            subMenu.add(0, 1972, 0, R.string.menu_sort_by_dir);

            int sortBy = RecordListAdapter.readMode(model.savedState);
            BaseBundle state = model.savedState;
            // A missing state, or any dir other than 1 or -1, counts as -1.
            int dir = state != null
                    ? state.getInt("dir", -1)
                    : -1;

            if (dir != 1 && dir != -1)
                dir = -1;

            for (int i = 0; i < subMenu.size(); ++i) {
                MenuItem dirIcon = subMenu.getItem(i);
                // 1968 (0x7b0) has its low four bits clear, so for modes 0 to 4 OR-ing equals
                // adding: mode 3 gives 1971, the name entry. Dir 1 shows the up arrow and anything
                // else the down arrow.
                if (dirIcon.getItemId() == (sortBy | 1968)) {
                    Drawable icon = activity.getDrawable(dir == 1
                            ? R.drawable.ic_baseline_arrow_drop_up_24
                            : R.drawable.ic_baseline_arrow_drop_down_24);
                    if (icon != null) {
                        icon.setTint(ThemeUtils.getThemeColor(activity));
                        item.getSubMenu().getItem(i).setIcon(icon);
                    }
                    break;
                }
            }
            return true;
        } else if ((item.getItemId() & 1968) == 1968) {
            int newSortMode = item.getItemId() & 0xf;
            if (newSortMode >= 0 && newSortMode < 5) {
                int oldSortMode = RecordListAdapter.readMode(model.savedState);
                int newDir = -1;
                Bundle state = model.savedState;
                if (state != null) {
                    newDir = state.getInt("dir", -1);
                    if (newDir != 1 && newDir != -1)
                        newDir = -1;
                }

                // Picking the active mode flips the direction. A new mode starts at -1 for date
                // and size (0 and 1) and at 1 for the rest, so switching from date to name gives 1
                // and picking name again gives -1.
                if (newSortMode == oldSortMode) {
                    newDir = (newDir == 1) ? -1 : 1;
                } else {
                    newDir = newSortMode != 0 && newSortMode != 1
                            ? 1
                            : -1;
                }
                // A fresh Bundle with mode and dir replaces the old state before reload applies
                // it.
                Bundle sortState = new Bundle();
                sortState.putInt("mode", newSortMode);
                sortState.putInt("dir", newDir);
                model.savedState = sortState;
                model.reload();
                return true;
            }
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();

        currentRenderer().onPause();
        // recordsAreVisible is present only between onResume and onPause.
        preferences.remove("recordsAreVisible");
    }

    @Override
    public void onResume() {
        super.onResume();

        currentRenderer().onResume();
        preferences.write("recordsAreVisible", true);

        Context context = getContext();
        ArrayList recordings = InternalRecordingWork.recordings;

        // InternalRecordingWork runs only when justRecordedIsVisible is set in preferences.
        if (new Preferences(context).read("justRecordedIsVisible", false) == false)
            return;

        InternalRecordingWork.execute(context, new WorkAction(11));
    }

    @Override
    public void onStart() {
        super.onStart();

        new Preferences(getActivity());
        RecordingPromptHelper promptHelper = refreshController;
        // Re-enables the prompt helper and stamps its start time before the prompt task is posted
        // and pending dialogs shown; onStop disables it and dismisses its dialog.
        promptHelper.enabled = true;
        promptHelper.startTime = System.currentTimeMillis();
        promptHelper.scheduler.post(new PromptTask(promptHelper, 5));
        promptHelper.showPendingDialogs();

        // Recordings made while the screen was away are picked up by a rescan.
        model.restart();

        RecordingStore audioMonitor = model.recordingStore;
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.HEADSET_PLUG");
        filter.addAction("android.bluetooth.adapter.action.CONNECTION_STATE_CHANGED");
        Context monitorContext = audioMonitor.context;
        // Registered here and unregistered in onStop, so route broadcasts arrive only while the
        // fragment is started.
        ContextUtils.registerReceiver(monitorContext, audioMonitor.receiver, filter, null);
        // Reports the current headset and Bluetooth state at once, so the store does not wait for
        // the next broadcast.
        audioMonitor.onRouteChanged(
                DeviceUtils.isHeadsetConnected(monitorContext),
                DeviceUtils.isBluetoothConnected(monitorContext),
                true);

        currentRenderer().onStart();

        getActivity().setTitle(getContext().getString(R.string.app_name_short));
    }

    @Override
    public void onStop() {
        super.onStop();
        RecordingPromptHelper promptHelper = refreshController;
        promptHelper.enabled = false;
        androidx.appcompat.app.AlertDialog dialog = promptHelper.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }

        RecordingStore audioMonitor = model.recordingStore;
        // Pairs with the registration in onStart; each stop must follow a start that registered
        // this receiver.
        audioMonitor.context.unregisterReceiver(audioMonitor.receiver);

        currentRenderer().onStop();
    }
}
