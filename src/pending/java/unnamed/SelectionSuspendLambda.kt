/*
 * Tracks one pointer through a gesture as a resumable state machine. Each round waits for an event
 * on the main pass, checks it, waits for the final pass of the same event, then updates the
 * tracked change, repeating until the finished flag is set. label records which await to resume
 * from. scope, mainEvent and finished carry local state across suspensions, so they are written
 * back before each await. ref holds the tracked down change and ref1 the matching change from the
 * latest event, or null when there is none. create() builds a fresh instance that shares both
 * refs, and invoke() starts it.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

/**
 * Suspend block that follows the tracked pointer across pointer events,
 * updating [ref] with the current down change and [ref1] with the latest matching change.
 */
class SelectionSuspendLambda(
    @JvmField val ref: Ref.ObjectRef<Any?>,
    @JvmField val ref1: Ref.ObjectRef<Any?>,
    continuation: Continuation<*>?,
) : SuspendBlock(2, continuation), Function2<Any?, Any?, Any?> {
    /**
     * Main-pass event kept across the final-pass await, so the final-pass step can inspect the
     * same event.
     */
    @JvmField var mainEvent: PointerEventSnapshot? = null
    /**
     * 0 while tracking continues; 1 once the gesture is over, which makes the next phase 0 return
     * Unit.
     */
    @JvmField var finished: Int = 0
    /**
     * Resume point: 0 means not started, 1 means suspended awaiting the main pass, 2 means
     * suspended awaiting the final pass.
     */
    @JvmField var label: Int = 0
    @JvmField var scope: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // The new instance shares ref and ref1, so updates made while it runs reach the caller's
        // refs.
        val lambda = SelectionSuspendLambda(ref, ref1, completion)
        lambda.scope = value
        return lambda as Continuation<Unit>
    }

    override fun invoke(obj: Any?, obj2: Any?): Any? {
        return (create(obj as PointerScope, obj2 as Continuation<*>) as SelectionSuspendLambda).invokeSuspend(Unit)
    }

    /**
     * Restores the saved locals for the current label, then enters the loop at the matching phase,
     * so a resumed coroutine continues exactly where it suspended.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspensionState.COROUTINE_SUSPENDED
        var finished: Int
        var event: PointerEventSnapshot?
        val scope: PointerScope
        var awaited: Any?
        // 0: await the main pass, 1: main pass event received, 2: final pass event received
        var phase: Int
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                scope = this.scope as PointerScope
                finished = 0
                event = null
                awaited = null
                phase = 0
            }
            1 -> {
                finished = this.finished
                scope = this.scope as PointerScope
                ResultChecks.throwOnFailure(result)
                event = null
                awaited = result
                phase = 1
            }
            2 -> {
                finished = this.finished
                event = this.mainEvent
                scope = this.scope as PointerScope
                ResultChecks.throwOnFailure(result)
                awaited = result
                phase = 2
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        while (true) {
            when (phase) {
                0 -> {
                    // The finished flag is checked only here, so a round that sets it still
                    // completes its final-pass handling first.
                    if (finished != 0) {
                        return Unit
                    }
                    // State is saved before awaiting, because returning COROUTINE_SUSPENDED
                    // discards the locals.
                    this.scope = scope
                    this.mainEvent = null
                    this.finished = finished
                    this.label = 1
                    awaited = scope.awaitPointerEvent(PointerPass.Main, this)
                    if (awaited === suspended) {
                        return suspended
                    }
                    phase = 1
                }
                1 -> {
                    val current = awaited as PointerEventSnapshot
                    event = current
                    val changes = current.changes as List<*>
                    val size = changes.size
                    var i = 0
                    // The gesture finishes when every change went up, ignoring consumption; an
                    // empty change list also finishes it. One change still down stops the scan.
                    while (true) {
                        if (i >= size) {
                            finished = 1
                            break
                        }
                        if (!PointerChecks.changedToUpIgnoreConsumed(changes[i] as PointerChange)) {
                            break
                        }
                        i++
                    }
                    val changes1 = current.changes as List<*>
                    val size1 = changes1.size
                    // Any consumed change, or one outside the owner's size extended by the touch
                    // padding, also ends tracking.
                    for (j in 0 until size1) {
                        val change = changes1[j] as PointerChange
                        if (change.isConsumed() ||
                            PointerChecks.isOutOfBounds(change, scope.owner.size, scope.extendedTouchPadding())
                        ) {
                            finished = 1
                            break
                        }
                    }
                    this.scope = scope
                    this.mainEvent = current
                    this.finished = finished
                    this.label = 2
                    awaited = scope.awaitPointerEvent(PointerPass.Final, this)
                    if (awaited === suspended) {
                        return suspended
                    }
                    phase = 2
                }
                else -> {
                    // Consumption seen during the final pass sets the finished flag, but the
                    // tracked change is still updated below.
                    val finalChanges = (awaited as PointerEventSnapshot).changes as List<*>
                    val finalSize = finalChanges.size
                    for (i in 0 until finalSize) {
                        if ((finalChanges[i] as PointerChange).isConsumed()) {
                            finished = 1
                            break
                        }
                    }
                    val current = event as PointerEventSnapshot
                    val pointerUp = PointerEvents.isPointerUp(current, (ref.element as PointerChange).id)
                    val changes = current.changes as List<*>
                    // If the tracked pointer went up, tracking moves to the first change still
                    // pressed. For example, with two fingers down and the tracked one lifted, both
                    // refs now hold the other finger. With none pressed, tracking ends.
                    if (pointerUp) {
                        val size = changes.size
                        var i = 0
                        var found: Any?
                        while (true) {
                            if (i >= size) {
                                found = null
                                break
                            }
                            found = changes[i]
                            if ((found as PointerChange).pressed) {
                                break
                            }
                            i++
                        }
                        val newDown = found as PointerChange?
                        if (newDown != null) {
                            ref.element = newDown
                            ref1.element = newDown
                        } else {
                            finished = 1
                        }
                    } else {
                        // Otherwise ref1 gets the change whose id equals the tracked one, or null
                        // if that id is absent from this event.
                        val size = changes.size
                        var i = 0
                        var match: Any? = null
                        while (i < size) {
                            val candidate = changes[i]
                            if (PointerIds.areEqual((candidate as PointerChange).id, (ref.element as PointerChange).id)) {
                                match = candidate
                                break
                            }
                            i++
                        }
                        ref1.element = match
                    }
                    // Returning to phase 0 either ends the coroutine, if the flag is set, or
                    // starts the next round.
                    phase = 0
                }
            }
        }
    }
}
