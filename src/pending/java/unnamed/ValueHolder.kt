/*
 * Keeps one untyped value and exposes many unrelated interface methods, each of which casts that
 * value to the single type it works on. The constructor used decides which methods can work: a
 * scope map for the add and remove group, an image loader for the memory-cache lookup and key
 * building, a fling calculator for the spline physics, a RecyclerView layout manager for child
 * offsets, a Toolbar, a MediaCodec, a File, a JSON serializer, a type list or a registry list.
 * Calling a method whose expected type differs from the stored value fails with a
 * ClassCastException. The companion functions are stateless helpers: they build an image result
 * from a cache hit and parse and check NTP replies for requestNtpTime.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.media.MediaCodec
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView

import com.yandex.xplat.yandex.pay.TransportError

import io.reactivex.functions.BiConsumer
import io.reactivex.functions.BiFunction

import java.io.File
import java.io.IOException
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.nio.charset.Charset

import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException

/**
 * Several interface methods here have empty bodies or return constants, so those callbacks do
 * nothing whatever value is held.
 */
class ValueHolder : BiFunction<Any?, Any?, Any?>, FileSource, FloatSpecProvider, FloatDecaySpec, DisposeStrategy,
    BufferEnqueuer, MenuCallback, ValueMapper, ChildBoundsCallback {

    /**
     * Exposed as a plain public field and never checked on assignment, so any code can swap the
     * value and change which methods keep working.
     */
    @JvmField
    var value: Any? = null

    constructor() {}

    constructor(value: Any?) {
        this.value = value
    }

    constructor(file: File) {
        this.value = file
    }

    /**
     * Kind 12 stores an empty ScopeHashMap for add, removeValue and removeScope. Every other kind,
     * for example 0, stores an empty ArrayList, which findByType scans as RegistryEntry items.
     */
    constructor(kind: Int) {
        when (kind) {
            12 -> {
                val emptyGroup = ScatterDefaults.EMPTY_GROUP
                this.value = ScopeHashMap()
            }
            else -> this.value = ArrayList<Any?>()
        }
    }

    /**
     * Only when bit 1 of the table's bitField is set are entries rebuilt. With firstNullable 2 and
     * four types, indices 2 and 3 become nullable copies and 0 and 1 stay as they are. Without the
     * bit, the list is stored unchanged for getTypeAt.
     */
    constructor(typeTable: TypeTableProto) {
        var types: List<*> = typeTable.typeList
        if ((typeTable.bitField and 1) == 1) {
            val firstNullable = typeTable.firstNullable
            // Types from firstNullable onwards are rebuilt as nullable
            types = types.mapIndexed { index, item ->
                var type = item as TypeProto
                if (index >= firstNullable) {
                    val builder = TypeProto.newBuilder(type)
                    // Setting bit 2 on the builder marks the nullable field as present, so the
                    // flag is kept along with the value.
                    builder.bitField = builder.bitField or 2
                    builder.nullable = true
                    type = builder.buildPartial()
                    // buildPartial skips the required-field check, so the check is done here, and
                    // an incomplete message stops the whole constructor.
                    if (!type.isInitialized()) {
                        throw UninitializedMessageException()
                    }
                }
                type
            }
        }
        this.value = types
    }

    /**
     * The physical coefficient grows linearly with screen density, so doubling density doubles it.
     * getSplinePosition later multiplies it by the friction set here.
     */
    constructor(density: ScreenDensity) {
        val friction = FrictionDefaults.SCROLL_FRICTION
        val calculator = FlingCalculator(0)
        calculator.friction = friction
        val densityValue = density.density
        val decelerationRate = FlingConstants.DECELERATION_RATE
        calculator.physicalCoefficient = densityValue * 386.0878f * 160.0f * 0.84f
        this.value = calculator
    }

    /**
     * Synchronized on this holder. The first entry whose data class is the same as, or a supertype
     * of, c wins, so list order decides between overlapping registrations. Returns null when
     * nothing matches.
     */
    @Synchronized
    fun findByType(c: Class<*>?): EntryEncoder? {
        val size = (this.value as ArrayList<*>).size
        for (i in 0 until size) {
            val entry = (this.value as ArrayList<*>)[i] as RegistryEntry
            if (entry.dataClass.isAssignableFrom(c)) {
                return entry.encoder
            }
        }
        return null
    }

    /**
     * Returns a memory-cache hit only if the request's read policy allows reads and the cached
     * bitmap fits the requested size, scale and hardware rules. Otherwise it returns null so the
     * caller loads the image again.
     */
    fun findReusableBitmap(request: ImageLoadRequest, key: MemoryCacheKey, size: ImageSize, scale: ScaleMode): MemoryCacheValue? {
        if (!request.memoryCachePolicy.readEnabled) {
            return null
        }
        val memoryCache = (this.value as ImageLoaderImpl).memoryCacheLazy.value
        val cacheValue: MemoryCacheValue?
        if (memoryCache != null) {
            val cache = memoryCache as MemoryCacheImpl
            // The strong cache is checked first, and the weak cache only on a miss.
            var found = cache.strongCache.get(key)
            if (found == null) {
                found = cache.weakCache.get(key)
            }
            cacheValue = found
        } else {
            cacheValue = null
        }
        if (cacheValue != null) {
            val bitmap = cacheValue.bitmap
            val config = bitmap.config
            var valid: Boolean
            // A bitmap with no config counts as ARGB_8888 for this check. A hardware bitmap is
            // refused when the request forbids hardware bitmaps.
            if (BitmapConfigs.isHardware(config ?: Bitmap.Config.ARGB_8888) && !request.allowHardware) {
                valid = false
            } else {
                val isSampled = cacheValue.extras["coil#is_sampled"] as? Boolean ?: false
                if (size != ImageSize.ORIGINAL) {
                    // When the key recorded a transformation size (see computeCacheKey), it must
                    // equal the requested size's string exactly, and no pixel tolerance applies.
                    val transformationSize = key.extras["coil#transformation_size"] as String?
                    if (transformationSize != null) {
                        valid = transformationSize == size.toString()
                    } else {
                        val width = bitmap.width
                        val height = bitmap.height
                        val widthDimension = size.width
                        // A non-pixel dimension becomes Int.MAX_VALUE, which the exact check below
                        // treats as matching any width or height.
                        val dstWidth = if (widthDimension is PixelDimension) widthDimension.px else Int.MAX_VALUE
                        val heightDimension = size.height
                        val dstHeight = if (heightDimension is PixelDimension) heightDimension.px else Int.MAX_VALUE
                        val multiplier = DecodeUtils.computeSizeMultiplier(width, height, dstWidth, dstHeight, scale)
                        val allowInexact = RequestUtils.allowInexactSize(request)
                        // A bitmap within one pixel of the target size is accepted
                        if (allowInexact) {
                            val downsample = kotlin.ranges.e.c(multiplier, 1.0)
                            valid = Math.abs(dstWidth - width * downsample) <= 1.0 || Math.abs(dstHeight - downsample * height) <= 1.0
                        } else {
                            // Example: target 100x200 and bitmap 101x199 pass, because each side
                            // is within one pixel.
                            valid = (dstWidth == Int.MIN_VALUE || dstWidth == Int.MAX_VALUE || Math.abs(dstWidth - width) <= 1) &&
                                (dstHeight == Int.MIN_VALUE || dstHeight == Int.MAX_VALUE || Math.abs(dstHeight - height) <= 1)
                        }
                        if (!valid) {
                            // This fallback accepts a multiplier of exactly 1.0. With inexact
                            // sizes allowed it accepts anything except an upscale of a sampled
                            // bitmap. So a multiplier of 0.5 passes, while 2.0 with isSampled true
                            // is refused.
                            valid = !(multiplier != 1.0 && !allowInexact || multiplier > 1.0 && isSampled)
                        }
                    }
                } else {
                    // For ORIGINAL size only an unsampled bitmap is accepted, since a sampled one
                    // is smaller than the source.
                    valid = !isSampled
                }
            }
            if (valid) {
                return cacheValue
            }
        }
        return null
    }

    /**
     * The first keyer whose registered class matches the data's runtime class and which returns a
     * non-null key supplies the base key. If no keyer does, there is no memory-cache key and the
     * result is null.
     */
    fun computeCacheKey(request: ImageLoadRequest, data: Any, options: ImageOptions, eventListener: LoadEventListener?): MemoryCacheKey? {
        val keyers = (this.value as ImageLoaderImpl).components.keyers
        val size = keyers.size
        var key: String? = null
        for (i in 0 until size) {
            val pair = keyers[i] as Pair<*, *>
            val keyer = pair.first as CacheKeyer<Any>
            if ((pair.second as Class<*>).isAssignableFrom(data.javaClass)) {
                key = keyer.key(data, options)
                if (key != null) {
                    break
                }
            }
        }
        if (key == null) {
            return null
        }
        val parameterMap = request.parameters.entryMap
        val extras: Map<String, String>
        if (parameterMap.isEmpty()) {
            extras = emptyMap()
        } else {
            extras = LinkedHashMap()
            val iterator = parameterMap.entries.iterator()
            if (iterator.hasNext()) {
                // Parameter entries never hold a usable value here
                iterator.next().value!!
                throw ClassCastException()
            }
        }
        val transformations = request.transformations
        // Without transformations or extras, the key carries an empty extras map.
        if (transformations.isEmpty() && extras.isEmpty()) {
            return MemoryCacheKey(key, emptyMap<String, String>())
        }
        val mutableExtras = extras.toMutableMap()
        if (!transformations.isEmpty()) {
            val count = transformations.size
            for (i in 0 until count) {
                val transformation = transformations[i] as ImageTransformation
                // Each transformation's cache key is stored under its list index, so reordering
                // the transformations gives a different memory-cache key.
                mutableExtras["coil#transformation_$i"] = transformation.cacheKey
            }
            // The requested size is recorded so that findReusableBitmap can demand an exact size
            // match for transformed bitmaps.
            mutableExtras["coil#transformation_size"] = options.size.toString()
        }
        return MemoryCacheKey(key, mutableExtras)
    }

    /**
     * The error is always logged. It is only forwarded when the dispatcher has a handler, and then
     * it is posted to run on that handler's thread instead of the calling thread.
     */
    fun reportAudioSinkError(error: Exception) {
        PlayerLog.error("MediaCodecAudioRenderer", "Audio sink error", error)
        val eventDispatcher = (this.value as AudioRenderer).eventDispatcher
        val handler = eventDispatcher.first as Handler?
        if (handler != null) {
            handler.post(DispatchRunnable(eventDispatcher, error, 5))
        }
    }

    fun onPositionDiscontinuity() {
    }

    /**
     * Each key maps either to one bare scope or to a ScopeHashSet of scopes. Removing the last
     * scope from a set drops the key itself. A bare scope is compared with equals here, whereas
     * removeScope compares by identity. Returns false when the key is absent.
     */
    fun removeValue(key: Any?, scope: Any?): Boolean {
        val map = this.value as ScopeHashMap
        val current = map.get(key) ?: return false
        if (current is ScopeHashSet) {
            val removed = current.remove(scope)
            if (removed && current.isEmpty()) {
                map.remove(key)
            }
            return removed
        }
        if (current == scope) {
            map.remove(key)
            return true
        }
        return false
    }

    /**
     * Removes the scope from every key in one pass over the map's metadata words. Each Long in the
     * metadata holds eight one-byte slot markers, and keys and values share the slot index.
     */
    fun removeScope(scope: Any?) {
        val map = this.value as ScopeHashMap
        val metadata = map.metadata
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var i = 0
            while (true) {
                var slot = metadata[i]
                // Scan the group only if it holds at least one full slot
                if ((slot.inv() shl 7 and slot and -9187201950435737472L) != -9187201950435737472L) {
                    // For i below lastIndex, (i - lastIndex).inv() is non-negative and shifts to
                    // 0, giving 8 slots. At i == lastIndex it is -1, which shifts to 1, giving 7
                    // slots.
                    val count = 8 - ((i - lastIndex).inv() ushr 31)
                    for (j in 0 until count) {
                        // A marker byte below 128 means the slot holds an entry. The low byte is
                        // the current slot, and the shift at the end of the loop moves to the next
                        // one.
                        if ((slot and 0xffL) < 128L) {
                            // Example: group 2, slot 3 gives index 19.
                            val index = (i shl 3) + j
                            val key = map.keys[index]
                            val entry = map.values[index]
                            val remove: Boolean
                            if (entry is ScopeHashSet) {
                                entry.remove(scope)
                                remove = entry.isEmpty()
                            } else {
                                remove = entry === scope
                            }
                            if (remove) {
                                // Entries are removed during the scan. This only clears the
                                // current slot, so later indices are still read in place.
                                map.removeValueAt(index)
                            }
                        }
                        slot = slot shr 8
                    }
                    // Only the last group has fewer than eight slots, so finishing it ends the
                    // scan.
                    if (count != 8) {
                        return
                    }
                }
                if (i == lastIndex) {
                    return
                }
                i++
            }
        }
    }

    /**
     * timeout must be non-null, and it is narrowed to an Int of milliseconds for the socket. The
     * 48-byte request goes to port 123. The wall-clock time and the monotonic tick count at
     * sending are both kept so the reply can be timed.
     */
    @Throws(IOException::class)
    fun requestNtpTime(host: String, timeout: Long?): NtpResult {
        var socket: DatagramSocket? = null
        try {
            val address = InetAddress.getByName(host)
            socket = DatagramSocket()
            socket.soTimeout = timeout!!.toInt()
            val buffer = ByteArray(48)
            val request = DatagramPacket(buffer, 48, address, 123)
            // Client request, NTP version 3
            buffer[0] = 27
            val requestTime = System.currentTimeMillis()
            val requestTicks = SystemClock.elapsedRealtime()
            val seconds = requestTime / 1000L
            val millis = requestTime - seconds * 1000L
            // Adds the seconds between 1900 and 1970 to express the send time in NTP's era,
            // matching readTimestamp.
            val ntpSeconds = seconds + 2208988800L
            buffer[40] = (ntpSeconds shr 24).toInt().toByte()
            buffer[41] = (ntpSeconds shr 16).toInt().toByte()
            buffer[42] = (ntpSeconds shr 8).toInt().toByte()
            buffer[43] = ntpSeconds.toInt().toByte()
            // Scales the milliseconds into 2^32 parts of a second. For example, 500 ms gives
            // 2147483648, and bytes 44 to 46 take the top three bytes of that value.
            val fraction = millis * 4294967296L / 1000L
            buffer[44] = (fraction shr 24).toInt().toByte()
            buffer[45] = (fraction shr 16).toInt().toByte()
            buffer[46] = (fraction shr 8).toInt().toByte()
            buffer[47] = (Math.random() * 255.0).toInt().toByte()
            socket.send(request)
            // Receives into a separate copy so the sent request bytes stay as they were.
            val responseBuffer = buffer.copyOf(48)
            socket.receive(DatagramPacket(responseBuffer, responseBuffer.size))
            val responseTicks = SystemClock.elapsedRealtime()
            // The reply time is the send wall time plus monotonic elapsed time, so a clock change
            // during the round trip does not skew it.
            val responseTime = responseTicks - requestTicks + requestTime
            val header = responseBuffer[0]
            val stratum = responseBuffer[1].toInt() and 0xff
            val originateTime = readTimestamp(24, responseBuffer)
            val receiveTime = readTimestamp(32, responseBuffer)
            val transmitTime = readTimestamp(40, responseBuffer)
            // The top two header bits are the leap indicator and the low three bits are the mode,
            // and both are checked by checkServerResponse.
            checkServerResponse((header.toInt() shr 6 and 3).toByte(), (header.toInt() and 7).toByte(), stratum, transmitTime)
            // Example: originate 1000, receive 1100, transmit 1110 and reply 1020 give (90 + 100)
            // / 2 = 95 ms of clock offset.
            val clockOffset = (transmitTime - responseTime + (receiveTime - originateTime)) / 2L
            return NtpResult(responseTime, responseTicks, clockOffset, this.value as NtpConfig)
        } finally {
            // The socket is closed on success, on timeout and on a rejected reply alike.
            socket?.close()
        }
    }

    fun updateSelectionState(textValue: EditorValue, position: Long, isStart: Boolean, adjustment: SelectionAdjustMode) {
        val manager = this.value as TextSelectionManager
        // A selection that collapses to one offset after the update shows the cursor handle. Any
        // wider range shows selection handles.
        val handleState = if (TextRangeUtils.isCollapsed(TextSelectionManager.updateSelection(manager, textValue, position, isStart, false, adjustment, false))) {
            SelectionHandleState.Cursor
        } else {
            SelectionHandleState.Selection
        }
        manager.setHandleState(handleState)
    }

    /**
     * The buffer offset is always 0, so data must start at the beginning of the codec input
     * buffer. The same holds for queueInput.
     */
    override fun queueSecureInput(index: Int, cryptoData: CryptoData, presentationTimeUs: Long, flags: Int) {
        (this.value as MediaCodec).queueSecureInputBuffer(index, 0, cryptoData.frameworkCryptoInfo, presentationTimeUs, flags)
    }

    /**
     * Wraps each input together with the context node of the holder's owner.
     */
    override fun apply(input: Any?): Any? {
        val node = (this.value as ContextHolder).owner.context as ContextNode
        return ContextValue(node, input)
    }

    override fun setParameters(params: Bundle) {
        (this.value as MediaCodec).setParameters(params)
    }

    override fun queueInput(index: Int, size: Int, flags: Int, presentationTimeUs: Long) {
        (this.value as MediaCodec).queueInputBuffer(index, 0, size, presentationTimeUs, flags)
    }

    /**
     * Subtracts the top margin so the offset starts at the edge of the child's margin. Example:
     * decorated top 40 and margin 8 give 32.
     */
    override fun getDecoratedStartOffset(view: View): Int {
        val layoutParams = view.layoutParams as ChildLayoutParams
        return (this.value as RecyclerView.LayoutManager).getDecoratedTop(view) - layoutParams.topMargin
    }

    override fun getDefaultOffset(): Float {
        return 0.0f
    }

    /**
     * Refuses a lifecycle whose state is not after DESTROYED. The returned action removes the
     * observer added here, so calling it ends the binding.
     */
    override fun bindDisposeComposition(view: ComposeViewBase): () -> Unit {
        val lifecycle = this.value as ViewLifecycle
        if (lifecycle.currentState.compareTo(LifecycleState.DESTROYED) <= 0) {
            val message = "Cannot configure " + view + " to disposeComposition at Lifecycle ON_DESTROY: " + lifecycle +
                "is already destroyed"
            throw IllegalStateException(message.toString())
        }
        val observer = DisposeObserver(view, 2)
        lifecycle.addObserver(observer)
        return RemoveObserverAction(9, lifecycle, observer)
    }

    override fun flush() {
    }

    override fun waitUntilQueueingComplete() {
    }

    /**
     * The index is ignored, and the same single spec is returned for every index.
     */
    override fun get(index: Int): FloatAnimSpec {
        return this.value as SingleFloatSpec
    }

    /**
     * findInsertIndex returns a negative value for an absent key, and inv() turns it into the free
     * slot, so -5 means slot 4. A first scope is stored bare, a second distinct instance turns the
     * pair into a ScopeHashSet, and re-adding the same instance changes nothing.
     */
    fun add(key: Any?, scope: Any?) {
        val map = this.value as ScopeHashMap
        val index = map.findInsertIndex(key)
        val inserted = index < 0
        val previous = if (inserted) null else map.values[index]
        var newValue = scope
        if (previous != null) {
            if (previous is ScopeHashSet) {
                previous.add(scope)
                newValue = previous
            } else if (previous !== scope) {
                val set = ScopeHashSet()
                set.add(previous)
                set.add(scope)
                newValue = set
            } else {
                newValue = previous
            }
        }
        if (inserted) {
            val slot = index.inv()
            map.keys[slot] = key
            map.values[slot] = newValue
        } else {
            map.values[index] = newValue
        }
    }

    /**
     * Runs the consumer only for its side effect and passes the first argument through unchanged.
     */
    override fun apply(t1: Any?, t2: Any?): Any? {
        (this.value as BiConsumer<Any?, Any?>).accept(t1, t2)
        return t1
    }

    override fun getTopPadding(): Int {
        return (this.value as RecyclerView.LayoutManager).paddingTop
    }

    override fun onMenuItemSelected(menu: MenuModel, item: MenuItem): Boolean {
        val callback = (this.value as Toolbar).mMenuBuilderCallback
        return false
    }

    /**
     * Converts nanoseconds to whole milliseconds. Despite its name, it returns the spline's
     * velocity coefficient times distance over duration, scaled by 1000 and signed like the
     * initial velocity.
     */
    override fun getFlingDistance(velocity: Float, timeNs: Long): Float {
        val timeMs = timeNs / 1000000L
        val info = (this.value as FlingCalculator).flingInfo(velocity)
        val duration = info.duration
        val point = FlingSpline.flingPosition(if (duration > 0L) timeMs.toFloat() / duration else 1.0f)
        return Math.signum(info.initialVelocity) * point.velocityCoefficient * info.distance / duration * 1000.0f
    }

    /**
     * Commits the editor and reads the entry back under the cache lock, so no other cache
     * operation runs between the two steps. Returns null when the committed entry cannot be read.
     */
    fun tryGetCached(): SnapshotWrapper? {
        val editor = this.value as CacheEditor
        val cache = editor.cache as LruDiskCache
        val snapshot = synchronized(cache) {
            editor.complete(true)
            cache.get((editor.entry as CacheEntry).key)
        }
        return if (snapshot != null) SnapshotWrapper(snapshot, 1) else null
    }

    override fun getContentHeight(): Int {
        val layoutManager = this.value as RecyclerView.LayoutManager
        // Only bottom padding is subtracted, and top padding is reported separately by
        // getTopPadding.
        return layoutManager.height - layoutManager.paddingBottom
    }

    override fun getChildView(index: Int): View? {
        return (this.value as RecyclerView.LayoutManager).getChildAt(index)
    }

    /**
     * Example: 150000000 ns is 150 ms, and with a 300 ms fling the fraction is 0.5. The signed
     * distance is scaled by the spline's distance coefficient at that point and added to startPos.
     */
    override fun getFlingPosition(startPos: Float, velocity: Float, timeNs: Long): Float {
        val timeMs = timeNs / 1000000L
        val info = (this.value as FlingCalculator).flingInfo(velocity)
        val duration = info.duration
        val fraction = if (duration > 0L) timeMs.toFloat() / duration else 1.0f
        return Math.signum(info.initialVelocity) * info.distance * FlingSpline.flingPosition(fraction).distanceCoefficient + startPos
    }

    /**
     * Failures are checked in a fixed order, each with its own TransportError code: 1 for no body,
     * 2 for undecodable JSON, 3 for an error message found in the payload, then the parser's own
     * error, and 4 for a bad status. Because the parser runs before the status check, a parse
     * error hides a bad status code.
     */
    fun parseResponse(requestTag: String, response: HttpResponse, parse: (JsonItem) -> ParseResult): ResultValue {
        val errorCheck = ResponseErrorCheck(12, this, requestTag)
        val body = response.body
        val payload: String?
        if (body != null) {
            // The body pair carries the charset first and the bytes second.
            payload = String((body.second as BytesBox).bytes as ByteArray, body.first as Charset)
        } else {
            payload = null
        }
        val result: ResultValue
        if (payload == null) {
            val message = "No payload in response on " + requestTag
            result = Results.failure(TransportError(1, message))
        } else {
            val parsed = (this.value as JsonSerializer).deserialize(payload)
            if (parsed.isError()) {
                val error = parsed.error!!
                val message = "Error deserializing response on $requestTag: ${error.message}"
                result = Results.failure(TransportError(2, message))
            } else {
                val item = parsed.getValue() as JsonItem
                val message = errorCheck.invoke(item) as String?
                if (message != null) {
                    result = Results.failure(TransportError(3, message))
                } else {
                    val parseResult = parse.invoke(item)
                    if (parseResult.isError()) {
                        val error = parseResult.error!!
                        result = Results.failure(error)
                    } else if (response.isSuccessful) {
                        result = Results.success(parseResult.getValue())
                    } else {
                        val statusMessage = "Bad status code on $requestTag: ${response.code}"
                        result = Results.failure(TransportError(4, statusMessage))
                    }
                }
            }
        }
        return result
    }

    fun getTypeAt(index: Int): TypeProto {
        return (this.value as List<*>)[index] as TypeProto
    }

    override fun shutdown() {
    }

    override fun start() {
    }

    /**
     * Parent directories are created even when the file is excluded and null is returned.
     */
    override fun getFileExcluding(excludeFiles: Set<File>): File? {
        val file = this.value as File
        val parentFile = file.parentFile
        if (parentFile != null) {
            FileHelpers.safeMkdirs(parentFile)
        }
        return if (excludeFiles.contains(file)) null else file
    }

    override fun getDefaultFile(): File? {
        return null
    }

    /**
     * The spline time is computed in seconds, converted to whole milliseconds and truncated, then
     * multiplied into nanoseconds, so sub-millisecond precision is lost.
     */
    override fun getFlingDuration(velocity: Float): Long {
        return (Math.exp((this.value as FlingCalculator).splineDeceleration(velocity) / (FlingConstants.DECELERATION_RATE - 1.0)) * 1000.0).toLong() * 1000000L
    }

    override fun getDecoratedEndOffset(view: View): Int {
        val layoutParams = view.layoutParams as ChildLayoutParams
        return (this.value as RecyclerView.LayoutManager).getDecoratedBottom(view) + layoutParams.bottomMargin
    }

    /**
     * The distance grows exponentially with the spline deceleration and linearly with friction
     * times the density-based coefficient. It is signed by the velocity and offset from
     * initialValue.
     */
    override fun getSplinePosition(initialValue: Float, initialVelocity: Float): Float {
        val calculator = this.value as FlingCalculator
        val deceleration = calculator.splineDeceleration(initialVelocity)
        val rate = FlingConstants.DECELERATION_RATE.toDouble()
        val coefficient = (calculator.friction * calculator.physicalCoefficient).toDouble()
        val distance = (Math.exp(rate / (rate - 1.0) * deceleration) * coefficient).toFloat()
        return Math.signum(initialVelocity) * distance + initialValue
    }

    /**
     * The size argument is ignored. The same file is always returned after its parent directory is
     * ensured.
     */
    override fun getFile(size: Int): File {
        val file = this.value as File
        val parentFile = file.parentFile
        if (parentFile != null) {
            FileHelpers.safeMkdirs(parentFile)
        }
        return file
    }

    override fun dispatchMenuChange(menu: MenuModel) {
        val toolbar = this.value as Toolbar
        val presenter = toolbar.mMenuView.mPresenter
        // Menu providers prepare the menu only while no overflow menu is showing. The builder
        // callback below is notified in either case.
        if (presenter == null || !presenter.isOverflowMenuShowing()) {
            for (provider in toolbar.mMenuHostHelper.mMenuProviders) {
                (provider as HostMenuProvider).host.prepareMenu(menu)
            }
        }
        val callback = toolbar.mMenuBuilderCallback
        if (callback != null) {
            callback.onMenuModeChange(menu)
        }
    }

    companion object {
        @JvmStatic
        fun createImageResult(chain: InterceptorChain?, request: ImageLoadRequest, key: MemoryCacheKey, cacheValue: MemoryCacheValue): SuccessImageResult {
            val bitmap = cacheValue.bitmap
            val resources = request.context.resources
            val drawable = BitmapDrawable(resources, bitmap)
            val dataSource = ImageDataSource.MEMORY_CACHE
            val extras = cacheValue.extras
            val diskCacheKey = extras["coil#disk_cache_key"] as? String
            val isSampled = extras["coil#is_sampled"] as? Boolean ?: false
            val configs = BitmapUtils.CONFIGS
            val isPlaceholderCached = chain is InterceptorChain && chain.isPlaceholderCached
            return SuccessImageResult(drawable, request, dataSource, key, diskCacheKey, isSampled, isPlaceholderCached)
        }

        @JvmStatic
        fun readUint32(offset: Int, bytes: ByteArray): Long {
            val b0 = bytes[offset].toInt()
            val b1 = bytes[offset + 1].toInt()
            val b2 = bytes[offset + 2].toInt()
            val b3 = bytes[offset + 3].toInt()
            return ((if ((b0 and 0x80) == 128) (b0 and 0x7f) + 128 else b0).toLong() shl 24) +
                ((if ((b1 and 0x80) == 128) (b1 and 0x7f) + 128 else b1).toLong() shl 16) +
                ((if ((b2 and 0x80) == 128) (b2 and 0x7f) + 128 else b2).toLong() shl 8) +
                (if ((b3 and 0x80) == 128) (b3 and 0x7f) + 128 else b3)
        }

        // Converts an NTP timestamp (seconds since 1900 plus fraction) to epoch milliseconds
        @JvmStatic
        fun readTimestamp(offset: Int, bytes: ByteArray): Long {
            val seconds = readUint32(offset, bytes)
            // The fraction is converted to milliseconds by multiplying by 1000 and dividing by
            // 2^32, so 2147483648 gives 500.
            return readUint32(offset + 4, bytes) * 1000L / 4294967296L + (seconds - 2208988800L) * 1000L
        }

        @JvmStatic
        @Throws(NtpResponseException::class)
        fun checkServerResponse(leap: Byte, mode: Byte, stratum: Int, transmitTime: Long) {
            if (leap.toInt() == 3) {
                throw NtpResponseException("unsynchronized server")
            }
            if (mode.toInt() != 4 && mode.toInt() != 5) {
                throw NtpResponseException("untrusted mode: $mode")
            }
            if (stratum == 0 || stratum > 15) {
                throw NtpResponseException("untrusted stratum: $stratum")
            }
            if (transmitTime == 0L) {
                throw NtpResponseException("zero transmitTime")
            }
        }
    }
}
