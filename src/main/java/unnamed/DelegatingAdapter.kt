package unnamed

import android.app.Activity
import android.content.ClipDescription
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.RemoteException
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.webkit.WebView
import android.widget.ImageView
import androidx.appcompat.widget.ActionBarContextView
import androidx.datastore.core.CorruptionException
import androidx.preference.Preference
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerViewAccess
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView.ItemAnimator.ItemHolderInfo
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.preference.Preference.OnPreferenceClickListener
import com.dropbox.core.v2.users.DbxUserUsersRequests
import com.dropbox.core.v2.users.FullAccount
import java.util.concurrent.ExecutorService
import kotlinx.coroutines.CancellableContinuation
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil
import com.galsatro.callrecorder.database.Preferences
import com.galsatro.callrecorder.ui.activities.tutorial.TutorialGeo
import com.dropbox.core.DbxApiException
import com.dropbox.core.DbxException
import com.dropbox.core.DbxWrappedException
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.internal.RootTelemetryConfiguration
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import `j$`.util.concurrent.ConcurrentHashMap
import java.util.Arrays
import java.util.Enumeration
import java.util.Hashtable
import kotlin.jvm.functions.Function1
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.json.JSONException
import org.json.JSONObject

class DelegatingAdapter : OnCompleteListener<Any?>, BreadcrumbSource, RecordActions,
    ViewInvalidator, TutorialController, SettingsContinuation, CorruptionHandler, CallEventAction,
    OnPreferenceClickListener, AnalyticsEventListener, ValueProvider, WebViewFactory, OnApplyWindowInsetsListener {
    val type: Int
    @JvmField
    var delegate: Any? = null

    constructor(marker: Char, changeType: Int) {
        this.type = changeType
    }

    constructor(version: Int) {
        this.type = 16
        delegate = ArrayFlow(IntArray(version))
    }

    constructor(changeType: Int, marker: Byte) {
        this.type = changeType
        when (changeType) {
            2 -> {
                delegate = if (Build.VERSION.SDK_INT >= 26) {
                    ModernNodeProvider(this)
                } else {
                    LegacyNodeProvider(this)
                }
            }
            10 -> {
                delegate = ConcurrentHashMap<Any, Any>(16)
            }
            else -> {
                val factories = arrayOf(DefaultSchemas.factory, pool)
                delegate = CompositeSchemaFactory(factories, 26)
            }
        }
    }

    constructor(uri: Uri, clipDescription: ClipDescription, shadowUri: Uri?) {
        this.type = 13
        delegate = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            InputContentInfoCompat(
                uri,
                clipDescription,
                shadowUri
            )
        } else {
            InputContentInfoCompat(
                uri,
                clipDescription,
                shadowUri
            )
        }
    }

    constructor(holder: Any?, changeType: Int) {
        this.type = changeType
        delegate = holder

    }

    constructor(holder: Any?, changeType: Int, extra: Any?) {
        this.type = changeType
        delegate = holder
    }

    constructor(source: MapDelegate) {
        this.type = 18
        delegate = source.panel
    }

    fun lookupSession(parameterIndex: Int): AccessibilityNodeInfoCompat? {
        return null
    }

    override fun sendReports(settings: Any?): Task<*> {
        val appSettings = settings as AppSettings?
        val controller = (delegate as CrashTaskOwner).controller
        if (appSettings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null)
            return TaskUtils.forResult(null)
        }
        return TaskUtils.whenAll(
            Arrays.asList<Task<*>>(
                controller.sendPendingReports(),
                controller.reportCoordinator.sendReports(null, controller.backgroundWorker.executor as ExecutorService)
            )
        )
    }

    override fun onComplete(task: Task<Any?>) {
        when(type) {
            4->{
                if (!task.isSuccessful) (delegate as Runnable).run()
            }
            11 -> {
                if(task.isSuccessful){
                    (delegate as GoogleDriveBackupSystem).account = task.result as GoogleSignInAccount
                    (delegate as GoogleDriveBackupSystem).connect(null)
                }
                else{
                    (delegate as GoogleDriveBackupSystem).onSignInFailed()
                }
            }
            else-> {
                val delegate = (delegate as CancellableContinuation<Any?>)
                val exception = task.exception
                if (exception == null) {
                    if (task.i()) {
                        delegate.cancel(null)
                    } else {
                        delegate.resumeWith(Result.success(task.result))
                    }
                } else {
                    delegate.resumeWith(Result.failure(exception))
                }
            }
        }
    }

    fun animateAdd(viewHolder: RecyclerView.ViewHolder, preLayoutInfo: ItemHolderInfo?, postLayoutInfo: ItemHolderInfo) {
        val recyclerView = delegate as RecyclerView
        viewHolder.setRecyclable(false)
        val animator = recyclerView.itemAnimator as DefaultItemAnimator
        val animate: Boolean
        if (preLayoutInfo != null &&
            (preLayoutInfo.left != postLayoutInfo.left || preLayoutInfo.top != postLayoutInfo.top)
        ) {
            animate = animator.animateMove(
                viewHolder, preLayoutInfo.left, preLayoutInfo.top, postLayoutInfo.left, postLayoutInfo.top
            )
        } else {
            // Resets the holder, fades its view to 0 and queues it as a pending addition.
            animate = animator.animateAdd(viewHolder)
        }
        if (animate) {
            RecyclerViewAccess.postAnimationRunner(recyclerView)
        }
    }

    fun animateMove(holder: RecyclerView.ViewHolder, preInfo: ItemHolderInfo, postInfo: ItemHolderInfo?) {
        val recyclerView = delegate as RecyclerView
        RecyclerViewAccess.unscrapView(recyclerView, holder)
        RecyclerViewAccess.addAnimatingView(recyclerView, holder)
        holder.setRecyclable(false)
        val animator = recyclerView.itemAnimator as DefaultItemAnimator
        val oldLeft = preInfo.left
        val oldTop = preInfo.top
        val itemView = holder.itemView
        val newLeft = if (postInfo == null) itemView.left else postInfo.left
        val newTop = if (postInfo == null) itemView.top else postInfo.top
        val animate: Boolean
        if (!holder.isRemoved() && (oldLeft != newLeft || oldTop != newTop)) {
            itemView.layout(newLeft, newTop, itemView.width + newLeft, itemView.height + newTop)
            animate = animator.animateMove(holder, oldLeft, oldTop, newLeft, newTop)
        } else {
            // Resets the holder and queues it as a pending removal.
            animate = animator.animateRemove(holder)
        }
        if (animate) {
            RecyclerViewAccess.postAnimationRunner(recyclerView)
        }
    }

    override fun onPreferenceClick(preference: Preference): Boolean {
        val fragment = delegate as BackupSettingsFragment
        val settings = Preferences(fragment.context)
        // See if we have warned the user before about the backup
        if (settings.read("autoCleanupBackupWarned", false) == false) {
            // Remember that we have warned now
            settings.write("autoCleanupBackupWarned", true)
            val runnable =  SwitchRunnable( this,6)
            fragment.handler.postDelayed(runnable, 100)
        }
        return false
    }

    fun notifyChanged(version: Int) {
        BackupTask.publishProgressFrom(delegate as BackupTask, arrayOf(version))
    }

    override fun setSelectedItem(player: RecordingPlayer, enabled: Boolean) {}

    fun onTransact(viewId: Int, action: Int, bundle: Bundle?): Boolean {
        return false
    }

    override fun getFeatures(): Array<String> {
        return (delegate as WebViewProviderFactoryBoundaryInterface).supportedFeatures
    }

    override fun createWebView(view: WebView?): WebViewProviderBoundaryInterface {
        val createWebView = (delegate as WebViewProviderFactoryBoundaryInterface).createWebView(view)
        return BoundaryCaster.castTo(
            WebViewProviderBoundaryInterface::class.java,
            createWebView
        ) as WebViewProviderBoundaryInterface
    }

    override fun getStatics(): StaticsBoundaryInterface {
        val statics = (delegate as WebViewProviderFactoryBoundaryInterface).getStatics()
        return BoundaryCaster.castTo(StaticsBoundaryInterface::class.java, statics) as StaticsBoundaryInterface
    }

    override fun invalidateView() {
        (delegate as InvalidationTarget).view.postInvalidate()
    }

    override fun handleCorruption(ex: CorruptionException): Any? {
        return (delegate as Function1<CorruptionException, Any?>).invoke(ex) as Any?
    }

    override fun get(): Any? {
        val str = (delegate as ValueProvider).get() as ProvidedValue
        return ValueWrapper(str)
    }

    override fun showItemsDialog(list: Array<RecordingPlayer>, callback: ConfirmListener) {
        val requester = (delegate as MapDialogHost).recordingManager
        val activity: Activity = requester.activity
        UiUtils.confirmRecordings(ComponentHolder(requester, callback, 23, false), activity, false, list)
    }

    override fun logAnalyticsEvent(bundle: Bundle, s: String?) {
        val receiver = delegate as BreadcrumbReceiver?
        if (receiver != null) {
            try {
                val event = "\$A\$:" + bundleToJson(bundle, s)
                val core = receiver.core
                val currentTimeMillis: Long = System.currentTimeMillis() - core.startTime
                (core.backgroundWorker.executor as ExecutorService).submit(LogBreadcrumbTask(core, currentTimeMillis, event))
            } catch (e: JSONException) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null)
            }
        }
    }

    override fun setEventReceiver(receiver: BreadcrumbReceiver) {
        delegate = receiver
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null)
        }
    }

    override fun onApplyWindowInsets(view: View, insetsCompat: WindowInsetsCompat): WindowInsetsCompat {
        var result = insetsCompat
        val paddingTop = insetsCompat.systemTop()
        val snackbarManager = (delegate as ActivityDelegate)
        var shouldBeElevated: Int = insetsCompat.systemTop()
        val dismissView = snackbarManager.contextView
        if (dismissView != null && dismissView.layoutParams is ViewGroup.MarginLayoutParams) {
            val p = snackbarManager.contextView.layoutParams as ViewGroup.MarginLayoutParams
            var marginsChanged: Boolean
            if (snackbarManager.contextView.isShown) {
                if (snackbarManager.windowRect == null) {
                    snackbarManager.windowRect = Rect()
                    snackbarManager.contentRect = Rect()
                }
                val bounds: Rect = snackbarManager.windowRect
                val contentInsetRect: Rect = snackbarManager.contentRect
                bounds.set(insetsCompat.systemLeft(), insetsCompat.systemTop(), insetsCompat.systemRight(), insetsCompat.systemBottom())
                val insets = insetsCompat.systemWindowInsets
                val view = snackbarManager.rootGroup
                // We get the content insets of the view, additionally using the bounds to calculate
                // which insets to apply on the ancestor view
                if (Build.VERSION.SDK_INT >= 29) {
                    ViewApi29.computeInsets(bounds, contentInsetRect, view)
                } else {
                    if (!ViewReflection.lookupDone) {
                        ViewReflection.lookupDone = true
                        try {
                            val computeFitSystemWindows: java.lang.reflect.Method = View::class.java.getDeclaredMethod("computeFitSystemWindows",
                                *arrayOf(
                                    Rect::
                                    class.java, Rect
                                    ::class.java))
                            ViewReflection.fitSystemWindowsMethod = computeFitSystemWindows
                            if (!computeFitSystemWindows.isAccessible) {
                                computeFitSystemWindows.isAccessible = true
                            }
                        } catch (unused: NoSuchMethodException) {
                            android.util.Log.d("ViewUtils", "Could not find method computeFitSystemWindows. Oh well.")
                        }
                    }
                    val method: java.lang.reflect.Method? = ViewReflection.fitSystemWindowsMethod
                    if (method != null) {
                        try {
                            method.invoke(view, bounds, contentInsetRect)
                        } catch (e: java.lang.Exception) {
                            android.util.Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e)
                        }
                    }
                }

                val offsetLeft = contentInsetRect.left
                val offsetTop = contentInsetRect.top
                val offsetRight = contentInsetRect.right
                val offsetBottom = contentInsetRect.bottom
                // Use the content insets of the view to create new margins which consume the original
                // margins
                val margins = Insets.of(
                    Math.max(0, insets.left - offsetLeft),
                    Math.max(0, insets.top - offsetTop),
                    Math.max(0, insets.right - offsetRight),
                    Math.max(0, insets.bottom - offsetBottom)
                )
                val marginRight = margins.right
                val marginLeft = margins.left

                if (p.leftMargin != marginLeft || p.rightMargin != marginRight) {
                    p.leftMargin = marginLeft
                    p.rightMargin = marginRight
                    marginsChanged = true
                } else {
                    marginsChanged = false
                }

                val dismissView2: ActionBarContextView = snackbarManager.contextView
                val startInset = bounds.left - marginLeft
                val topInset = bounds.top
                val endInset = bounds.right - marginRight
                // The bar keeps clear of what is left of the insets once its margins are set.
                dismissView2.setPadding(startInset, topInset, endInset, dismissView2.paddingBottom)
                shouldBeElevated = if (snackbarManager.overlaid || bounds.top <= 0) shouldBeElevated else 0
            } else {
                marginsChanged = false
            }
            if (marginsChanged) {
                snackbarManager.contextView.setLayoutParams(p)
            }
        }

        if (paddingTop != shouldBeElevated) {
            val left = insetsCompat.systemLeft()
            val c = insetsCompat.systemRight()
            val paddingBottom = insetsCompat.systemBottom()
            val i = Build.VERSION.SDK_INT
            val builder: WindowInsetsCompat.Builder = if (i >= 34) {
                WindowInsetsCompat.Builder(insetsCompat)
            } else if (i >= 30) {
                WindowInsetsCompat.Builder(insetsCompat)
            } else if (i >= 29) {
                WindowInsetsCompat.Builder(insetsCompat)
            } else {
                WindowInsetsCompat.Builder(insetsCompat)
            }

            builder.setSystemWindowInsets(Insets.of(left, shouldBeElevated, c, paddingBottom))
            result = builder.build()
        }
        val windowInsets: WindowInsets? = result.toWindowInsets()
        if (windowInsets != null) {
            val dispatched = InsetsDispatcher.dispatch(view, windowInsets)
            if (dispatched != windowInsets) {
                result = WindowInsetsCompat.toWindowInsetsCompat(dispatched)
            }
        }
        return result
    }

    override fun dismissTutorial() {
        val geoTutorialActivity = (delegate as TutorialGeo)
        if (geoTutorialActivity.canProceed()) {
            geoTutorialActivity.proceed()
        }
    }

    fun setImageScaleType(scaleType: ImageView.ScaleType?) {
        val adDelegate = (delegate as NativeAdView).d
        if (adDelegate != null && scaleType != null) {
            try {
                adDelegate.setMediaScaleType(WrappedObject(scaleType))
            } catch (e: RemoteException) {
                AdLogger.error("Unable to call setMediaViewImageScaleType on delegate", e)
            }
        }
    }

    override fun setBusy(enabled: Boolean) {
        (delegate as MapDialogHost).recordingManager.setSelectionMode(enabled)
    }

    fun findSession(parameterIndex: Int): AccessibilityNodeInfoCompat? {
        return null
    }

    override fun hasMultipleItems(): Boolean {
        return true
    }

    @Throws(DbxException::class)
    fun fetchCurrentAccount(): FullAccount {
        return (delegate as DbxUserUsersRequests).getCurrentAccount()
    }

    override fun isTutorialShowing(): Boolean {
        val geoTutorialActivity = (delegate as TutorialGeo)
        return geoTutorialActivity.canProceed()
    }

    override fun putExtras(intent: Intent) {
        intent.putExtra("event", "push")
        intent.putExtra("type", (delegate as Intent).getStringExtra("type"))
        intent.putExtra("callee", (delegate as Intent).getStringExtra("callee"))
        intent.putExtra("service", (delegate as Intent).getStringExtra("service"))
        intent.putExtra("timestamp", (delegate as Intent).getLongExtra("timestamp", 0L))
    }

    override fun onItemsChosen(list: Array<RecordingPlayer>) {
        UiUtils.handleRecordings((delegate as MapDialogHost).recordingManager.activity, list)
    }

    companion object{
        @JvmStatic
        @Synchronized
        fun getInstance(): DelegatingAdapter {
            var instance = mListenerInit
            if (instance == null) {
                instance = DelegatingAdapter('\u0000', 0)
                mListenerInit = instance
            }
            return instance
        }
        @JvmField
        var mListenerInit: DelegatingAdapter? = null
        @JvmField
        val telemetryConfig = RootTelemetryConfiguration(
            0,
            0,
            0,
            false,
            false
        )
        @JvmField
        val pool = SizedSchemaFactory(16)

        @JvmStatic
        @Throws(JSONException::class)
        fun bundleToJson(bundle: Bundle, event: String?): String {
            val eventDetails = JSONObject()
            val parameters = JSONObject()
            for (k in bundle.keySet()) {
                parameters.put(k, bundle[k])
            }
            eventDetails.put("name", event)
            eventDetails.put("parameters", parameters)
            return eventDetails.toString()
        }

        @JvmStatic
        fun isTokenChar(c: Char) = c in 33.toChar()..<127.toChar()
                && !"()<>@,;:/[]?=\\\"".contains(c)

        @JvmStatic
        fun skipWhitespace(pos: Int, s: String): Int {
            var pos = pos
            val len = s.length
            while (pos < len && Character.isWhitespace(s[pos])) {
                pos++
            }
            return pos
        }

    }
    suspend fun collect(collector: ValueCollector){
        (delegate as ArrayFlow).collect(collector)
    }

    override fun toString(): String {
        when(type){
            15 ->{
                val cookie_header = StringBuffer()
                cookie_header.ensureCapacity((delegate as Hashtable<*, *>).size * 16)
                val enum1: Enumeration<*> = (delegate as Hashtable<*, *>).keys()
                while (enum1.hasMoreElements()) {
                    val name = enum1.nextElement() as String
                    cookie_header.append("; ")
                    cookie_header.append(name)
                    cookie_header.append('=')
                    var value: String? = (delegate as Hashtable<*, *>)[name] as String?
                    // Values containing non-token characters are quoted and escaped
                    var hasSeperators = false
                    for (x in 0 until value!!.length) {
                        if (!isTokenChar(value!![x])) {
                            hasSeperators = true
                            break
                        }
                    }
                    if (hasSeperators) {
                        val newValue = StringBuffer()
                        newValue.ensureCapacity((value.length * 1.5).toInt())
                        newValue.append('"')
                        for (x in 0 until value.length) {
                            val c = value.get(x)
                            if ((c == '\\') || (c == '"')) {
                                newValue.append('\\')
                            }
                            newValue.append(c)
                        }
                        newValue.append('"')
                        value = newValue.toString()
                    }
                    cookie_header.append(value)
                }
                return cookie_header.toString()
            }
            else->{}
        }
        return super.toString()
    }
}

private fun WindowInsetsCompat.systemLeft() = systemWindowInsetLeft

private fun WindowInsetsCompat.systemTop() = systemWindowInsetTop

private fun WindowInsetsCompat.systemRight() = systemWindowInsetRight

private fun WindowInsetsCompat.systemBottom() = systemWindowInsetBottom

// RecyclerView's own animation steps, reached through its package (see RecyclerViewAccess).
private fun RecyclerView.ViewHolder.setRecyclable(recyclable: Boolean) = setIsRecyclable(recyclable)

private fun RecyclerView.ViewHolder.isRemoved() = RecyclerViewAccess.isRemoved(this)

/** Hands window insets to the view's own handler, as ViewCompat does. */
private object InsetsDispatcher {
    fun dispatch(view: View, insets: WindowInsets): WindowInsets = view.onApplyWindowInsets(insets)
}

/** Turns a boundary invocation handler into the support-library interface it stands for. */
private object BoundaryCaster {
    fun <T> castTo(type: Class<T>, handler: java.lang.reflect.InvocationHandler?): T? =
        BoundaryInterfaceReflectionUtil.castToSuppLibClass(type, handler)
}

// The Google Drive backup's sign-in steps: the signed-in account, connecting the Drive service, and
// showing the state again after a failed sign-in.
private var GoogleDriveBackupSystem.account: GoogleSignInAccount?
    get() = currentAccount
    set(value) {
        currentAccount = value
    }

private fun GoogleDriveBackupSystem.connect(activity: Activity?) = initDriveService(activity)

private fun GoogleDriveBackupSystem.onSignInFailed() = refreshState()
