/*
 * Collects an upstream flow into a shared stream as a resumable state machine, choosing how by the
 * sharing strategy. An eager strategy collects at once. A lazy strategy first waits until the
 * subscription-count flow yields a value that SubscriberCountCheck accepts, then collects. Any
 * other strategy turns subscription counts into distinct commands, and LatestCommandBlock reacts
 * to the latest one. The state field records which suspension point a resume returns to.
 */
package unnamed

import kotlin.coroutines.Continuation

public class CollectWithContext(
    val strategy: SharingStrategy,
    val upstream: DataFlow,
    shared: MutableSharedStream,
    val initialValue: Any?,
    continuation: Continuation<*>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    var state: Int = 0
    /**
     * Kept as the base type so subscriptionCount can be called on it; create casts it back to
     * MutableSharedStream for the copy.
     */
    val shared: SharedStreamBase = shared as SharedStreamBase

    public override operator fun invoke(p1: Any?, p2: Any?): Any? {
        // Builds a fresh instance bound to the given continuation and runs it from state 0; the
        // scope argument is only cast, never stored.
        return (create(p1 as TaskScope, p2 as Continuation<*>) as CollectWithContext).invokeSuspend(Unit)
    }

    public override fun create(o: Any?, continuation: Continuation<*>): Continuation<Unit> {
        val shared = this.shared
        return CollectWithContext(strategy, upstream, shared as MutableSharedStream, initialValue, continuation)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val coroutineSuspended: Any = CoroutineMarkers.COROUTINE_SUSPENDED
        val state = this.state
        val shared = this.shared
        val upstream = this.upstream
        // On resume, states 1, 3 and 4 mean a terminal collection has finished, so only a failure
        // is rethrown. State 2 means the lazy wait has ended, and control falls through to the
        // upstream collection below.
        if (state != 0) {
            if (state == 1) {
                ResultChecks.throwOnFailure(result)
                return Unit
            }
            if (state != 2) {
                if (state != 3 && state != 4) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                ResultChecks.throwOnFailure(result)
                return Unit
            }
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            val eager: EagerStrategy = SharingStrategies.eagerly
            val strategy = this.strategy
            if (strategy === eager) {
                this.state = 1
                if (upstream.collect(shared as StreamCollector, this) === coroutineSuspended) {
                    return coroutineSuspended
                }
                return Unit
            }
            if (strategy !== SharingStrategies.lazily) {
                val commands = FlowOps.distinctUntilChanged(strategy.command(shared.subscriptionCount()))
                val block = LatestCommandBlock(upstream, shared as MutableSharedStream, initialValue, null)
                this.state = 4
                if (FlowOps.collectLatest(commands, block, this) === coroutineSuspended) {
                    return coroutineSuspended
                }
                return Unit
            }
            val subscriptionCount = shared.subscriptionCount()
            val check = SubscriberCountCheck(2, null)
            this.state = 2
            if (FlowOps.first(subscriptionCount, check, this) === coroutineSuspended) {
                return coroutineSuspended
            }
        }
        this.state = 3
        if (upstream.collect(shared as StreamCollector, this) === coroutineSuspended) {
            return coroutineSuspended
        }
        return Unit
    }
}
