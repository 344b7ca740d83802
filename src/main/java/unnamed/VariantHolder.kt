/*
 * Packs many unrelated roles into one class: each constructor sets a kind code and fills the four
 * untyped slots with the objects that role needs, and each method casts those slots back to the
 * types it expects. A method called on an instance built for another kind hits a failing cast or
 * reads unrelated objects, so callers must pair constructors and methods by kind. Among the roles
 * shown, the kind 24 role holds back duplicate network requests per cache key and releases them
 * when a response arrives. Other roles bridge compat action modes to framework callbacks, query a
 * helper app by broadcast with a timeout, build a platform notification from a spec, and index
 * emoji metadata. The rest filter video tracks by viewport, add auth headers, cache permission
 * checks, sort a dependency graph and reload data once behind a mutex.
 */
package unnamed

import android.app.Notification
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Point
import android.graphics.Typeface
import android.graphics.drawable.Icon
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.collection.ArrayMap
import androidx.collection.ArraySet
import androidx.collection.LongSparseArray
import androidx.collection.SimpleArrayMap
import androidx.core.graphics.drawable.IconCompat
import androidx.core.util.Pools
import com.galsatro.callrecorder.database.Preferences
import com.galsatro.callrecorder.ui.activities.tutorial.TutorialPremiumMain
import com.google.api.client.json.webtoken.JsonWebSignature
import com.google.api.client.json.webtoken.JsonWebToken
import com.microsoft.graph.authentication.IAuthenticationProvider
import com.microsoft.graph.http.IHttpRequest
import com.microsoft.identity.client.ISingleAccountPublicClientApplication
import java.io.Closeable
import java.lang.reflect.Type
import java.nio.ByteBuffer
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.PriorityBlockingQueue
import kotlin.coroutines.CoroutineContext
import org.json.JSONObject
import android.widget.PopupWindow
import androidx.appcompat.view.ActionMode as CompatActionMode
import androidx.appcompat.view.ActionMode.Callback as ActionModeCallback
import androidx.appcompat.view.menu.MenuItemWrapperICS
import androidx.core.internal.view.SupportMenuItem
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.android.volley.Cache
import com.android.volley.CacheDispatcher
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyAccess
import com.dropbox.core.DbxRequestConfig
import com.dropbox.core.oauth.DbxCredential
import com.dropbox.core.v2.DbxClientV2
import com.google.api.client.http.HttpHeaders
import com.google.api.client.util.ArrayValueMap
import com.google.api.client.util.ClassInfo
import com.google.common.collect.ImmutableList
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.sync.Mutex
import unnamed.GraphAuthState
import unnamed.GraphErrorSink
import unnamed.SnapshotFactory

/**
 * Multi-purpose holder whose behaviour depends on [kind]; the four generic slots
 * hold different objects for each kind.
 */
class VariantHolder : CancelListener, ValueProvider, IAuthenticationProvider, ActionModeCallback,
        InstanceProvider, RequestCompleteListener, TrackInfoFactory, SnapshotFactory {
    /**
     * Holds one shared default instance that is created on demand.
     */
    companion object {
        /**
         * Public and mutable, so code can read or replace it without going through obtain's lock.
         */
        @JvmField
        var instance: VariantHolder? = null

        /**
         * Synchronized so that two threads racing on the first call cannot each create and publish
         * their own holder.
         */
        @JvmStatic
        @Synchronized
        fun obtain(): VariantHolder {
            var holder = instance
            // The first call creates a kind 0 holder, which gets an empty ArrayDeque in fourth and
            // nulls elsewhere; every later call returns that same object until instance is
            // reassigned.
            if (holder == null) {
                holder = VariantHolder(0)
                instance = holder
            }
            return holder
        }
    }

    /**
     * Set exactly once by every constructor; get, authenticateRequest and toString branch on it,
     * and the other methods assume the kind whose slot layout they cast to.
     */
    @JvmField
    val kind: Int
    /**
     * The meaning of each slot depends on kind, for example the waiting-request map for kind 24 or
     * the action-mode callback for kind 20.
     */
    @JvmField
    var first: Any? = null
    @JvmField
    var second: Any? = null
    @JvmField
    var third: Any? = null
    @JvmField
    var fourth: Any? = null

    /**
     * Preallocates containers for kinds 5, 7 and 22; any other value leaves the first three slots
     * null and puts an empty ArrayDeque in fourth.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            // The SimpleArrayMap in second has the layout visitNode reads, mapping each node to an
            // ArrayList of the nodes it depends on; the pool holds at most 10 spare objects.
            5 -> {
                first = Pools.SimplePool<Any>(10)
                second = SimpleArrayMap<Any?, Any?>(0)
                third = ArrayList<Any?>()
                fourth = HashSet<Any?>()
            }

            // JSONObject and getString throw JSONException on malformed text or a missing key, so
            // a bad config stops construction partway through.
            7 -> {
                val json = TutorialConfig.getString("tutorialPremium_config")
                val config = JSONObject(json)
                // Layout afterwards: first is the type, third the best choice, fourth the selected
                // entry, and second an array of subscription strings in JSON order.
                first = config.getString("type")
                third = config.getString("bestChoice")
                fourth = config.getString("selected")
                val subscriptions = config.getJSONArray("subscriptions")
                // Sized to the JSON array, so an empty subscriptions array yields a zero-length
                // array rather than null.
                second = arrayOfNulls<String>(subscriptions.length())
                for (index in 0 until subscriptions.length()) {
                    (second as Array<String?>)[index] = subscriptions.getString(index)
                }
            }

            // Kind 22 starts with two ArrayMaps, a SparseArray and a LongSparseArray, all empty.
            22 -> {
                first = ArrayMap<Any?, Any?>(0)
                second = SparseArray<Any?>()
                third = LongSparseArray<Any?>()
                fourth = ArrayMap<Any?, Any?>(0)
            }

            else -> {
                first = null
                second = null
                third = null
                fourth = ArrayDeque<Any?>()
            }
        }
    }

    /**
     * The flag is ignored; unlike the Int constructor, this leaves all four slots null even for
     * kinds that the Int constructor would fill.
     */
    constructor(kind: Int, marker: Boolean) {
        this.kind = kind
    }

    /**
     * Slot layout for queryHelperState: context, Preferences and a Handler on the calling thread's
     * Looper; the no-argument Handler constructor throws on a thread without a Looper.
     */
    constructor(context: Context?) {
        kind = 9
        first = context
        second = Preferences(context)
        third = Handler()
    }

    /**
     * Bridge from compat action modes to a framework ActionMode.Callback; third caches mode
     * wrappers for wrapActionMode and fourth caches menu wrappers keyed by the compat menu.
     */
    constructor(context: Context?, callback: ActionMode.Callback?) {
        kind = 20
        second = context
        first = callback
        third = ArrayList<Any?>()
        fourth = SimpleArrayMap<Any?, Any?>(0)
    }

    /**
     * Popup menu anchored to the view: the MenuBuilder goes in first and the MenuPopupHelper, with
     * the requested gravity, in third.
     */
    constructor(context: Context, anchor: View, gravity: Int, styleAttr: Int, styleRes: Int) {
        kind = 16
        second = anchor
        val menu = MenuBuilder(context)
        first = menu
        menu.setCallback(MultiRoleAdapter(this, 17))
        val popup = MenuPopupHelper(context, menu, anchor, false, styleAttr, styleRes)
        third = popup
        popup.gravity = gravity
        popup.setOnDismissListener(DismissHandler())
    }

    /**
     * Reads an offset-based binary table; for field 6 it adds the table position to the field
     * offset, follows the stored relative int to the vector start, and reads the element count
     * there.
     */
    constructor(typeface: Typeface?, metadataList: MetadataList) {
        kind = 12
        fourth = typeface
        first = metadataList
        third = MetadataNode(1024)
        val listOffset = metadataList.fieldOffset(6)
        val listLength: Int
        if (listOffset != 0) {
            // With fieldOffset 8 and position 100, vectorPosition is 108; if the int at 108 is 20,
            // the vector starts at 128 and the int at 128 is the entry count.
            val vectorPosition = listOffset + metadataList.position
            val vectorStart = (metadataList.buffer as ByteBuffer).getInt(vectorPosition) + vectorPosition
            listLength = (metadataList.buffer as ByteBuffer).getInt(vectorStart)
        } else {
            listLength = 0
        }
        // Two chars per entry, because Character.toChars writes a supplementary code point as a
        // surrogate pair; entry i occupies slots 2i and 2i+1.
        second = CharArray(listLength * 2)
        // Reads the same field again, so count equals listLength and the loop never writes past
        // the char array.
        val countOffset = metadataList.fieldOffset(6)
        val count: Int
        if (countOffset != 0) {
            val vectorPosition = countOffset + metadataList.position
            val vectorStart = (metadataList.buffer as ByteBuffer).getInt(vectorPosition) + vectorPosition
            count = (metadataList.buffer as ByteBuffer).getInt(vectorStart)
        } else {
            count = 0
        }
        // Builds the lookup trie in third; each entry's id lands in the char array, and when field
        // 4 is absent, code point 0 is written.
        for (index in 0 until count) {
            val metadata = EmojiMetadata(this, index)
            val item = metadata.metadataItem()
            val idOffset = item.fieldOffset(4)
            // Throws IllegalArgumentException if the stored id is not a valid code point; a BMP id
            // fills only the first of its two slots.
            Character.toChars(
                    if (idOffset != 0) (item.buffer as ByteBuffer).getInt(idOffset + item.position) else 0,
                    second as CharArray,
                    index * 2
            )
            // Field 16 is a vector of code points; its length must be at least 1 or Checks rejects
            // the metadata and construction stops.
            val codepointItem = metadata.metadataItem()
            val codepointOffset = codepointItem.fieldOffset(16)
            val codepointLength: Int
            if (codepointOffset != 0) {
                val vectorPosition = codepointOffset + codepointItem.position
                val vectorStart = (codepointItem.buffer as ByteBuffer).getInt(vectorPosition) + vectorPosition
                codepointLength = (codepointItem.buffer as ByteBuffer).getInt(vectorStart)
            } else {
                codepointLength = 0
            }
            Checks.checkArgument(codepointLength > 0, "invalid metadata codepoint length")
            val root = third as MetadataNode
            val lengthItem = metadata.metadataItem()
            val lengthOffset = lengthItem.fieldOffset(16)
            val endLength: Int
            if (lengthOffset != 0) {
                val vectorPosition = lengthOffset + lengthItem.position
                val vectorStart = (lengthItem.buffer as ByteBuffer).getInt(vectorPosition) + vectorPosition
                endLength = (lengthItem.buffer as ByteBuffer).getInt(vectorStart)
            } else {
                endLength = 0
            }
            // Reads the field 16 length again and hands the root the inclusive index range 0 to
            // length - 1, so a one-codepoint entry passes 0 to 0.
            root.put(metadata, 0, endLength - 1)
        }
    }

    /**
     * The plain object in third is the lock that scheduleDelayed and cancelDelayed hold around the
     * token-to-runnable map in fourth.
     */
    constructor(scheduler: HandlerDelivery?, launcher: TaskLauncher?) {
        kind = 21
        first = scheduler
        second = launcher
        third = Any()
        fourth = LinkedHashMap<Any?, Any?>()
    }

    /**
     * Slot layout: the activity in second, its handler in third and an empty list in fourth.
     */
    constructor(activity: TutorialPremiumMain?, handler: ActivityRef?) {
        kind = 17
        second = activity
        third = handler
        fourth = ArrayList<Any?>()
    }

    /**
     * Parts of a signed token; toString prints only header and payload, never the signature or
     * signed bytes.
     */
    constructor(
            header: JsonWebSignature.Header?,
            payload: JsonWebToken.Payload,
            signatureBytes: ByteArray,
            signedContentBytes: ByteArray
    ) {
        kind = 11
        first = header
        second = payload
        third = signatureBytes
        fourth = signedContentBytes
    }

    /**
     * toList copies the list, so later changes to the caller's list do not affect reload; the
     * Mutex and the deferred result serve reloadOnce.
     */
    constructor(source: DataSource?, list: List<*>) {
        kind = 2
        fourth = source
        first = Mutex()
        second = Deferreds.create()
        third = list.toList()
    }

    /**
     * Slot layout: first is the context, second the platform builder, third the spec, and fourth a
     * Bundle that collects extras as the build proceeds.
     */
    constructor(spec: NotificationSpec) {
        kind = 13
        ArrayList<Any?>()
        fourth = Bundle()
        third = spec
        val context = spec.context
        var people: ArrayList<*>? = spec.people
        val personList: ArrayList<*>? = spec.personList
        val invisibleActions: ArrayList<*> = spec.invisibleActions
        first = context
        val builder: Notification.Builder
        // From API 26, the builder is created with the spec's channel id; older APIs use the plain
        // context constructor.
        if (Build.VERSION.SDK_INT >= 26) {
            builder = NotificationApi26.createBuilder(context, spec.channelId)
            second = builder
        } else {
            builder = Notification.Builder(context)
            second = builder
        }
        val notification = spec.notification
        // Flag bits copied from the legacy notification: 2 ongoing, 8 only-alert-once, 0x10
        // auto-cancel and 0x80 the full-screen flag; flags 0x12 give ongoing and auto-cancel but
        // not only-alert-once.
        builder.setWhen(notification.`when`).setSmallIcon(notification.icon, notification.iconLevel)
                .setContent(notification.contentView)
                .setTicker(notification.tickerText, null).setVibrate(notification.vibrate)
                .setLights(notification.ledARGB, notification.ledOnMS, notification.ledOffMS)
                .setOngoing((notification.flags and 2) != 0).setOnlyAlertOnce((notification.flags and 8) != 0)
                .setAutoCancel((notification.flags and 0x10) != 0).setDefaults(notification.defaults)
                .setContentTitle(spec.contentTitle).setContentText(spec.contentText)
                .setContentInfo(null).setContentIntent(spec.contentIntent).setDeleteIntent(notification.deleteIntent)
                .setFullScreenIntent(null, (notification.flags and 0x80) != 0).setNumber(spec.number)
                .setProgress(0, 0, false)
        val largeIcon = spec.largeIcon
        // Converts the large icon only when the spec has one; otherwise null is passed, which sets
        // none.
        val platformLargeIcon: Icon? = if (largeIcon == null) null else IconConverter.toIcon(largeIcon, context)
        builder.setLargeIcon(platformLargeIcon)
        builder.setSubText(null).setUsesChronometer(false).setPriority(spec.priority)
        val actions: ArrayList<*> = spec.actions
        val actionCount = actions.size
        var actionIndex = 0
        // Each action gets an icon from its resource id when it has none, and the icon is stored
        // back on the action so the invisible-actions pass below reuses it; id 0 means no icon.
        while (actionIndex < actionCount) {
            val action = actions[actionIndex] as NotificationAction
            actionIndex++
            var icon = action.icon
            if (icon == null) {
                val iconRes = action.iconRes
                if (iconRes != 0) {
                    icon = IconCompat.createWithResource(null, "", iconRes)
                    action.icon = icon
                }
            }
            val extras = action.extras
            val platformIcon: Icon? = if (icon != null) IconConverter.toIcon(icon, null) else null
            val actionBuilder = Notification.Action.Builder(platformIcon, action.title, action.actionIntent)
            // The copy keeps the added keys out of the action's own extras Bundle.
            val actionExtras = Bundle(extras)
            actionExtras.putBoolean("android.support.allowGeneratedReplies", true)
            // Version-gated helpers run only on the API levels that have those builder methods;
            // the matching support keys are written into the extras on every level.
            val sdk = Build.VERSION.SDK_INT
            if (sdk >= 24) {
                NotificationApi24.setAllowGeneratedReplies(actionBuilder)
            }
            actionExtras.putInt("android.support.action.semanticAction", 0)
            if (sdk >= 28) {
                NotificationApi28.setSemanticAction(actionBuilder)
            }
            if (sdk >= 29) {
                NotificationApi29.setContextual(actionBuilder)
            }
            if (sdk >= 31) {
                NotificationApi31.setAuthenticationRequired(actionBuilder)
            }
            actionExtras.putBoolean("android.support.action.showsUserInterface", action.showsUserInterface)
            actionBuilder.addExtras(actionExtras)
            (second as Notification.Builder).addAction(actionBuilder.build())
        }
        val specExtras = spec.extras
        // Spec extras, when present, are merged into the collected Bundle; a null spec extras adds
        // nothing.
        if (specExtras != null) {
            (fourth as Bundle).putAll(specExtras)
        }
        (second as Notification.Builder).setShowWhen(spec.showWhen)
        (second as Notification.Builder).setLocalOnly(spec.localOnly)
        (second as Notification.Builder).setGroup(null)
        (second as Notification.Builder).setSortKey(null)
        (second as Notification.Builder).setGroupSummary(false)
        (second as Notification.Builder).setCategory(null)
        (second as Notification.Builder).setColor(spec.color)
        (second as Notification.Builder).setVisibility(spec.visibility)
        (second as Notification.Builder).setPublicVersion(null)
        (second as Notification.Builder).setSound(notification.sound, notification.audioAttributes)
        // Below API 28, personList is merged into people: a null list changes nothing, an empty
        // one yields an empty list, and any element makes the iterator check throw.
        if (Build.VERSION.SDK_INT < 28) {
            val list: ArrayList<Any?>?
            if (personList == null) {
                list = null
            } else {
                list = ArrayList<Any?>(personList.size)
                val iterator = personList.iterator()
                if (iterator.hasNext()) {
                    throw IteratorErrors.unexpectedElement(iterator)
                }
            }
            if (list != null) {
                if (people == null) {
                    people = list
                } else {
                    val listSize = list.size
                    val total = people.size + listSize
                    // The ArraySet drops duplicates, so people ["a", "a"] merged with an empty
                    // list comes back as a single "a".
                    val merged = ArraySet<Any?>(total)
                    merged.addAll(list)
                    merged.addAll(people)
                    people = ArrayList<Any?>(merged)
                }
            }
        }
        // Every entry must be a String, or the cast throws; an empty or null list adds nobody.
        if (people != null && !people.isEmpty()) {
            val peopleCount = people.size
            var personIndex = 0
            while (personIndex < peopleCount) {
                val person = people[personIndex] as String
                personIndex++
                (second as Notification.Builder).addPerson(person)
            }
        }
        // Invisible actions are stored under the car extensions Bundle with keys "0", "1" and so
        // on; the original goes into spec.extras and the copy into the collected extras.
        if (invisibleActions.size > 0) {
            var extras = spec.extras
            if (extras == null) {
                extras = Bundle()
                spec.extras = extras
            }
            var carExtensions = extras.getBundle("android.car.EXTENSIONS")
            if (carExtensions == null) {
                carExtensions = Bundle()
            }
            // The copy is taken before invisible_actions is set, but both Bundles then receive the
            // same invisibleBundle.
            val carExtensionsCopy = Bundle(carExtensions)
            val invisibleBundle = Bundle()
            for (index in 0 until invisibleActions.size) {
                val key = Integer.toString(index)
                val action = invisibleActions[index] as NotificationAction
                val actionBundle = Bundle()
                var icon = action.icon
                if (icon == null) {
                    val iconRes = action.iconRes
                    if (iconRes != 0) {
                        icon = IconCompat.createWithResource(null, "", iconRes)
                        action.icon = icon
                    }
                }
                val actionExtras = action.extras
                // Records the icon's resource id, or 0 when the action has neither an icon nor a
                // resource id.
                actionBundle.putInt("icon", if (icon != null) icon.resId else 0)
                actionBundle.putCharSequence("title", action.title)
                actionBundle.putParcelable("actionIntent", action.actionIntent)
                val extrasCopy = Bundle(actionExtras)
                extrasCopy.putBoolean("android.support.allowGeneratedReplies", true)
                actionBundle.putBundle("extras", extrasCopy)
                actionBundle.putParcelableArray("remoteInputs", null)
                actionBundle.putBoolean("showsUserInterface", action.showsUserInterface)
                actionBundle.putInt("semanticAction", 0)
                invisibleBundle.putBundle(key, actionBundle)
            }
            carExtensions.putBundle("invisible_actions", invisibleBundle)
            carExtensionsCopy.putBundle("invisible_actions", invisibleBundle)
            var targetExtras = spec.extras
            if (targetExtras == null) {
                targetExtras = Bundle()
                spec.extras = targetExtras
            }
            targetExtras.putBundle("android.car.EXTENSIONS", carExtensions)
            (fourth as Bundle).putBundle("android.car.EXTENSIONS", carExtensionsCopy)
        }
        // From API 24, the builder takes spec.extras as they stand after the car extensions step
        // above.
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= 24) {
            (second as Notification.Builder).setExtras(spec.extras)
            NotificationApi24.setRemoteInputHistory(second as Notification.Builder)
        }
        if (sdk >= 26) {
            NotificationApi26.setBadgeIconType(second as Notification.Builder)
            NotificationApi26.setSettingsText(second as Notification.Builder)
            NotificationApi26.setShortcutId(second as Notification.Builder)
            NotificationApi26.setTimeoutAfter(second as Notification.Builder)
            NotificationApi26.setGroupAlertBehavior(second as Notification.Builder)
            // With a non-empty channel id, this clears the sound, defaults, lights and vibration
            // that were copied from the legacy notification earlier.
            if (!TextUtils.isEmpty(spec.channelId)) {
                (second as Notification.Builder).setSound(null).setDefaults(0).setLights(0, 0, 0).setVibrate(null)
            }
        }
        // From API 28, personList must be non-null and empty; a null list fails at the non-null
        // assertion, and any element makes the iterator check throw.
        if (sdk >= 28) {
            val iterator = personList!!.iterator()
            if (iterator.hasNext()) {
                throw IteratorErrors.unexpectedElement(iterator)
            }
        }
        if (sdk >= 29) {
            NotificationApi29.setAllowSystemGeneratedContextualActions(second as Notification.Builder, spec.allowSystemActions)
            NotificationApi29.setBubbleMetadata(second as Notification.Builder)
        }
    }

    /**
     * Only the closeable is stored, in second.
     */
    constructor(closeable: Closeable?) {
        kind = 6
        second = closeable
    }

    /**
     * Stores the four values in order; get uses it with kind 25.
     */
    constructor(o: Any?, o1: Any?, o2: Any?, o3: Any?, kind: Int) {
        this.kind = kind
        this.first = o
        this.second = o1
        this.third = o2
        this.fourth = o3
    }

    /**
     * first is an ordered executor over the service and second the same executor adapted as a
     * dispatcher; third posts to the main thread, and fourth is an executor bound back to this
     * holder.
     */
    constructor(service: ExecutorService?) {
        kind = 27
        third = Handler(Looper.getMainLooper())
        fourth = IndexedExecutor(this, 1)
        val serialExecutor = OrderedExecutor(service, 0)
        first = serialExecutor
        second = DispatcherAdapters.fromExecutor(serialExecutor)
    }

    constructor(lazyValue: DbxRequestConfig?, options: DbxCredential?) {
        kind = 3
        // Reading the instance only ensures DefaultConfig is initialized; nothing is kept from it.
        DefaultConfig.INSTANCE
        val scope = DbxClientV2(lazyValue, options)
        // The routes the backup uses: auth, files, file properties and users.
        first = scope.auth()
        second = scope.files()
        third = scope.fileProperties()
        fourth = scope.users()
    }

    /**
     * Caches reflection data for the headers' runtime class, ignoring case as ClassInfo.of's
     * second argument asks; first wraps the headers in an ArrayValueMap and second is the output
     * builder.
     */
    constructor(subject: HttpHeaders, out: StringBuilder?) {
        kind = 10
        val type: Class<*> = subject.javaClass
        fourth = Arrays.asList<Type>(type)
        third = ClassInfo.of(type, true)
        second = out
        first = ArrayValueMap(subject)
    }

    /**
     * The unbounded channel in third never suspends senders; fourth starts a counter at 0.
     */
    constructor(owner: CoroutineScope, consumer: ChannelConsumer?, handler: MessageHandler?) {
        kind = 19
        first = owner
        second = handler
        third = Channel<Any?>(Channel.UNLIMITED)
        fourth = AtomicInteger(0)
        // With a Job in the owner's context, the consumer is notified through IndexedCompletion
        // when that job completes; without one, no completion hook is installed.
        val job = owner.coroutineContext[Job]
        if (job != null) {
            val relay = IndexedCompletion(consumer, 3, this)
            job.invokeOnCompletion(relay)
        }
    }

    /**
     * Slot layout for computeSpecs: the language in first, params in second, per-renderer support
     * flags in third and an optional viewport override in fourth.
     */
    constructor(params: TrackParams?, language: String?, mixedSupports: IntArray?, viewport: Point?) {
        kind = 28
        second = params
        first = language
        third = mixedSupports
        fourth = viewport
    }

    /**
     * Slot layout: name in first, values in second, fallback callback in third and main callback
     * in fourth.
     */
    constructor(callback: StateCallback?, name: String?, values: Array<String>?, fallback: StateCallback?, kind: Int) {
        this.kind = kind
        second = values
        third = fallback
        fourth = callback
        first = name
    }

    /**
     * first maps each cache key to the requests waiting on it; a key with a null value means one
     * request is in flight with none waiting.
     */
    constructor(dispatcher: CacheDispatcher?, queue: PriorityBlockingQueue<*>?, delivery: HandlerDelivery?) {
        kind = 24
        first = HashMap<Any?, Any?>()
        second = delivery
        third = dispatcher
        fourth = queue
    }

    /**
     * Removes the token's runnable under the lock, then unposts it outside the lock; a token that
     * was never scheduled, or already cancelled, changes nothing.
     */
    fun cancelDelayed(token: StartToken) {
        val runnable = synchronized(third!!) { (fourth as LinkedHashMap<Any?, Any?>).remove(token) as Runnable? }
        if (null != runnable) ((first as HandlerDelivery).handler as Handler).removeCallbacks(runnable)
    }

    /**
     * Both branches fetch a fresh authorization header silently and store it in first; they differ
     * only in the code, 4 for kind 14 and 5 otherwise, passed to ErrorInfo on failure.
     */
    override fun authenticateRequest(request: IHttpRequest) {
        when (kind) {
            14 -> {
                try {
                    val application: ISingleAccountPublicClientApplication = (fourth as GraphAuthState).client.application
                    first = application.acquireTokenSilent(
                            second as Array<String>,
                            application.getConfiguration().getDefaultAuthority().getAuthorityURL().toString()
                    ).getAuthorizationHeader()
                } catch (e: Exception) {
                    ((third as AuthListenerHolder).listener as GraphErrorSink).reportError(ErrorInfo(e.message, 4).message)
                }
            }

            else -> {
                try {
                    val application: ISingleAccountPublicClientApplication = (fourth as GraphAuthState).client.application
                    first = application.acquireTokenSilent(
                            second as Array<String>,
                            application.getConfiguration().getDefaultAuthority().getAuthorityURL().toString()
                    ).getAuthorizationHeader()
                } catch (e: Exception) {
                    ((third as AuthListenerHolder).listener as GraphErrorSink).reportError(ErrorInfo(e.message, 5).message)
                }
            }
        }
        // After a failure, first still holds the previous header, or null, and that value is added
        // anyway.
        request.addHeader("Authorization", first as String?)
    }

    // Depth-first visit that appends each node after all of its dependencies.
    fun visitNode(node: Any?, list: ArrayList<Any?>, set: HashSet<Any?>) {
        if (list.contains(node)) return
        // The set holds only the nodes on the current recursion path; meeting one again means a
        // cycle, so A→B with B→A raises when B revisits A.
        if (!set.contains(node)) {
            set.add(node)
            val edges = (second as SimpleArrayMap<Any?, ArrayList<Any?>?>).get(node)
            if (edges != null) {
                val size: Int = edges.size
                for (i in 0 until size) visitNode(edges.get(i), list, set)
            }
            // Leaving the path before appending lets shared dependencies pass: with A→B, A→C and
            // B→C, C is already in the list when A reaches it and is skipped.
            set.remove(node)
            list.add(node)
        } else Errors.raise("This graph contains cyclic dependencies")
    }

    /**
     * With a non-empty pending list, the load runs as an InitTask on the source's dispatcher;
     * otherwise it calls load(false) directly, and the result is pushed into the source's state.
     */
    suspend fun reload() {
        val source = fourth as DataSource
        val pending = third as List<*>?
        val result: LoadResult
        if (pending != null && !pending.isEmpty()) {
            result = source.dispatcher().runWith(InitTask(source, this, null)) as LoadResult
        } else {
            result = source.load(false) as LoadResult
        }
        (fourth as DataSource).state.update(result)
    }

    /**
     * Every callback goes through wrapActionMode, so the framework callback always sees the same
     * wrapper object for a given compat mode.
     */
    override fun onActionItemClicked(mode: CompatActionMode?, item: MenuItem?): Boolean {
        return (first as ActionMode.Callback).onActionItemClicked(
                wrapActionMode(mode),
                MenuItemWrapperICS(
                        second as Context?,
                        item as SupportMenuItem?
                )
        )
    }

    override fun onDestroyActionMode(mode: CompatActionMode?) {
        (first as ActionMode.Callback).onDestroyActionMode(wrapActionMode(mode))
    }

    override fun onCreateActionMode(mode: CompatActionMode?, menu: Menu?): Boolean {
        val callback = first as ActionMode.Callback
        val wrapper = wrapActionMode(mode)
        val menus = fourth as SimpleArrayMap<Any?, Menu?>
        // Menu wrappers are cached per compat menu, so create and prepare pass the same wrapper
        // object for a given menu.
        var wrappedMenu = menus.get(menu)
        if (wrappedMenu == null) {
            wrappedMenu = MenuWrapper(second as Context?, menu)
            menus.put(menu, wrappedMenu)
        }
        return callback.onCreateActionMode(wrapper, wrappedMenu)
    }

    /**
     * Kind 8 builds a ModuleGraph from the boxed value and three providers, in slot order; every
     * other kind builds a kind 25 holder from two providers, the lazy value and another provider.
     */
    override fun get(): Any? {
        when (kind) {
            8 -> {
                val module = (first as ValueBox).value as BaseModule?
                val repository = (second as ValueProvider).get() as DataRepository?
                val context = (third as ValueProvider).get() as CoroutineContext?
                val runner = (fourth as ValueProvider).get() as BackgroundRunner?
                return ModuleGraph(module, repository, context, runner)
            }

            else -> {
                val executor = (first as InstanceProvider).get() as Executor?
                val component = (second as InstanceProvider).get() as ServiceComponent?
                val lazyValue = (third as LazyValue).getValue() as LazyValue?
                val secondComponent = (fourth as InstanceProvider).get() as ServiceComponent?
                return VariantHolder(executor, component, lazyValue, secondComponent, 25)
            }
        }
    }

    /**
     * Finds the wrapper by identity with a linear scan; a new mode adds one wrapper, and nothing
     * here ever removes entries.
     */
    fun wrapActionMode(mode: CompatActionMode?): ActionModeWrapper {
        val wrappers: ArrayList<ActionModeWrapper?> = third as ArrayList<ActionModeWrapper?>
        val size = wrappers.size
        for (i in 0 until size) {
            val wrapper = wrappers[i]
            if (wrapper != null && wrapper.wrapped === mode) return wrapper
        }
        val wrapper = ActionModeWrapper(second as Context?, mode)
        wrappers.add(wrapper)
        return wrapper
    }

    override fun onPrepareActionMode(mode: CompatActionMode?, menu: Menu?): Boolean {
        val callback = first as ActionMode.Callback
        val wrapper = wrapActionMode(mode)
        val menus = fourth as SimpleArrayMap<Any?, Menu?>
        var wrappedMenu = menus.get(menu)
        if (wrappedMenu == null) {
            wrappedMenu = MenuWrapper(second as Context?, menu as Menu?)
            menus.put(menu, wrappedMenu)
        }
        return callback.onPrepareActionMode(wrapper, wrappedMenu)
    }

    fun hasNetworkStatePermission(context: Context): Boolean {
        // The check runs once and the result is cached in third; a result of 0 is
        // PERMISSION_GRANTED, and later calls reuse the cached Boolean.
        if ((third as Boolean?) == null) {
            third = context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0
        }
        // Logs only when the permission is missing and the tag is enabled at debug level (3).
        if (!(third as Boolean) && Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d(
                    "FirebaseMessaging",
                    "Missing Permission: android.permission.ACCESS_NETWORK_STATE this should normally be included by the manifest merger, but may needed to be manually added to your manifest"
            )
        }
        return third as Boolean
    }

    /**
     * Caches in second rather than third, so the two permission checks can share one holder
     * without clobbering each other.
     */
    fun hasWakeLockPermission(context: Context): Boolean {
        var granted = second as Boolean?
        if (granted == null) {
            granted = context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == 0
            second = granted
        }
        if (!granted && Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d(
                    "FirebaseMessaging",
                    "Missing Permission: android.permission.WAKE_LOCK this should normally be included by the manifest merger, but may needed to be manually added to your manifest"
            )
        }
        return second as Boolean
    }

    // Returns true when the value was already seen; the first two values are kept inline before a set is needed.
    fun addUnique(value: String): Boolean {
        // The first two distinct values live in first and third; a third distinct value moves all
        // of them into a HashSet in fourth.
        val firstValue = first as String?
        if (firstValue == null) {
            first = value
            return false
        }
        if (value == firstValue) return true

        val secondValue = third as String?
        if (secondValue == null) {
            third = value
            return false
        }
        if (value == secondValue) return true

        // Adding "a", "b", "a" and then "c" returns false, false, true and false; "c" creates the
        // set {a, b} first, and HashSet.add returns false for a repeat, which the negation turns
        // into true.
        if ((fourth as HashSet<String>?) == null) {
            fourth = HashSet<String>(16)
            (fourth as HashSet<String>).add(first as String)
            (fourth as HashSet<String>).add(third as String)
        }
        return !(fourth as HashSet<String>).add(value)
    }

    fun deferIfInFlight(request: NetRequest): Boolean {
        // Locks this, the same monitor onRequestFinished and deliverResponse use, so checking and
        // claiming a key cannot interleave.
        synchronized(this) {
            val cacheKey = request.cacheKey()
            val waiting = first as HashMap<String?, MutableList<Any?>?>
            // A present key means a request for it is in flight: this one is queued as a waiter
            // and true tells the caller not to send it.
            if (waiting.containsKey(cacheKey)) {
                var list = waiting[cacheKey]
                // A null value means this is the first waiter, so the list is created here.
                if (list == null) {
                    list = ArrayList<Any?>()
                }
                request.addMarker("waiting-for-response")
                list.add(request)
                waiting[cacheKey] = list
                if (NetLog.enabled) NetLog.verbose(
                        "Request for cacheKey=%s is in flight, putting on hold.",
                        cacheKey
                )
                return true
            } else {
                // Marks the key as in flight with no waiters and registers this holder so it hears
                // when the request completes.
                waiting[cacheKey] = null
                request.setCompleteListener(this)
                if (NetLog.enabled) NetLog.verbose("new request, sending to network %s", cacheKey)
                return false
            }
        }
    }

    /**
     * The viewport override in fourth wins over the params' viewport; Int.MAX_VALUE in either
     * dimension turns the size filter off.
     */
    override fun computeSpecs(rendererIndex: Int, group: TrackGroup, supports: IntArray): ImmutableList<Any> {
        val viewport = fourth as Point?
        (third as IntArray)[rendererIndex]
        val params = second as TrackParams
        val viewportWidth = viewport?.x ?: params.viewportWidth
        val viewportHeight = viewport?.y ?: params.viewportHeight
        val orientationMayChange = params.viewportOrientationMayChange
        // Smallest pixel count among tracks that still cover the viewport.
        var maxPixels: Int
        if (viewportWidth != Int.MAX_VALUE && viewportHeight != Int.MAX_VALUE) {
            maxPixels = Int.MAX_VALUE
            for (trackIndex in 0 until group.length) {
                val format = group.formats[trackIndex]
                val width = format.width
                if (width > 0) {
                    val height = format.height
                    if (height > 0) {
                        val maxWidth: Int
                        val maxHeight: Int
                        // When orientation may change and the track's landscape-ness differs from
                        // the viewport's, width and height are swapped before fitting.
                        if (orientationMayChange && (width > height) != (viewportWidth > viewportHeight)) {
                            maxWidth = viewportHeight
                            maxHeight = viewportWidth
                        } else {
                            maxHeight = viewportHeight
                            maxWidth = viewportWidth
                        }
                        // Comparing the cross products picks the limiting side without floating
                        // point; for a 1920x1080 viewport and a 1280x720 track, both products
                        // equal 1382400.
                        val scaledByHeight = width * maxHeight
                        val scaledByWidth = height * maxWidth
                        val point: Point
                        if (scaledByHeight >= scaledByWidth) {
                            MediaUtil.deviceDescription
                            // Ceiling division: (1382400 + 1279) / 1280 gives 1080, so the fitted
                            // point is (1920, 1080).
                            val fittedHeight = (scaledByWidth + width - 1) / width
                            point = Point(maxWidth, fittedHeight)
                        } else {
                            MediaUtil.deviceDescription
                            val fittedWidth = (scaledByHeight + height - 1) / height
                            point = Point(fittedWidth, maxHeight)
                        }
                        val pixels = width * height
                        // Allows 2% slack: a 1920x1080 track covers (1920, 1080) since 1920 ≥ 1881
                        // and 1080 ≥ 1058, setting maxPixels to 2073600, while 1280x720 fails.
                        if (width >= (point.x * 0.98f).toInt() && height >= (point.y * 0.98f).toInt() && pixels < maxPixels) {
                            maxPixels = pixels
                        }
                    }
                }
            }
        } else {
            maxPixels = Int.MAX_VALUE
        }
        FrozenLists.empty
        CollectChecks.checkNonnegative(4, "initialCapacity")
        // Starts at capacity 4 and grows through CapacityMath whenever the next count exceeds the
        // array length.
        var items: Array<Any?> = arrayOfNulls(4)
        var trackIndex = 0
        var count = 0
        while (trackIndex < group.length) {
            val format = group.formats[trackIndex]
            val width = format.width
            val pixelCount: Int
            val height = format.height
            if (width != -1 && height != -1) {
                pixelCount = width * height
            } else {
                pixelCount = -1
            }
            // A track with an unknown width or height (-1) counts as within the viewport only when
            // there is no size limit.
            val withinViewport = maxPixels == Int.MAX_VALUE || (pixelCount != -1 && pixelCount <= maxPixels)
            val language = first as String?
            val support = supports[trackIndex]
            val info = VideoTrackInfo(rendererIndex, group, trackIndex, params, support, language, withinViewport)
            val length = items.size
            val newCount = count + 1
            val capacity = CapacityMath.expandedCapacity(length, newCount)
            if (capacity > length) {
                items = Arrays.copyOf(items, capacity)
            }
            items[count] = info
            trackIndex++
            count = newCount
        }
        // Builds the immutable result from the first count slots only.
        return FrozenLists.fromArray(count, items)
    }

    override fun onCancel() {
        // Clears the animation before ending the view transition, and the completion runs only
        // after both.
        val view = first as View
        view.clearAnimation()
        (second as ViewGroup).endViewTransition(view)
        // The animation's special effect is complete (the fragment's completion action).
        (third as Runnable).run()
        if (Log.isLoggable("FragmentManager", 2)) {
            Log.v("FragmentManager", "Animation from operation " + fourth + " has been cancelled.")
        }
    }

    /**
     * Synchronized on this, like deferIfInFlight, so the waiting map never changes under another
     * thread.
     */
    @Synchronized
    fun onRequestFinished(request: NetRequest) {
        val cacheKey = request.cacheKey()
        val list = (first as HashMap<String?, MutableList<Any?>?>).remove(cacheKey)
        // A null or empty list leaves the key removed, so the next request with that key goes
        // straight to the network.
        if (list != null && !list.isEmpty()) {
            if (NetLog.enabled) NetLog.debug("%d waiting requests for cacheKey=%s; resend to network", list.size, cacheKey)
            // The first waiter becomes the in-flight request and the rest go back under the key;
            // waiters [r2, r3] send r2 and leave [r3].
            val next = list.removeAt(0) as NetRequest
            (first as HashMap<String?, MutableList<Any?>?>).put(cacheKey, list)
            next.setCompleteListener(this)
            val queue = fourth as PriorityBlockingQueue<Any?>
            try {
                queue.put(next)
            } catch (e: InterruptedException) {
                NetLog.error("Couldn't add request to queue. %s", e.toString())
                Thread.currentThread().interrupt()
                val dispatcher = third as CacheDispatcher
                dispatcher.quit = true
                dispatcher.interrupt()
            }
        }
    }

    override fun onResponseReceived(request: Request<*>, response: Response<*>) = deliverResponse(request, response)

    override fun onNoUsableResponseReceived(request: Request<*>) = onRequestFinished(request)

    fun deliverResponse(request: NetRequest, response: NetResponse) {
        // Only a cache entry whose ttl has not passed can satisfy the waiters; a null or expired
        // entry falls through to onRequestFinished.
        val entry = response.cacheEntry as Cache.Entry?
        if (entry != null) {
            val currentTimeMillis = System.currentTimeMillis()
            if (entry.ttl >= currentTimeMillis) {
                val cacheKey = request.cacheKey()
                // The waiting list is taken under the lock, but the responses are posted outside
                // it.
                val list = synchronized(this) {
                    (first as HashMap<String?, MutableList<Any?>?>).remove(cacheKey)
                }
                if (list != null) {
                    if (NetLog.enabled) NetLog.debug("Releasing %d waiting requests for cacheKey=%s.", list.size, cacheKey)
                    // Every waiter receives the same response object through the delivery, with no
                    // follow-up runnable.
                    for (waiting in list) (second as HandlerDelivery).postResponse(waiting as NetRequest, response, null)
                }
                return
            }
        }
        onRequestFinished(request)
    }

    /** Starts the helper-state query for the callback (the side bar's name for it). */
    fun launch(callback: StateCallback?) = queryHelperState(callback)

    // Asks the helper app for its state; the callback runs when it answers or after a timeout.
    fun queryHelperState(callback: StateCallback?) {
        val context = first as Context
        val handler = third as Handler
        // While fourth holds a receiver, a query is pending and further calls return at once; only
        // clearing fourth lets a new query start.
        if ((fourth as MultiEventReceiver?) != null) {
            return
        }
        // Drops everything pending on the handler, including an earlier timeout task.
        handler.removeCallbacksAndMessages(null)
        val helper = PackageLookup.find(context, "com.example.SquareCircle.helper")
        // When the helper package is not found, the callback is posted through the handler right
        // away and nothing is broadcast.
        if (helper == null) {
            handler.post(PostedTask(callback, 23))
            return
        }
        val broadcasts = LocalBroadcastManager.getInstance(context)
        val stateHandler = HelperStateHandler(this, callback, helper, broadcasts)
        val receiver = MultiEventReceiver(stateHandler, 7)
        // The receiver is stored and registered before the broadcast is sent, so a prompt reply is
        // not missed.
        fourth = receiver
        broadcasts.register(receiver, IntentFilter("helperState"))
        val intent = Intent()
        intent.setAction("com.galsatro.callrecorder.queryState")
        // Forwards the stored ignoreVoipCheck preference, which defaults to false when unset.
        intent.putExtra("globalIgnoreVoIPCheck", (second as Preferences).read("ignoreVoipCheck", false))
        intent.addFlags(32)
        intent.addFlags(268435456)
        intent.setComponent(
                ComponentName(
                        "com.example.SquareCircle.helper",
                        "com.galsatro.callrecorder.service.OnExternalRecording"
                )
        )
        context.sendBroadcast(intent)
        // Posts the timeout task for the same handler object 2000 ms later.
        handler.postDelayed(PostedTask(stateHandler, 24), 2000L)
    }

    suspend fun reloadOnce() {
        // A cheap check before locking skips the mutex once the result has completed.
        if ((second as CompletableResult).currentState() !is IncompleteState) {
            return
        }
        val mutex = first as Mutex
        mutex.lock()
        try {
            // Checks again under the lock, because another coroutine may have completed the reload
            // while this one waited.
            if ((second as CompletableResult).currentState() !is IncompleteState) {
                return
            }
            // If reload throws, the result stays incomplete and the finally releases the mutex, so
            // a later call retries.
            reload()
            (second as CompletableResult).completeWith(Unit)
        } finally {
            mutex.unlock(null)
        }
    }

    /**
     * Scheduling the same token twice replaces its map entry, so cancelDelayed then unposts only
     * the newer runnable.
     */
    fun scheduleDelayed(token: StartToken) {
        val timeout = TimeoutTask(this, 0, token)
        synchronized(third!!) {
            (fourth as LinkedHashMap<Any?, Any?>).put(token, timeout)
        }
        ((first as HandlerDelivery).handler as Handler).postDelayed(timeout, 5400000L)
    }

    override fun toString(): String {
        when (kind) {
            // Produces e.g. "VariantHolder{header=..., payload=...}"; head is a dummy node and
            // printing starts at head.next.
            11 -> {
                val simpleName = javaClass.simpleName
                val head = LinkedNode(10)
                val header = first as JsonWebToken.Header?
                val headerNode = LinkedNode(10)
                head.next = headerNode
                headerNode.value = header
                headerNode.name = "header"
                val payload = second as JsonWebToken.Payload?
                val payloadNode = LinkedNode(10)
                headerNode.next = payloadNode
                payloadNode.value = payload
                payloadNode.name = "payload"
                val builder = StringBuilder(32)
                builder.append(simpleName)
                builder.append('{')
                var node = head.next as LinkedNode?
                var separator = ""
                while (node != null) {
                    builder.append(separator)
                    val name = node.name as String?
                    if (name != null) {
                        builder.append(name)
                        builder.append('=')
                    }
                    builder.append(node.value)
                    node = node.next as LinkedNode?
                    separator = ", "
                }
                return builder.append('}').toString()
            }

            else -> return super.toString()
        }
    }

    /**
     * Calls the four factories in slot order; the second result is passed on untyped, while the
     * others are cast and fail if they have the wrong type.
     */
    override fun provideSnapshot(): ComponentBundle {
        val primary = (first as SnapshotFactory).provideSnapshot() as PrimaryComponent
        val config = (second as SnapshotFactory).provideSnapshot()
        val runtime = (third as SnapshotFactory).provideSnapshot() as ComponentRuntime
        val monitor = (fourth as SnapshotFactory).provideSnapshot() as ComponentMonitor
        return ComponentBundle(primary, config, runtime, monitor, 15)
    }
}

// Volley's request and response as the waiting-request manager (kind 24) names them.
private typealias NetRequest = Request<*>

private typealias NetResponse = Response<*>

// The values the Dagger factories (get, provideSnapshot) pass on without looking into them.
private typealias BaseModule = Any

private typealias DataRepository = Any

private typealias BackgroundRunner = Any

private typealias ServiceComponent = Any

private typealias PrimaryComponent = Any

private typealias ComponentRuntime = Any

private typealias ComponentMonitor = Any

/**
 * Short form of Volley's cache key lookup, used as the map key by the waiting-request methods.
 */
private fun Request<*>.cacheKey(): String = getCacheKey()

/**
 * Registers the listener through VolleyAccess, so this holder is told when the request finishes or
 * yields no usable response.
 */
private fun Request<*>.setCompleteListener(listener: RequestCompleteListener) = VolleyAccess.setCompleteListener(this, listener)

/** Setting quit stops the cache dispatcher, as CacheDispatcher.quit() does. */
private var CacheDispatcher.quit: Boolean
    get() = isInterrupted
    set(value) {
        // Setting false does nothing, and the getter reports the thread's interrupt flag.
        if (value) quit()
    }

/**
 * Short form so queryHelperState can register its receiver with the filter.
 */
private fun LocalBroadcastManager.register(receiver: MultiEventReceiver, filter: IntentFilter) = registerReceiver(receiver, filter)
