/*
 * Draws a ripple through a pooled RippleView. bindLayer finds the pool for the root of the
 * composition's local view and caches it, then acquires a layer, starts the ripple on it and keeps
 * it in layerRef. drawContent draws that layer onto the current canvas on each draw. releaseLayer
 * stops the layer, unlinks it from the pool's maps and returns it to freeLayers. Each change to
 * layerRef is followed by BundleBuilder.notifyChanged(this).
 */
package unnamed

import android.view.View

internal class AndroidViewLayerNode(
    interactionSource: InteractionSourceHolder,
    bounded: Boolean,
    radius: Float,
    sizeProvider: LayerSource,
    color: LayerUpdateAction,
) : FlowOwner(
        interactionSource = interactionSource,
        bounded = bounded,
        radius = radius,
        sizeProvider = sizeProvider,
        color = color,
    ),
    RippleLayerClient {

    var layerPool: LayerPool? = null

    private var layerRef: RippleView? = null

    override fun onDone() {
        layerRef = null
        BundleBuilder.notifyChanged(this)
    }

    override fun releaseLayer() {
        layerPool?.let { p ->
            onDone()
            p.maps.activeLayers[this]?.let { layer ->
                layer.stopRipple()
                p.maps.activeLayers[this]?.let { p.maps.layerOwners.remove(it) }
                p.maps.activeLayers.remove(this)
                p.freeLayers.add(layer)
            }
        }
    }

    override fun bindLayer(interaction: DelegateTarget, timeMillis: Long, radius: Float) {
        val activePool =
            layerPool ?: run {
                val view = ColorPalette2.resolveLocal(this, CompositionLocals.LocalView) as View
                LayerPools.poolFor(LayerPools.rootOf(view))
                    .also { layerPool = it }
            }
        val ripple = activePool.acquire(this)
        ripple.startRipple(
            center = interaction,
            bounded = bounded,
            pointerPosition = timeMillis,
            maxRadius = MathUtil.toInt(radius),
            currentTimeNanos = frameClock.frameTimeNanos(),
            density = (sizeProvider.invoke() as SizeInfo).density,
            onStateChanged = SwitchFactory(this, 3)
        )
        layerRef = ripple
        BundleBuilder.notifyChanged(this)
    }

    override fun drawContent(drawScope: ContentDrawContext) {
        val canvas = drawScope.scope.canvasHolder.currentCanvas()
        layerRef?.let { layer ->
            layer.applyRippleBounds(bounds, frameClock.frameTimeNanos(), (sizeProvider.invoke() as SizeInfo).density)
            layer.draw(AndroidCanvases.toAndroid(canvas))
        }
    }

    override fun paintLayer(interaction: DelegateTarget) {
        // Only starts the fade; layerRef is kept, so drawContent keeps drawing the fading ripple
        // until releaseLayer runs.
        layerRef?.fadeOutRipple()
    }
}
