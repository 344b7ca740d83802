/*
 * Gathers static helpers around a call-recording app: choosing and preparing the output folder,
 * draining a channel into a collector, tracking layout listeners per activity, copying map state
 * between bundles, lenient message formatting, bounded number parsing, Opus timing values and
 * starting the app set ID lookup. The output folder is one preference, "targetContentUri".
 * setTargetContentUri writes it and refreshTargetFolder and createOutputFile read it, falling back
 * to local storage when it is empty. The app set ID client and task are shared static state
 * changed only under sharedLock. Layout trackers live in a shared map keyed by activity hash code,
 * filled by attach and emptied by detach.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandleAccess
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistry
import com.galsatro.callrecorder.database.Preferences
import com.galsatro.callrecorder.uafs.CreateFileException
import com.google.android.gms.tasks.Task
import java.io.File
import java.math.BigDecimal
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.math.max
import kotlin.math.min

/**
 * Instances receive work through the two abstract callbacks; the companion helpers need no
 * instance.
 */
abstract class MediaUtils {
    abstract fun handleRequest(update: LoadError)

    abstract fun handleItem(value: Any?)

    companion object {
        @JvmField
        var appSetIdTask: Task<*>? = null

        @JvmField
        var appSetIdClient: ComponentHolder? = null

        @JvmField
        val monitor = Any()

        // The experiment flags below share the same two numbers and an empty final argument, and
        // differ only by key.
        @JvmField
        val afsCsaExperimentId = AdsFlag(4, 14, "gads:afs:csa:experiment_id", "")

        @JvmField
        val appIndexExperimentId = AdsFlag(4, 14, "gads:app_index:experiment_id", "")

        @JvmField
        val blockAutoclicksExperimentId = AdsFlag(4, 14, "gads:block_autoclicks_experiment_id", "")

        @JvmField
        val sdkCoreExperimentId = AdsFlag(4, 14, "gads:sdk_core_experiment_id", "")

        @JvmField
        val spamAppContextExperimentId = AdsFlag(4, 14, "gads:spam_app_context:experiment_id", "")

        @JvmField
        val temporaryExperimentId1 = AdsFlag(4, 14, "gads:temporary_experiment_id:1", "")

        @JvmField
        val temporaryExperimentId10 = AdsFlag(4, 14, "gads:temporary_experiment_id:10", "")

        @JvmField
        val temporaryExperimentId11 = AdsFlag(4, 14, "gads:temporary_experiment_id:11", "")

        @JvmField
        val temporaryExperimentId12 = AdsFlag(4, 14, "gads:temporary_experiment_id:12", "")

        @JvmField
        val temporaryExperimentId13 = AdsFlag(4, 14, "gads:temporary_experiment_id:13", "")

        @JvmField
        val temporaryExperimentId14 = AdsFlag(4, 14, "gads:temporary_experiment_id:14", "")

        @JvmField
        val temporaryExperimentId15 = AdsFlag(4, 14, "gads:temporary_experiment_id:15", "")

        @JvmField
        val temporaryExperimentId2 = AdsFlag(4, 14, "gads:temporary_experiment_id:2", "")

        @JvmField
        val temporaryExperimentId3 = AdsFlag(4, 14, "gads:temporary_experiment_id:3", "")

        @JvmField
        val temporaryExperimentId4 = AdsFlag(4, 14, "gads:temporary_experiment_id:4", "")

        @JvmField
        val temporaryExperimentId5 = AdsFlag(4, 14, "gads:temporary_experiment_id:5", "")

        @JvmField
        val temporaryExperimentId6 = AdsFlag(4, 14, "gads:temporary_experiment_id:6", "")

        @JvmField
        val temporaryExperimentId7 = AdsFlag(4, 14, "gads:temporary_experiment_id:7", "")

        @JvmField
        val temporaryExperimentId8 = AdsFlag(4, 14, "gads:temporary_experiment_id:8", "")

        @JvmField
        val temporaryExperimentId9 = AdsFlag(4, 14, "gads:temporary_experiment_id:9", "")

        @JvmField
        val coreWebViewExperimentId = AdsFlag(4, 14, "gads:corewebview:experiment_id", "")

        // Guards the check-then-create of appSetIdClient and the replacement of appSetIdTask in
        // initAppSetId.
        @JvmField
        val sharedLock = Any()

        // Does nothing if the ViewModel has no controller or if the controller is already
        // attached, so repeated calls are harmless.
        @JvmStatic
        fun attachSavedStateRecreator(store: ViewModel, registry: SavedStateRegistry, lifecycle: Lifecycle) {
            // The ViewModel reads its tags map under the map's own lock, because other threads may
            // touch it at the same time.
            val controller = SavedStateHandleAccess.controller(store)
            if (controller != null && !SavedStateHandleAccess.isAttached(controller)) {
                SavedStateHandleAccess.attach(controller, lifecycle, registry)
                val state = lifecycle.currentState
                // Only CREATED and DESTROYED lie below STARTED without being INITIALIZED, so only
                // they defer recreation to an observer. INITIALIZED, STARTED and RESUMED schedule
                // it at once.
                if (state != Lifecycle.State.INITIALIZED && state.compareTo(Lifecycle.State.STARTED) < 0) {
                    lifecycle.addObserver(SavedStateHandleAccess.Recreator(lifecycle, registry))
                } else {
                    SavedStateHandleAccess.scheduleRecreation(registry)
                }
            }
        }

        @JvmStatic
        fun createExecutor(daemon: Boolean): ExecutorService {
            val threadFactory = WorkerThreadFactory(daemon)
            // The pool gets processors minus one, clamped to 2..4 threads. With 8 processors that
            // is 7, capped at 4; with 2 processors it is 1, raised to 2.
            val count = max(2, min(java.lang.Runtime.getRuntime().availableProcessors() - 1, 4))
            return Executors.newFixedThreadPool(count, threadFactory)
        }
    
        @JvmStatic
        @Throws(CreateFileException::class)
        fun createOutputFile(context: Context, str: String): DocumentFile {
            val targetUri = getTargetContentUri(context)
            // The stored document tree is used only when a URI was saved and passes the tree
            // check. Any other case falls through to local storage.
            if (targetUri.isNotEmpty() && SafDocumentFile.isCubeRecorderTree(context, Uri.parse(targetUri), true)) {
                return SafDocumentFile.fromTreeUri(context, Uri.parse(targetUri), str)
            }
            val file = File(LocalStorage.getRootPath(true))
            // Writability is checked once, so the .nomedia step and file creation act on the same
            // answer.
            var writable = false
            if (file.isDirectory() && file.canWrite()) {
                writable = true
            }
            if (writable) {
                LocalStorage.addNoMediaFile()
            }
            return if (writable) {
                LocalStorage.createFile(context, str, true)
            } else {
                // An unwritable local root yields a placeholder document instead of an exception.
                NonExistentDocumentFile()
            }
        }
    
        @JvmStatic
        suspend fun consumeEach(collector: ValueCollector, channel: ReceivingChannel, consume: Boolean) {
            // A ThrowingValueCollector rethrows its stored error before the try block starts, so
            // the channel is not cancelled in that case.
            if (collector is ThrowingValueCollector) {
                throw collector.error
            }
            var failure: Throwable? = null
            try {
                val iterator = channel.iterator()
                while (iterator.hasNext()) {
                    // Takes the result fetched by hasNext() and resets the slot.
                    val value = iterator.receiveResult
                    val noResult = ChannelSymbols.NO_RECEIVE_RESULT
                    // Each value must come from a preceding hasNext(); resetting the slot below
                    // makes the next loop fetch again.
                    if (value === noResult) {
                        throw IllegalStateException("`hasNext()` has not been invoked")
                    }
                    iterator.receiveResult = noResult
                    if (value === ChannelSymbols.CHANNEL_CLOSED) {
                        // The closed marker is turned into the channel's own receive exception
                        // instead of being emitted.
                        throw iterator.channel.getReceiveException()
                    }
                    collector.emit(value)
                }
            } catch (e: Throwable) {
                // The failure is kept so finally can build a cancellation cause, then rethrown
                // unchanged.
                failure = e
                throw e
            } finally {
                // With consume set, the channel is cancelled on every exit. A normal end passes
                // null, a CancellationException is passed through, and any other failure is
                // wrapped as the cause of a new CancellationException.
                if (consume) {
                    var cancellationException: CancellationException? = null
                    if (failure != null) {
                        cancellationException = failure as? CancellationException
                        if (cancellationException == null) {
                            cancellationException = CancellationException("Channel was consumed, consumer had failed")
                            cancellationException.initCause(failure)
                        }
                    }
                    channel.cancel(cancellationException)
                }
            }
        }
    
        @JvmStatic
        fun getTargetContentUri(context: Context): String {
            val preferences = Preferences(context)
            // Callers test the result with isNotEmpty to tell whether a folder was chosen.
            return preferences.read("targetContentUri", "")
        }
    
        @JvmStatic
        fun refreshTargetFolder(context: Context) {
            val targetContentUri = getTargetContentUri(context)
            // Adds the .nomedia file wherever recordings currently go: the chosen document tree or
            // local storage.
            if (targetContentUri.isNotEmpty()) {
                SafDocumentFile.addNoMediaFile(context, Uri.parse(targetContentUri))
            } else {
                LocalStorage.addNoMediaFile()
            }
        }
    
        @JvmStatic
        fun setTargetContentUri(context: Context, uri: Uri?) {
            val preferences = Preferences(context)
            if (uri != null) {
                // The persistable read and write grant keeps the tree URI usable after the app
                // restarts. A null URI clears the preference, so later calls fall back to local
                // storage.
                context.contentResolver.takePersistableUriPermission(
                    uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                )
                preferences.write("targetContentUri", uri.toString())
            } else {
                preferences.remove("targetContentUri")
            }
            // Runs after either branch so the newly active folder gets its .nomedia file.
            refreshTargetFolder(context)
        }
    
        @JvmStatic
        fun attachLayoutListener(activity: Activity) {
            // Trackers are keyed by activity.hashCode(), so attach and detach must get the same
            // activity to reach the same tracker.
            val activityHash = activity.hashCode()
            val listeners: HashMap<Int, GlobalLayoutTracker>? = if (CrashShield.crashingObjects.contains(GlobalLayoutTracker::class.java)) {
                null
            } else {
                try {
                    GlobalLayoutTracker.trackers
                } catch (th: Throwable) {
                    CrashShield.handleThrowable(GlobalLayoutTracker::class.java, th)
                    null
                }
            }
    
            // The tracker for an activity is created on the first call and reused afterwards.
            var targetListener: GlobalLayoutTracker? = listeners!![activityHash]
            if (targetListener == null) {
                targetListener = GlobalLayoutTracker(activity)
                listeners[activityHash] = targetListener
            }
    
            val target: GlobalLayoutTracker = targetListener
            val crashingObjects = CrashShield.crashingObjects
            // CrashShield is checked for the class and then for the instance. Throwables go to
            // CrashShield.handleThrowable rather than reaching the caller.
            if (crashingObjects.contains(GlobalLayoutTracker::class.java)) return
    
            try {
                if (crashingObjects.contains(target)) return
                try {
                    // getAndSet(true) lets only the first call register the listener and run
                    // process(), so repeated attaches do not add duplicate listeners.
                    if (!target.attached.getAndSet(true)) {
                        val view = ActivityViews.getRootView(target.activityRef.get() as Activity?)
                        if (view != null) {
                            val observer = view.viewTreeObserver
                            if (observer.isAlive) {
                                observer.addOnGlobalLayoutListener(target)
                                target.process()
                            }
                        }
                    }
                } catch (th: Throwable) {
                    CrashShield.handleThrowable(target, th)
                }
            } catch (th: Throwable) {
                CrashShield.handleThrowable(GlobalLayoutTracker::class.java, th)
            }
        }
    
        @JvmStatic
        fun detachLayoutListener(activity: Activity) {
            val activityHash = activity.hashCode()
            val listeners: HashMap<Int, GlobalLayoutTracker>? = if (CrashShield.crashingObjects.contains(GlobalLayoutTracker::class.java)) {
                null
            } else {
                try {
                    GlobalLayoutTracker.trackers
                } catch (th: Throwable) {
                    CrashShield.handleThrowable(GlobalLayoutTracker::class.java, th)
                    null
                }
            }
    
            // The tracker leaves the map before any detaching, whatever happens to its listener
            // afterwards.
            val listener: GlobalLayoutTracker? = listeners!!.remove(activityHash)
            if (listener != null) {
                val crashingObjects = CrashShield.crashingObjects
                if (crashingObjects.contains(GlobalLayoutTracker::class.java)) return
                try {
                    if (crashingObjects.contains(listener)) return
                    try {
                        // getAndSet(false) means the listener is removed only if this tracker had
                        // been attached.
                        if (listener.attached.getAndSet(false)) {
                            val view = ActivityViews.getRootView(listener.activityRef.get() as Activity?)
                            if (view != null) {
                                val observer = view.viewTreeObserver
                                if (observer.isAlive) {
                                    observer.removeOnGlobalLayoutListener(listener)
                                }
                            }
                        }
                    } catch (th: Throwable) {
                        CrashShield.handleThrowable(listener, th)
                    }
                } catch (th: Throwable) {
                    CrashShield.handleThrowable(GlobalLayoutTracker::class.java, th)
                }
            }
        }

        @JvmStatic
        fun getMapStateParcelable(bundle: Bundle, str: String): Parcelable? {
            val classLoader = MediaUtils::class.java.classLoader
            Checks.requireNonNull(classLoader)
            // The class loader is set on both the outer bundle and the nested one, so Parcelables
            // of this app's classes can be unmarshalled.
            bundle.classLoader = classLoader
            // Returns null when the bundle has no "map_state" entry.
            val mapState = bundle.getBundle("map_state") ?: return null
            mapState.classLoader = classLoader
            return mapState.getParcelable<Parcelable>(str)
        }

        @JvmStatic
        fun formatMessage(str: String, vararg args: Any?): String {
            // Each "%s" takes the next argument in order; arguments left over are appended in
            // brackets. Example: ("x=%s", 1, 2, 3) gives "x=1 [2, 3]". Placeholders without
            // arguments stay literal: ("a %s b %s", 1) gives "a 1 b %s".
            val result = java.lang.StringBuilder(str.length + args.size * 16)
            var placeholderIndex = 0
            var start = 0
            while (placeholderIndex < args.size) {
                val index = str.indexOf("%s", start)
                if (index == -1) {
                    break
                }
                result.append(str, start, index)
                result.append(lenientToString(args[placeholderIndex]))
                start = index + 2
                placeholderIndex++
            }
            result.append(str, start, str.length)
            if (placeholderIndex < args.size) {
                var separator = " ["
                for (remaining in placeholderIndex until args.size) {
                    result.append(separator)
                    result.append(lenientToString(args[remaining]))
                    separator = ", "
                }
                result.append(']')
            }
            return result.toString()
        }

        @JvmStatic
        fun parseBigDecimal(str: String): java.math.BigDecimal {
            // Length is checked before BigDecimal parses the string. A scale of 10000 or more
            // either way is rejected; "1e10000" has scale -10000 and throws.
            checkNumberLength(str)
            val decimal = BigDecimal(str)
            return if (Math.abs(decimal.scale().toLong()) >= 10000L) {
                throw NumberFormatException("Number has unsupported scale: " + str)
            } else {
                decimal
            }
        }

        // Opus header, pre-skip in nanoseconds at 48 kHz and the seek pre-roll.
        @JvmStatic
        fun createAudioFrames(header: ByteArray): ArrayList<ByteArray> {
            // Pre-skip is a little-endian 16-bit sample count from header bytes 10 and 11. Bytes
            // 0x38 and 0x01 give 312 samples, or 312 * 1e9 / 48000 = 6,500,000 ns. A header
            // shorter than 12 bytes throws ArrayIndexOutOfBoundsException.
            val preSkip = (header[11].toLong() and 0xFFL shl 8) or (header[10].toLong() and 0xFFL)
            val frames = ArrayList<ByteArray>(3)
            frames.add(header)
            val preSkipTime = preSkip * 1_000_000_000L / 48000
            // Both timing values are 8-byte longs in the platform's native byte order.
            val preSkipBytes = ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(preSkipTime).array()
            frames.add(preSkipBytes)
            // 80,000,000 ns is 80 ms.
            val seekPreroll = 80_000_000L
            val seekPrerollBytes = ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(seekPreroll).array()
            frames.add(seekPrerollBytes)
            return frames
        }

        @JvmStatic
        fun initAppSetId(context: Context, forceRefresh: Boolean) {
            // The lock keeps client creation and task replacement atomic when several threads call
            // in at once.
            synchronized(sharedLock) {
                if (appSetIdClient == null) {
                    appSetIdClient = ComponentHolder(context, 1)
                }
                val task = appSetIdTask
                // A new request starts when there is no task, when j() is true and the task was
                // not successful, or when forceRefresh is set and j() is true.
                if (task == null || task.j() && !task.isSuccessful || forceRefresh && task.j()) {
                    try {
                        val client: AppSetIdSource? = appSetIdClient
                        Checks.checkNotNull(client, "the appSetIdClient shouldn't be null")
                        appSetIdTask = client!!.getAppSetIdInfo()
                    } catch (e: ArrayIndexOutOfBoundsException) {
                        val message = e.message
                        AdsLogger.log("Failed to get app set ID info: " + message)
                        appSetIdTask = TaskUtils.forException(e)
                    }
                }
            }
        }
    
        @JvmStatic
        fun lenientToString(obj: Any?): String {
            // Null becomes "null". Only Exception from toString is caught, so an Error still
            // propagates.
            if (obj == null) {
                return "null"
            }
            try {
                return obj.toString()
            } catch (e: java.lang.Exception) {
                // The fallback names the object by class and identity hash, which never calls the
                // object's own methods.
                val identifier = obj.javaClass.name + "@" + Integer.toHexString(java.lang.System.identityHashCode(obj))
                val logger = Logger.getLogger("com.google.common.base.Strings")
                logger.logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for " + identifier, e)
                return "<" + identifier + " threw " + e.javaClass.name + ">"
            }
        }
    
        // Opus TOC byte: frame count code and configuration give the duration in microseconds.
        @JvmStatic
        fun getOpusPacketDuration(tocByte: Byte, countByte: Byte): Long {
            var frameRate: Long = 10000
            val toc = tocByte.toInt() and 255
            // The low two bits give the frame count: 0 means one frame, 1 or 2 mean two, and 3
            // takes the count from the low six bits of the second byte.
            val c = toc and 3
            var frames = when (c) {
                0 -> 1
                1, 2 -> 2
                else -> countByte.toInt() and 63
            }
            val config = (toc shr 3) and 31
            val id = config and 3
            // Frame length is in microseconds and replaces the initial 10000. Example: TOC 0x78
            // has count code 0 (one frame) and config 15. Config 15 falls in 12..15, so 10000 shl
            // 1 = 20000 µs.
            frameRate = when {
                config >= 16 -> 2500L shl id
                config >= 12 -> 10000L shl (config and 1)
                id == 3 -> 60000L
                else -> 10000L shl id
            }
            return frames * frameRate
        }

        @JvmStatic
        fun checkNumberLength(number: String) {
            // Inputs over 10000 characters are rejected, and the message shows only their first 30
            // characters.
            if (number.length > 10000) {
                val preview = number.substring(0, 30)
                // The 28 extra characters hold the 25-character prefix text plus the 3-character
                // ellipsis.
                val data = java.lang.StringBuilder(preview.length + 28)
                data.append("Number string too large: ")
                data.append(preview)
                data.append("...")
                throw java.lang.NumberFormatException(data.toString())
            }
        }

        @JvmStatic
        fun copyMapOptions(bundle: Bundle?, target: Bundle?) {
            // Nothing is copied unless both bundles exist, and each entry is copied only when the
            // source has it.
            if (bundle != null && target != null) {
                val it = getMapStateParcelable(bundle, "MapOptions")
                if (it != null) {
                    putMapStateParcelable(target, "MapOptions", it)
                }
                getMapStateParcelable(bundle, "StreetViewPanoramaOptions")?.let { 
                    putMapStateParcelable(target, "StreetViewPanoramaOptions", it)
                }
                getMapStateParcelable(bundle, "camera")?.let { 
                    putMapStateParcelable(target, "camera", it)
                }
                if (bundle.containsKey("position")) {
                    target.putString("position", bundle.getString("position"))
                }
                if (bundle.containsKey("com.google.android.wearable.compat.extra.LOWBIT_AMBIENT")) {
                    // Reads the source value with a default of false and copies it under the same
                    // key.
                    target.putBoolean("com.google.android.wearable.compat.extra.LOWBIT_AMBIENT", bundle.getBoolean("com.google.android.wearable.compat.extra.LOWBIT_AMBIENT", false))
                }
            }
        }
    
        @JvmStatic
        fun logVerbose(str: String) {
            // Priority 2 is Log.VERBOSE and 5 is Log.WARN. Messages appear only when that tag is
            // enabled at those levels.
            if (Log.isLoggable("InstallReferrerClient", 2)) {
                Log.v("InstallReferrerClient", str)
            }
        }
    
        @JvmStatic
        fun logWarning(str: String) {
            if (Log.isLoggable("InstallReferrerClient", 5)) {
                Log.w("InstallReferrerClient", str)
            }
        }
    
        @JvmStatic
        fun putMapStateParcelable(bundle: Bundle, str: String, parcelable: Parcelable) {
            val classLoader = MediaUtils::class.java.classLoader
            Checks.requireNonNull(classLoader)
            bundle.classLoader = classLoader
            // Reuses the existing "map_state" bundle or starts a new one. putBundle writes it
            // back, which a newly made bundle needs in order to be stored at all.
            val mapState = bundle.getBundle("map_state") ?: Bundle()
            mapState.classLoader = classLoader
            mapState.putParcelable(str, parcelable)
            bundle.putBundle("map_state", mapState)
        }
    }
}
