/*
 * Implements many unrelated callback and adapter interfaces over one untyped field, wrapped, which
 * most methods cast to the type they need. Depending on what it holds, the object can act as a
 * text buffer for DOM text extraction, a state flow of load status, a protobuf CodedOutput, an ID3
 * byte cursor, an entry pool, a bitmap store or a menu delegate. The Int constructor builds a
 * starting object from a selector code, while the other constructors take the object from the
 * caller. A method called while wrapped holds another type fails at its cast. The
 * DescriptorCopyBuilder steps return this unchanged, and build returns wrapped.
 */
package unnamed

import android.content.res.AssetManager
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Looper
import android.util.Log
import android.view.View

import io.reactivex.functions.Function
import io.reactivex.functions.Function6
import io.reactivex.functions.Predicate

import java.io.EOFException
import java.util.ArrayDeque
import java.util.concurrent.atomic.AtomicInteger
import kotlin.reflect.KProperty
import kotlin.jvm.internal.Lambda

class MultiTypeWrapper : MenuPresenterCallback, KeyframeSource, LoaderFactory, AssetFetcherOpener, InsetsListener, StateSaver, TransitionFactory, BitmapCache, DomVisitor, PropertyDelegate, DescriptorCopyBuilder, ResultCallback, Function<Any, Any>, Predicate<Any> {

  /**
   * Single backing object for every role; most uses cast it with no prior type check, and only
   * getCacheStrategy fills it lazily.
   */
  var wrapped: Any? = null

  /**
   * The selector code chooses the starting object, for example 18 gives an empty ArrayDeque for
   * the pool methods, 29 a ByteCursor(10) whose data peekId3Metadata fills 10 bytes at a time, 13
   * a state flow seeded with InitialLoadState, and any unlisted code such as 0 an empty HashMap.
   */
  constructor(int: Int) {
    wrapped = when (int) {
      5 -> {
        AtomicInteger(0)
      }
      15 -> {
        MutableStateFactory.createHandler(Looper.getMainLooper())
      }
      18 -> {
        ArrayDeque<Any>()
      }
      25 -> {
        LinkedCache(5, 1f, false, 1)
      }
      28 -> {
        HintState(this)
      }
      29 -> {
        ByteCursor(10)
      }
      13 -> {
        MutableStateFactory.createStateFlow(InitialLoadState)
      }
      else -> {
        HashMap<Any, Any>()
      }
    }
  }

  constructor()

  constructor(any: Any?, isWrapped: Boolean) {
    wrapped = any
  }

  /**
   * The cast runs at construction, so a non-byte-array argument fails here rather than at first
   * use.
   */
  constructor(byteArray: Any?) {
    wrapped = byteArray as ByteArray?
  }

  /**
   * Requires a Lambda instance; getValue later invokes it as a Function0.
   */
  constructor(function0: Function0<*>) {
    wrapped = function0 as Lambda
  }

  /**
   * Returns wrapped itself, so the result is whatever FixedDescriptor was stored, whatever builder
   * steps ran before.
   */
  override fun build(): CopyableDescriptor {
    return wrapped as FixedDescriptor
  }

  /**
   * Runs after an element's content: a block-formatted element followed by a text node or by a
   * non-block element gets one space, unless the buffer already ends in whitespace. For example,
   * with "a" in the buffer and a text sibling next, the buffer becomes "a " so the sibling's text
   * does not join it.
   */
  override fun appendSeparator(node: DomNode, done: Int) {
    if (node is DomElement) {
      val next = node.nextSibling()
      val tag = node.tag
      val isIn = tag.formatAsBlock
      val isTable = next is TextDomNode
      val isWhitespace = next is DomElement && !next.tag.isBlock
      if (isIn && (isTable || isWhitespace)) {
        val wrapped = wrapped as StringBuilder
        if (!TextDomNode.lastCharIsWhitespace(wrapped)) {
          wrapped.append(' ')
        }
      }
    }
  }

  /**
   * Text under a whitespace-preserving parent, or CDATA text, is appended raw; other text is
   * normalised, and the normaliser is told whether the buffer already ends in whitespace.
   * Block-formatted elements and br add one space before their content, but only when the buffer
   * is non-empty and does not end in whitespace.
   */
  override fun appendElement(node: DomNode, delta: Int) {
    val isElement = node is TextDomNode
    val wrapped = wrapped as StringBuilder
    if (isElement) {
      val textNode = node as TextDomNode
      val data = textNode.wholeText()
      if (DomElement.preservesWhitespace(textNode.parentNode) || textNode is CDataDomNode) {
        wrapped.append(data)
      } else {
        WhitespaceUtil.appendNormalised(data, wrapped, TextDomNode.lastCharIsWhitespace(wrapped))
      }
    } else if (node is DomElement) {
      val handler = wrapped
      if (handler.isNotEmpty() && (node.tag.formatAsBlock || node.normalName() == "br") && !TextDomNode.lastCharIsWhitespace(handler)) {
        handler.append(' ')
      }
    }
  }

  /**
   * Needs wrapped to be a MutableStateFlowImpl holding a LoadingStatus.
   */
  fun getStateValue(): LoadingStatus {
    val s = wrapped as MutableStateFlowImpl<*>
    return s.value as LoadingStatus
  }

  /**
   * Merges a new status into the flow. Idle and initial states are always replaced; a progress
   * state is replaced only by a status with a strictly higher level, so level 2 gives way to 3 but
   * not to 2. A final state is kept.
   */
  fun updateState(newState: LoadingStatus) {
    var prev: Any?
    var next: LoadingStatus

    // Lock-free retry: next is recomputed from the latest value, and compareAndSet is tried again
    // whenever another writer changed the value in between.
    do {
      val s = wrapped as MutableStateFlowImpl<Any?>
      prev = s.value

      next = when (val current = prev as LoadingStatus) {
        is IdleLoadState, InitialLoadState -> {
          newState
        }
        is ProgressLoadState -> {
          if (newState.level > current.level) {
            newState
          } else {
            current
          }
        }
        is FinalLoadState -> {
          // a final state is never replaced
          current
        }
      }
    } while (s.compareAndSet(prev, next).not())
  }

  /**
   * Memory-cache hits get NoOpTransition.instance. Every other source, null included, shares one
   * FadeTransition(15) that is built on first use and stored in wrapped.
   */
  override fun getCacheStrategy(dataSource: DataSource?): ResultTransition? {
    if (dataSource == DataSource.MEMORY_CACHE){
      return NoOpTransition.instance
    }
    if (wrapped == null) {
      wrapped = FadeTransition(15)
    }
    return (wrapped as FadeTransition)
  }

  /**
   * Lookups always miss; puts go to the WeakBitmapStore only.
   */
  override fun getCachedBitmap(key: BitmapKey?): CachedBitmap? {
    return null
  }

  override fun putBitmap(key: BitmapKey?, bitmap: Bitmap?, otherData: Map<*, *>?) {
    // The entry size comes from the bitmap's byte count and is stored along with it.
    val size = CircularProgress.byteCount(bitmap)
    return (wrapped as WeakBitmapStore).set(key, bitmap, otherData, size)
  }

  /**
   * All with* steps ignore their argument and return this, so chained calls have no effect on what
   * build returns.
   */
  override fun withOwner(owner: Descriptor): DescriptorCopyBuilder {
    return this
  }

  override fun withContextParams(parameters: ParameterList): DescriptorCopyBuilder {
    return this
  }

  override fun withTypeArgs(p0: TypeArguments?): DescriptorCopyBuilder {
    return this
  }

  /**
   * True only for a one-element list whose keyframe is static. An empty list gives false without
   * indexing, because the size check runs first.
   */
  override fun isSingleton(): Boolean {
    val list = wrapped as ArrayList<*>
    val singleton = list.size == 1
    return singleton && (list[0] as AnimationKeyframe).isStatic()
  }

  /**
   * A static first keyframe selects KeyframeListAnimation over the list with 1; otherwise
   * PathValueAnimation is used. An empty list throws at list[0].
   */
  override fun iterator(): ValueAnimation {
    val list = wrapped as ArrayList<*>
    return if ((list[0] as AnimationKeyframe).isStatic()) KeyframeListAnimation(list, 1) else PathValueAnimation(list)
  }

  override fun getList(): List<*> {
    return wrapped as ArrayList<*>
  }

  override fun withName(name: SymbolName): DescriptorCopyBuilder {
    return this
  }

  override fun withOriginal(): DescriptorCopyBuilder {
    return this
  }

  override fun withModality(modality: ModalityKind): DescriptorCopyBuilder {
    return this
  }

  override fun withSubstitution(): DescriptorCopyBuilder {
    return this
  }

  override fun withType(type: KotlinType): DescriptorCopyBuilder {
    return this
  }

  override fun withKind(kind: MemberKind?): DescriptorCopyBuilder {
    return this
  }

  override fun withVisibility(visibility: VisibilityKind): DescriptorCopyBuilder {
    return this
  }

  override fun withParameters(parameters: List<*>): DescriptorCopyBuilder {
    return this
  }

  override fun withAnnotations(additionalAnnotations: Annotations): DescriptorCopyBuilder {
    return this
  }

  override fun withEmptyAnnotations(): DescriptorCopyBuilder {
    return this
  }

  override fun withUserData(): DescriptorCopyBuilder {
    return this
  }

  override fun withFlags(): DescriptorCopyBuilder {
    return this
  }

  override fun withNullability(): DescriptorCopyBuilder {
    return this
  }

  /**
   * Walks consecutive ID3 tags at the start of the input, one 10-byte header at a time. Only the
   * first tag is peeked in full and decoded; later tags are skipped by size. The walk ends at EOF
   * or at the first header without the marker, and null is returned when no tag was found.
   */
  fun peekId3Metadata(input: PeekableInput, frameFilter: Id3FrameFilter?): TagMetadata? {
    val cursor = this.wrapped as ByteCursor
    var metadata: TagMetadata? = null
    var bytesPeeked = 0
    while (true) {
      try {
        input.peekFully(cursor.data, 0, 10, false)
      } catch (e: EOFException) {
        break
      }
      cursor.setPosition(0)
      // 4801587 is the "ID3" marker
      if (cursor.readUnsignedInt24() != 4801587) {
        break
      }
      // Skips the 2 version bytes and 1 flags byte of the header, so the synch-safe size read
      // starts at offset 6.
      cursor.skipBytes(3)
      val frameSize = cursor.readSynchSafeInt()
      // The size excludes the header; for example, a body of 1000 bytes gives a tagLength of 1010,
      // which is also added to bytesPeeked.
      val tagLength = frameSize + 10
      if (metadata == null) {
        val tagData = ByteArray(tagLength)
        // The header goes in front so the parser sees the whole tag from offset 0, with the body
        // peeked in after it.
        System.arraycopy(cursor.data, 0, tagData, 0, 10)
        input.peekFully(tagData, 10, frameSize, false)
        metadata = Id3Parser(frameFilter).decode(tagLength, tagData)
      } else {
        input.advancePeekPosition(frameSize, false)
      }
      bytesPeeked += tagLength
    }
    // Rewinds the peek, then moves it past every tag found, leaving the peek position at the first
    // byte after the tags.
    input.peekPosition = 0
    input.advancePeekPosition(bytesPeeked, false)
    return metadata
  }

  /**
   * Doubles and floats are written as their raw IEEE bit patterns in fixed 64- and 32-bit fields.
   */
  fun writeDouble(fieldNumber: Int, value: Double) {
    val sh = wrapped as CodedOutput
    sh.writeFixed64(fieldNumber, value.toRawBits())
  }

  fun writeFloat(fieldNumber: Int, value: Float) {
    val sh = wrapped as CodedOutput
    sh.writeFixed32(fieldNumber, value.toRawBits())
  }

  fun writeUInt64(fieldNumber: Int, value: Long) {
    val sh = wrapped as CodedOutput
    sh.writeUInt64(fieldNumber, value)
  }

  /**
   * int64 and uint64 share the same varint encoding of the 64-bit pattern, so both go through
   * writeUInt64; sfixed64 likewise reuses writeFixed64.
   */
  fun writeInt64(fieldNumber: Int, value: Long) {
    val sh = wrapped as CodedOutput
    sh.writeUInt64(fieldNumber, value)
  }

  fun writeFixed64(fieldNumber: Int, value: Long) {
    val sh = wrapped as CodedOutput
    sh.writeFixed64(fieldNumber, value)
  }

  fun writeSFixed64(fieldNumber: Int, value: Long) {
    val sh = wrapped as CodedOutput
    sh.writeFixed64(fieldNumber, value)
  }

  fun writeInt32(fieldNumber: Int, value: Int) {
    val sh = wrapped as CodedOutput
    sh.writeInt32(fieldNumber, value)
  }

  fun writeUInt32(fieldNumber: Int, value: Int) {
    val sh = wrapped as CodedOutput
    sh.writeUInt32(fieldNumber, value)
  }

  fun writeFixed32(fieldNumber: Int, value: Int) {
    val wrapped = wrapped as CodedOutput
    wrapped.writeFixed32(fieldNumber, value)
  }

  fun writeSFixed32(fieldNumber: Int, value: Int) {
    // sfixed32 has the same bytes as fixed32, so this delegates to writeFixed32.
    val write = writeFixed32(fieldNumber, value)
    return write
  }

  /**
   * Enum numbers are written the same way as int32.
   */
  fun writeEnum(fieldNumber: Int, value: Int) {
    val sh = wrapped as CodedOutput
    sh.writeInt32(fieldNumber, value)
  }

  /**
   * ZigZag encoding keeps small negative numbers short. For -1, shr(31) gives all ones and shl(1)
   * gives -2, and their xor is 1; for 1 the result is 2, and for -2 it is 3.
   */
  fun writeSInt32(fieldNumber: Int, value: Int) {
    val sh = wrapped as CodedOutput
    sh.writeUInt32(fieldNumber, value.shr(31) xor value.shl(1))
  }

  /**
   * The same ZigZag mapping on 64 bits, using the sign spread by shr(63).
   */
  fun writeSInt64(fieldNumber: Int, value: Long) {
    val sh = wrapped as CodedOutput
    sh.writeUInt64(fieldNumber, value.shr(63) xor value.shl(1))
  }

  fun writeBool(fieldNumber: Int, value: Boolean) {
    val wrapped = wrapped as CodedOutput
    wrapped.writeBool(fieldNumber, value)
  }

  fun writeBytes(fieldNumber: Int, value: ByteBlock) {
    val sh = wrapped as CodedOutput
    sh.writeBytes(fieldNumber, value)
  }

  /**
   * Places the message between a start-group tag (wire type 3) and an end-group tag (wire type 4)
   * with the same field number. The schema writes the fields through the output's writer in
   * between.
   */
  fun writeGroup(fieldNumber: Int, value: Any?, schema: ProtobufSchema<Any>) {
    val wrapped = wrapped as CodedOutput
    val value = value as ProtoMessage
    wrapped.writeTag(fieldNumber, 3)
    schema.writeTo(value, wrapped.writer)
    wrapped.writeTag(fieldNumber, 4)
  }

  fun writeMessage(fieldNumber: Int, value: Any?, schema: ProtobufSchema<Any>) {
    val wrapped = wrapped as CodedOutput
    val value = value as ProtoMessage
    wrapped.writeMessage(fieldNumber, value, schema)
  }

  /**
   * Ordinal 1 reads the prepend holder and ordinal 2 the append holder. Any other ordinal, 0
   * included, throws.
   */
  fun getHintsForLoadType(loadType: LoadType): ViewportHint {
    val hintState = this.wrapped as HintState
    return when(loadType.ordinal){
      1 -> {
        val holder = hintState.prependHolder as HintHolder
        holder.hint
      }
      2 ->{
        val holder = hintState.appendHolder as HintHolder
        holder.hint
      }
      else ->{
        throw IllegalArgumentException("invalid load type for hints")
      }
    }
  }

  /**
   * Invokes the wrapped lambda on every property read, so no value is cached.
   */
  override fun getValue(thisRef: Any, property: KProperty<*>): Any? {
    return (this.wrapped as Function0<*>).invoke()
  }

  /**
   * Keeps at most 10 idle entries and drops any extra ones. Both pool methods lock the deque
   * itself, so concurrent acquire and release do not interleave.
   */
  fun releaseToPool(entry: PoolEntry) {
    synchronized(this.wrapped as ArrayDeque<Any>) {
      if ((this.wrapped as ArrayDeque<Any>).size < 10) {
        (this.wrapped as ArrayDeque<Any>).offer(entry)
      }
    }
  }

  /**
   * Reuses the oldest pooled entry when there is one; otherwise it allocates a new entry.
   */
  fun acquireFromPool(): PoolEntry {
    synchronized(this.wrapped as ArrayDeque<Any>) {
      val p = (this.wrapped as ArrayDeque<Any>).poll()
      return if(p != null){
        p as PoolEntry
      }else{
        PoolEntry()
      }
    }
  }

  override fun createAssetLoader(drawable: AvatarViewBinding?): ResourceLoader? {
    return AssetResourceLoader(0, this.wrapped as AssetManager, this)
  }

  /**
   * Converts the result map into parallel arrays, with keys as names and each true as 0 and each
   * false as -1. For example, {a=true, b=false} gives [a, b] and [0, -1]. Pairing relies on keys
   * and values of the same map iterating in the same order.
   */
  override fun onPermissionsResult(p0: Any?) {
    val map = p0 as Map<String, Boolean>
    val array = map.keys.toTypedArray()
    val values = ArrayList(map.values)
    val size = values.size
    val result = IntArray(size)
    for(y in values.indices){
      result[y] = if(values[y]) 0 else -1
    }
    val fragmentManager = this.wrapped as androidx.fragment.app.FragmentManager
    // The result goes to the oldest pending request. A missing request only logs a warning, and an
    // unknown fragment logs and returns.
    val requestInfo = fragmentManager.mLaunchedFragments.pollFirst() as PermissionRequestInfo?

    if(requestInfo == null){
      Log.w("FragmentManager", "No permissions were requested for $this")
    }else{
      val who = requestInfo.who
      val fragment = fragmentManager.mFragmentStore.findFragmentByWho(who)
      if(fragment == null){
        LogHelper.warnWithDetail("Permission request result delivered for unknown Fragment ", who, "FragmentManager")
        return
      }else{
        fragment.onRequestPermissionsResult(requestInfo.requestCode, array, result)
      }
    }
  }

  override fun createTypefaceLoader(p0: AssetManager, p1: String?): AssetFetcher {
    return AssetPathFetcher(p0, p1, 0)
  }

  override fun saveState(p0: Bundle?) {
    (this.wrapped as EventLoggerImpl).logEvent("clx", "_ae", p0)
  }

  /**
   * Forwards to the window callback when one is set, and reports the event as handled in every
   * case.
   */
  override fun onMenuOpened(p0: MenuModel?): Boolean {
    val window = (this.wrapped as CompatDelegate).window
    // 108 is the support action bar feature id
    window.callback?.onMenuOpened(108, p0)
    return true
  }

  override fun onChanged(error: Int) {
  }

  /**
   * Closes the action menu for p0, whatever the value of p1.
   */
  override fun setMenuState(p0: MenuModel?, p1: Boolean) {
    val me = this.wrapped as CompatDelegate
    return me.closeActionMenu(p0)
  }

  /**
   * Adapts an RxJava Function6 to a Function that takes an array. The array must hold exactly six
   * items, which are passed in index order.
   */
  override fun apply(p0: Any?): Any? {
    val array = p0 as Array<Any?>

    if(array.size != 6) {
      throw IllegalArgumentException("Array of size 6 expected but got ${array.size}")
    }

    val x1 = array[0]
    val x2 = array[1]
    val x3 = array[2]
    val x4 = array[3]
    val x5 = array[4]
    val x6 = array[5]

    return (this.wrapped as Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any?>).apply(x1, x2, x3, x4, x5, x6)
  }

  /**
   * Only instances of the wrapped Class pass; null never passes, because isInstance(null) is
   * false.
   */
  override fun test(p0: Any?): Boolean {
    return (this.wrapped as Class<*>).isInstance(p0)
  }

  /**
   * Copies the bottom, left and right insets into the bar before applyInsets, and returns the same
   * insets object. A null p1 throws at the !!.
   */
  override fun onApplyWindowInsets(p0: View?, p1: InsetsCompat?): InsetsCompat {
    val bottomInset = p1!!.bottomInset()
    val bar = this.wrapped as InsetAwareBar
    bar.bottomInset = bottomInset
    bar.leftInset = p1.leftInset()
    bar.rightInset = p1.rightInset()
    bar.applyInsets()
    return p1
  }

  companion object{
    val defaultFactory: DefaultFactory = DefaultFactory(1)
  }
}
