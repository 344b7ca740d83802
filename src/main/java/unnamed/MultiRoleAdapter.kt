/*
 * Gathers many unrelated callback roles in one class. Each instance holds a kind code and a target
 * object, and each interface method casts target to the type its role needs, so an instance may
 * only be called through the role its constructor set up; any other call fails the cast with
 * ClassCastException. The roles include a compare-and-set load-state holder, binder transactions,
 * toolbar and side bar menu callbacks, the recording popup menu, map panel selection, credential
 * continuations, track candidate lists and setting dialogs. In get, onPanelClosed and
 * handleMenuItem, kind also picks which role's code runs.
 */
package unnamed

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.net.Uri
import android.os.Parcel
import android.os.RemoteException
import android.provider.ContactsContract
import android.text.TextUtils
import android.view.MenuItem
import android.widget.EditText
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.menu.MenuBuilder
import com.google.common.collect.ImmutableList
import kotlinx.coroutines.CancellableContinuation
import unnamed.IndexedAction
import androidx.credentials.exceptions.ClearCredentialException

import com.galsatro.callrecorder.database.Preferences
import com.galsatro.callrecorder.ui.activities.MainActivity
import com.galsatro.callrecorder.ui.activities.reward.PremiumForVideoPre
import com.galsatro.callrecorder.ui.components.RecordCell
import com.galsatro.callrecorder.ui.components.SideBarView
import com.google.android.gms.common.internal.zab
import com.google.android.gms.maps.model.LatLng
import com.puliyal.SquareCircle.R

import java.util.LinkedList

/**
 * Nothing ties an interface method to a kind, so the caller keeps each role matched with the
 * target stored by the constructor.
 */
open class MultiRoleAdapter : TaskEventListener, RemoteCallAction, SettingToggle, CredentialCallback, FileListConsumer, CallEventAction, InstanceFactory, MenuCallback, RecordActions, InstanceProvider, SessionFactory, MenuPresenterCallback, TrackInfoFactory, TaskOwner, android.os.IInterface {

    /**
     * One factory built at class load and reused by every kind that falls to the default branch of
     * the Int constructor.
     */
    companion object {
        @JvmField
        val sharedPool = SizedSchemaFactory(15)
    }

    /**
     * Picks the role; methods such as get, onPanelClosed and handleMenuItem branch on it, and the
     * others read target without checking it.
     */
    @JvmField
    val kind: Int

    /**
     * The object each role works on; its runtime type depends on kind and is cast afresh in every
     * method.
     */
    @JvmField
    val target: Any?

    constructor(kind: Int) {
        // Kind 8 gets a fresh state reference and kind 11 an empty event buffer; every other kind
        // passed here gets a composite of the default factory and sharedPool, in that order.
        this.kind = kind
        when (kind) {
            8 -> target = AtomicStateRef(StateDefaults.initial)
            11 -> target = EventBuffer()
            else -> {
                val codecs = arrayOf<SizedSchemaFactory>(DefaultSchemas.factory, sharedPool)
                target = CompositeSchemaFactory(codecs)
            }
        }
    }

    /**
     * Kind 10 wraps the given field in a helper rather than storing the field itself.
     */
    constructor(text: EditText) {
        kind = 10
        target = EditTextHelper(text)
    }

    /**
     * Kind 25 keeps the store, which createSession snapshots on each call.
     */
    constructor(store: SessionStore) {
        kind = 25
        target = store
    }

    /** A camera update of the maps service: the handle its camera update factory gave. */
    constructor(update: RemoteHandle) {
        kind = 26
        target = update
    }

    /**
     * The null check runs before target is set, so a null config throws and no instance is made.
     */
    constructor(config: ClientConfig) {
        kind = 6
        Checks.notNull(config)
        target = config
    }

    /**
     * Stores any value under any kind with no check, for roles whose target type the caller
     * already knows.
     */
    constructor(value: Any?, kind: Int) {
        this.kind = kind
        target = value
    }

    /**
     * Both of these empty private hooks accept a menu and do nothing.
     */
    private fun ignoreMenu(on: MenuBuilder) {}

    private fun ignoreSubMenu(on: MenuBuilder) {}

    /**
     * Merges state into the shared reference without locks, retrying until compare-and-set
     * succeeds. An empty, idle or initial value is replaced outright; a progress value is replaced
     * only by a state of higher priority, so with a stored priority of 2, an offer of priority 5
     * wins and an offer of priority 1 leaves it unchanged; a terminal value is kept; any other
     * value reports an unexpected state and stops without writing.
     */
    fun offerState(state: LoadState) {
        val ref = target as AtomicStateRef
        var next: Any?
        var current: Any?
        do {
            // next is reset to the sentinel on every pass, so a failed pass leaves no stale
            // candidate behind.
            next = Sentinels.NULL
            // A volatile read at the field offset sees the latest value written by other threads
            // before the comparison.
            current = UnsafeAccess.UNSAFE.getObjectVolatile(ref, AtomicStateRef.VALUE_OFFSET)
            if (current === next) {
                current = null
            }
            var candidate = current as LoadState?
            if (if (candidate is IdleState) false else candidate != StateDefaults.initial) {
                if (candidate !is ProgressState) {
                    if (candidate !is TerminalState) {
                        Errors.unexpectedState()
                        return
                    }
                } else if (state.priority > candidate.priority) {
                    candidate = state
                }
            } else {
                candidate = state
            }
            // the reference stores a sentinel in place of null
            if (current == null) {
                // The expected value handed to compareAndSet must be the stored sentinel, not
                // null, or the swap could never match an empty reference.
                current = next
            }
            if (candidate != null) {
                next = candidate
            }
        } while (!ref.compareAndSet(current, next))
    }

    /**
     * True only with two or more items; an empty or single-item adapter gives false.
     */
    override fun hasMultipleItems(): Boolean {
        val adapter = (target as RecordMapPanel).adapter
        return adapter.items.size > 1
    }

    /**
     * Sends the argument one way to the sign-in service and completes the task without waiting for
     * any reply.
     */
    override fun accept(first: Any, second: Any) {
        val task = second as ResultSink
        val binderProxy: BinderProxy = (first as RemoteClient).service() as SignInService
        val argument = target as zab
        val parcel = Parcel.obtain()
        // The interface token has to come first so the remote side accepts the parcel.
        parcel.writeInterfaceToken(binderProxy.interfaceToken)
        // A 1 before the parcelable marks it present, in the usual form for a nullable parcelable
        // argument.
        parcel.writeInt(1)
        argument.writeToParcel(parcel, 0)
        try {
            // Transaction code 1 with flag 1, which is IBinder.FLAG_ONEWAY, so no reply parcel is
            // passed.
            binderProxy.remote.transact(1, parcel, null, 1)
        } finally {
            // The parcel is recycled even when transact throws; in that case setResult is never
            // reached and the exception goes to the caller.
            parcel.recycle()
        }
        task.setResult(null)
    }

    /**
     * The name argument is ignored; each call wraps a new snapshot of the store.
     */
    override fun createSession(s: String): Session {
        val store = target as SessionStore
        return StoredSession(store.snapshot())
    }

    /**
     * Toggles selection: with A selected, (A, false) clears it and (B, true) moves it to B, while
     * (B, false) leaves A. The panel is refreshed in every case.
     */
    override fun setSelectedItem(v: RecordingPlayer, z: Boolean) {
        val mapPanel = target as RecordMapPanel
        var existing = mapPanel.selectedItem
        if (existing === v && !z) {
            mapPanel.selectedItem = null
            existing = null
        }
        if (z && existing !== v) {
            mapPanel.selectedItem = v
        }
        mapPanel.updateSelection(null, true, false)
    }

    /**
     * A closing submenu is traced to its root menu, since panels hold only root menus. Only when a
     * panel with that menu is found is it closed, and for a submenu the whole panel is closed.
     */
    override fun onMenuClosed(on: MenuBuilder, allMenusAreClosing: Boolean) {
        val delegate = target as WindowDelegate
        var closedMenu = on
        val rootMenu = closedMenu.rootMenu
        var i = 0
        val isSubMenu = rootMenu !== closedMenu
        if (isSubMenu) {
            closedMenu = rootMenu
        }
        val panels = delegate.panels
        // A null panel array counts as zero panels, so the search loop does not run.
        val count = panels?.size ?: 0
        var panel: PanelState? = null
        while (i < count) {
            val candidate = panels[i]
            if (candidate != null && candidate.menu === closedMenu) {
                panel = candidate
                break
            }
            i++
        }
        if (panel != null) {
            if (isSubMenu) {
                // The owner is told about the close with the root menu before the panel is forced
                // shut.
                delegate.notifyPanelClosed(panel.featureId, panel, rootMenu)
                delegate.closePanel(panel, true)
                return
            }
            // A root menu's panel closes according to allMenusAreClosing.
            delegate.closePanel(panel, allMenusAreClosing)
        }
    }

    override fun onItemsChosen(hbs: Array<RecordingPlayer>) {
        // Hands the chosen recordings to the utility using the panel controller's activity.
        UiUtils.handleRecordings((target as RecordMapPanel).state.controller.activity, hbs)
    }

    /**
     * Open so a subclass such as AutoStarPrompt can give the positive button a different action;
     * showStateDialog calls it last, just before showing the dialog.
     */
    open fun addConfirmButton(c: AlertDialog.Builder, selection: SelectionHolder, callback: StateChangeCallback): AlertDialog.Builder {
        c.setPositiveButton(R.string.btn_ok, ConfirmClickListener(callback, selection, 4, false))
        return c
    }

    /**
     * Enqueueing under the queue's own lock keeps it consistent with other code that locks on the
     * same object.
     */
    override fun onTaskEvent(event: TaskEvent) {
        val queue = target as EventQueue
        synchronized(queue) {
            queue.enqueue(QueuedEvent(queue, event, 2, false))
        }
    }

    /**
     * Each call builds a new object. Kind 14 binds a service to the holder's context, and every
     * other kind opens an events database on the context from the wrapped provider, at that
     * database's schema version.
     */
    override fun get(): Any {
        when (kind) {
            14 -> {
                val context = (target as ContextHolder).context as Context
                return ContextBoundService(context)
            }
            else -> {
                val context = (target as InstanceProvider).get() as Context
                val schemaVersion = EventsDatabase.SCHEMA_VERSION
                return EventsDatabase(context, "com.google.android.datatransport.events", schemaVersion)
            }
        }
    }

    override fun isEnabled(): Boolean {
        return (target as SettingEntry).enabled
    }

    /**
     * Projects a screen point to map coordinates through the projection binder, using transaction
     * code 1.
     */
    fun toLatLng(point: Point): LatLng? {
        try {
            val d: BinderProxy = target as ProjectionProxy
            val wrappedPoint = WrappedObject(point)
            val parcel = d.obtainData()
            ParcelCodec.writeInterface(parcel, wrappedPoint)
            val resultParcel = d.transactAndReply(parcel, 1)
            val ret = ParcelCodec.readTyped(resultParcel, LatLng.CREATOR) as LatLng
            // The reply parcel is recycled only once the value has been read; if a RemoteException
            // is thrown, it is logged and null is returned.
            resultParcel.recycle()
            return ret
        } catch (e: RemoteException) {
            ErrorLogger.onRemoteError(e)
            return null
        }
    }

    /**
     * Marks the outgoing intent as a call info event and copies the type and callee extras from
     * the stored intent, so missing extras arrive as null.
     */
    override fun putExtras(intent: Intent) {
        intent.putExtra("event", "callInfo")
        val d = target as Intent
        intent.putExtra("type", d.getStringExtra("type"))
        intent.putExtra("callee", d.getStringExtra("callee"))
    }

    override fun showItemsDialog(hbs: Array<RecordingPlayer>, aq: ConfirmListener) {
        val d = (target as RecordMapPanel).state.controller
        val activity = d.activity
        // The holder bundles the controller with the listener that learns the user's choice.
        UiUtils.confirmRecordings(ComponentHolder(d, aq, 23, false), activity, false, hbs)
    }

    /**
     * Kinds 16 and 17 ignore panel closes. For the other kinds, while the toolbar overflow menu is
     * showing the close is passed on; otherwise the panel is re-prepared and reported as opened
     * again if preparation succeeds.
     */
    override fun onPanelClosed(on: MenuBuilder) {
        when (kind) {
            16, 17 -> return
            else -> {
                val host = target as ToolbarActionBarHost
                val overflowShowing = host.decorToolbar.toolbarView.isOverflowMenuShowing
                val windowCallback = host.windowCallback
                if (overflowShowing) {
                    windowCallback.onPanelClosed(108, on)
                    return
                }
                if (windowCallback.onPreparePanel(0, null, on)) {
                    windowCallback.onMenuOpened(108, on)
                }
                return
            }
        }
    }

    /**
     * Only a root menu with an action bar reaches the window callback, and then only while the
     * delegate is not destroyed. The result is true in every case.
     */
    override fun onPanelOpened(on: MenuBuilder): Boolean {
        val delegate = target as WindowDelegate
        if (on === on.rootMenu && delegate.hasActionBar) {
            val callback = delegate.window.callback
            if (callback != null && !delegate.destroyed) {
                callback.onMenuOpened(108, on)
            }
        }
        return true
    }

    /**
     * Kind 16 serves the side bar menu and kind 17 a recording cell's popup; all other kinds
     * return false.
     */
    override fun handleMenuItem(on: MenuBuilder?, item: MenuItem): Boolean {
        when (kind) {
            16 -> {
                // Without a side bar the item is unhandled. With one, every id, known or not,
                // counts as handled.
                val sideBar = target as SideBarView?
                if (sideBar != null) {
                    // The side bar's context is the activity for the rest of the branch; later
                    // casts to Activity depend on this.
                    val caller = sideBar.context
                    val itemId = item.itemId
                    if (itemId == R.id.mi_tell_friends) {
                        val shareIntent = Intent(Intent.ACTION_SEND)
                        shareIntent.setType("text/plain")
                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, caller.getString(R.string.text_tell_friends_subject))
                        // Builds the store listing address from this app's package name, with a
                        // referrer tag for in-app sharing, and sends it as the share text.
                        val sb = "https://play.google.com/store/apps/details?id=" + caller.packageName + "&referrer=utm_source%3Dinapp_share"
                        shareIntent.putExtra(Intent.EXTRA_TEXT, caller.getString(R.string.text_tell_friends_body, sb))
                        try {
                            val chooserTitle = caller.getString(R.string.title_tell_friends)
                            caller.startActivity(Intent.createChooser(shareIntent, chooserTitle))
                        } catch (e: Exception) {
                            // no app can handle the share intent
                        }
                        return true
                    }
                    if (itemId == R.id.mi_rate_app) {
                        // The rate prompt gives its own layout; the dismiss action holds the
                        // dialog so the layout can close it.
                        val prompt = AppRater(caller, null)
                        val builder = AlertDialog.Builder(caller)
                        builder.setCancelable(true)
                        val alert = builder.create()
                        // The custom view replaces any layout resource.
                        val contentView = prompt.createLayout(true, DismissAction(alert, 0))
                        alert.setView(contentView)
                        alert.show()
                        return true
                    }
                    if (itemId == R.id.mi_contact_us) {
                        // The contact and helper status items each run their task through a new
                        // holder built on the context.
                        VariantHolder(caller).launch(FeedbackTask(caller, null, "Cube ACR Feedback", null, -1))
                        return true
                    }
                    if (itemId == R.id.mi_helper_status) {
                        VariantHolder(caller).launch(HelperStatusTask(caller, 7))
                        return true
                    }
                    if (itemId == R.id.mi_record_settings) {
                        // With no host, the item returns true early and the drawer is left open.
                        val host = sideBar.host ?: return true
                        (host.activity as MainActivity).openFragment(RecordingPreferencesFragment(), true)
                    } else if (itemId == R.id.mi_backup_storage_settings) {
                        val host = sideBar.host ?: return true
                        (host.activity as MainActivity).openFragment(BackupSettingsFragment(), true)
                    } else if (itemId == R.id.mi_misc_settings) {
                        val host = sideBar.host ?: return true
                        (host.activity as MainActivity).openFragment(MiscSettingsFragment(), true)
                    } else if (itemId == R.id.mi_caller_id) {
                        // Both links open through the utility, and then control falls through to
                        // close the drawer.
                        UiUtils.openLink(caller, "https://nize.onelink.me/c89Y/zyidhac2")
                    } else if (itemId == R.id.mi_transcribe) {
                        UiUtils.openLink(caller, "https://quickvox.onelink.me/YOs1/83vwl8zr")
                    } else {
                        if (itemId == R.id.mi_buy_premium) {
                            // Premium items return at once and leave the drawer open.
                            BaseTutorialActivity.launchOnDemand(caller as Activity)
                            return true
                        }
                        if (itemId == R.id.mi_free_premium) {
                            caller.startActivity(Intent(caller as Activity, PremiumForVideoPre::class.java))
                            return true
                        }
                        if (itemId == R.id.mi_view_timeline) {
                            val host = sideBar.host ?: return true
                            val fm = (host.activity as MainActivity).supportFragmentManager
                            // The records fragment is found by its class name tag and may be null;
                            // setRenderer receives it either way.
                            val rfFrag = fm.findFragmentByTag(RecordsFragment::class.java.toString()) as RecordsFragment?
                            RecordsFragment.setRenderer(host.ownerActivity as MainActivity, host.preferences as Preferences, rfFrag, RendererType.LIST)
                            // unwind the whole back stack
                            val size = fm.backStackEntryCount
                            // popBackStack only queues each pop, so one call per counted entry
                            // empties the stack once the manager runs them.
                            for (i in 0 until size) {
                                fm.popBackStack()
                            }
                        } else {
                            // An id that matches no item returns here, before the drawer is
                            // closed.
                            if (itemId != R.id.mi_view_map) {
                                return true
                            }
                            val host = sideBar.host ?: return true
                            val fm = (host.activity as MainActivity).supportFragmentManager
                            val rfFrag = fm.findFragmentByTag(RecordsFragment::class.java.toString()) as RecordsFragment?
                            RecordsFragment.setRenderer(host.ownerActivity as MainActivity, host.preferences as Preferences, rfFrag, RendererType.MAP)
                            val size = fm.backStackEntryCount
                            for (i in 0 until size) {
                                fm.popBackStack()
                            }
                        }
                    }
                    // Reached after the settings, link, timeline and map items; the host is read
                    // again because it may have gone away.
                    val drawerLayout = ((sideBar.host ?: return true).activity as MainActivity).binding.drawerLayout
                    // 8388611 is Gravity.START
                    drawerLayout.closeDrawer(8388611)
                    return true
                }
                return false
            }

            17 -> {
                // No holder means the item is unhandled. A cell without a recording consumes the
                // item and does nothing.
                // The target is the cell's VariantHolder popup (kind 16) whose menu callback this is.
                val holder = (target as VariantHolder).fourth as RecordMenuClickListener? ?: return false
                val cell = holder.owner.target as RecordCell
                if (cell.call == null) return true
                val menuHandler = cell.actions
                val menuId = item.itemId
                val recording = cell.call
                // Cases below that start a contact or dial screen call refreshInfo first, so title
                // and contactLookup hold current values.
                val activity = menuHandler.activity as Activity
                when (menuId) {
                    1 -> {
                        recording.refreshInfo()
                        // Flips the star flag on each selection.
                        recording.setStarred(!recording.starred)
                    }
                    2 -> cell.handleClick()
                    3 -> {
                        recording.refreshInfo()
                        val number = recording.title
                        try {
                            // The title is dialed as the number; a failed start, such as no
                            // dialer, is ignored.
                            activity.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)))
                        } catch (ignored: Exception) { }
                    }
                    4 -> {
                        recording.refreshInfo()
                        val lookup = recording.contactLookup
                        // A contact is opened only when a lookup key exists; otherwise nothing
                        // happens.
                        if (lookup != null) {
                            try {
                                val intent = Intent("android.intent.action.VIEW")
                                intent.data = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, lookup)
                                activity.startActivity(intent)
                            } catch (ignored: Exception) { }
                        }
                    }
                    5 -> {
                        recording.refreshInfo()
                        val lookup = recording.contactLookup
                        recording.refreshInfo()
                        val number = recording.title
                        // Adding a contact is offered only when no lookup key exists, so an
                        // already saved caller is never added twice.
                        if (lookup == null) {
                            try {
                                val intent = Intent(Intent.ACTION_INSERT)
                                intent.type = "vnd.android.cursor.dir/contact"
                                intent.putExtra("finishActivityOnSaveCompleted", true)
                                intent.putExtra(ContactsContract.Intents.Insert.PHONE, number)
                                activity.startActivityForResult(intent, 5052)
                            } catch (ignored: Exception) { }
                        }
                    }
                    // Items 61 and 62 rename the same way, differing only in the flag passed.
                    61 -> menuHandler.renameRecording(recording, false)
                    62 -> menuHandler.renameRecording(recording, true)
                    7 -> menuHandler.showDetails(recording)
                    8 -> menuHandler.editNote(recording)
                    9 -> menuHandler.shareRecording(recording)
                    10 -> menuHandler.deleteRecording(recording)
                    11 -> {
                        // Recordings of type mic are deleted here instead; other types open the
                        // dialog only when the number is not empty.
                        if ("mic" != recording.recordType) {
                            recording.refreshInfo()
                            val number = recording.title
                            if (!TextUtils.isEmpty(number)) {
                                val enabled = menuHandler.isAutoRecordEnabled(recording.recordType, number)
                                // A kind 19 adapter over the handler serves only as the dialog
                                // builder; the IndexedAction of kind 10 applies the chosen state.
                                val cp = MultiRoleAdapter(menuHandler, 19)
                                recording.refreshInfo()
                                cp.showStateDialog(R.string.menu_autorecord_state, enabled, recording.subtitle, IndexedAction(menuHandler, recording, number, 10, false))
                            }
                        } else {
                            menuHandler.deleteRecording(recording)
                        }
                    }
                    12 -> {
                        if ("mic" != recording.recordType) {
                            recording.refreshInfo()
                            val number = recording.title
                            if (!TextUtils.isEmpty(number)) {
                                val enabled = UiUtils.isInPreferenceList(menuHandler.activity as Activity, menuHandler.preferences as Preferences, "autoStarCallees", null, recording.recordType, number)
                                // The subclass gives its own confirm button, while the title and
                                // choices come from the shared dialog code.
                                val adapter: MultiRoleAdapter = AutoStarPrompt(menuHandler)
                                recording.refreshInfo()
                                adapter.showStateDialog(R.string.menu_autostar_state, enabled, recording.subtitle, IndexedAction(menuHandler, recording, number, 11, false))
                            }
                        } else {
                            menuHandler.deleteRecording(recording)
                        }
                    }
                    13 -> menuHandler.showCallerRecordings(recording)
                    14 -> {
                        // With no clipboard service, the number is neither copied nor shown in a
                        // toast.
                        val clipboardManager = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                        if (clipboardManager != null) {
                            recording.refreshInfo()
                            val tnc = recording.title
                            clipboardManager.setPrimaryClip(ClipData.newPlainText(activity.getString(R.string.title_copied_number), tnc))
                            Toast.makeText(activity, activity.getString(R.string.toast_number_in_clipboard, tnc), Toast.LENGTH_SHORT).show()
                        }
                    }
                    15 -> menuHandler.showCallerInfo(recording)
                    16 -> menuHandler.transcribe(recording)
                    17, 18 -> {
                        // Without premium access, neither mark item changes anything, and the
                        // tutorial is launched instead.
                        if (AdManager.getInstance(activity).hasPremiumAccess()) {
                            val position = menuHandler.currentPosition
                            if (menuId == 17) {
                                // keep the marks sorted by position
                                val marks = recording.timelapseMarks as ArrayList<Any?>
                                var i = 0
                                // Skips past every mark at or before the position, so a duplicate
                                // goes after its equal. Marks [1000, 3000] with position 2000 stop
                                // at i = 1 and become [1000, 2000, 3000].
                                while (i < marks.size && (marks[i] as Int) <= position) {
                                    i++
                                }
                                marks.add(i, position)
                                recording.saveTimelapseMarks(marks)
                                return true
                            }
                            val marks = recording.timelapseMarks as ArrayList<Any?>
                            // Item 18 removes the current position from the marks and saves the
                            // list.
                            marks.remove(position)
                            recording.saveTimelapseMarks(marks)
                            return true
                        }
                        BaseTutorialActivity.launchOnDemand(activity)
                    }
                    else -> return true
                }
                return true
            }

            else -> return false
        }
    }

    /**
     * Builds one candidate per track in the group, in order, and pairs track index k with
     * indices[k]. The indices array must therefore be at least as long as the group.
     */
    override fun computeSpecs(i: Int, fe: TrackGroup, indices: IntArray): ImmutableList<Any> {
        // Starting capacity is 4; a group of 6 grows the array when count reaches 5, to the size
        // that expandedCapacity returns.
        CollectChecks.checkNonnegative(4, "initialCapacity")
        var items = arrayOfNulls<Any>(4)
        var index = 0
        var count = 0
        while (index < fe.length) {
            val params = target as TrackParams
            val candidate = TrackCandidate(i, fe, index, params, indices[index])
            val length = items.size
            val newCount = count + 1
            val capacity = CapacityMath.expandedCapacity(length, newCount)
            if (capacity > length) {
                items = items.copyOf(capacity)
            }
            items[count] = candidate
            index++
            count = newCount
        }
        // Only the first count slots are filled; any unused capacity stays null.
        return FrozenLists.fromArray(count, items)
    }

    /**
     * The continuation resumes only while it is active, so a call that was cancelled or already
     * resumed is skipped instead of resumed twice.
     */
    override fun onError(value: Any) {
        val e = value as ClearCredentialException
        val d = target as CancellableContinuation<Any?>
        if (d.isActive) {
            d.resumeWith(Result.failure(e))
        }
    }

    /**
     * The void result is dropped, and the waiting caller resumes with Unit.
     */
    override fun onResult(value: Any?) {
        val v = value as Void?
        val d = target as CancellableContinuation<Any?>
        if (d.isActive) {
            d.resumeWith(Result.success(Unit))
        }
    }

    /**
     * Entering busy mode drops every pending callback on both panel handlers; leaving it posts a
     * deferred task back through this adapter.
     */
    override fun setBusy(z: Boolean) {
        val mapPanel = target as RecordMapPanel
        mapPanel.state.controller.setSelectionMode(z)
        val handler = mapPanel.mainHandler
        if (z) {
            handler.removeCallbacksAndMessages(null)
            mapPanel.dispatchHandler.removeCallbacksAndMessages(null)
            return
        }
        handler.post(DeferredTask(this, 11))
    }

    /**
     * Appends in list order to the end of the stored linked list.
     */
    override fun accept(list: List<Any?>) {
        (target as LinkedList<Any?>).addAll(list)
    }

    override fun applyValue(s: String) {
        val entry = target as SettingEntry
        // Writes the string under the entry's key, with both write option flags off.
        entry.store.put(entry.key, s, WriteOptions.of(null, false, false))
    }

    /** A camera update travels to the map as its handle's binder. */
    override fun asBinder(): android.os.IBinder = (target as android.os.IInterface).asBinder()

    /** Kind 21: after the selection mode ends, the markers are drawn again without selection. */
    override fun processPending() {
        (target as RecordMapPanel).updateSelection(null, false, true)
    }

    /** A component's instance comes from the same factory step as get(). */
    override fun create(): Any {
        return get()
    }

    /**
     * Reads the same reference as offerState, turning the sentinel into null.
     */
    fun currentState(): LoadState? {
        val ref = target as AtomicStateRef
        val sentinel = Sentinels.NULL
        val value = UnsafeAccess.UNSAFE.getObjectVolatile(ref, AtomicStateRef.VALUE_OFFSET)
        return (if (value === sentinel) null else value) as LoadState?
    }

    /**
     * Each of these setting calls writes one int flag, 1 to enable or 0 to disable, and sends it
     * under its own transaction code. A RemoteException is logged and swallowed, so callers are
     * not told the call failed.
     */
    fun enableSetting18() {
        try {
            val d: BinderProxy = target as SettingsProxy
            val parcel = d.obtainData()
            parcel.writeInt(1)
            d.sendTransaction(parcel, 18)
        } catch (e: RemoteException) {
            ErrorLogger.onRemoteError(e)
        }
    }

    fun disableSetting7() {
        try {
            val d: BinderProxy = target as SettingsProxy
            val parcel = d.obtainData()
            parcel.writeInt(0)
            d.sendTransaction(parcel, 7)
        } catch (e: RemoteException) {
            ErrorLogger.onRemoteError(e)
        }
    }

    fun enableSetting1() {
        try {
            val d: BinderProxy = target as SettingsProxy
            val parcel = d.obtainData()
            parcel.writeInt(1)
            d.sendTransaction(parcel, 1)
        } catch (e: RemoteException) {
            ErrorLogger.onRemoteError(e)
        }
    }

    fun enableSetting5() {
        try {
            val d: BinderProxy = target as SettingsProxy
            val parcel = d.obtainData()
            parcel.writeInt(1)
            d.sendTransaction(parcel, 5)
        } catch (e: RemoteException) {
            ErrorLogger.onRemoteError(e)
        }
    }

    /**
     * The holder starts at the current state and is updated by the choice listener as the user
     * picks. The confirm button then passes it to the callback, and cancel just dismisses.
     */
    fun showStateDialog(titleRes: Int, enabled: Boolean, name: String?, callback: StateChangeCallback) {
        val selection = SelectionHolder(enabled)
        val handler = target as RecordMenuHandler
        val builder = AlertDialog.Builder(handler.activity as Activity)
        val context: Context = handler.activity as Activity
        val title = context.getString(titleRes, name)
        builder.setTitle(title)
        val options = arrayOf(context.getString(R.string.menu_state_value_enabled), context.getString(R.string.menu_state_value_disabled))
        val listener = ChoiceClickListener(selection, 6)
        // Choice 0 is enabled and 1 is disabled, so the dialog opens checked on the current state.
        builder.setSingleChoiceItems(options, if (!enabled) 1 else 0, listener)
        builder.setNegativeButton(R.string.btn_cancel, null)
        addConfirmButton(builder, selection, callback).show()
    }
}

/** A context holder of kind 14 binds its context in delegate. */
private val ContextHolder.context: Context
    get() = (delegate as ContextBinding).context
