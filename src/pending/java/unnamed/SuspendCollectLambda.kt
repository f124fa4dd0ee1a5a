/*
 * Hands the incoming scope and block to CoroutineScopeFactory.runScoped as one
 * CollectSourceLambda.
 */
package unnamed

class SuspendCollectLambda(
    val block: AnimatedContentHost
) : suspend (CoroutineScope2) -> Unit {

    override suspend operator fun invoke(it: CoroutineScope2) {
        CoroutineScopeFactory.runScoped(CollectSourceLambda(it, block))
    }
}
