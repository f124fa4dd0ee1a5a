package unnamed

import kotlin.math.abs

/**
 * Builds the scroll block that reports [index] to [onTargetIndex], jumps close to the target first
 * when it lies at least three items outside the visible range, and then animates the remaining
 * distance plus [scrollOffset] using [animationSpec].
 */
internal fun animateScrollToItem(
    onTargetIndex: CallbackLambda,
    index: Int,
    scrollState: ItemScrollScope,
    scrollOffset: Float,
    animationSpec: AnimSpec
): suspend (ScrollingScope) -> Unit = { scope ->
    onTargetIndex.invoke(scope, index)

    // whether we scroll forward or backward
    val isScrollForward = index > (scrollState.layoutInfo as VisibleItemsInfo).firstVisibleIndex
    val lastVisibleIndex = scrollState.lastVisibleIndex()
    val itemsInfo = scrollState.layoutInfo as VisibleItemsInfo
    val visibleCount = lastVisibleIndex - itemsInfo.firstVisibleIndex + 1
    if ((isScrollForward && index > scrollState.lastVisibleIndex() ||
                !isScrollForward && index < itemsInfo.firstVisibleIndex) &&
        abs(index - itemsInfo.firstVisibleIndex) >= 3
    ) {
        // Jump so that about one screen of items remains to animate; e.g. first visible 10,
        // visible count 5, target 40 snaps to 35.
        val jumpIndex = if (isScrollForward) {
            (index - visibleCount).coerceAtLeast(itemsInfo.firstVisibleIndex)
        } else {
            (visibleCount + index).coerceAtMost(itemsInfo.firstVisibleIndex)
        }
        // Snapping with offset 0 puts the jump item at the start, so distanceTo measures from
        // there.
        scrollState.snapToItem(jumpIndex, 0)
    }

    val offset = scrollState.distanceTo(index) + scrollOffset
    val previousValue = FloatHolder()
    animateValue(0f, offset, animationSpec = animationSpec, block = ScrollDeltaBlock(previousValue, scope, 0))
}
