/*
 * Adapter is a multi-purpose object: `kind` and the runtime type of `target` decide which of its
 * many interface methods make sense, and each method casts `target` to the type it needs. The
 * groups are pointer input nodes kept in an ObjectVector, list scroll queries on ListScrollState,
 * fling spline math on AlignmentHolder, a 256-entry table of 512-bit blocks used to multiply
 * blocks, cue box parsing with a ByteReader, stream-to-file copying, reflective instantiation and
 * loader factories. Calling a method on an instance built for another group fails with
 * ClassCastException. State is `target` per instance, plus a reflective method and its receiver
 * shared by all instances.
 */
package unnamed

import android.content.ClipDescription
import android.content.ContentResolver
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.ObjectInputStream
import java.io.OutputStream
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.Collections
import java.util.LinkedHashMap
import java.util.UUID

import org.objenesis.ObjenesisException

open class Adapter : ScrollScope, MultiplierTable, LoaderFactory, TimedCues, NeighborProvider, Function<Any, Any>,
    BiFunction<Any, Any, Any>, EntrySource, KeyedScreen, BufferSource, DecaySpec, InitializerSource, InstanceFactory,
    HintReceiver, CueParser, FileEncoder, FetcherFactory {

    /**
     * Selects the default target in the kind-only constructor and the branch in createFactory; 10,
     * 18 and 19 have meaning in the code shown.
     */
    @JvmField
    val kind: Int

    /**
     * Per-instance state whose type each method assumes; buildMultiplyTable also replaces it with
     * a fresh table when it is null.
     */
    @JvmField
    var target: Any? = null

    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Picks a default target from kind: 10 gives an ObjectVector with 16 initial InputNode slots,
     * 19 a LinkedHashMap, and any other value a ByteReader, so Adapter(3) can back parseCues.
     */
    constructor(kind: Int) : this(
        when (kind) {
            10 -> ObjectVector(arrayOfNulls<InputNode>(16))
            19 -> LinkedHashMap<Any, Any>()
            else -> ByteReader()
        },
        kind
    )

    constructor(textView: TextView) : this(textView, 5)
    constructor(startOptions: StartOptions) : this(startOptions, 20)
    constructor(density: DisplayDensity) : this(AlignmentHolder(density), 23)
    constructor(classLoader: ClassLoader) : this(classLoader, 17)
    /**
     * Looks up the reflective newObject method once for the whole process and stores it with a
     * StubObjectInputStream in the companion, so later instances skip the lookup; any lookup
     * failure surfaces as ObjenesisException.
     */
    constructor(type: Class<*>) : this(type, 0) {
        if (hideMethod == null) {
            try {
                hideMethod = ObjectInputStream::class.java.getDeclaredMethod("newObject", Class::class.java, Class::class.java)
                hideMethod!!.isAccessible = true
                instantiator = StubObjectInputStream()
            } catch (e: RuntimeException) {
                throw ObjenesisException(e)
            } catch (e: NoSuchMethodException) {
                throw ObjenesisException(e)
            } catch (e: IOException) {
                throw ObjenesisException(e)
            }
        }
    }

    /**
     * On API 25 and higher the content is wrapped in FrameworkContentInfo, below that in
     * CallbackWrapper; both get kind 1.
     */
    constructor(contentUri: Uri, description: ClipDescription, linkUri: Uri) : this(
        if (Build.VERSION.SDK_INT >= 25) FrameworkContentInfo(contentUri, description, linkUri)
        else CallbackWrapper(contentUri, description, linkUri),
        1
    )

    constructor(uuid: UUID, index: Int, data: ByteArray) : this(uuid, 15)
    constructor(pageFetcherSnapshot: PageFetcherSnapshot) : this(pageFetcherSnapshot, 13)

    fun hideSoftInput() {
        // Does nothing when target is null; a target that is not a View throws ClassCastException.
        val target = this.target as View? ?: return
        val inputMethodManager = target.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(target.windowToken, 0)
    }

    fun onAudioSinkError(e: Exception) {
        LogUtil.error("MediaCodecAudioRenderer", "Audio sink error", e)
        val dispatcher = (target as AudioRenderer).eventDispatcher
        // When the dispatcher has no handler the error is only logged; otherwise DispatchRunnable
        // delivers it on that handler's thread.
        val handler = dispatcher.handler as Handler?
        handler?.post(DispatchRunnable(dispatcher, e, 4))
    }

    override fun getBoundsLeft(): Int {
        return (target as ListScrollState).scrollPosition.index.readInt()
    }

    /**
     * Entry 1 holds block; each even entry i is entry i/2 shifted left one bit with the
     * carried-out top bit folded back into word 0, and entry i+1 is entry i XOR entry 1, so entry
     * 0 stays all zero. For example, entry 6 is entry 3 doubled and entry 7 is entry 6 XOR entry
     * 1.
     */
    override fun buildMultiplyTable(block: LongArray) {
        val t = target as Array<LongArray>?

        if (t == null) {
            target = Array(256) { LongArray(8) }
        } else {
            val current = t[1]
            // Table already built for this key
            if (((block[0] xor current[0]) or (block[1] xor current[1]) or (block[2] xor current[2])
                        or (block[3] xor current[3]) or (block[4] xor current[4]) or (block[5] xor current[5])
                        or (block[6] xor current[6]) or (block[7] xor current[7])) == 0L
            ) {
                return
            }
        }
        ProgressIndicators.copy(block, (target as Array<LongArray>)[1])
        var i = 2
        while (i < 256) {
            val table = target as Array<LongArray>
            val source = table[i shr 1]
            val doubled = table[i]
            val w0 = source[0]
            val w1 = source[1]
            val w2 = source[2]
            val w3 = source[3]
            val w4 = source[4]
            val w5 = source[5]
            val w6 = source[6]
            val w7 = source[7]

            // Shifts the 512-bit value left by one; when the top bit of word 7 is set, 0x125 is
            // XORed into word 0.
            doubled[0] = (w0 shl 1) xor ((w7 shr 63) and 0x125L)
            // Each higher word takes its own bits shifted left plus the top bit of the word below
            // it.
            doubled[1] = (w1 shl 1) or (w0 ushr 63)
            doubled[2] = (w2 shl 1) or (w1 ushr 63)
            doubled[3] = (w3 shl 1) or (w2 ushr 63)
            doubled[4] = (w4 shl 1) or (w3 ushr 63)
            doubled[5] = (w5 shl 1) or (w4 ushr 63)
            doubled[6] = (w6 shl 1) or (w5 ushr 63)
            doubled[7] = (w7 shl 1) or (w6 ushr 63)
            // Fills the odd entry right after each even one, so every pass writes two entries.
            ProgressIndicators.xor(doubled, table[1], table[i + 1])
            i += 2
        }
    }

    /**
     * Attached nodes are refreshed and kept, while detached ones are disposed and removed. After a
     * removal, i is not advanced because the next node has shifted into slot i, and the size is
     * read again on each pass.
     */
    fun pruneInactive() {
        var i = 0
        while (true) {
            val t = target as ObjectVector
            if (i >= t.size) break
            val node = t.content[i] as InputNode
            if (!node.owner.isAttached) {
                node.dispose()
                t.removeAt(i)
            } else {
                i++
                node.refresh()
            }
        }
    }

    /**
     * Posts ViewRunnable to the view that should hold focus: the target when it is in edit mode or
     * a text editor, else the view in the root that already has focus, else the root's content
     * view. Nothing is posted unless that view's window has focus.
     */
    fun restoreFocus() {
        val target = this.target as View? ?: return
        var view: View? = if (target.isInEditMode || target.onCheckIsTextEditor()) {
            target.requestFocus()
            target
        } else {
            target.rootView.findFocus()
        }

        if (view == null) {
            view = target.rootView.findViewById<View>(android.R.id.content)
        }

        if (view != null && view.hasWindowFocus()) {
            view.post(ViewRunnable(view, 2))
        }
    }

    /**
     * Kind 18 expects a Resources target and builds its Uri-to-AssetFileDescriptor loader from
     * factories; every other kind returns a UriLoader around this adapter.
     */
    override fun createFactory(factories: AvatarViewBinding): DataLoader {
        return when (kind) {
            18 -> {
                val loader = factories.build(Uri::class.java, AssetFileDescriptor::class.java)
                ResourceLoader(target as Resources, loader)
            }

            else -> UriLoader(this)
        }
    }

    override fun getHeight(): Int {
        return (target as ListScrollState).layoutInfo().totalCount
    }

    /**
     * A null mapper result fails in requireNonNull with the given message, and a result that is
     * not an Iterable fails the cast.
     */
    override fun apply(o: Any): Any {
        val t = target as Function<Any, Any>
        val apply = t.apply(o)
        NullChecks.requireNonNull(apply, "The mapper returned a null Iterable")
        return IterableWrapper((apply as Iterable<*>), 2)
    }

    fun processAll(changes: PointerChanges, coordinates: NodeCoordinates, event: PointerEventBatch, flag: Boolean): Boolean {
        var handled = false
        val t = target as ObjectVector
        val count = t.size
        if (count > 0) {
            val content = t.content
            var i = 0
            do {
                // dispatch is called before the || so every node receives the event even after an
                // earlier one reported it handled; the result is true if any node did.
                handled = (content[i] as InputNode).dispatch(changes, coordinates, event, flag) || handled
            } while (++i < count)
        }
        return handled
    }

    fun removeDisabled(event: PointerEventBatch) {
        val t = target as ObjectVector

        // Walks backwards so that removing slot i never shifts a node that has not been checked
        // yet; nodes with no pointer ids are dropped.
        var i = t.size - 1
        while (i >= 0) {
            if ((t.content[i] as InputNode).pointerIds.size == 0) {
                t.removeAt(i)
            }

            i--
        }
    }

    /**
     * Returns -1 whatever timeUs is; getCues likewise ignores time and returns the whole target
     * list.
     */
    override fun getIndexAt(timeUs: Long): Int {
        return -1
    }

    override fun getVolume(): Float {
        return 0f
    }

    /**
     * Keeps only supertypes whose classifier's original is a ClassDeclaration, and uses
     * mapper.mapClass's result in its place when that is non-null. Other and null classifiers are
     * dropped, so the result can be shorter than the supertype list.
     */
    override fun getSuperclasses(o: Any): Iterable<Any> {
        val declaration: TypeClassifier = o as ClassDeclaration
        val mapper = target as ClassMapper
        val supertypes = declaration.getTypeConstructor().getSupertypes()
        val result = ArrayList<Any>()
        for (supertype in supertypes as Iterable<TypeReference>) {
            val classifier = supertype.getConstructor().getDeclaration()
            val original = classifier?.getOriginal()
            val found = original as? ClassDeclaration
            var mapped: ClassDeclaration? = null
            if (found != null) {
                mapped = mapper.mapClass(found) ?: found
            }
            if (mapped != null) {
                result.add(mapped)
            }
        }
        return result
    }

    override fun getDuration(index: Int): Long {
        return 0L
    }

    /**
     * Returns target for every index.
     */
    override fun get(index: Int): IndexedEntry {
        return target as IndexedEntry
    }

    override fun getScreenKey(): String {
        return BundleBuilder.screenKey(this)
    }

    override fun getSelectedIndex(): Int {
        val info = (target as ListScrollState).layoutInfo()
        // Returns the first visible item's index, or 0 when nothing is visible.
        val first = ListUtils.firstOrNull(info.visibleItems as List<*>) as ListItemInfo?
        return first?.index ?: 0
    }

    /**
     * Multiplies block by the table's key one byte at a time, highest byte first. It starts from
     * the entry for the top byte of word 7, then for bytes 62 down to 0 shifts the accumulator
     * left 8 bits, folds the eight bits that left word 7 back into word 0 with XORs at shifts 0,
     * 2, 5 and 8, and XORs in the entry for the next byte. buildMultiplyTable must have run first.
     */
    override fun invertBlock(block: LongArray) {
        val t = target as Array<LongArray>
        val o = LongArray(8)
        ProgressIndicators.copy(t[(block[7] ushr 56).toInt() and 255], o)
        for (s in 62 downTo 0) {
            val w0 = o[0]
            val w1 = o[1]
            val w2 = o[2]
            val w3 = o[3]
            val w4 = o[4]
            val w5 = o[5]
            val w6 = o[6]
            val w7 = o[7]
            val top = w7 ushr 56
            o[0] = (w0 shl 8) xor top xor (top shl 2) xor (top shl 5) xor (top shl 8)
            o[1] = (w1 shl 8) or (w0 ushr 56)
            o[2] = (w2 shl 8) or (w1 ushr 56)
            o[3] = (w3 shl 8) or (w2 ushr 56)
            o[4] = (w4 shl 8) or (w3 ushr 56)
            o[5] = (w5 shl 8) or (w4 ushr 56)
            o[6] = (w6 shl 8) or (w5 ushr 56)
            o[7] = (w7 shl 8) or (w6 ushr 56)
            // Byte s sits in word s/8 at bit (s mod 8)*8; for example, s = 13 reads bits 40 to 47
            // of block[1].
            ProgressIndicators.xor(t[(block[s ushr 3] ushr ((s and 7) shl 3)).toInt() and 255], o, o)
        }
        // The product overwrites block in place.
        ProgressIndicators.copy(o, block)
    }

    /**
     * Passes the second argument to the consumer and returns the first one unchanged.
     */
    override fun acceptValue(o: Any, o2: Any): Any {
        val item = o2 as EventItem
        val t = target as Consumer<Any>
        t.accept(item)
        return o
    }

    override fun createBuffer(start: Int, length: Int, data: ByteArray): HashResult {
        return HashCombiner.wrap(this, data, length)
    }

    override fun getCues(timeUs: Long): List<*> {
        return target as List<*>
    }

    /**
     * Converts nanoseconds to milliseconds and samples the spline at progress elapsed/duration, or
     * 1 when duration is not positive. It then scales the velocity factor by distance / duration *
     * 1000, which gives distance per second when duration is in milliseconds.
     */
    override fun getPosition(velocity: Float, playTimeNanos: Long): Float {
        val playTimeMillis = playTimeNanos / 1000000
        val info = (target as AlignmentHolder).flingInfo(velocity)
        val duration = info.duration
        val point = SplineCurve.sample(if (duration > 0) playTimeMillis.toFloat() / duration else 1f)
        return Math.signum(info.velocity) * point.velocityFactor * info.distance / duration * 1000f
    }

    override fun createInitializer(): Function0<*> {
        return LambdaTask(this, 29)
    }

    /**
     * Relies on the Class constructor having stored hideMethod and instantiator. If it never ran,
     * the !! throws a NullPointerException, which the RuntimeException branch wraps like any other
     * failure.
     */
    override fun newInstance(): Any? {
        return try {
            val t = target as Class<*>
            t.cast(hideMethod!!.invoke(instantiator, t, Any::class.java))
        } catch (e: RuntimeException) {
            throw ObjenesisException(e)
        } catch (e: IllegalAccessException) {
            throw ObjenesisException(e)
        } catch (e: InvocationTargetException) {
            throw ObjenesisException(e)
        }
    }

    override fun getRendererType(): Int {
        return 1
    }

    /**
     * A hint that is not an AccessHint is forwarded as null, while the dispatcher still carries
     * the original hint.
     */
    override fun setViewportHint(viewportHint: ViewportHint) {
        val hintHandler = (target as PageFetcherSnapshot).hintHandler
        val accessHint = viewportHint as? AccessHint

        val lambdaDispatcher = LambdaDispatcher(viewportHint, 5)
        (hintHandler.wrapped as SessionLifecycleClient).process(accessHint, lambdaDispatcher)
    }

    /**
     * Returns start plus the signed fling distance scaled by the spline's distance factor at the
     * current progress.
     */
    override fun getOffset(start: Float, velocity: Float, playTimeNanos: Long): Float {
        val playTimeMillis = playTimeNanos / 1000000
        val info = (target as AlignmentHolder).flingInfo(velocity)
        val duration = info.duration
        val progress = if (duration > 0) playTimeMillis.toFloat() / duration else 1f
        return Math.signum(info.velocity) * info.distance * SplineCurve.sample(progress).distanceFactor + start
    }

    override fun setSize(index: Int, offset: Int) {
        (target as ListScrollState).snapToItem(index, offset)
    }

    override fun reset() {}

    /**
     * Reads the scroll offset from scrollPosition; getOffsetForIndex pairs it with getBoundsLeft's
     * index.
     */
    override fun getRightCount(): Int {
        return (target as ListScrollState).scrollPosition.offset.readInt()
    }

    override fun isSeekable(): Boolean {
        return false
    }

    /**
     * Copies the stream into file through a 64 KiB buffer borrowed from the pool. Returns true
     * only when every chunk read was written and the close raised no IOException. The input stream
     * is left open.
     */
    override fun encodeToFile(o: Any, file: File, options: EncodeOptions): Boolean {
        val inputStream = o as InputStream
        val pool = target as BufferPool

        val bs = pool.get(ByteArray::class.java, 65536) as ByteArray
        var success = false
        var outputStream: OutputStream? = null

        try {
            outputStream = FileOutputStream(file)

            while (true) {
                val length = inputStream.read(bs)

                if (length == -1) break
                outputStream.write(bs, 0, length)
            }
            outputStream.close()
            success = true
        } catch (e: IOException) {
            // Failures are logged only when the tag allows DEBUG (3); either way they are reported
            // through the false return.
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close()
                } catch (e: IOException) {
                }
            }
            pool.put(bs)
        }
        return success
    }

    override fun createDataSource(uri: Uri): UriFetcher {
        return ContentFetcher(target as ContentResolver, uri, 0)
    }

    /**
     * The result is in nanoseconds: exp(deceleration / (rate - 1)) seconds are cut to whole
     * milliseconds first, so any fraction of a millisecond is lost before the multiplication by
     * 1000000.
     */
    override fun getTimeForPosition(velocity: Float): Long {
        return (Math.exp((target as AlignmentHolder).deceleration(velocity) / (FlingConstants.decelerationRate - 1.0)) * 1000.0).toLong() * 1000000
    }

    /**
     * Each top-level box starts with a 4-byte size that includes the 8-byte header, then a 4-byte
     * type; each box of the matching type yields one cue.
     */
    override fun parseCues(data: ByteArray, offset: Int, length: Int, options: ParseOptions, output: CueConsumer) {
        val reader = target as ByteReader
        // Limits the reader to offset + length so bytesLeft stops at the end of this sample rather
        // than the end of data.
        reader.reset(offset + length, data)
        reader.setPosition(offset)

        val cues = ArrayList<TextCue>()

        while (reader.bytesLeft() > 0) {
            ParserChecks.check(
                "Incomplete Mp4Webvtt Top Level box header found.",
                (reader.bytesLeft() >= 8)
            )

            val boxSize = reader.readInt()

            // Boxes of any other type are skipped by their size minus the header already read.
            if (reader.readInt() == 1987343459) {
                var remaining = boxSize - 8
                var text: CharSequence? = null
                var builder: CueBuilder? = null

                while (remaining > 0) {
                    ParserChecks.check(
                        "Incomplete vtt cue box header found.",
                        remaining >= 8
                    )
                    val childSize = reader.readInt()
                    val childType = reader.readInt()
                    remaining -= 8
                    val payloadSize = childSize - 8

                    // Decodes the payload directly from the reader's array at its current
                    // position, so it must happen before the skip.
                    val payload = String(reader.data, reader.position, payloadSize, CharsetConstants.UTF_8)

                    reader.skipBytes(payloadSize)

                    remaining -= payloadSize

                    // A settings child replaces any earlier builder and a text child replaces any
                    // earlier text, so when children repeat the last one wins.
                    if (childType == 1937011815) {
                        val info = CueInfoBuilder()
                        VttCueParser.parseSettings(payload, info)
                        builder = info.toCueBuilder()
                    } else if (childType == 1885436268) {
                        text = VttCueParser.parseText(null, payload.trim { it <= ' ' }, Collections.emptyList<Any>())
                    }
                }

                // A box without a text child still yields a cue with empty text, and one without
                // settings gets default settings.
                if (text == null) {
                    text = ""
                }

                val cue: TextCue

                if (builder != null) {
                    builder.text = text
                    cue = builder.build()
                } else {
                    val info = CueInfoBuilder()
                    info.text = text
                    cue = info.toCueBuilder().build()
                }

                cues.add(cue)
            } else {
                reader.skipBytes(boxSize - 8)
            }
        }

        // All cues go out in one list that carries the same sentinel as both its start and its end
        // time.
        output.accept(TimedCueList(cues, -9223372036854775807L, -9223372036854775807L))
    }

    /**
     * Computes the fling distance as 0.5 * coefficient * exp(rate / (rate - 1) * deceleration),
     * signs it by velocity and adds start.
     */
    override fun getSplineAmount(start: Float, velocity: Float): Float {
        val holder = target as AlignmentHolder
        val deceleration = holder.deceleration(velocity)
        val rate = FlingConstants.decelerationRate
        val scale = (0.5f * holder.coefficient).toDouble()
        val distance = (Math.exp(rate / (rate - 1.0) * deceleration) * scale).toFloat()
        return Math.signum(velocity) * distance + start
    }

    override fun getOffsetForIndex(index: Int): Float {
        val info = (target as ListScrollState).layoutInfo()
        val items = info.visibleItems as List<*>
        if (items.isEmpty()) {
            return 0f
        }
        val item = items.firstOrNull { (it as ListItemInfo).index == index } as ListItemInfo?

        if (item == null) {
            // Estimate from the average visible item size
            val averageItemSize = items.sumOf { (it as ListItemInfo).size } / items.size + info.itemSpacing
            // Uses integer division. For example, visible sizes 100 and 120 with spacing 10 give
            // 110 + 10 = 120 per item; for index 5 with scroll index 2 and offset 30, the estimate
            // is (5 - 2) * 120 - 30 = 330.
            return ((index - getBoundsLeft()) * averageItemSize).toFloat() - getRightCount()
        }

        return item.offset.toFloat()
    }

    /**
     * Builds a binary name with nested parts joined by $: package a.b and relative name
     * Outer.Inner give a.b.Outer$Inner, and a root package gives just Outer$Inner. Returns null
     * when the loader cannot find the class.
     */
    fun loadClass(request: ClassRequest): LoadedClass? {
        val classId = request.classId
        val name = classId.relativeName.asString()
        val nestedName = StringUtils.replaceChar(name, '.', '$')
        val packageName = classId.packageName
        val className = if (!packageName.isRoot()) packageName.asString() + "." + nestedName else nestedName
        val type = ClassLoading.tryLoadClass(target as ClassLoader, className)
        return if (type != null) LoadedClass(type) else null
    }

    /**
     * Shared by every instance, set by the first call of the Class-based constructor and read by
     * newInstance.
     */
    companion object {
        @JvmField
        var hideMethod: Method? = null

        @JvmField
        var instantiator: StubObjectInputStream? = null
    }
}
