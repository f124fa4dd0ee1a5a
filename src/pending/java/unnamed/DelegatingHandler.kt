/*
 * Packs many unrelated behaviours into one class. Each constructor fixes an integer kind and fills
 * two untyped slots, first and second, and the methods cast those slots to the types they expect.
 * Which methods work therefore depends on how the object was built; calling one meant for another
 * layout fails at its cast. Some layouts need a call order: the signer kinds need a key in first,
 * and for signing a SecureRandom in second, usually placed by init. A lock from acquire stays held
 * until releaseLock. The multimap kind links its entries around a sentinel node that toString and
 * lastValue walk. The slots are mutable, and only beginRealtime and getSnapshot synchronize.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.graphics.ImageDecoder
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.emoji.widget.EmojiExtractEditText
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.yandex.metrica.IReporter
import com.yandex.metrica.ReporterConfig
import com.yandex.metrica.YandexMetrica
import io.reactivex.Scheduler
import io.reactivex.functions.Function
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.RandomAccessFile
import java.math.BigInteger
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import java.security.SecureRandom
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.ExecutorService
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import kotlin.Lazy
import kotlin.Pair
import kotlin.jvm.internal.Ref

/**
 * Implements every interface at once, but any given instance serves only the interfaces whose
 * casts match what its constructor put in first and second.
 */
class DelegatingHandler : ActionModeCallback, SuccessContinuation<Any?, Void>, SignerExt, UiAction,
    TextOffsetMapping, PlaylistParserFactory, PrecomputeCallback, Function<Any, Any>, LogHandler,
    ClassDataLookup, DataReaderFactory {

    /**
     * Selects the branch in constructor(kind), generateSignature, verifySignature, getOrder, init
     * and toString; the other methods ignore it and rely only on the slot contents.
     */
    @JvmField
    val kind: Int

    /**
     * Holds the main collaborator for the current kind, such as a delegate, key, file, channel,
     * view or sentinel node; its type changes with the kind and, for signers, with each init call.
     */
    @JvmField
    var first: Any? = null

    /**
     * Holds the secondary value for the current kind, such as a random source, backup file, lock,
     * attribute map or lazily created service; it may be null until a method fills it.
     */
    @JvmField
    var second: Any? = null

    /**
     * Generic form used when the caller already knows which types the chosen kind's methods will
     * cast first and second to.
     */
    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    // Same as the three-argument form, but stores the two values the other way round
    constructor(kind: Int, first: Any?, second: Any?, swapped: Boolean) {
        this.kind = kind
        this.second = first
        this.first = second
    }

    /**
     * Leaves both slots null, so only methods that fill them before reading, such as init for the
     * signer kinds, can be used on such an instance.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(textView: TextView) {
        kind = 17
        first = textView
    }

    constructor(context: Context, executor: ExecutorService) {
        kind = 8
        first = context
        second = executor
    }

    constructor(logcatLogHandler: LogcatLogHandler, telemetryLogHandler: TelemetryLogHandler) {
        kind = 25
        first = logcatLogHandler
        second = telemetryLogHandler
    }

    constructor(context: Context) {
        kind = 3
        // The reporter must be activated with its config before getReporter is called with the
        // same key; the resulting reporter is kept in first.
        val config = ReporterConfig.newConfigBuilder("YOUR_METRICA_API_KEY").build()
        YandexMetrica.activateReporter(context, config)
        val reporter: IReporter = YandexMetrica.getReporter(context, "YOUR_METRICA_API_KEY")
        first = reporter
        val defaults: Map<String, Any?> = CommonAttributes.instance.attributes
        val isDebug = Pair("is_debug", false)
        val payVersion = Pair("pay_version", "0.2.2")
        val packageName = context.applicationInfo.packageName
        // Map plus a list of pairs builds a new map in which the three added keys override any
        // same-named default attributes; the shared defaults map itself is not changed.
        second = defaults + listOf(isDebug, payVersion, Pair("host_app", packageName))
    }

    constructor(imageLoader: ImageLoaderService, referenceCounter: ReferenceCounter) {
        kind = 14
        first = imageLoader
        second = referenceCounter
    }

    constructor(deserializedDescriptorResolver: DescriptorResolver, kotlinClassFinder: KotlinClassLocator) {
        kind = 26
        first = kotlinClassFinder
        second = deserializedDescriptorResolver
    }

    /**
     * Kind 24 gets an empty map for getSnapshot to copy. Kind 28 gets a sentinel node plus a key
     * index used by toString and lastValue. Any other kind gets a 512-byte growable buffer, with a
     * DataOutputStream writing into it kept in second.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            24 -> first = HashMap<Any?, Any?>()
            28 -> {
                first = MultimapNode(null)
                second = HashMap<Any?, Any?>()
            }
            else -> {
                // 512 is only the initial capacity; ByteArrayOutputStream grows as more data is
                // written.
                val stream = ByteArrayOutputStream(512)
                first = stream
                second = DataOutputStream(stream)
            }
        }
    }

    constructor(name: String, builder: AttributesBuilder) {
        kind = 2
        first = name
        // The event name is added to the builder before its attributes are taken, so sendEvent
        // later sees event_name among the copied attributes.
        builder.put("event_name", name)
        second = builder.attributes
    }

    constructor(baseFile: File) {
        kind = 7
        first = baseFile
        // The backup sits beside the base file with .bak appended, for example data.xml becomes
        // data.xml.bak; startWrite moves the base file there before it is rewritten.
        second = File(baseFile.path + ".bak")
    }

    constructor(
        app: AppHandle,
        installations: InstallationsClient,
        fetchHandler: FetchHandler,
        cacheClient: CacheClient,
        context: Context,
        metadataClient: MetadataClient,
        executor: ScheduledExecutorService
    ) {
        kind = 9
        // The same set instance is handed to the client, so listeners added through first are
        // visible to it, and beginRealtime tests this set to decide whether to connect.
        val listeners = LinkedHashSet<Any?>()
        first = listeners
        second = RealtimeHttpClient(app, installations, fetchHandler, cacheClient, context, listeners, metadataClient, executor)
    }

    constructor(view: View) {
        kind = 0
        first = view
        // The input method service is looked up only on first use through getInputMethodManager.
        // NONE mode skips locking, so concurrent first calls could each create the value.
        second = lazy(LazyThreadSafetyMode.NONE) {
            (first as View).context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        }
    }

    constructor(context: Context, upstreamFactory: UpstreamReaderFactory) {
        kind = 13
        // The application context is stored in place of the context passed in; createReader hands
        // it to every reader it builds.
        first = context.applicationContext
        second = upstreamFactory
    }

    constructor(holder: DataHolder) {
        kind = 16
        first = holder
        second = DataHolderView(holder)
    }

    constructor(editText: EmojiExtractEditText) {
        kind = 1
        first = editText
        val watcher = EmojiWatcher(editText)
        second = watcher
        // The watcher is registered before the editable factory is replaced, so it is attached to
        // the view whichever factory ends up being used.
        editText.addTextChangedListener(watcher)
        // Double-checked initialization: the unsynchronized test skips the lock once the factory
        // exists, and the second test under the lock stops two threads from both creating it.
        if (SpanEditableFactory.instance == null) {
            synchronized(SpanEditableFactory.lock) {
                if (SpanEditableFactory.instance == null) {
                    val factory = SpanEditableFactory()
                    try {
                        // The class is loaded reflectively without initializing it; if the lookup
                        // throws, the error is swallowed, watcherClass stays unset, and the
                        // factory is still published.
                        SpanEditableFactory.watcherClass = Class.forName(
                            "android.text.DynamicLayout\$ChangeWatcher", false,
                            SpanEditableFactory::class.java.classLoader
                        )
                    } catch (e: Throwable) {
                    }
                    SpanEditableFactory.instance = factory
                }
            }
        }
        editText.setEditableFactory(SpanEditableFactory.instance)
    }

    constructor(callable: CrashHandlerTask, executor: ExecutorService, tag: String) {
        kind = 10
        second = callable
        first = executor
    }

    // Bit 0x20 also routes the message to the telemetry handler
    override fun log(
        level: Int,
        message: String,
        error: Throwable?,
        attributes: LinkedHashMap<String, Any?>,
        tags: CopyOnWriteArraySet<String>,
        timestamp: Long?
    ) {
        // Clears only bit 0x20 and keeps the rest of the level; for example 0x24 reaches both
        // handlers as 4, and 0x04 reaches only logcat as 4.
        val baseLevel = level and 0x20.inv()
        (first as LogcatLogHandler).log(baseLevel, message, error, attributes, tags, timestamp)
        if (level and 0x20 != 0) {
            (second as TelemetryLogHandler).log(baseLevel, message, error, attributes, tags, timestamp)
        }
    }

    override fun onActionItemClicked(mode: SupportActionMode, item: MenuItem): Boolean {
        // Forwards straight to the wrapped callback kept in first; the prepare and destroy paths
        // also touch the delegate in second.
        return (first as ActionModeCallback).onActionItemClicked(mode, item)
    }

    override fun apply(value: Any): Any {
        val scheduler = second as Scheduler
        val timeUnit = first as TimeUnit
        // Reads the current time from the scheduler in the unit held in first, so tests can drive
        // time through the scheduler; the value is wrapped with that time and unit.
        val time = scheduler.now(timeUnit)
        return TimedValue(value, time, timeUnit)
    }

    override fun perform() {
        val text = second as String?
        val view = first as TextView
        // A null text hides the view instead of showing an empty one; any non-null string,
        // including an empty one, is set and the view made visible.
        if (text == null) {
            ViewVisibility.hide(view)
        } else {
            view.text = text
            ViewVisibility.show(view)
        }
    }

    // Kind 15 signs over an elliptic curve, every other kind over a prime-order group
    override fun generateSignature(message: ByteArray): Array<BigInteger> {
        val kind = this.kind
        // The message bytes are reversed before being read as a positive big integer, so the last
        // byte of the input becomes the most significant byte of e.
        val reversed = ArrayUtils.reverse(message)
        when (kind) {
            15 -> {
                val e = BigInteger(1, reversed)
                val key = first as EcKey
                val parameters = key.parameters
                val n = parameters.order
                val privateKey = key as EcPrivateKey
                val multiplier: PointMultiplier = CombPointMultiplier(0)
                // Retries with a fresh k until k, r and s are all non-zero; each rejection draws a
                // new random value from second.
                while (true) {
                    val k = BigIntegerUtils.createRandom(n.bitLength(), second as SecureRandom)
                    val zero = CurveConstants.ZERO
                    if (k != zero) {
                        val point = multiplier.multiply(parameters.generator, k).normalize()
                        point.checkNormalized()
                        val r = point.x.toBigInteger().mod(n)
                        if (r != zero) {
                            // Computes s as k times e plus the private scalar times r, reduced mod
                            // n; the pair (r, s) is returned in that order.
                            val s = k.multiply(e).add(privateKey.secret.multiply(r)).mod(n)
                            if (s != zero) {
                                return arrayOf(r, s)
                            }
                        }
                    }
                }
            }
            else -> {
                val e = BigInteger(1, reversed)
                val parameters = (first as GroupKey).parameters as GroupParameters
                var k: BigInteger
                var q: BigInteger
                // Redraws k until it is below the group order q, so k lies in 0 to q minus 1;
                // createRandom produces values up to the bit length of q.
                do {
                    k = BigIntegerUtils.createRandom(parameters.order.bitLength(), second as SecureRandom)
                    q = parameters.order
                } while (k >= q)
                // r is the generator raised to k modulo the prime modulus, then reduced mod q; s
                // combines k, e, the secret and r exactly as the curve branch does.
                val r = parameters.generator.modPow(k, parameters.modulus).mod(q)
                return arrayOf(r, k.multiply(e).add((first as GroupPrivateKey).secret.multiply(r)).mod(q))
            }
        }
    }

    override fun precompute(existing: PrecomputedInfo?): PrecomputedInfo {
        // A previous result is reused only if it is of the comb type and its table is at least as
        // large as the one needed now.
        val info: CombPrecomputedInfo? = if (existing is CombPrecomputedInfo) existing else null
        val curve = first as Curve
        val combSize = CombUtils.getCombSize(curve)
        // For example a comb size of 256 gives width 6 and a 64-entry table, while 160 gives width
        // 5 and a 32-entry table.
        val width = if (combSize > 250) 6 else 5
        val tableSize = 1 shl width
        if (info != null) {
            val table = info.lookupTable
            if (table != null && table.getSize() >= tableSize) {
                return info
            }
        }
        // Ceiling division: a comb size of 256 with width 6 gives step 43, so entry i of pow2Table
        // is the base point doubled 43 times i times.
        val step = (combSize + width - 1) / width
        val count = width + 1
        val pow2Table = arrayOfNulls<CurvePoint>(count)
        pow2Table[0] = second as CurvePoint
        for (bit in 1 until width) {
            pow2Table[bit] = pow2Table[bit - 1]!!.timesPow2(step)
        }
        // The extra entry at index width stores the base point minus the next power entry; it
        // becomes the offset of the result and is normalized together with the others.
        pow2Table[width] = pow2Table[0]!!.subtract(pow2Table[1])
        curve.normalizeAll(pow2Table, 0, count, null)
        val lookup = arrayOfNulls<CurvePoint>(tableSize)
        lookup[0] = pow2Table[0]
        // Fills the table so that entry j equals the base point plus every pow2Table entry whose
        // bit is set in j. For width 5: entry 16 is entry 0 plus P4, entry 24 is entry 16 plus P3,
        // and so on down to stride 1.
        for (bit in width - 1 downTo 0) {
            val pow2 = pow2Table[bit]
            val stride = 1 shl bit
            var index = stride
            while (index < tableSize) {
                lookup[index] = lookup[index - stride]!!.add(pow2)
                index += stride shl 1
            }
        }
        // Normalizing the whole table in one batch lets createLookupTable work from affine points.
        curve.normalizeAll(lookup, 0, tableSize, null)
        val result = CombPrecomputedInfo()
        // Fields are reset before they are filled, so no value carried over from construction can
        // leak into the returned info.
        result.offset = null
        result.lookupTable = null
        result.width = -1
        result.lookupTable = curve.createLookupTable(lookup, tableSize)
        result.offset = pow2Table[width]
        result.width = width
        return result
    }

    override fun verifySignature(r: BigInteger, s: BigInteger, message: ByteArray): Boolean {
        val kind = this.kind
        val reversed = ArrayUtils.reverse(message)
        when (kind) {
            15 -> {
                val e = BigInteger(1, reversed)
                val n = (first as EcKey).parameters.order
                val one = CurveConstants.ONE
                var valid = false
                // Both r and s must lie in 1 to n minus 1; anything outside that range is rejected
                // without any curve arithmetic.
                if (r >= one && r < n && s >= one && s < n) {
                    // v is the inverse of e modulo the odd order n; z1 is s times v and z2 is
                    // minus r times v, both mod n.
                    val v = BigIntegerUtils.modOddInverse(n, e)
                    val z1 = s.multiply(v).mod(n)
                    val z2 = n.subtract(r).multiply(v).mod(n)
                    val key = first as EcKey
                    val point = PointAlgorithms.sumOfTwoMultiplies(
                        key.parameters.generator, z1, (key as EcPublicKey).point, z2
                    ).normalize()
                    // A point at infinity has no x coordinate, so that case stays invalid;
                    // otherwise the signature holds when x mod n equals r.
                    if (!point.isInfinity()) {
                        point.checkNormalized()
                        valid = point.x.toBigInteger().mod(n) == r
                    }
                }
                return valid
            }
            else -> {
                val e = BigInteger(1, reversed)
                val parameters = (first as GroupKey).parameters as GroupParameters
                val zero = BigInteger.valueOf(0L)
                var valid = false
                // The check needs 0 < r < q and 0 < s < q; the test against q for s is nested
                // inside, but the effect matches the curve branch.
                if (zero < r && parameters.order > r && zero < s) {
                    val q = parameters.order
                    if (q > s) {
                        // Uses Fermat's little theorem, raising e to q minus 2 mod q, to get its
                        // inverse; this relies on q being prime.
                        val v = e.modPow(q.subtract(BigInteger("2")), q)
                        val z1 = s.multiply(v).mod(q)
                        val z2 = q.subtract(r).multiply(v).mod(q)
                        val generator = parameters.generator
                        val modulus = parameters.modulus
                        // Checks that g to the z1 times the public value to the z2, mod the
                        // modulus and then mod q, equals r.
                        valid = generator.modPow(z1, modulus)
                            .multiply((first as GroupPublicKey).value.modPow(z2, modulus)).mod(modulus)
                            .mod(q) == r
                    }
                }
                return valid
            }
        }
    }

    override fun onDestroyActionMode(mode: SupportActionMode) {
        (first as ActionModeCallback).onDestroyActionMode(mode)
        // The popup is shown by a posted callback, so that callback is removed from the decor view
        // to keep a pending show from running after the mode ends.
        val delegate = second as CompatDelegate
        if (delegate.actionModePopup != null) {
            delegate.window.decorView.removeCallbacks(delegate.showActionModePopup)
        }
        if (delegate.actionModeView != null) {
            // Any fade already running is cancelled before a new fade to zero alpha starts, and
            // the new animator is stored so a later call can cancel it in turn.
            val running = delegate.fadeAnimator
            if (running != null) {
                running.cancel()
            }
            val animator = ViewCompatHelper.animate(delegate.actionModeView)
            animator.alpha(0.0f)
            delegate.fadeAnimator = animator
            animator.setListener(FadeOutListener(this, 2))
        }
        (delegate.appCompatCallback as CompatCallback).onSupportActionModeFinished(delegate.actionMode)
        delegate.actionMode = null
        InsetsHelper.requestApplyInsets(delegate.subDecor)
        delegate.updateBackCallbackState()
    }

    override fun createPlaylistParser(): ResponseParser {
        // Wraps the parser from the factory in first with the list in second; the two
        // createPlaylistParser overloads differ only in which inner parser they wrap.
        return FilteringParser(20, (first as BaseParserFactory).createPlaylistParser(), second as List<*>)
    }

    override fun getOrder(): BigInteger {
        return when (kind) {
            // Gives the order of the key that init or a constructor placed in first, the same
            // value the signing branches reduce by.
            15 -> (first as EcKey).parameters.order
            else -> ((first as GroupKey).parameters as GroupParameters).order
        }
    }

    override fun onCreateActionMode(mode: SupportActionMode, menu: ActionMenu): Boolean {
        return (first as ActionModeCallback).onCreateActionMode(mode, menu)
    }

    override fun init(forSigning: Boolean, parameters: CipherParams) {
        when (kind) {
            15 -> {
                val key: EcKey
                if (forSigning) {
                    // Randomized parameters carry their own random source and the wrapped key; the
                    // early return keeps the default random from replacing it.
                    if (parameters is RandomizedParams) {
                        second = parameters.random
                        first = parameters.parameters as EcPrivateKey
                        return
                    }
                    second = RandomProvider.getSecureRandom()
                    key = parameters as EcPrivateKey
                } else {
                    // Verification only replaces the key; second keeps whatever random source an
                    // earlier signing setup placed there.
                    key = parameters as EcPublicKey
                }
                first = key
            }
            else -> {
                val key: GroupKey
                if (forSigning) {
                    if (parameters is RandomizedParams) {
                        second = parameters.random
                        first = parameters.parameters as GroupPrivateKey
                        return
                    }
                    second = RandomProvider.getSecureRandom()
                    key = parameters as GroupPrivateKey
                } else {
                    key = parameters as GroupPublicKey
                }
                first = key
            }
        }
    }

    override fun onPrepareActionMode(mode: SupportActionMode, menu: ActionMenu): Boolean {
        // Insets are requested before the wrapped callback prepares the menu, on every prepare and
        // not only the first.
        InsetsHelper.requestApplyInsets((second as CompatDelegate).subDecor)
        return (first as ActionModeCallback).onPrepareActionMode(mode, menu)
    }

    override fun findClassData(classId: ClassIdentifier): DeserializedClassData? {
        val resolver = second as DescriptorResolver
        // The metadata version comes from the resolver's configuration and falls back to a
        // default; the class lookup uses that version.
        val version: MetadataVersion = MetadataVersions.orDefault(resolver.getComponents().configuration)
        // Returns null when no binary class matches the id, so callers must handle a missing
        // class.
        val binaryClass = ClassFinders.findKotlinClass(first as KotlinClassLocator, classId, version) ?: return null
        ClassIds.of(binaryClass.klass).equals(classId)
        return resolver.readClassData(binaryClass)
    }

    @Synchronized
    fun beginRealtime() {
        // Runs under the instance lock and connects with zero delay only if at least one listener
        // is registered; with an empty set nothing happens.
        if (!(first as LinkedHashSet<*>).isEmpty()) {
            (second as RealtimeHttpClient).startConnection(0L)
        }
    }

    fun clear() {
        // Drops both references, after which any method that casts a slot to a non-null type will
        // fail until the slots are set again.
        first = null
        second = null
    }

    fun getAvatarFile(): File? {
        val dir = File((first as Context).cacheDir, "com.yandex.pay.images")
        // Returns null only when the image directory is missing and cannot be created; the
        // returned avatar file itself may not exist yet.
        return if (!dir.exists() && !dir.mkdir()) null else File(dir, "avatar.png")
    }

    override fun originalToTransformed(offset: Int): Int {
        val text: CharSequence = first as String
        // Maps a raw text offset to a formatted one: an empty text at offset 0 gives 3; offset 0
        // with text, or offsets 1 and 2, add 4; 3 to 5 add 6; 6 and 7 add 7; 8 and 9 add 8. For
        // example offset 5 becomes 11. Larger or negative offsets map to the length of the string
        // held by the reference in second.
        return if (offset != 0 || text.length != 0) {
            if (offset == 0 && text.length > 0 || 1 <= offset && offset < 3) {
                offset + 4
            } else if (3 <= offset && offset < 6) {
                6 + offset
            } else if (6 <= offset && offset < 8) {
                offset + 7
            } else if (8 <= offset && offset < 10) {
                offset + 8
            } else {
                ((second as Ref.ObjectRef<*>).element as String).length
            }
        } else {
            offset + 3
        }
    }

    fun getInputMethodManager(): InputMethodManager {
        // The first call creates the service through the lazy value built in the view constructor;
        // later calls return the same instance.
        return (second as Lazy<*>).value as InputMethodManager
    }

    override fun createReader(): DataReader {
        // Each call asks the upstream factory for a fresh reader and wraps it with the stored
        // application context.
        val upstream = (second as UpstreamReaderFactory).createReader()
        val context = first as Context
        return DefaultDataReader(context, upstream)
    }

    fun getEventusId(): Long? {
        // Returns null both when the attribute is missing and when it is present with a type other
        // than integer.
        val attribute = (second as LinkedHashMap<*, *>)["eventus_id"] as EventAttribute? ?: return null
        val type = AttributeType.INTEGER
        if (attribute.type != type) {
            return null
        }
        return (attribute as IntegerAttribute).value
    }

    // Prefers a dedicated login app, then a known browser that handles the web link, then the fallback
    fun chooseLoginStrategy(): BaseComponent {
        // A found login app yields an explicit intent aimed at that app's package; without one,
        // the code goes on to look for a browser.
        val loginApp = (first as LoginAppProvider).findLoginApp()
        var browserStrategy: BrowserLoginStrategy? = null
        val intentStrategy: IntentLoginStrategy?
        if (loginApp != null) {
            val intent = Intent("com.yandex.auth.action.YA_SDK_LOGIN")
            intent.setPackage(loginApp.packageName)
            intentStrategy = IntentLoginStrategy(intent)
        } else {
            intentStrategy = null
        }
        if (intentStrategy != null) {
            return intentStrategy
        }
        val context = second as Context
        val packageManager = context.packageManager
        val uri = Uri.parse("https://ya.ru")
        // 0 marks that no browser has matched; a candidate replaces the current best only when it
        // matches an activity's package and has a higher priority.
        var best = 0
        for (info in packageManager.queryIntentActivities(Intent("android.intent.action.VIEW", uri), 65536)) {
            for (candidate in EnumOrdinals.values(2)) {
                if (info.activityInfo.packageName == BrowserApps.packageName(candidate) &&
                    (best == 0 || BrowserApps.priority(best) < BrowserApps.priority(candidate))
                ) {
                    best = candidate
                }
            }
        }
        // When no browser matched, best stays 0, no browser strategy is built, and the fallback is
        // returned.
        val packageName: String? = if (best != 0) BrowserApps.packageName(best) else null
        if (packageName != null) {
            browserStrategy = BrowserLoginStrategy(context, packageName)
        }
        if (browserStrategy != null) {
            return browserStrategy
        }
        return FallbackLoginStrategy()
    }

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun getSnapshot(): Map<*, *> {
        // The snapshot is an unmodifiable copy built on first call and cached in second; later
        // changes to the map in first are not reflected in it.
        if (second == null) {
            second = Collections.unmodifiableMap(HashMap(first as HashMap<Any?, Any?>))
        }
        return second as Map<*, *>
    }

    override fun then(settings: Any?): Task<Void> {
        val task: Task<Void>
        // With no settings, the method logs a warning and returns an already completed task, so
        // reports are skipped rather than failed.
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null)
            task = Tasks.forResult<Void>(null)
        } else {
            val callable = second as CrashHandlerTask
            // The combined task completes once both the analytics event logging and the report
            // sending, run on the executor held in first, have completed.
            task = Tasks.whenAll(
                CrashController.logAnalyticsAppExceptionEvents(callable.controller),
                callable.controller.reportingCoordinator.sendReports(first as ExecutorService, null)
            )
        }
        return task
    }

    override fun toString(): String {
        when (kind) {
            28 -> {
                // Walks the circular list from the node after the sentinel back round to the
                // sentinel, printing each key with its value count; a node with no list counts 0,
                // for example LinkedMultimap( {a:2}, {b:0} ).
                val result = StringBuilder("LinkedMultimap( ")
                val head = first as MultimapNode
                var entry = head.next
                while (entry != head) {
                    result.append('{').append(entry.key).append(':')
                    result.append(entry.values?.size ?: 0).append('}')
                    entry = entry.next
                    if (entry != head) {
                        result.append(", ")
                    }
                }
                result.append(" )")
                return result.toString()
            }
            else -> return super.toString()
        }
    }

    override fun transformedToOriginal(offset: Int): Int {
        // Maps a formatted offset back to a raw one: offsets 0 to 3 give offset minus 3, clamped
        // at 0; 4 to 7 subtract one more; 8 to 12 subtract 3 more; 13 to 15 subtract 4 more; 16
        // and 17 subtract 5 more. Any other offset, including a negative one, maps to the length
        // of the string in first. For example 11 becomes 5, the inverse of the forward mapping of
        // 5.
        var original = offset - 3
        if (original < 0) {
            original = 0
        }
        if (offset < 0 || offset >= 4) {
            if (4 <= offset && offset < 8) {
                original--
            } else if (8 <= offset && offset < 13) {
                original -= 3
            } else if (13 <= offset && offset < 16) {
                original -= 4
            } else if (16 <= offset && offset < 18) {
                original -= 5
            } else {
                original = (first as String).length
            }
        }
        return original
    }

    fun releaseLock() {
        // The lock is released before its channel is closed; an IOException from either step is
        // only logged, so the caller cannot tell whether the lock was freed.
        try {
            (second as FileLock).release()
            (first as FileChannel).close()
        } catch (e: IOException) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e)
        }
    }

    // Walks back from the tail, dropping keys whose value lists are empty
    @Suppress("UNCHECKED_CAST")
    fun lastValue(): Any? {
        val head = first as MultimapNode
        var node = head.previous
        while (true) {
            // Reaching the sentinel means every remaining key had no value, so null is returned.
            if (node == head) {
                return null
            }
            val values = node.values
            var value: Any? = null
            if (values != null) {
                value = ListUtils.lastItem(values)
            }
            if (value != null) {
                return value
            }
            // Unlinks the empty node from both neighbours and drops its key from the index map in
            // second; the walk then goes on from the node's previous neighbour.
            node.previous.next = node.next
            node.next.previous = node.previous
            (second as MutableMap<Any?, Any?>).remove(node.key)
            node = node.previous
        }
    }

    fun sendEvent() {
        val reporter = Metrics.reporter
        val map = LinkedHashMap<String, Any?>()
        // Copies the stored attributes into a new map, leaving the stored map unchanged, before
        // the timestamp and version keys are added.
        MapUtils.forEachEntry(second as LinkedHashMap<*, *>, MapPutAction(map, 1))
        val timestamp = Timestamps.fromMillis(System.currentTimeMillis())
        map["timestamp"] = timestamp
        val version = 1
        map["version"] = version
        val eventName = first as String
        // Reports under the stored event name with a fixed prefix, so an event named pay is sent
        // as EVENTUS_pay.
        val name = "EVENTUS_$eventName"
        reporter.report(MetricaEvent(name, map))
    }

    override fun createPlaylistParser(
        multivariantPlaylist: MultivariantPlaylist,
        previousMediaPlaylist: MediaPlaylist?
    ): ResponseParser {
        return FilteringParser(20, PlaylistParser(multivariantPlaylist, previousMediaPlaylist), second as List<*>)
    }

    @Throws(IOException::class)
    fun startWrite(): SyncedFileOutputStream {
        val baseFile = first as File
        // When a base file exists and there is no backup yet, the base file is renamed to become
        // the backup. When a backup already exists, it is kept and the base file is deleted.
        // Either way the last good copy survives a failed write.
        if (baseFile.exists()) {
            val backupFile = second as File
            if (!backupFile.exists()) {
                if (!baseFile.renameTo(backupFile)) {
                    Logs.warn("AtomicFile", "Couldn't rename file $baseFile to backup file $backupFile")
                }
            } else {
                baseFile.delete()
            }
        }
        val stream = try {
            SyncedFileOutputStream(baseFile)
        } catch (e: FileNotFoundException) {
            val parentFile = baseFile.parentFile
            if (parentFile == null || !parentFile.mkdirs()) {
                throw IOException("Couldn't create $baseFile", e)
            }
            try {
                SyncedFileOutputStream(baseFile)
            } catch (e1: FileNotFoundException) {
                throw IOException("Couldn't create $baseFile", e1)
            }
        }
        return stream
    }

    fun trackPromise(promise: Promise) {
        // The start time is captured before the start event is sent, and both callbacks get it, 0
        // for success and 1 for failure, so they can measure how long the promise took.
        val start: Long = Timestamps.fromMillis(System.currentTimeMillis())
        val startTime = StartTime(start)
        sendEvent()
        val next = promise.then(EventusCallback(this, startTime, 0))
        val onRejected = EventusCallback(this, startTime, 1)
        PromiseExtensions.catchWithDefaults(next, PromiseDefaults.scheduler, onRejected, 1)
    }

    companion object {
        @JvmField
        var instance: DelegatingHandler? = null

        @JvmField
        val sharedState = DefaultState()

        /**
         * Blocks until an exclusive lock is held on a file in the app's files directory. On
         * success it returns a kind-11 instance holding the channel and lock, which releaseLock
         * must later free.
         */
        @JvmStatic
        fun acquire(context: Context): DelegatingHandler? {
            var channel: FileChannel? = null
            var lock: FileLock? = null
            try {
                val file = File(context.filesDir, "generatefid.lock")
                channel = RandomAccessFile(file, "rw").channel
                lock = channel.lock()
                return DelegatingHandler(11, channel, lock)
            } catch (e: Throwable) {
                // Only IOException, Error and OverlappingFileLockException are handled. Any other
                // throwable is rethrown, and the cleanup below does not run for it.
                if (e !is IOException && e !is Error && e !is OverlappingFileLockException) {
                    throw e
                }
                Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e)
                // Frees whatever was obtained before the failure, the lock first and then the
                // channel, ignoring close errors; the caller gets null and no lock is held.
                if (lock != null) {
                    try {
                        lock.release()
                    } catch (ignored: IOException) {
                    }
                }
                if (channel != null) {
                    try {
                        channel.close()
                    } catch (ignored: IOException) {
                    }
                }
                return null
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun decodeAnimated(
            source: ImageDecoder.Source,
            width: Int,
            height: Int,
            options: DecodeOptions
        ): AnimatedDrawableResource {
            // The listener passes the requested width, height and options to the decoder before
            // decoding.
            val drawable: Drawable = ImageDecoder.decodeDrawable(source, DecodeSizeListener(width, height, options))
            // Any non-animated drawable is rejected with an IOException rather than returned, so
            // callers only receive animated resources.
            if (drawable !is AnimatedImageDrawable) {
                throw IOException("Received unexpected drawable type for animated image, failing: $drawable")
            }
            return AnimatedDrawableResource(drawable, 0)
        }
    }
}
