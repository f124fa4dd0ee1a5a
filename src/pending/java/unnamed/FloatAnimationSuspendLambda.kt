/*
 * Animates a float from 0 to the progress the scroll controller computes for the delay, using an
 * AnimationBlock built from the config, controller and scope.
 */
package unnamed

suspend fun AnimationScope.floatAnimation(
    scrollController: ScrollController,
    delayMillis: Long,
    animationConfig: FloatHolder
) {
    val fraction = scrollController.computeProgress(delayMillis)
    val block = AnimationBlock(animationConfig, scrollController, this, 5)
    ViewFinder.animate(
        0f,
        fraction,
        block = block
    )
}
