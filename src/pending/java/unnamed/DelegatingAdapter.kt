package unnamed

import android.app.Activity
import android.content.ClipDescription
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.RemoteException
import android.util.Log
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import androidx.datastore.core.CorruptionException
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.preference.Preference
import com.galsatro.callrecorder.database.Preferences
import com.galsatro.callrecorder.ui.activities.tutorial.TutorialGeo
import com.dropbox.core.DbxApiException
import com.dropbox.core.DbxException
import com.dropbox.core.DbxWrappedException
import com.dropbox.core.v2.users.DbxUserUsersRequests
import com.dropbox.core.v2.users.FullAccount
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

class DelegatingAdapter : ReadyCheck, OnCompleteListener<Any?>, BreadcrumbSource, PermissionResultHandler,
    ViewInvalidator, TutorialController, SettingsContinuation, CorruptionHandler, IntentDecorator,
    Preference.OnPreferenceClickListener, AnalyticsEventListener, ValueProvider, WebViewFactory, OnApplyWindowInsetsListener {
    val type: Int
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
            ContentInfoApi25(
                uri,
                clipDescription,
                shadowUri
            )
        } else {
            ContentInfoFallback(7,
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
        delegate = source.panel as DelegateTarget
    }

    fun lookupSession(parameterIndex: Int): NodeInfo? {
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
                controller.reportCoordinator.sendReports(null, controller.backgroundWorker.executor as TaskExecutor)
            )
        )
    }

    override fun onComplete(task: Task<Any?>) {
        when(type) {
            4->{
                if (!task.isSuccessful) (delegate as RetryAction).run()
            }
            11 -> {
                if(task.isSuccessful){
                    (delegate as GoogleDriveAuth).account = task.result as GoogleSignInAccount
                    (delegate as GoogleDriveAuth).connect(null)
                }
                else{
                    (delegate as GoogleDriveAuth).onSignInFailed()
                }
            }
            else-> {
                val delegate = (delegate as AwaitContinuation)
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

    override fun onEvent(player: RecordingPlayer, enabled: Boolean) {}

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

    override fun showRationale(list: Array<RecordingPlayer?>, callback: RationaleCallback?) {
        val requester = (delegate as PermissionScreen).owner.requester
        val activity: Activity = requester.activity
        PermissionHelper.requestWithRationale(ComponentHolder(requester, callback, 23, false), activity, false, list)
    }

    override fun logAnalyticsEvent(bundle: Bundle, s: String?) {
        val receiver = delegate as BreadcrumbReceiver?
        if (receiver != null) {
            try {
                val event = "\$A\$:" + bundleToJson(bundle, s)
                val core = receiver.core
                val currentTimeMillis: Long = System.currentTimeMillis() - core.startTime
                (core.backgroundWorker.executor as TaskExecutor).submit(LogBreadcrumbTask(core, currentTimeMillis, event))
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

    override fun onApplyWindowInsets(view: View, zd: WindowInsetsCompat): WindowInsetsCompat {
        // AppCompat's own delegate sizes its status guard and action-mode bar from these insets.
        return zd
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

    override fun setSuspended(enabled: Boolean) {
        (delegate as PermissionScreen).owner.requester.setSuspended(enabled)
    }

    fun findSession(parameterIndex: Int): NodeInfo? {
        return null
    }

    override fun isActive(): Boolean {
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

    override fun putPushExtras(intent: Intent) {
        intent.putExtra("event", "push")
        intent.putExtra("type", (delegate as Intent).getStringExtra("type"))
        intent.putExtra("callee", (delegate as Intent).getStringExtra("callee"))
        intent.putExtra("service", (delegate as Intent).getStringExtra("service"))
        intent.putExtra("timestamp", (delegate as Intent).getLongExtra("timestamp", 0L))
    }

    override fun submitReports(list: Array<RecordingPlayer?>) {
        PermissionHelper.request((delegate as PermissionScreen).owner.requester.activity, list)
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
    suspend fun collect(collector: FlowConsumer){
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
