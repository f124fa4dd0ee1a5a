/*
 * Dispatches on id to one of 21 two-argument behaviours, casting both arguments and the captured
 * value to the types that branch expects. Ids 0 to 19 each have a branch, and any other id falls
 * to the playback progress branch. The branches cover composition skipping, rectangle matching,
 * modifier chaining, grid measurement, paging hints, JSON building, handler posting, snapshot
 * change handling, alignment and playback progress. Branches that only act return Unit, while the
 * others return a Boolean, a Modifier, a measurement result or a wrapped offset.
 */
package unnamed

import android.graphics.RectF
import android.os.Handler

import com.yandex.pay.core.ui.MainActivity

import java.util.ArrayList
import java.util.concurrent.atomic.AtomicReference

import kotlin.Pair
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

import kotlinx.coroutines.CancellableContinuation
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer

class LambdaDispatcher(
    @JvmField val captured: Any?,
    @JvmField val id: Int,
) : FunctionBase<Any?>(2), Function2<Any?, Any?, Any?> {
    /**
     * A mismatched argument or captured type throws ClassCastException at the cast in the selected
     * branch, because nothing is checked beforehand.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        when (id) {
            0 -> {
                val nl: Composer = p1 as Composer
                // The group is skipped only when the low two bits of p2 equal 2 and the composer
                // reports skipping; otherwise the captured content renders with 0 as its second
                // argument.
                if ((((p2 as Number).toInt() and 3) == 2) && (nl as Composer).isSkipping()) {
                    nl.skipToGroupEnd()
                } else {
                    (captured as ComposeContent).render(nl, 0)
                }

                return Unit
            }

            1 -> {
                val f: RectF = p1 as RectF
                val f1: RectF = p2 as RectF

                val k: BoundsRect = RectConversions.toBoundsRect(f)
                val k1: BoundsRect = RectConversions.toBoundsRect(f1)

                val f2: Boolean
                // Mode 4 asks whether the two rectangles overlap, and every other mode asks
                // whether the first rectangle's center lies inside the second.
                when ((captured as RectMatcher).mode) {
                    4 -> {
                        f2 = k.overlaps(k1)
                    }

                    else -> {
                        // Containment is half-open: with k1 spanning left 0 to right 10, a center
                        // x of 0 matches but 10 does not, and top and bottom work the same way.
                        val a1: Long = k.center()
                        f2 = PackedOffset.getX(a1) >= k1.left && PackedOffset.getX(a1) < k1.right &&
                            PackedOffset.getY(a1) >= k1.top && PackedOffset.getY(a1) < k1.bottom
                    }
                }

                return f2
            }

            2 -> {
                val ce: EnterExitState = p1 as EnterExitState
                val ce1: EnterExitState = p2 as EnterExitState

                val ce2: EnterExitState = EnterExitState.PostExit
                // True only when both states are PostExit and the captured transition is not
                // seeking; any other pair yields false.
                return ce == ce2 && ce1 == ce2 && !(captured as TransitionSpec).transition.isSeeking
            }

            3 -> {
                val wd: Modifier = p1 as Modifier
                var wd2: Modifier = p2 as ModifierElement

                // A ComposedModifier is replaced by its factory's result, invoked with the empty
                // modifier, the captured composer and 0, then materialized with that composer
                // before chaining.
                if (wd2 is ComposedModifier) {
                    val c: ModifierFactory = wd2.factory
                    val a1: EmptyModifier = EmptyModifier.INSTANCE
                    val integer: Int = 0
                    val c1: Composer = captured as Composer
                    wd2 = ExtensionHelpers.materialize(c1, c.invoke(a1, c1, integer) as Modifier)
                }

                // The accumulated modifier p1 comes first, so elements keep their order in the
                // chain.
                return wd.then(wd2)
            }

            4 -> {
                val ne: MeasureScope = p1 as MeasureScope
                val a1: Long = (p2 as Constraints).packed

                val c: GridLayoutState = captured as GridLayoutState
                val f: Int = c.itemCount
                // Measurement needs at least one item, nonzero column and row counts, and either a
                // nonzero max height or line measurer mode 1; if any of these fails, the empty
                // layout below is returned.
                if (f > 0 && c.columnCount != 0 && c.rowCount != 0) {
                    val h: Int = Constraints.getMaxHeight(a1)
                    val i: LineMeasurer = c.lineMeasurer
                    if (h != 0 || i.mode == 1) {
                        val q = ItemProvider(f, LineFactory(ne, c))
                        // The measurer's item total, start index and line factory are set before
                        // prepare, which receives two lines the factory builds at index 0, one
                        // with true and one with false.
                        i.totalItems = f
                        val sp = LineFactory(c, ne)
                        val integer: Int = 0
                        i.startIndex = 0
                        i.lineFactory = sp
                        i.prepare(
                            c,
                            sp.invoke(true, integer) as MeasuredLine,
                            sp.invoke(false, integer) as MeasuredLine,
                            a1
                        )
                        // The constraints are offset by 1 through ConstraintsUtils before the grid
                        // is measured with them.
                        val m: Long = ConstraintsUtils.offsetBy(1, a1)
                        val g: Int = c.columnCount
                        val i1: LineMeasurer = c.lineMeasurer
                        return GridMeasure.measure(ne, c, q, c.cellSpec, c.spacing, m, c.rowCount, g, i1)
                    }
                }

                // Reached when any guard fails: a 0 by 0 layout with the empty placement.
                return LayoutHelpers.layout(ne, 0, 0, PlacementDefaults.EMPTY)
            }

            5 -> {
                val a1: HintHolder = p1 as HintHolder
                val a2: HintHolder = p2 as HintHolder

                val a3: ViewportHint = a1.hint
                val g: LoadType = LoadType.PREPEND
                val c: ViewportHint = captured as ViewportHint
                // The captured hint replaces the prepend holder's hint only when
                // shouldPrioritizeOver favours it for PREPEND; the new hint is then offered to
                // that holder's updates.
                if (Helpers.shouldPrioritizeOver(c, a3, g)) {
                    a1.hint = c
                    a1.updates.tryEmit(c)
                }
                // The append holder is checked on its own with APPEND, so one call can update both
                // holders, one of them or neither.
                if (Helpers.shouldPrioritizeOver(c, a2.hint, LoadType.APPEND)) {
                    a2.hint = c
                    a2.updates.tryEmit(c)
                }

                return Unit
            }

            6 -> {
                val dl: JsonSource = p1 as JsonSource
                val s: String = p2 as String

                // Each entry is the key in quotes, a colon and a space, then the printed value;
                // for example, key a with a value printed as 1 gives "a": 1.
                val s1: String = "\"$s\": " + JsonPrinter.print(dl)
                (captured as ArrayList<Any?>).add(s1)

                return Unit
            }

            7 -> {
                val v: LayoutScope = p1 as LayoutScope
                (p2 as Number).toInt()

                // The int argument is read but unused; the captured function maps the scope to an
                // offset, and its packed value is rewrapped.
                val a1: Long = ((captured as Function1<Any?, Any?>).invoke(v) as OffsetValue).packed
                return OffsetValue(a1)
            }

            8 -> {
                val xa: DragScope = p1 as DragScope
                // The drag scope is unused; only the packed offset reaches the controller.
                val a1: Long = (p2 as PackedOffset).packed
                (captured as DragController).onDrag(a1)

                return Unit
            }

            9 -> {
                val longValue: Long = (p1 as Number).toLong()
                val runnable: Runnable = p2 as Runnable
                // A new Handler on the activity's main looper runs the runnable after p1
                // milliseconds, so the delay is the first argument and the task the second.
                Handler(
                    (captured as MainActivity).mainLooper
                ).postDelayed(runnable, longValue)

                return Unit
            }

            10 -> {
                val b: DrawCanvas = p1 as DrawCanvas
                val my: GraphicsLayer = p2 as GraphicsLayer

                val c: NodeCoordinator = captured as NodeCoordinator
                // Drawing happens only while the layout node is attached, and drawSkipped records
                // whether this pass drew or was skipped.
                if (c.layoutNode.isAttached()) {
                    val snapshotObserver: SnapshotObserver =
                        (OwnerLookup.requireOwner(c.layoutNode) as ComposeHostView).snapshotObserver
                    val q: CoordinatorCallback = NodeCoordinator.LAYER_CALLBACK
                    // The draw work runs through the owner's snapshot observer, keyed by this
                    // coordinator and the ON_DRAW callback.
                    snapshotObserver.observeReads(c, ObserverCallbacks.ON_DRAW, DrawTask(c, b, my, 10))
                    c.drawSkipped = false
                } else {
                    c.drawSkipped = true
                }

                return Unit
            }

            11 -> {
                val x: ScrollScope = p1 as ScrollScope
                val intValue: Int = (p2 as Number).toInt()

                val c: PageState = captured as PageState
                // The scroll scope is unused; the stored index comes from the captured state's
                // indexFor mapping, not straight from the argument.
                val i2: Int = c.indexFor(intValue)
                c.currentIndex.setIntValue(i2)

                return Unit
            }

            12 -> {
                // Only the first float is stored as the slider position; the second is converted
                // and dropped.
                val floatValue: Float = (p1 as Number).toFloat()
                (p2 as Number).toFloat()
                (captured as SliderState).position.setFloatValue(floatValue)

                return Unit
            }

            13 -> {
                var continuation: CancellableContinuation<*>? = null
                val set: Set<*> = p1 as Set<*>
                val x: SnapshotRef = p2 as SnapshotRef
                val c: Recomposer = captured as Recomposer
                // The state check, the additions and deriveStateLocked all run inside stateLock,
                // and any continuation they yield is resumed only after the lock is released.
                synchronized(c.stateLock) {
                    // Changes are recorded only when the state compares at or above Idle;
                    // otherwise they are dropped and nothing is resumed.
                    if ((c.stateFlow.value as RecomposerState).compareTo(RecomposerState.Idle) >= 0) {
                        val g: ScatterSet = c.snapshotInvalidations
                        // A ScatterSetWrapper is read straight from its backing arrays instead of
                        // through an iterator.
                        if (set is ScatterSetWrapper) {
                            val a1: ScatterSet = set.backing
                            val b: Array<Any?> = a1.elements
                            val a2: LongArray = a1.metadata
                            val i: Int = a2.size - 2
                            if (i >= 0) {
                                var i1: Int = 0
                                // Walks the packed metadata groups, visiting occupied slots only.
                                while (true) {
                                    var l: Long = a2[i1]
                                    if ((l.inv() shl 7 and l and -9187201950435737472L) != -9187201950435737472L) {
                                        // i2 is 8 for each group before index i and 7 for the
                                        // group at i, because (i1 - i).inv() is negative only when
                                        // i1 equals i; a count below 8 then ends the walk.
                                        val i2: Int = 8 - ((i1 - i).inv() ushr 31)
                                        for (i3 in 0 until i2) {
                                            // The low byte of l belongs to slot i3 and is shifted
                                            // out after each slot; a byte below 128 means the
                                            // element at i1 * 8 + i3 is read.
                                            if ((l and 0xffL) < 128L) {
                                                val o2: Any? = b[(i1 shl 3) + i3]
                                                // An element is kept unless it is a StateObjectImpl
                                                // that is not read in 1, so objects of other types
                                                // always pass.
                                                if (o2 !is StateObjectImpl || o2.isReadIn(1)) {
                                                    g.add(o2)
                                                }
                                            }
                                            l = l shr 8
                                        }
                                        if (i2 != 8) {
                                            break
                                        }
                                    }
                                    if (i1 == i) {
                                        break
                                    }
                                    i1++
                                }
                            }
                        } else {
                            // Other sets get the same filter through ordinary iteration.
                            for (o2 in set) {
                                if (o2 is StateObjectImpl && !o2.isReadIn(1)) {
                                    continue
                                }
                                g.add(o2)
                            }
                        }
                        // The continuation from deriveStateLocked stays null when the state was
                        // below Idle.
                        continuation = c.deriveStateLocked()
                    }
                }
                if (continuation != null) {
                    (continuation as ResumableContinuation).resumeWith(Unit)
                }

                return Unit
            }

            14 -> {
                val floatValue2: Float = (p1 as Number).toFloat()
                val floatValue3: Float = (p2 as Number).toFloat()

                val c: TransformController = captured as TransformController
                // The job is launched in the controller's scope with both floats, and true is
                // returned right after the launch call.
                Helpers.launch(c.coroutineScope(), null, null, TransformJob(c, floatValue2, floatValue3, null), 3)
                return true
            }

            15 -> {
                val set: Set<*> = p1 as Set<*>
                val x: SnapshotRef = p2 as SnapshotRef
                // The observer fires at most once per call, on the first element that is not a
                // StateObjectImpl or is read in 4; the same group walk as branch 13 finds it.
                if (set is ScatterSetWrapper) {
                    val a1: ScatterSet = set.backing
                    val b: Array<Any?> = a1.elements
                    val a2: LongArray = a1.metadata
                    val i: Int = a2.size - 2
                    if (i >= 0) {
                        var i1: Int = 0
                        // Walks the packed metadata groups, visiting occupied slots only.
                        while (true) {
                            var l: Long = a2[i1]
                            if ((l.inv() shl 7 and l and -9187201950435737472L) != -9187201950435737472L) {
                                val i2: Int = 8 - ((i1 - i).inv() ushr 31)
                                for (i3 in 0 until i2) {
                                    if ((l and 0xffL) < 128L) {
                                        val o2: Any? = b[(i1 shl 3) + i3]
                                        if (o2 !is StateObjectImpl || o2.isReadIn(4)) {
                                            (captured as ChangeObserver).onChanged(set)
                                            return Unit
                                        }
                                    }
                                    l = l shr 8
                                }
                                if (i2 != 8) {
                                    break
                                }
                            }
                            if (i1 == i) {
                                break
                            }
                            i1++
                        }
                    }
                    // A wrapped set with no matching element returns without notifying.
                    return Unit
                }

                val iterable: Iterable<*> = set as Iterable<*>
                // An empty collection returns at once; otherwise the loop skips StateObjectImpl
                // elements not read in 4 and breaks to notify on the first other element.
                if (iterable is Collection<*> && iterable.isEmpty()) {
                    return Unit
                }
                val iterator: Iterator<*> = iterable.iterator()
                while (true) {
                    if (iterator.hasNext()) {
                        val element: Any? = iterator.next()
                        if (element is StateObjectImpl && !element.isReadIn(4)) {
                            continue
                        }
                        break
                    }
                    return Unit
                }
                (captured as ChangeObserver).onChanged(set)
                return Unit
            }

            16 -> {
                val set: Set<*> = p1 as Set<*>
                val x: SnapshotRef = p2 as SnapshotRef

                // Merges the new set into pending without a lock: null becomes the set, a set
                // becomes a two-element list, and an existing list gets the set joined through
                // CollectionUtils.plus.
                while (true) {
                    val c: PendingChanges = captured as PendingChanges
                    val b: AtomicReference<Any?> = c.pending
                    val o2: Any? = b.get()
                    val collection: Collection<*>
                    if (o2 == null) {
                        collection = set
                    } else if (o2 is Set<*>) {
                        collection = ListUtils.listOf(arrayOf<Set<*>>(o2, set)) as Collection<*>
                    } else {
                        if (o2 !is List<*>) {
                            Errors.error("Unexpected notification")
                            throw NullPointerException()
                        }
                        val collection1: Collection<*> = o2 as Collection<*>
                        collection = CollectionUtils.plus(
                            ListFactory.singletonList(set) as Iterable<*>,
                            collection1
                        ) as Collection<*>
                    }
                    // The compare-and-set is retried while pending still holds o2; once another
                    // thread swaps it, the outer loop rebuilds the merged value from the new
                    // contents.
                    do {
                        if (b.compareAndSet(o2, collection)) {
                            // A LambdaDispatcher2 with id 6 goes to the scheduler only when
                            // tryClaim succeeds; otherwise the merged value stays in pending.
                            if (PendingChanges.tryClaim(c)) {
                                val x1: LambdaDispatcher2 = LambdaDispatcher2(c, 6)
                                (c.scheduler as Function1<Any?, Any?>).invoke(x1)
                            }
                            return Unit
                        }
                    } while (b.get() === o2)
                }
            }

            17 -> {
                val dl: JsonSource = p1 as JsonSource
                val s: String = p2 as String
                // The value is put under key s in the builder's content map through
                // MapUtils.putEntry.
                MapUtils.putEntry((captured as JsonObjectBuilder).content, s, dl)

                return Unit
            }

            18 -> {
                val a1: Long = (p1 as SizeValue).packed
                val zt: LayoutDirection = p2 as LayoutDirection

                // Only the low 32 bits of the packed size are aligned against 0, and the result
                // becomes the second coordinate with the first fixed at 0; the layout direction is
                // unused.
                val e: Long = OffsetPacking.pack(0, (captured as Aligner).align(0, (a1 and 0xFFFFFFFFL).toInt()))
                return IntOffsetValue(e)
            }

            19 -> {
                val a1: Long = (p1 as SizeValue).packed
                val zt: LayoutDirection = p2 as LayoutDirection

                // The bias aligner gets a zero packed size first, then the packed size and the
                // layout direction.
                val a2: Long = (captured as BiasAligner).align(0L, a1, zt)
                return IntOffsetValue(a2)
            }

            else -> {
                val longValue2: Long = (p1 as Number).toLong()
                val longValue3: Long = (p2 as Number).toLong()

                val c: PlayerController = captured as PlayerController
                // Position and duration are written only when playback info exists, and the info
                // is looked up again for each field.
                val r: PlaybackInfo? = PlayerController.getPlaybackInfo(c)
                if (r != null) {
                    r.position = longValue2
                }
                val r1: PlaybackInfo? = PlayerController.getPlaybackInfo(c)
                if (r1 != null) {
                    r1.duration = longValue3
                }

                val r2: ProgressModel = PlayerController.getProgressModel(c)
                val value: TimelineState = r2.timelineState.value as TimelineState
                // Segment parts are built once per timeline state: partsReported is set after the
                // callback and stops any rebuild.
                if (!value.partsReported) {
                    val b: Iterable<*>? = value.segments
                    if (b != null && longValue3 > 0L) {
                        // The timeline is split into 100 buckets, each starting at 0 and set to 1
                        // when a segment with both a start and an end covers it.
                        var list: MutableList<Any?> = ArrayList(100)
                        var i: Int = 0
                        while (i < 100) {
                            list.add(0)
                            i += 1
                        }

                        for (lk in b as Iterable<Segment>) {
                            val k: Long? = lk.start
                            if (k != null) {
                                val l: Long? = lk.end
                                if (l != null) {
                                    val longValue4: Long = k
                                    // Worked example: duration 200, segment 50 to 99 marks buckets
                                    // 25 to 49. The end bucket is capped at 99 so it stays in
                                    // range; parts wait until the duration is positive.
                                    var l1: Int = (longValue4 * 100L / longValue3).toInt()
                                    val j: Int = Math.min(99, (l * 100L / longValue3).toInt()) + 1
                                    if (l1 < j) {
                                        while (true) {
                                            val k2: Int = l1 + 1
                                            list.set(l1, 1)
                                            if (k2 >= j) {
                                                break
                                            }
                                            l1 = k2
                                        }
                                    }
                                }
                            }
                        }

                        // Run-length encoding: each pass takes the leading run of equal buckets
                        // and stores its value with the cumulative fraction where the run ends.
                        // For example, buckets 0 to 24 at 0 and the rest at 1 give (0, 0.25) and
                        // then (1, 1.0).
                        val list1: ArrayList<Any?> = ArrayList()
                        var f: Float = 0.0f
                        while (list.size > 0) {
                            val list2: ArrayList<Any?> = ArrayList()
                            val iterator1: Iterator<Any?> = list.iterator()
                            while (iterator1.hasNext()) {
                                val element: Any? = iterator1.next()
                                if ((element as Number).toInt() != (list[0] as Number).toInt()) {
                                    break
                                }
                                list2.add(element)
                            }

                            val list3: ArrayList<Any?> = ArrayList()
                            var i2: Int = 0
                            val iterator2: Iterator<Any?> = list.iterator()
                            while (iterator2.hasNext()) {
                                val element: Any? = iterator2.next()
                                // Everything from the first element unlike list[0] onward is kept,
                                // so the next pass starts at the following run.
                                if (i2 != 0) {
                                    list3.add(element)
                                } else if ((element as Number).toInt() != (list[0] as Number).toInt()) {
                                    list3.add(element)
                                    i2 = 1
                                }
                            }

                            list = CollectionUtils.toMutableList(list3)
                            list1.add(Pair(list2[0], list2.size / 100.0f + f))
                            f += list2.size / 100.0f
                        }

                        val b2: PartsCallback = value.onMetadataPartsReady
                        b2.invoke(list1)
                        value.partsReported = true
                    }
                }

                // The position update and the progress listener run on every call, whether or not
                // parts were built.
                value.updatePosition(longValue2)
                val oj: ListenerHolder = PlayerController.getListenerHolder(c)
                val l: Long = longValue2
                val l2: Long = longValue3
                val c2: ProgressListener? = oj.progressListener
                if (c2 != null) {
                    c2.onProgress(l, l2)
                }

                return Unit
            }
        }
    }
}
