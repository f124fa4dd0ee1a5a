/*
 * Runs a delayed start task against an await result and reports the outcome as tracked events. It
 * launches DelayedStartTask and waits on awaitScope. If the task has already stopped, it closes
 * the owner's activeStart with a Finish or Abort event. Otherwise it cancels the task and, on a
 * true result, emits a StartEvent followed by its FinishEvent. Each return of Unit clears
 * owner.activeStart.
 */
package unnamed

import kotlin.coroutines.Continuation

class ConnectionRetryCoroutine(
    val awaitScope: AwaitScope,
    val startValue: Long,
    val eventSink: EventSink,
    val owner: EventOwner,
    continuation: Continuation<*>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    /**
     * Holds the await result across the cancelAndJoin suspension in state 2.
     */
    var released: Boolean = false
    var state: Int = 0
    /**
     * Holds the launch scope before starting, then the launched task, then the pending
     * FinishEvent, and is cleared before emits that need nothing afterward.
     */
    var pending: Any? = null

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as TaskScope, p2 as Continuation<*>) as ConnectionRetryCoroutine).invokeSuspend(Unit)
    }

    override fun create(obj: Any?, continuation: Continuation<*>): Continuation<Unit> {
        val v = ConnectionRetryCoroutine(awaitScope, startValue, eventSink, owner, continuation)
        // The scope passed to invoke is kept here so state 0 can launch in it.
        v.pending = obj
        return v
    }

    override fun invokeSuspend(result: Any?): Any? {
        val coroutineSuspended: Any = CoroutineMarkers.COROUTINE_SUSPENDED
        val state = this.state
        val owner = this.owner
        val eventSink = this.eventSink
        val finishEvent: FinishEvent
        if (state == 3) {
            finishEvent = pending as FinishEvent
            ResultChecks.throwOnFailure(result)
        } else {
            val success: Boolean
            if (state == 2) {
                success = released
                ResultChecks.throwOnFailure(result)
            } else {
                if (state != 0 && state != 1) {
                    if (state != 4 && state != 5) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(result)
                    owner.activeStart = null
                    return Unit
                }
                val task: TaskJob
                val outcome: Any?
                if (state == 0) {
                    ResultChecks.throwOnFailure(result)
                    val scope = pending as TaskScope
                    val delayedStart = DelayedStartTask(this.owner, startValue, this.eventSink, null)
                    task = CoroutineLauncher.launch(scope, null, null, delayedStart, 3)
                    this.pending = task
                    this.state = 1
                    outcome = awaitScope.awaitResult(this)
                    if (outcome === coroutineSuspended) {
                        return coroutineSuspended
                    }
                } else {
                    task = pending as TaskJob
                    ResultChecks.throwOnFailure(result)
                    outcome = result
                }
                success = outcome as Boolean
                // If the launched task is no longer active, an existing activeStart is closed with
                // a FinishEvent when the await result is true and an AbortEvent when it is false.
                // A null activeStart emits nothing.
                if (!task.isActive()) {
                    val activeStart = owner.activeStart
                    if (activeStart != null) {
                        val event: TrackedEvent = if (success) FinishEvent(activeStart) else AbortEvent(activeStart)
                        this.pending = null
                        this.state = 5
                        if ((eventSink as EventChannel).emit(event, this) === coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }
                    owner.activeStart = null
                    return Unit
                }
                // The task is still running, so the result is remembered and the task is cancelled
                // and joined before deciding whether to emit.
                this.pending = null
                this.released = success
                this.state = 2
                if (JobUtils.cancelAndJoin(task, this) === coroutineSuspended) {
                    return coroutineSuspended
                }
            }
            if (!success) {
                owner.activeStart = null
                return Unit
            }
            // On success a new StartEvent is emitted first, and its FinishEvent is parked in
            // pending so that state 3 can emit it after the resume.
            val startEvent = StartEvent(startValue)
            finishEvent = FinishEvent(startEvent)
            this.pending = finishEvent
            this.state = 3
            if ((eventSink as EventChannel).emit(startEvent, this) === coroutineSuspended) {
                return coroutineSuspended
            }
        }
        this.pending = null
        this.state = 4
        if ((eventSink as EventChannel).emit(finishEvent, this) === coroutineSuspended) {
            return coroutineSuspended
        }
        owner.activeStart = null
        return Unit
    }
}
