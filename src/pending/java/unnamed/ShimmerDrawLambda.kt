/*
 * Draws the content and then a placeholder over it, each faded by its own animated alpha. The
 * placeholder's outline, size and layout direction are kept in state for the next frame.
 */
package unnamed

import kotlin.Unit

class ShimmerDrawLambda(
    val paint: DrawScope2,
    val lastOutline: OutlineState,
    val shape: Colors,
    val offset: Long,
    val renderParams: RenderParams,
    val lastLayoutDirection: OutlineState,
    val lastSize: OutlineState,
    val contentAlpha: TransitionAnimationState,
    val placeholderAlpha: TransitionAnimationState,
    val highlightProgress: HighlightState
) : Function1<ContentDrawScope, Unit> {
    /**
     * An alpha from 0.01 to 0.99 draws through a saved layer with that alpha on paint, above 0.99
     * draws directly, and below 0.01 draws nothing: 0.5 gets a layer, 0.995 draws plainly, and
     * 0.005 is skipped.
     */
    override operator fun invoke(scope: ContentDrawScope) {
        val _contentAlpha = contentAlpha.animatedValue.value
        if (0.01f <= _contentAlpha && _contentAlpha <= 0.99f) {
            paint.setAlpha(contentAlpha.animatedValue.value)
            val canvas = scope.drawScope.drawContext.canvas()
            canvas.saveLayer(StateInLauncher.rectOf(0L, scope.size()), paint)
            scope.drawContent()
            canvas.restore()
        } else if (contentAlpha.animatedValue.value >= 0.99f) {
            scope.drawContent()
        }
        val _placeholderAlpha = placeholderAlpha.animatedValue.value
        if (0.01f <= _placeholderAlpha && _placeholderAlpha <= 0.99f) {
            paint.setAlpha(placeholderAlpha.animatedValue.value)
            val canvas = scope.drawScope.drawContext.canvas()
            canvas.saveLayer(StateInLauncher.rectOf(0L, scope.size()), paint)
            // drawPlaceholder receives the previous outline, layout direction and size, and its
            // result replaces lastOutline.
            lastOutline.value = ComposeRuntimeUtils.drawPlaceholder(scope, shape, offset, renderParams, (highlightProgress as HighlightStateImpl).progress(), lastOutline.value as OutlineShape?, lastLayoutDirection.value as LayoutDirection?, lastSize.value as Size2?)
            canvas.restore()
        } else if (placeholderAlpha.animatedValue.value >= 0.99f) {
            lastOutline.value = ComposeRuntimeUtils.drawPlaceholder(scope, shape, offset, renderParams, (highlightProgress as HighlightStateImpl).progress(), lastOutline.value as OutlineShape?, lastLayoutDirection.value as LayoutDirection?, lastSize.value as Size2?)
        }
        // Size and layout direction are stored after drawing, so the next frame's placeholder sees
        // this frame's values.
        val currentSize = scope.drawScope.drawContext.size()
        lastSize.value = Size2(currentSize)
        lastLayoutDirection.value = scope.getLayoutDirection()
    }
}
