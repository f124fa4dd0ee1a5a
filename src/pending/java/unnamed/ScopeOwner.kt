/*
 * Runs a pointer input handler for a layout node, launching its job lazily on the first event and
 * cancelling it on reset, density change or detach. awaitPointerEventScope registers a ScopeValue
 * node in awaiters, and dispatchToAwaiters snapshots awaiters into dispatchQueue and resumes each
 * node waiting on the current phase. onPointerEventDispatch keeps the event as pending while any
 * pointer is not yet up, so processPendingEvent can later replay it with pointers released.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputResetException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ScopeOwner(
    @JvmField var key: Any?,
    @JvmField var input: Any?,
    @JvmField var keys: Array<Any?>?,
    @JvmField var pointerInputHandler: Function2<Any?, Any?, Any?>?
) : NodeBase(), CoroutineScope2, Density, PointerInputScope {

    /**
     * Set by the first onPointerEventDispatch and reset to null by cancelPointerInputJob, so the
     * next event launches a new job.
     */
    @JvmField
    var job: CoroutineExceptionReporter? = null

    /**
     * Holds the latest dispatched event while at least one of its changes has not changed to up;
     * null otherwise, or after processPendingEvent replays it.
     */
    @JvmField
    var pendingEvent: ResultWrapper? = null

    /**
     * Replaced only by Initial-phase dispatches and by the synthetic event built in
     * processPendingEvent.
     */
    @JvmField
    var lastEvent: ResultWrapper = PointerEventHolder.empty

    /**
     * Registered awaiter nodes; every access to it here is synchronized on the vector itself.
     */
    @JvmField
    val awaiters = Vector2(arrayOfNulls<ScopeValue>(16))

    /**
     * Per-dispatch snapshot of awaiters, walked without the lock and emptied after each dispatch.
     */
    @JvmField
    val dispatchQueue = Vector2(arrayOfNulls<ScopeValue>(16))

    @JvmField
    var size = 0L

    // Dispatches a copy of the pending event with every pointer released.
    override fun processPendingEvent() {
        val pendingEvent0 = pendingEvent ?: return
        val changes = pendingEvent0.changes as List<*>
        val size = changes.size
        for (i in 0 until size) {
            // If no change is pressed, the method returns and leaves pendingEvent unchanged; the
            // first pressed change triggers a copy of the whole list.
            if ((changes[i] as CoroutineOwner).pressed) {
                val arrayList = ArrayList<CoroutineOwner>(changes.size)
                val size2 = changes.size
                for (i2 in 0 until size2) {
                    val pointerInputChange = changes[i2] as CoroutineOwner
                    arrayList.add(
                        CoroutineOwner(
                            pointerInputChange.id,
                            pointerInputChange.uptime,
                            pointerInputChange.position,
                            false,
                            pointerInputChange.pressure,
                            pointerInputChange.uptime,
                            pointerInputChange.position,
                            pointerInputChange.pressed,
                            pointerInputChange.pressed,
                            1,
                            0L
                        )
                    )
                }
                val pointerEvent = ResultWrapper(arrayList, null)
                lastEvent = pointerEvent
                // All three phases run in order on the same copy before pendingEvent is cleared.
                dispatchToAwaiters(pointerEvent, LoadPhase.Initial)
                dispatchToAwaiters(pointerEvent, LoadPhase.Main)
                dispatchToAwaiters(pointerEvent, LoadPhase.Final)
                pendingEvent = null
                return
            }
        }
    }

    override fun toSpFromPx(f: Float): Long {
        // Pixels are turned into dp first, then dp into sp.
        return MathUtils.dpToSp(this, toDpFloat(f))
    }

    override fun onPlacementChanged() {}

    override fun toDpFromInt(i: Int): Float {
        // At density 2, 10 px gives 5 dp.
        return i / density()
    }

    override fun toDpFloat(f: Float): Float {
        return f / density()
    }

    override fun onReset() {
        cancelPointerInputJob()
    }

    override fun getDensity(): Float {
        return NodeLookup.requireLayoutNode(this).density.getDensity()
    }

    override fun toPxFromDp(f: Float): Float {
        return density() * f
    }

    override fun roundToPxInt(f: Float): Int {
        return StringUtils.roundToPx(this, f)
    }

    override fun isSpecial(): Boolean {
        return false
    }

    override fun density(): Float {
        return NodeLookup.requireLayoutNode(this).density.density()
    }

    override fun toSize(j: Long): Long {
        return StringUtils.toSize(j, this)
    }

    /**
     * A density change cancels the running handler, in the same way as a reset or detach.
     */
    override fun onDensityChange() {
        cancelPointerInputJob()
    }

    override fun toPxInt(j: Long): Float {
        return StringUtils.textUnitToPx(j, this)
    }

    override fun onRemeasured(j: Long): Long {
        return StringUtils.toDpSize(j, this)
    }

    override fun onPointerEventDispatch(eventType: ResultWrapper, event: LoadPhase, size: Long) {
        this.size = size
        if (event == LoadPhase.Initial) {
            lastEvent = eventType
        }
        // Started undispatched, so the handler runs on this thread up to its first suspension
        // before the event reaches the awaiters below.
        if (job == null) {
            job = CoroutineLaunchers.launch(
                coroutineScope(),
                null,
                CoroutineStart.UNDISPATCHED,
                ScopeOwnerLaunch(this, null),
                1
            )
        }
        dispatchToAwaiters(eventType, event)
        // The event is kept only while some pointer has not been released.
        var eventToKeep: ResultWrapper? = eventType
        val changes = eventType.changes as List<*>
        val size3 = changes.size
        var i3 = 0
        // Example: changes [up, still down] stop at index 1 and keep the event; all up, or an
        // empty list, reach the end and store null.
        while (true) {
            if (i3 >= size3) {
                eventToKeep = null
                break
            }
            if (!UiHelpers.changedToUpIgnoreConsumed(changes[i3] as CoroutineOwner)) {
                break
            }
            i3++
        }
        pendingEvent = eventToKeep
    }

    override fun onDetach() {
        cancelPointerInputJob()
    }

    override fun onPositionCompute(j: Long): Float {
        return MathUtils.textUnitToDp(j, this)
    }

    fun awaitPointerEventScope(
        block: Function2<Any?, Any?, Any?>,
        completion: Continuation<Any?>
    ): Any? {
        val coroutine = CancellableAwait(1, ContinuationHelpers.intercepted(completion))
        coroutine.initCancellability()
        val node = ScopeValue(this, coroutine)
        // The block starts while the lock is held, after the node is added, so a dispatch cannot
        // take its snapshot between the two steps.
        synchronized(awaiters) {
            awaiters.add(node)
            GuardedContinuation(
                ContinuationHelpers.intercepted(ContinuationHelpers.createUnintercepted(node, node, block)),
                CoroutineSingletons.COROUTINE_SUSPENDED
            ).resume(Unit)
        }
        coroutine.invokeOnCancellation(ActionLambda(node, 10))
        return coroutine.getResult()
    }

    fun dispatchToAwaiters(value: ResultWrapper, loadPhase: LoadPhase) {
        synchronized(awaiters) {
            // Appending under the lock lets awaiters register or leave during resumption without
            // changing the list being walked.
            dispatchQueue.addAll(dispatchQueue.size, awaiters)
        }
        try {
            val ordinal = loadPhase.ordinal
            // Ordinals 0 and 2 fall through to the forward walk below; any other ordinal besides 1
            // resumes nothing.
            if (ordinal != 0) {
                if (ordinal == 1) {
                    // The main pass resumes the awaiters in reverse order.
                    val count = dispatchQueue.size
                    if (count > 0) {
                        var i = count - 1
                        val content = dispatchQueue.content
                        do {
                            val scopeValue = content[i] as ScopeValue
                            if (loadPhase == scopeValue.awaitPass) {
                                val continuation = scopeValue.continuation
                                if (continuation != null) {
                                    // Clearing the continuation first means a node is resumed at
                                    // most once, even if it is still queued.
                                    scopeValue.continuation = null
                                    continuation.resume(value)
                                }
                            }
                        } while (--i >= 0)
                    }
                    return
                }
                if (ordinal != 2) {
                    return
                }
            }
            val count = dispatchQueue.size
            if (count > 0) {
                val content = dispatchQueue.content
                var i = 0
                do {
                    val scopeValue = content[i] as ScopeValue
                    if (loadPhase == scopeValue.awaitPass) {
                        val continuation = scopeValue.continuation
                        if (continuation != null) {
                            scopeValue.continuation = null
                            continuation.resume(value)
                        }
                    }
                } while (++i < count)
            }
        } finally {
            // The snapshot is cleared even when a resume throws, so stale nodes never carry over
            // into the next dispatch.
            dispatchQueue.clear()
        }
    }

    /**
     * Cancels with PointerInputResetException and drops the reference; with no job it does
     * nothing.
     */
    fun cancelPointerInputJob() {
        val job0 = job
        if (job0 != null) {
            job0.cancel(PointerInputResetException())
            job = null
        }
    }
}
