package unnamed

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function3

/**
 * Picks one of two hints: the one with the newer generation wins; for the same generation the
 * later hint wins when it takes priority over the earlier one for [loadType].
 */
class LoadStateSelector(
    val loadType: LoadType,
    continuation: Continuation<Any?>?,
) : SuspendLambda(3, continuation),
    Function3<GenerationalHint, GenerationalHint, Continuation<Any?>, Any?> {

    lateinit var previous: GenerationalHint
    lateinit var next: GenerationalHint

    /**
     * Each call builds a fresh instance holding both hints, so one instance is never shared
     * between calls.
     */
    override fun invoke(p1: GenerationalHint, p2: GenerationalHint, p3: Continuation<Any?>): Any? {
        return LoadStateSelector(loadType, p3).apply {
            previous = p1
            next = p2
        }.invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        ResultChecks.throwOnFailure(result)
        val previous = this.previous
        val next = this.next
        val nextGeneration = next.generation
        val previousGeneration = previous.generation
        // Example: generations 3 and 2 pick next at once; with equal generations, next wins only
        // if its hint takes priority for loadType, else previous is kept.
        val preferNext = when {
            nextGeneration > previousGeneration -> true
            nextGeneration < previousGeneration -> false
            else -> HintPriority.shouldPrioritizeOver(next.hint, previous.hint, loadType)
        }
        return if (preferNext) next else previous
    }
}
