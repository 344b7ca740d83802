/*
 * Packs many unrelated small jobs into one Runnable: the integer kind picks a branch in run, and
 * the untyped argument and target slots are cast to whatever that branch needs, so the kind and
 * the two objects must match or run throws ClassCastException. The branches cover call-audio mode
 * switching, AMR encoding of recorded audio, preference toggles, backup service shutdown, Play
 * services connection and resolution handling, billing callbacks, map markers, list change
 * animations and loading an ads JavaScript engine in a hidden WebView. Branches 15 and 23 repost
 * this same instance, and the last branch creates a new kind 28 instance. The file ends with small
 * helpers that the branches call.
 */
package unnamed

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.preference.Preference
import com.galsatro.callrecorder.backup.BackupService
import com.galsatro.callrecorder.database.Preferences
import com.galsatro.callrecorder.service.recordings.ActivityCallRecording
import com.galsatro.callrecorder.service.recordings.PhoneRecording
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiActivity
import com.google.android.gms.internal.ads.zzbbe
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.measurement.internal.zzoh
import com.google.android.material.behavior.SwipeDismissBehavior
import io.kvh.media.amr.AmrEncoder
import java.io.IOException
import java.io.OutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.Future
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import android.app.Application.ActivityLifecycleCallbacks
import android.os.IBinder.DeathRecipient
import androidx.customview.widget.ViewDragHelper
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.common.util.concurrent.Uninterruptibles
import kotlinx.coroutines.CancellableContinuation
import unnamed.AdsEngine.AdDimensions
import unnamed.AdsEngine.AdFeatureFlags
import unnamed.AdsEngine.AdHandlers
import unnamed.AdsEngine.AdsGlobals
import unnamed.AdsEngine.AnimationEndHolder
import unnamed.AdsEngine.BridgeRunnable
import unnamed.AdsEngine.ClickSignalAppender
import unnamed.AdsEngine.EngineLoadListener
import unnamed.AdsEngine.EngineOptions
import unnamed.AdsEngine.GmsgHandlerRegistry
import unnamed.AdsEngine.InlineExecutor
import unnamed.AdsEngine.JavascriptEngine
import unnamed.AdsEngine.JsEngineCallback
import unnamed.AdsEngine.JsEngineFactory
import unnamed.AdsEngine.JsLoadedHandler
import unnamed.AdsEngine.MessageDispatcher
import unnamed.AdsEngine.PostBridge
import unnamed.AdsEngine.ReferenceCallback
import unnamed.AdsEngine.ReferenceHolder
import unnamed.AdsEngine.ReloadHandler
import unnamed.AdsEngine.ScriptHolder
import unnamed.AdsEngine.ScriptLoader
import unnamed.AdsEngine.TimeoutTask
import unnamed.AdsEngine.TimeoutTaskHolder
import unnamed.AdsEngine.WebViewUtils
import unnamed.BillingInternals.BillingHolder
import unnamed.BillingInternals.BillingOutcomes
import unnamed.BillingInternals.BillingResponder
import unnamed.BillingInternals.ListFactory
import unnamed.BillingInternals.ResultLists
import unnamed.GmsConnections.ApiClientKey
import unnamed.GmsConnections.ApiClientManager
import unnamed.GmsConnections.ConnectionHolderState
import unnamed.GmsConnections.ConnectionResultHolder
import unnamed.GmsConnections.ContinuationHolder
import unnamed.GmsConnections.DialogDismissTask
import unnamed.GmsConnections.Dispatcher
import unnamed.GmsConnections.ErrorMessages
import unnamed.GmsConnections.GmsClientBase
import unnamed.GmsConnections.PackageAddedReceiver
import unnamed.GmsConnections.Receivers
import unnamed.GmsConnections.ServiceRequesterHolder
import unnamed.ItemChangeAnimations.AnimationItem
import unnamed.ItemChangeAnimations.AnimationListener
import unnamed.MeasurementTriggers.ContinuationCallbackHolder
import unnamed.MeasurementTriggers.PromiseHolder
import unnamed.MeasurementTriggers.ProxyTask
import unnamed.MeasurementTriggers.TransitionOperation
import unnamed.MeasurementTriggers.TriggerStore

/**
 * Runnable that performs one of several small tasks, selected by [kind],
 * on the two objects it was created with.
 */
class TaskRunnable private constructor(
    private val kind: Int,
    private val argument: Any?,
    private val target: Any?,
) : Runnable {
    /**
     * Builds a kind 15 runnable that keeps the view in argument and the behavior in target; branch
     * 15 reposts this same instance on that view until settling ends.
     */
    constructor(behavior: SwipeDismissBehavior<*>, view: View, flag: Boolean) : this(
        kind = 15,
        argument = view,
        target = behavior
    )

    /**
     * Subject goes to argument and payload goes to target, so TaskRunnable(engine, 28, html) gives
     * branch 28 the engine as argument and the HTML as target.
     */
    constructor(subject: Any?, kind: Int, payload: Any?) : this(kind, subject, payload)

    /**
     * Payload comes first here, but the slots end up as in the three-argument form: subject goes
     * to argument and payload to target.
     */
    constructor(payload: Any?, subject: Any?, kind: Int, flag: Boolean) : this(
        kind = kind,
        argument = subject,
        target = payload
    )

    /**
     * Kind 18 pairs the continuation holder (target) with the result holder (argument) for
     * handleResolution.
     */
    constructor(holder: ContinuationHolder, resultHolder: ConnectionResultHolder) : this(
        kind = 18,
        argument = resultHolder,
        target = holder
    )

    /**
     * Kind 16 links a PendingTask to a coroutine continuation: the future is the argument and the
     * continuation is the target.
     */
    constructor(future: PendingTask<*>, continuation: CancellableContinuation<Any?>) : this(
        kind = 16,
        argument = future,
        target = continuation
    )

    /**
     * Stores the audio manager's current mode in the controller's savedMode, then overwrites the
     * mode, choosing a different value on API 31 and later than on earlier versions.
     */
    private fun setCommunicationMode() {
        // Holding the controller's lock makes reading, saving and overwriting one step for any
        // other code that locks the same controller; a second run would store the already-switched
        // value in savedMode.
        synchronized(target as CallAudioController) {
            (target as CallAudioController).savedMode = (argument as AudioManager).mode
            (argument as AudioManager).mode = if (Build.VERSION.SDK_INT >= 31) 3 else 2
        }
    }

    /**
     * Acts on a connection result only while the holder reports started. In order, it tries
     * launching the result's PendingIntent through GoogleApiActivity, then handing off to
     * apiAvailability, then reporting failure for codes other than 18, and for code 18 it shows an
     * updating dialog that closes when a package is added.
     */
    private fun handleResolution() {
        val holder = target as ContinuationHolder
        if (holder.started) {
            val resultHolder = argument as ConnectionResultHolder
            val result: ConnectionResult = resultHolder.result
            // Only a nonzero d together with a non-null e takes the PendingIntent route; e is read
            // as a PendingIntent.
            if (result.d != 0 && result.e != null) {
                val host = holder.host
                val activity: Activity = holder.activity()
                val pendingIntent: PendingIntent = result.e
                Checks.checkNotNull(pendingIntent)
                val clientId = resultHolder.clientId
                GoogleApiActivity.d
                // The intent carries the PendingIntent and the failing client id, with
                // notify_manager false. The host starts it with request code 1, so its result
                // comes back to the host under that code.
                val intent = Intent(activity, GoogleApiActivity::class.java)
                intent.putExtra("pending_intent", pendingIntent)
                intent.putExtra("failing_client_id", clientId)
                intent.putExtra("notify_manager", false)
                host.startActivityForResult(intent, 1)
                return
            }
            val activity: Activity = holder.activity()
            val errorCode = result.d
            val availability: com.google.android.gms.common.a = holder.apiAvailability
            // When apiAvailability.a returns non-null for this activity and code,
            // apiAvailability.f takes over with the holder and this method stops.
            if (availability.a(activity, errorCode, null) != null) {
                availability.f(holder.activity(), holder.host, result.d, holder)
                return
            }
            // Any code other than 18 ends here: pendingResult is cleared first, and then the
            // manager is told of the failure together with the client id.
            if (result.d != 18) {
                val clientId = resultHolder.clientId
                holder.pendingResult.set(null)
                holder.manager.reportFailure(result, clientId)
                return
            }
            // Play services is being updated: show a progress dialog until the package is replaced.
            val dialogActivity: Activity = holder.activity()
            val bar = ProgressBar(dialogActivity, null, android.R.attr.progressBarStyleLarge)
            bar.isIndeterminate = true
            bar.visibility = View.VISIBLE
            val builder = AlertDialog.Builder(dialogActivity)
            builder.setView(bar)
            builder.setMessage(ErrorMessages.forCode(dialogActivity, 18))
            builder.setPositiveButton("", null)
            val dialog = builder.create()
            com.google.android.gms.common.a.i(dialogActivity, dialog, "GooglePlayServicesUpdatingDialog", holder)
            val applicationContext = holder.activity().applicationContext
            // The dismiss task is handed to a receiver for PACKAGE_ADDED broadcasts with the
            // package scheme, so adding any package runs it. The receiver keeps the context it was
            // registered with so that it can be unregistered later.
            val dismissTask = DialogDismissTask(this, 1, dialog)
            val filter = IntentFilter("android.intent.action.PACKAGE_ADDED")
            filter.addDataScheme("package")
            val receiver = PackageAddedReceiver(dismissTask)
            Receivers.register(applicationContext, receiver, filter, null)
            receiver.context = applicationContext
            // If the check on the Play services package returns false, the dialog is torn down at
            // once: pendingResult is cleared, message 3 goes to the manager's handler, the dialog
            // is dismissed and the receiver is unregistered.
            if (!com.google.android.gms.common.c.zza(applicationContext, "com.google.android.gms")) {
                val currentHolder = target as ContinuationHolder
                currentHolder.pendingResult.set(null)
                val handler: Handler = currentHolder.manager.handler
                handler.sendMessage(handler.obtainMessage(3))
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
                // Unregistering under the receiver's lock and then setting its context to null
                // means another cleanup path that locks the same receiver sees null and skips
                // unregisterReceiver. That call throws IllegalArgumentException for a receiver
                // that is no longer registered.
                synchronized(receiver) {
                    val registeredContext = receiver.context
                    if (registeredContext != null) {
                        registeredContext.unregisterReceiver(receiver)
                    }
                    receiver.context = null
                }
                return
            }
        }
    }

    /**
     * Runs when a bound service connects. The binder in target becomes the manager's service
     * interface and a death recipient is linked to it. Then connecting is cleared, and every task
     * queued in pendingTasks runs in insertion order before the list is emptied.
     */
    private fun onServiceConnected() {
        val callback = argument as ServiceConnectionHandler
        val manager = callback.manager as HsdpConnectionManager
        manager.service = (manager.binderAdapter as BinderAdapter).asInterface(target as IBinder) as IInterface
        Log.i("ServiceConnMgrImpl", "notifyOnConnected")
        for (listener in manager.listeners as CopyOnWriteArrayList<*>) {
            Log.i("HsdpClientImpl", "HSDP bound service connected")
        }
        if (Log.isLoggable("ServiceConnMgrImpl", 4)) {
            Log.i("ServiceConnMgrImpl", "linkToDeath")
        }
        // A RemoteException from linkToDeath is only logged; the service stays stored and the
        // queued tasks still run.
        try {
            val service = manager.service as IInterface?
            service!!.asBinder().linkToDeath(manager.deathRecipient as DeathRecipient, 0)
        } catch (error: RemoteException) {
            Log.e("ServiceConnMgrImpl", "linkToDeath failed", error)
        }
        val connectedManager = callback.manager as HsdpConnectionManager
        connectedManager.connecting = false
        // The queued tasks run while the list's lock is held, so code that locks the same list to
        // add a task waits until the run and the clear are done.
        synchronized(connectedManager.pendingTasks as ArrayList<*>) {
            val tasks = connectedManager.pendingTasks as ArrayList<*>
            val size = tasks.size
            var index = 0
            while (index < size) {
                val task = tasks[index]
                index++
                (task as Runnable).run()
            }
            (connectedManager.pendingTasks as ArrayList<*>).clear()
        }
    }

    /**
     * Only kind chooses the branch; each branch casts argument and target to its own types.
     */
    override fun run() {
        when (kind) {
            // Waits for a trigger-registration future. On success it merges the trigger into the
            // stored timestamp map, writes the map back, marks the operation done and calls
            // processNext.
            0 -> {
                val promise: PromiseHolder = target as PromiseHolder
                val future: PendingTask<*> = argument as PendingTask<*>
                // A ContinuationCallbackHolder can report its failure without blocking; if it has
                // one, the promise fails straight away.
                if (future is ContinuationCallbackHolder) {
                    val failure = future.failureCause()
                    if (failure != null) {
                        promise.fail(failure)
                        return
                    }
                }
                // Blocks until the future finishes and does not react to thread interrupts. An
                // ExecutionException is unwrapped so that the promise fails with the task's own
                // cause; any other Throwable fails it as is.
                try {
                    Uninterruptibles.getUninterruptibly(future)
                } catch (error: ExecutionException) {
                    promise.fail(error.cause)
                    return
                } catch (error: Throwable) {
                    promise.fail(error)
                    return
                }
                val operation: TransitionOperation = promise.task as TransitionOperation
                operation.verifyThread()
                val proxy: ProxyTask = operation.owner as ProxyTask
                val store: TriggerStore = proxy.store
                ProxyTask.requireInitialized(store)
                val sparseArray: SparseArray<Long> = store.readTriggerTimestamps()
                val trigger = promise.trigger as zzoh
                // put replaces an existing key, and SparseArray keeps its keys sorted. A stored
                // {3→100} plus a trigger with e 5 and d 200 becomes {3→100, 5→200}, and a trigger
                // with the same e again only overwrites that value.
                sparseArray.put(trigger.e, trigger.d)
                val triggerStore: TriggerStore = proxy.store
                ProxyTask.requireInitialized(triggerStore)
                // The map is flattened into two parallel arrays indexed alike, so {3→100, 5→200}
                // is saved as uriSources [3, 5] and uriTimestamps [100, 200].
                val sources = IntArray(sparseArray.size())
                val timestamps = LongArray(sparseArray.size())
                for (index in 0..<sparseArray.size()) {
                    sources[index] = sparseArray.keyAt(index)
                    timestamps[index] = sparseArray.valueAt(index).toLong()
                }
                val bundle = Bundle()
                bundle.putIntArray("uriSources", sources)
                bundle.putLongArray("uriTimestamps", timestamps)
                triggerStore.timestampsPref.set(bundle)
                // registering is cleared and state set to 1 before the success is logged and
                // processNext is called.
                operation.registering = false
                operation.state = 1
                val logger: TriggerLogger = proxy.logger
                ProxyTask.requireActive(logger)
                logger.verboseChannel.log(trigger.b, "Successfully registered trigger URI")
                operation.processNext()
            }
            // Encodes raw PCM chunks from the holder's source into an AMR stream on the given
            // OutputStream until the source is finished or a write fails, then closes the stream
            // and shuts the encoder down.
            1 -> {
                // Locking the class object lets only one encoding run at a time across all
                // holders, because AmrEncoder is driven through static init, encode and exit
                // calls.
                synchronized(MessageDispatcherHolder::class.java) {
                    val holder: MessageDispatcherHolder = target as MessageDispatcherHolder
                    val source: AudioChunkSource = holder.source as AudioChunkSource
                    // Each frame is frameSize bytes read as little-endian 16-bit samples, so the
                    // sample buffer holds half as many shorts; a frameSize of 320 gives 160
                    // samples per frame.
                    val samples = ShortArray(holder.frameSize / 2)
                    val encoded = ByteArray(holder.frameSize)
                    AmrEncoder.init(0)
                    val output: OutputStream = argument as OutputStream
                    // The source is cleared only when writing stops before the source has finished.
                    var finished = false
                    try {
                        // AMR file header "#!AMR\n"
                        output.write(byteArrayOf(35, 33, 65, 77, 82, 10))
                        // An empty poll sleeps 50 ms and tries again unless the source says it is
                        // finished. An interrupt during the sleep is swallowed and polling
                        // continues.
                        while (true) {
                            val chunk: AudioChunk? = source.poll()
                            if (chunk == null) {
                                if (source.isFinished()) {
                                    finished = true
                                    break
                                }
                                try {
                                    Thread.sleep(50L)
                                } catch (e: Exception) {
                                }
                            } else {
                                // A chunk is cut into consecutive frames: a 960-byte chunk with
                                // frameSize 320 encodes frames at offsets 0, 320 and 640. Each
                                // encoded frame is written using the byte count that encode
                                // returns.
                                var offset = 0
                                while (offset < chunk.length) {
                                    ByteBuffer.wrap(chunk.data, offset, holder.frameSize)
                                        .order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(samples)
                                    val encode = AmrEncoder.encode(7, samples, encoded)
                                    output.write(encoded, 0, encode)
                                    offset += holder.frameSize
                                }
                                // A chunk goes back to the source through recycle only after all
                                // of its frames are written.
                                source.recycle(chunk)
                            }
                        }
                    } catch (e: IOException) {
                    }
                    if (!finished) {
                        source.clear()
                    }
                    // The close and AmrEncoder.exit run after both a normal finish and a write
                    // failure; a failing close is ignored.
                    try {
                        output.close()
                    } catch (e: IOException) {
                    }
                    AmrEncoder.exit()
                    return
                }
            }
            // Removes the lifecycle callbacks in target from the Application in argument.
            2 -> {
                (argument as Application).unregisterActivityLifecycleCallbacks(target as ActivityLifecycleCallbacks)
            }
            // Handles a failed ad load: it clears the fetching flag so that another fetch may
            // start, raises maxAdCount by one, asks the queue to fetch again and refreshes every
            // adapter in ads.
            3 -> {
                val queue: AdRequestQueue = target as AdRequestQueue
                Log.i(queue.tag, "onAdFailedToLoad " + (argument as AdLoadFailure).error)
                (queue.fetching as AtomicBoolean).set(false)
                queue.maxAdCount++
                queue.fetchIfNeeded()
                queue.loadedAds.size
                for (adapter in queue.ads) {
                    (adapter as NativeAdAdapter).notifyDataSetChanged()
                }
            }
            // Hands the activity in argument to the backup controller in target.
            4 -> {
                BackupController.handleActivity(target as BackupController, argument as Activity)
            }
            // Starts change animations for one batch. The old holder's view slides by the position
            // difference and fades out, and the new holder's view slides from its current offset
            // back to zero and fades in, both over changeDuration.
            5 -> {
                val action = target as ItemChangeAnimations.State
                val changes = argument as ArrayList<*>
                val count = changes.size
                for (index in 0..<count) {
                    val change = changes[index] as AnimationItem
                    val running = action.runningChangeAnimations
                    val duration = action.changeDuration
                    val view = change.oldHolder?.itemView
                    val newHolder = change.newHolder
                    val newView = newHolder?.itemView
                    if (view != null) {
                        val animator = view.animate().setDuration(duration)
                        // Each holder is added to runningChangeAnimations before its animation
                        // starts; the listener receives 0 for the old view and 1 for the new one.
                        running.add(change.oldHolder)
                        // For fromX 10 and toX 40, the old view ends at translationX 30 while
                        // fading to alpha 0.
                        animator.translationX((change.toX - change.fromX).toFloat())
                        animator.translationY((change.toY - change.fromY).toFloat())
                        animator.alpha(0.0f).setListener(AnimationListener(action, change, animator, view, 0))
                            .start()
                    }
                    if (newView != null) {
                        val animator = newView.animate()
                        running.add(change.newHolder)
                        animator.translationX(0.0f).translationY(0.0f).setDuration(duration).alpha(1.0f)
                            .setListener(AnimationListener(action, change, animator, newView, 1)).start()
                    }
                }
                // The batch list is emptied and removed from changesLists once all of its
                // animations have been started.
                changes.clear()
                action.changesLists.remove(changes)
            }
            // Completes the transition holder in argument, then logs the operation in target when
            // verbose logging is on for FragmentManager.
            6 -> {
                (argument as TransitionOperationHolder).complete()
                if (Log.isLoggable("FragmentManager", 2)) {
                    val operation = target
                    Log.v("FragmentManager", "Transition for operation " + operation + "has completed")
                }
            }
            // Sizes the argument ImageView to the target ImageView's current width and height; if
            // the target has not been laid out yet, both values are 0.
            7 -> {
                val source = target as ImageView
                (argument as ImageView).layoutParams =
                    LinearLayout.LayoutParams(source.width, source.height)
            }
            // Passes the context and the recording config's parameters to
            // PhoneRecording.turnOffQForceInCommMode.
            8 -> {
                PhoneRecording.turnOffQForceInCommMode(
                    argument as Context,
                    (target as RecordingConfigHolder).config.parameters
                )
            }
            // Shake marking counts as enabled when the setting is missing, and both dependent
            // preferences follow it.
            9 -> {
                val isEnabled: Boolean = (argument as Preferences).read(
                    "recordingShakeMarkEnabled",
                    true
                )
                val settings: BasePreferenceFragment = target as RecordingPreferencesFragment
                settings.preferenceFor("recordingShakeMarkVibrate").setEnabled(isEnabled)
                settings.preferenceFor("shakeDetectorThreshold").setEnabled(isEnabled)
            }
            10 -> {
                setCommunicationMode()
            }
            // Enables the VoIP preferences from the stored audio source, which is read as a
            // decimal string.
            11 -> {
                val preferences = argument as Preferences
                val read: String = preferences.read(
                    "voipCallsAudioSource",
                    ActivityCallRecording.kAudioSourcePrefDefaultValue.toString()
                )
                val fragment: VoipPreferenceFragment = target as VoipPreferenceFragment
                // The speaker option needs both routing support and a stored value of exactly "1".
                fragment.preferenceFor("useSpeakerForVoipMicAudioSource")
                    .setEnabled(AudioRouting.isSupported(fragment.context, preferences, true) && read == Integer.toString(1))
                val preference: Preference = fragment.preferenceFor("voipCallsEnhanceAudioLevel")
                // Integer.valueOf throws NumberFormatException for a non-numeric string. The
                // enhance option is on only when bit 256 is set, so "257" enables it and "1"
                // disables it.
                val intValue = Integer.valueOf(read)
                val names = AudioSourceConsts.names
                preference.setEnabled((intValue.toInt() and 256) != 0)
            }
            // Sends the recording's LatLng to CameraUpdateFactory's delegate in binder transaction
            // 8 to get a handle, then passes that handle to the marker factory's delegate in
            // transaction 5. A null LatLng or an uninitialized factory fails in checkNotNull, and
            // a RemoteException at either step goes to ErrorLogger and ends the branch.
            12 -> {
                val latLng: LatLng = (argument as RecordingHolder).position
                Checks.checkNotNull(latLng, "latLng must not be null")
                val handle: RemoteHandle
                try {
                    val delegate: MapsDelegate = CameraUpdateFactory.delegate
                    Checks.checkNotNull(delegate, "CameraUpdateFactory is not initialized")
                    var obtainParcel: Parcel = delegate.obtainParcel()
                    ParcelWriter.writeParcelable(obtainParcel, latLng)
                    obtainParcel = delegate.transactForReply(obtainParcel, 8)
                    handle = BinderFactory.fromBinder(obtainParcel.readStrongBinder())
                    // The reply parcel is recycled only after its binder has been read.
                    obtainParcel.recycle()
                    Checks.checkNotNull(handle)
                } catch (error: RemoteException) {
                    ErrorLogger.handle(error)
                    return
                }
                val factory: MarkerFactoryHolder =
                    (target as MarkerCreatorHolder).owner.factory as MarkerFactoryHolder
                try {
                    val delegate: MapsDelegate = factory.delegate
                    val createNewParcel = delegate.obtainParcel()
                    ParcelWriter.writeStrongInterface(createNewParcel, handle)
                    delegate.transactVoid(createNewParcel, 5)
                    return
                } catch (error: RemoteException) {
                    ErrorLogger.handle(error)
                    return
                }
            }
            // Forwards the target's current state value to the argument's onStateChanged.
            13 -> {
                (argument as LifecycleHolder).onStateChanged(
                    (target as LifecycleStateHolder).state.value
                )
            }
            // Stops the argument service and removes its foreground notification, but only when
            // BackupCheck.isReady holds for it and the target service's queue is empty.
            14 -> {
                val service = argument as BackupService
                if (BackupCheck.isReady(service)) {
                    if (((target as BackupService).queue.items as ArrayList<*>)
                            .isEmpty()
                    ) {
                        service.stopForeground(true)
                        service.stopSelf()
                    }
                }
            }
            // Advances the drag helper's settling. While continueSettling reports more to do, this
            // same runnable is posted for the next animation frame, so it repeats until the view
            // settles or the helper is null.
            15 -> {
                val helper = (target as SwipeDismissBehavior<*>).viewDragHelper
                if (helper != null && helper.settle()) {
                    (argument as View).postOnAnimation(this)
                }
            }
            // Resumes the coroutine with the future's value, or with the cause of its
            // ExecutionException; a cancelled future cancels the continuation instead.
            // getUninterruptibly blocks until the future is done, so running this before
            // completion blocks the thread.
            16 -> {
                val future: Future<*> = argument as PendingTask<*>
                val continuation = target as CancellableContinuation<Any?>
                if (future.isCancelled) {
                    continuation.cancel(null)
                } else {
                    try {
                        continuation.resumeWith(Result.success(Uninterruptibles.getUninterruptibly(future)))
                    } catch (error: ExecutionException) {
                        val cause = error.cause!!
                        continuation.resumeWith(Result.failure(cause))
                    }
                }
            }
            // Handles a connection result for one API client and does nothing when the manager
            // holds no connection for the state's apiKey.
            17 -> {
                val result = argument as ConnectionResult
                val state = target as ConnectionHolderState
                val manager = state.manager as ApiClientManager
                val client: GmsClientBase = state.client as GmsClientBase
                val apiConnection: ApiClientConnection? = manager.connections[state.apiKey as ApiClientKey] as ApiClientConnection?
                if (apiConnection != null) {
                    // When c() is false, the connection reports the failure; otherwise
                    // state.connected is set and the remote service is requested.
                    if (!result.c()) {
                        apiConnection.onConnectionFailed(result, null)
                    } else {
                        state.connected = true
                        // A client that does not need sign-in asks for the service with no account
                        // and the empty scope set. If the broker throws SecurityException, the
                        // client is disconnected and the connection fails with a result of code
                        // 10.
                        if (!client.requiresSignIn()) {
                            try {
                                val scopes: Set<*> = if (client.requiresSignIn()) client.scopes else Collections.EMPTY_SET
                                (client as Dispatcher).getRemoteService(null, scopes)
                            } catch (e: SecurityException) {
                                Log.e("GoogleApiManager", "Failed to get service from broker. ", e)
                                client.disconnect("Failed to get service from broker.")
                                apiConnection.onConnectionFailed(ConnectionResult(10, null, null), null)
                            }
                        } else if (state.connected) {
                            val accessor: ServiceRequesterHolder? = state.accountAccessor as ServiceRequesterHolder?
                            if (accessor != null) {
                                val scopes: Set<*> = state.scopes as Set<*>
                                (client as Dispatcher).getRemoteService(accessor, scopes)
                            }
                        }
                    }
                }
            }
            18 -> {
                handleResolution()
            }
            // Logs the response with codes 24 and 9, then hands the billing listener a fixed error
            // outcome and an empty list.
            19 -> {
                val client = argument as BillingResponder
                val listener = target as BillingHolder
                val outcome = BillingOutcomes.errorResult
                client.logResponse(24, 9, outcome)
                ListFactory.defaultList
                listener.onResult(outcome, ResultLists.emptyList)
            }
            // Wraps the payload in a ResultConsumer tagged 25, queues it on the subscriber
            // service's queue and flushes the queue right away.
            20 -> {
                val adapter = argument as DispatchAdapter
                val payload = target as ResultPayload
                LogTags.tag
                val subscriber = adapter.secondary as SubscriberHolder
                val consumer = ResultConsumer(payload, 25)
                val queue = subscriber.service.queue
                queue.enqueue(25, consumer)
                queue.flush()
            }
            // Passes the billing result to the broadcast manager's purchases listener with a null
            // purchase list, or logs a warning when no listener is set.
            21 -> {
                val client = argument as BillingResponder
                val outcome = target as BillingResult
                val listener = client.broadcastManager.listener as PurchasesUpdatedListener?
                val broadcastManager = client.broadcastManager
                if (listener != null) {
                    (broadcastManager.listener as PurchasesUpdatedListener).onPurchasesUpdated(outcome, null)
                } else {
                    BillingLogger.warn("BillingClient", "No valid listener is set in BroadcastManager")
                }
            }
            // Registers the bridge's key and data with the global registrar the first time. When
            // they are already registered, a kind 3 BridgeRunnable runs on the given executor
            // instead.
            22 -> {
                val bridge = argument as PostBridge
                val executor: Executor = target as Executor
                val globals = AdsGlobals.instance
                val registrar = globals.registrar
                val context = bridge.context
                if (!registrar.isRegistered(context, bridge.key, bridge.data)) {
                    globals.registrar.register(context, bridge.key, bridge.data)
                } else {
                    executor.execute(BridgeRunnable(bridge, 3))
                }
            }
            // Makes sure the dispatcher is attached, then reposts this runnable on the
            // dispatcher's scheduler for as long as WebViewUtils.isReady returns true.
            23 -> {
                val dispatcher = argument as MessageDispatcher
                dispatcher.ensureAttached()
                if (WebViewUtils.isReady()) {
                    dispatcher.scheduler().post(this)
                } else {
                    val timeout = target as TimeoutTaskHolder
                    // Once isReady is false, scheduledAt is read and reset to 0 before onTimeout
                    // runs. A timeout scheduled at 5000 therefore fires once, and a later run that
                    // finds 0 does nothing.
                    val pending = timeout.scheduledAt != 0L
                    timeout.scheduledAt = 0L
                    if (pending) {
                        timeout.onTimeout()
                    }
                }
            }
            // Runs the script in the click recorder's WebView without a result callback; WebView
            // requires this call on the UI thread.
            24 -> {
                val script = target as String
                val holder = argument as ScriptHolder
                (holder.recorder as ClickRecorder).webView.evaluateJavascript(script, null)
            }
            // Adds a ReferenceCallback around the holder's AtomicReference to the result future,
            // with an InlineExecutor as its executor.
            25 -> {
                val holder = argument as ReferenceHolder
                val future = target as ResultFuture
                val reference: AtomicReference<*> = holder.reference
                future.addCallback(ReferenceCallback(reference, 6), InlineExecutor(18))
            }
            // Adds a click signal to the URL and opens it. When the flag is on, the recorder's own
            // clickAppender is used if set and clickSignals otherwise; when the flag is off,
            // clickSignals is always used.
            26 -> {
                val recorder = argument as ClickRecorder
                val url = target as String
                val webView: WebView = recorder.webView
                val context: Context = recorder.context
                var parse: Uri = Uri.parse(url)
                try {
                    if (AdConfig.instance.flags.read(AdFlags.useClickSignalAppender) as Boolean) {
                        val appender: ClickSignalAppender? = recorder.clickAppender
                        parse = if (appender != null) {
                            appender.appendClickSignal(parse, context, webView, null)
                        } else {
                            recorder.clickSignals.appendClickSignal(parse, context, webView, null)
                        }
                    } else {
                        parse = recorder.clickSignals.appendClickSignal(parse, context, webView, null)
                    }
                } catch (error: zzbbe) {
                    AdLog.level
                    AdLog.error("Failed to append the click signal to URL: ", error)
                    AdsGlobals.instance.exceptionReporter.recordException("TaggingLibraryJsInterface.recordClick", error)
                }
                recorder.urlOpener.open(parse.toString(), null, null, null)
            }
            27 -> onServiceConnected()
            // Loads the HTML in target into the engine's WebView as UTF-8 text/html; nothing
            // happens when the engine has no WebView.
            28 -> {
                val engine = argument as JavascriptEngine
                val html = target as String
                val webView = engine.webView
                if (webView != null) {
                    webView.loadData(html, "text/html", "UTF-8")
                }
            }
            else -> {
                // Builds a JavaScript engine around a new WebView, wires its page-load, /jsLoaded
                // and /requestReload handlers, starts loading the script and arms a load timeout
                // on the UI handler. The same start time and shared list go to the load listener
                // and the timeout task, and the start time also goes to the /jsLoaded handler.
                val factory: JsEngineFactory = argument as JsEngineFactory
                val callback: JsEngineCallback = target as JsEngineCallback
                val currentTimeMillis = System.currentTimeMillis()
                val arrayList: ArrayList<Any?> = ArrayList()
                val engine: JavascriptEngine = try {
                    AdLog.debug("loadJavascriptEngine > Before createJavascriptEngine")
                    val context: Context = factory.context as Context
                    val versionInfo: VersionInfoParcel = factory.versionInfo as VersionInfoParcel
                    val created = JavascriptEngine()
                    val webView = WebViewUtils.create(
                        context,
                        AdDimensions(0, 0, 0),
                        "",
                        false,
                        false,
                        null,
                        null,
                        versionInfo,
                        null,
                        null,
                        EngineOptions(),
                        null,
                        null,
                        null,
                        null,
                        null,
                    )
                    created.webView = webView
                    // The engine's WebView is told it will not draw.
                    webView.asView().setWillNotDraw(true)
                    AdLog.debug("loadJavascriptEngine > After createJavascriptEngine")
                    created
                } catch (error: Throwable) {
                    AdLog.level
                    AdLog.warn("Error creating webview.", error)
                    val config = AdConfig.instance
                    if (config.flags.read(AdFlags.reportEngineCreationToCallback) as Boolean) {
                        callback.rejectWithError("SdkJavascriptFactory.loadJavascriptEngine.createJavascriptEngine", error)
                        return
                    } else {
                        if (config.flags.read(AdFlags.reportEngineErrorOnce) as Boolean) {
                            AdsGlobals.instance.exceptionReporter.recordExceptionOnce("SdkJavascriptFactory.loadJavascriptEngine", error)
                            callback.reject()
                            return
                        }
                        AdsGlobals.instance.exceptionReporter.recordException("SdkJavascriptFactory.loadJavascriptEngine", error)
                        callback.reject()
                        return
                    }
                }

                AdLog.debug("loadJavascriptEngine > Before setting new engine loaded listener")
                val loadListener = EngineLoadListener(factory, arrayList, currentTimeMillis, callback, engine)
                val engineView = engine.webView
                if (engineView != null) {
                    // The page-load listener is attached only when the engine has a WebView.
                    engineView.client().onPageLoaded = PageLoadListener(loadListener, 6)
                }
                AdLog.debug("loadJavascriptEngine > Before registering GmsgHandler for /jsLoaded")
                engine.registerHandler(
                    "/jsLoaded", JsLoadedHandler(
                        factory,
                        currentTimeMillis,
                        callback,
                        engine
                    )
                )
                // The registry and the reload handler point at each other: the handler receives
                // the registry at construction, and registry.handler is set right after.
                val registry = GmsgHandlerRegistry(1)
                val reloadHandler = ReloadHandler(factory, engine, registry)
                registry.handler = reloadHandler
                AdLog.debug("loadJavascriptEngine > Before registering GmsgHandler for /requestReload")
                // /requestReload is registered whenever restrictReload is off; when it is on, only
                // an app whose package name is the Play services package registers it.
                if (!(AdFeatureFlags.restrictReload.value() as Boolean) || TextUtils.equals(
                        (factory.context as Context).packageName,
                        "com.google.android.gms"
                    )
                ) {
                    engine.registerHandler("/requestReload", reloadHandler)
                }
                val javascriptPath: String = factory.javascriptPath as String
                AdLog.debug("loadJavascriptEngine > javascriptPath: $javascriptPath")
                // The path picks the loader. "a.js" is wrapped in a minimal HTML page with a
                // script tag, text starting with "<html>" is loaded as is through a kind 28
                // runnable, and anything else goes to AnimationEndHolder with kind 28.
                if (javascriptPath.endsWith(".js")) {
                    AdLog.debug("loadJavascriptEngine > Before newEngine.loadJavascript")
                    AdLog.debug("loadJavascript on adWebView from path: $javascriptPath")
                    val str = "<!DOCTYPE html><html><head><script src=\"$javascriptPath\"></script></head><body></body></html>"
                    JavascriptEngine.post(ScriptLoader(engine, str, 0))
                    AdLog.debug("loadJavascriptEngine > After newEngine.loadJavascript")
                } else if (javascriptPath.startsWith("<html>")) {
                    AdLog.debug("loadJavascriptEngine > Before newEngine.loadHtml")
                    AdLog.debug("loadHtml on adWebView from html")
                    JavascriptEngine.post(TaskRunnable(engine, 28, javascriptPath))
                    AdLog.debug("loadJavascriptEngine > After newEngine.loadHtml")
                } else {
                    AdLog.debug("loadJavascriptEngine > Before newEngine.loadHtmlWrapper")
                    AdLog.debug("loadHtmlWrapper on adWebView from path: $javascriptPath")
                    JavascriptEngine.post(AnimationEndHolder(engine, 28, javascriptPath))
                    AdLog.debug("loadJavascriptEngine > After newEngine.loadHtmlWrapper")
                }

                AdLog.debug("loadJavascriptEngine > Before calling ADMOB_UI_HANDLER.postDelayed")
                // The timeout fires engineLoadTimeoutMillis after it is posted to the UI handler.
                AdHandlers.ui.postDelayed(
                    TimeoutTask(factory, callback, engine, arrayList, currentTimeMillis, 0),
                    (AdConfig.instance.flags.read(AdFlags.engineLoadTimeoutMillis) as Int).toLong()
                )
            }
        }
    }

    /**
     * Only kind 0 has a custom string: the class's simple name with the promise linked into the
     * helper's chain of nodes. Every other kind uses the default toString.
     */
    override fun toString(): String {
        return when (kind) {
            0 -> {
                val helper: ToStringHelper = ToStringHelper(TaskRunnable::class.java.simpleName, 10)
                val promise: PromiseHolder = target as PromiseHolder
                val componentHolder = LinkedNode(18)
                (helper.tail as LinkedNode).next = componentHolder
                helper.tail = componentHolder
                componentHolder.value = promise
                helper.toString()
            }
            else -> super.toString()
        }
    }
}

// Members the merged runnables name as the libraries' own code does.
/** SwipeDismissBehavior keeps its drag helper in a package-private field. */
private val SwipeDismissBehavior<*>.viewDragHelper: ViewDragHelper?
    get() = SwipeDismissBehavior::class.java.getDeclaredField("viewDragHelper").also { it.isAccessible = true }
        .get(this) as ViewDragHelper?

private fun ViewDragHelper.settle() = continueSettling(true)

/**
 * Exposes a ServiceConnectionHandler's target under the name manager, which onServiceConnected
 * casts to HsdpConnectionManager.
 */
private val ServiceConnectionHandler.manager: Any?
    get() = target

/** Whether the backup service has no provider running. */
private object BackupCheck {
    /**
     * Delegates to the service's own isReady.
     */
    fun isReady(service: BackupService) = service.isReady()
}
