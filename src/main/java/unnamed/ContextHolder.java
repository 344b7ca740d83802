/*
 * Serves many unrelated callbacks and helpers, each working on one untyped delegate whose real
 * type depends on how the holder was built. Constructors set kind and create or store the
 * delegate. After that, kind matters only in onCancel, and every other method just casts the
 * delegate to the type it needs. A lazily created shared instance, reached through getInstance,
 * wraps the shared PreferenceStore. The paid-v2 option methods use that store under the class
 * lock, the same lock getInstance takes. Calling a method on a holder built for another use fails
 * with ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.widget.NestedScrollView;
import androidx.credentials.exceptions.GetCredentialException;

import com.google.common.flogger.LogSite;
import com.google.common.flogger.backend.LogData;
import com.google.common.flogger.backend.MessageUtils;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Data;
import androidx.work.ListenableWorker;

import com.galsatro.callrecorder.service.external.ExternalRecordingWork;
import com.galsatro.callrecorder.uafs.MigrationToDocumentsWork;
import com.galsatro.callrecorder.ui.preferences.BackupSystemCell;
import com.dropbox.core.DbxApiException;
import com.dropbox.core.DbxException;
import com.dropbox.core.DbxWrappedException;
import com.dropbox.core.stone.StoneSerializer;
import com.dropbox.core.stone.StoneSerializers;
import com.dropbox.core.v2.DbxRawClientV2;
import com.google.android.gms.maps.model.LatLng;
import com.google.api.services.drive.model.File;

import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.ResultKt;
import kotlinx.coroutines.CancellableContinuation;

public class ContextHolder implements PageStateListener,
  ResultMapper,
  ConfirmationListener,
  ChildBoundsCallback,
  FileListConsumer,
  CallEventAction,
  ProgressListener,
  FlingTarget,
  InsetsListener,
  ClusterIconGenerator,
  AddressListener,
  CredentialCallback,
  CancelListener {
  /**
   * Set once by getInstance under the class lock and then returned to every later caller.
   */
  public static ContextHolder instance;
  public static final LoggerConfig LOGGER_CONFIG = new LoggerConfig();
  /**
   * Fixed at construction; it picks the delegate in the kind-based constructors and the branch in
   * onCancel.
   */
  public final int kind;
  /**
   * Has no declared type; each method casts it, so the constructor used decides which methods can
   * work.
   */
  public Object delegate;

  public ContextHolder(Object obj, int i) {
    kind = i;
    delegate = obj;
  }

  public ContextHolder(int i) {
    kind = i;
    // Kind 19 leaves the delegate null by default and 28 sets it null explicitly; any other kind
    // gets a new BackupRequest built with 28.
    switch (i) {
      case 19:
        break;
      case 28:
        delegate = null;
        break;
      default:
        delegate = new BackupRequest(28);
        break;
    }
  }

  /**
   * The write and the removals run under the class lock, so a concurrent read never sees the flag
   * without the matching cleanup. Turning the option off also deletes the stored paid-v2 and
   * vendor-scoped ids and their creation times.
   */
  public void setPaidV2PublisherOption(boolean z) {
    synchronized (ContextHolder.class) {
      PreferenceStore store = (PreferenceStore) delegate;
      store.putBoolean(z, "paidv2_publisher_option");
      if (!z) {
        store.remove("paidv2_creation_time");
        store.remove("paidv2_id");
        store.remove("vendor_scoped_gpid_v2_id");
        store.remove("vendor_scoped_gpid_v2_creation_time");
      }
    }
  }

  /**
   * A missing key reads as true, so the option counts as on until it is explicitly set false.
   */
  public boolean isPaidV2PublisherOptionEnabled() {
    boolean z;
    synchronized (ContextHolder.class) {
      z = ((SharedPreferences) ((PreferenceStore) delegate).preferences).getBoolean("paidv2_publisher_option", true);
    }
    return z;
  }

  /**
   * This key is only read here, never written by this class; like the publisher flag it defaults
   * to true.
   */
  public boolean isPaidV2UserOptionEnabled() {
    boolean z;
    synchronized (ContextHolder.class) {
      z = ((SharedPreferences) ((PreferenceStore) delegate).preferences).getBoolean("paidv2_user_option", true);
    }
    return z;
  }

  @Override
  public void onStateChanged(int i) {
  }

  @Override
  public void onCancel() {
    // Kind 20 answers its consumer with FALSE, the counterpart of onConfirm's TRUE; any other kind
    // expects a SpecialEffectsOperation and cancels it.
    switch (kind) {
      case 20:
        ((ResultConsumer) delegate).accept(Boolean.FALSE);
        break;
      default:
        ((SpecialEffectsOperation) delegate).cancel();
        break;
    }
  }

  /**
   * Confirms with TRUE whatever players are passed, even an empty array.
   */
  @Override
  public void onConfirm(RecordingPlayer[] players) {
    ((ResultConsumer) delegate).accept(Boolean.TRUE);
  }

  @Override
  public void onTracksChanged(RecordingPlayer[] players) {
  }

  /**
   * Ignores its argument and always returns the delegate itself.
   */
  @Override
  public Object apply(Object obj) {
    return delegate;
  }

  /**
   * Only the resolved address is kept on the work; the coordinates are dropped.
   */
  @Override
  public void onAddressResolved(LatLng latLng, String str) {
    ((ExternalRecordingWork) delegate).address = str;
  }

  /**
   * Kind 14 binds the context with no name. Kind 29 builds a provider chain: a cached static
   * provider and a provider derived from the module feed a cached composite, which is wrapped in a
   * BackupRequest tagged 24 and cached again. Every other kind uses the shared PreferenceStore.
   */
  public ContextHolder(Context context, int i) {
    kind = i;
    switch (i) {
      case 14:
        delegate = new ContextBinding(context, null);
        break;
      case 29: {
        ContextModule module = new ContextModule(context);
        CachedProvider staticProvider = CachedProvider.of(StaticProvider.INSTANCE);
        DerivedProvider derivedProvider = new DerivedProvider(module);
        CachedProvider compositeProvider = CachedProvider.of(new CompositeProvider(module, staticProvider, derivedProvider));
        delegate = CachedProvider.of(new BackupRequest(compositeProvider, 24));
        break;
      }
      default: {
        // The first holder to get here creates the store from its context; later holders reuse it
        // whatever context they pass.
        PreferenceStore store = PreferenceStore.instance;
        if (store == null) {
          store = new PreferenceStore(context);
          PreferenceStore.instance = store;
        }
        delegate = store;
        break;
      }
    }
  }

  /**
   * Kind 23 binds the context; the settings and options it is built with are not kept.
   */
  public ContextHolder(Context context, HolderSettings settings, HolderOptions options) {
    kind = 23;
    delegate = new ContextBinding(context, null);
  }

  /**
   * Same binding as kind 14 from the int constructor, but with the given name kept.
   */
  public ContextHolder(Context context, String str) {
    kind = 14;
    delegate = new ContextBinding(context, str);
  }

  /**
   * Builds a kind-0 holder, which goes to the PreferenceStore branch, on the first call only;
   * later calls ignore the context passed.
   */
  public static final ContextHolder getInstance(Context context) {
    ContextHolder ins;
    synchronized (ContextHolder.class) {
      ins = instance;
      if (ins == null) {
        ins = new ContextHolder(context, 0);
        instance = ins;
      }
    }
    return ins;
  }

  /**
   * Prints a timestamped line to System.err only when the entry already has a log site. Otherwise
   * it goes to AdLog.fail and nothing is printed.
   */
  public static void logError(String str, LogData entry) {
    StringBuilder stringBuilder = new StringBuilder();
    // The timestamp is in nanoseconds and Date wants milliseconds: 1,500,000,000 ns becomes 1,500
    // ms.
    Date date = new Date(entry.getTimestampNanos() / 1000000L);
    stringBuilder.append(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").format(date));
    stringBuilder.append(": logging error [");
    LogSite logSite = entry.getLogSite();
    if (logSite != null) {
      MessageUtils.appendLogSite(logSite, stringBuilder);
      stringBuilder.append("]: ").append(str);
      PrintStream printStream = System.err;
      printStream.println(stringBuilder);
      // Flushed right away so the line shows even if the process stops soon after.
      printStream.flush();
      return;
    }
    AdLog.fail("cannot request log site information prior to postProcess()");
  }

  @Override
  public ClusterIconResult computeLayout(ArrayList markers) {
    RecordMapPanel recordMapPanel = (RecordMapPanel) ((MapDelegate) delegate).panel;
    ArrayList records = new ArrayList<>();
    // The list can end up shorter than the markers list, because markers without data are skipped.
    records.ensureCapacity(markers.size());
    for (Object obj : markers) {
      MapMarker mapMarker = (MapMarker) obj;
      if (mapMarker.getData() != null) {
        records.add((RecordingPlayer) mapMarker.getData());
      }
    }
    int secondIconId = RecordMapPanel.panelViewId;
    int selectionState = recordMapPanel.getSelectionState(records);
    if (selectionState != 1) {
      recordMapPanel.mainHandler.postDelayed(new TargetRunnable(this, 12), 100L);
    }
    ClusterIconResult clusterIconResult = new ClusterIconResult();
    clusterIconResult.icon = recordMapPanel.iconFactory.create(selectionState, records);
    clusterIconResult.anchor = 0.5f;
    return clusterIconResult;
  }

  @Override
  public boolean fling(float velocityY) {
    if (velocityY == 0.0f) {
      return false;
    }
    abortAnimation();
    ((NestedScrollView) delegate).fling((int) velocityY);
    return true;
  }

  @Override
  public void accept(List fileList) {
    HashMap result = (HashMap) this.delegate;
    for (File file : (List<File>) fileList) {
      Map<String, String> properties = file.getProperties();
      String name = properties == null ? null : properties.get("CACRFLNM");
      if (name == null) {
        continue;
      }
      String mainName = FileNames.parse(name).baseName;
      FilePair groupedFilePair = (FilePair) result.get(mainName);
      if (groupedFilePair == null) {
        groupedFilePair = new FilePair();
        result.put(mainName, groupedFilePair);
      }
      // Compared against ".json" with the dot, so this call is expected to return the extension
      // including its dot.
      String extension = FileNames.extension(name, true);
      if (".json".equals(extension)) {
        groupedFilePair.metadata.name = name;
        groupedFilePair.metadata.file = file;
        continue;
      }
      groupedFilePair.primary.name = name;
      groupedFilePair.primary.file = file;
    }
  }

  @Override
  public void putExtras(Intent intent) {
    // Forwards the "type" extra of the stored intent, which is null if it has none, and always
    // tags the event as phoneCallBegin.
    Intent callIntent = (Intent) this.delegate;
    intent.putExtra("type", callIntent.getStringExtra("type"));
    intent.putExtra("event", "phoneCallBegin");
  }

  @Override
  public void onProgressUpdate(long l) {
    ListenableWorker worker = (MigrationToDocumentsWork) delegate;
    LinkedHashMap linkedHashMap = new LinkedHashMap();
    linkedHashMap.put("migrationProgressStatus", l + "%");
    Data data = new Data.Builder().putAll(linkedHashMap).build();
    worker.setProgressAsync(data);
  }

  @Override
  public float getVerticalScrollFactor() {
    // Uses the system's scaled scroll factor for the scroll view's context, with the sign flipped.
    return -ViewConfiguration.get(((NestedScrollView) this.delegate).getContext()).getScaledVerticalScrollFactor();
  }

  @Override
  public int getScrollRange() {
    RecyclerView.LayoutManager layoutManager = (RecyclerView.LayoutManager) this.delegate;
    return layoutManager.getWidth() - layoutManager.getPaddingRight();
  }

  @Override
  public void onScroll(int scrollY, float verticalScrollFactor) {
  }

  @Override
  public void onScrollStateChanged(int newState) {
  }

  @Override
  public void abortAnimation() {
    // A zero scroll replaces the running fling, which stops it.
    ((NestedScrollView) this.delegate).smoothScrollBy(0, 0);
  }

  @Override
  public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
    HeaderLayout appBar = (HeaderLayout) this.delegate;
    Rect systemWindowInsetTemp = appBar.insetRect;
    if (systemWindowInsetTemp == null) {
      systemWindowInsetTemp = new Rect();
      appBar.insetRect = systemWindowInsetTemp;
    }
    systemWindowInsetTemp.set(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(), insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
    HeaderController behavior = appBar.controller;
    int topInset = insets.getSystemWindowInsetTop();
    if (behavior.topInset != topInset) {
      behavior.topInset = topInset;
      View view = behavior.container;
      // The top inset becomes padding only when the content is empty and padWhenEmpty is set. For
      // example, a top inset of 24 with no children gives a top padding of 24; with one child it
      // gives 0.
      boolean noTopPadding = behavior.content.getChildCount() > 0 || !behavior.padWhenEmpty;
      int updatedPadding = noTopPadding ? 0 : behavior.topInset;
      view.setPadding(0, updatedPadding, 0, view.getPaddingBottom());
    }
    behavior.container.setPadding(0, behavior.container.getPaddingTop(), 0, insets.getSystemWindowInsetBottom());
    ViewCompat.dispatchApplyWindowInsets(behavior.content, insets);
    boolean isEmpty = !insets.hasSystemWindowInsets();
    // Drawing stays off unless there are system insets and a foreground to draw.
    appBar.setWillNotDraw(isEmpty || appBar.foreground == null);
    appBar.postInvalidateOnAnimation();
    WindowInsetsCompat consumed = insets.consumeSystemWindowInsets();
    return consumed;
  }

  @Override
  public int getCount() {
    return ((RecyclerView.LayoutManager) delegate).getPaddingLeft();
  }

  @Override
  public View getChildAt(int index) {
    return ((RecyclerView.LayoutManager) delegate).getChildAt(index);
  }

  @Override
  public int measureRightMargin(View v) {
    RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) v.getLayoutParams();
    return ((RecyclerView.LayoutManager) delegate).getDecoratedRight(v) + lp.rightMargin;
  }

  @Override
  public int measureLeftMargin(View v) {
    RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) v.getLayoutParams();
    return ((RecyclerView.LayoutManager) delegate).getDecoratedLeft(v) - lp.leftMargin;
  }

  /**
   * The call sends no argument and expects no result, so the void serializer serves for argument,
   * result and error. An error response arrives wrapped and is rethrown as DbxApiException with
   * the request id and user message. Other DbxExceptions pass through unchanged.
   */
  public void revokeToken() throws DbxException {
    try {
      DbxRawClientV2 client = (DbxRawClientV2) delegate;
      StoneSerializer serializer = StoneSerializers.void_();
      client.rpcStyle("api.dropboxapi.com", "2/auth/token/revoke", null, false, serializer, serializer, serializer);
    } catch (DbxWrappedException e) {
      throw new DbxApiException(e.getRequestId(), e.getUserMessage(), "Unexpected error response for \"token/revoke\":" + e.getErrorValue());
    }
  }

  /**
   * Reaches the cell through the holder's owner; the service must have a controller at the cell's
   * index, or the list lookup throws.
   */
  public void updateBackupState() {
    BackupSystemCell cell = ((BackupCellHolder) this.delegate).owner.cell;
    int viewId = BackupSystemCell.DEFAULT_STATE;
    // Pushes the provider's state even when unchanged (the buttons follow the account), then
    // resyncs the account and switch without animation.
    cell.updateState(((BackupController) cell.backupService.controllers.get(cell.cellIndex)).state);
    cell.syncAccountState(false);
  }

  @Override
  public void onResult(Object raws) {
    CredentialResult c = (CredentialResult) raws;
    // getClass only forces a NullPointerException on a null result before the continuation is
    // touched.
    c.getClass();
    CancellableContinuation continuation = (CancellableContinuation) delegate;
    // Resumes only while the continuation is active. Otherwise the result is dropped.
    if (continuation.isActive()) {
      continuation.resumeWith(c);
    }
  }

  @Override
  public void onError(Object error) {
    GetCredentialException e = (GetCredentialException) error;
    // As in onResult, getClass only rejects a null exception before anything is resumed.
    e.getClass();
    CancellableContinuation continuation = (CancellableContinuation) delegate;
    if (continuation.isActive()) {
      // The exception is delivered as a failed Result.
      continuation.resumeWith(ResultKt.createFailure(e));
    }
  }
}
