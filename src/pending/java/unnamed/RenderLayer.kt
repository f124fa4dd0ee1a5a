/*
 * Wraps a ViewProperties layer and keeps its outline, position and shape in step with the sizes
 * and corner radius set on it, while tracking child layers for release. drawInto records the size,
 * repositions the layer, and rebuilds the outline when no outline size overrides it. executeDraw
 * then runs the draw block between setting and clearing childLayers.detectClicks. updateOutline
 * and computeShape read the same size, outlineSize and cornerRadius fields, and
 * updateOutlineProperties resets the cached path and shape when these change. layerCount counts
 * references: a decrementAndRelease call that brings it to zero after a release was requested
 * releases the current child and every layer in the set.
 */
package unnamed

import android.graphics.Outline
import android.graphics.Path
import android.os.Build

class RenderLayer(
    val graphicsLayer: ViewProperties
) {

    /**
     * Read as the left and top of the outline rectangle in updateOutline and computeShape.
     */
    var size: Long = 0L
    var density: Density = ContextExt.defaultDensity
    var layoutDirection: LayoutDirection = LayoutDirection.Ltr

    var paint: DrawScope2? = null
    var drawBlock: Function1<*, Unit> = LambdaSwitch.instance4

    /**
     * Holds x in the high 32 bits and y in the low 32 bits; for 0x0000000A00000014, drawInto
     * passes 10 and 20 as setPosition's first two arguments.
     */
    var pivot: Long = 0L
    /**
     * The last size given to drawInto; the outline uses it whenever outlineSize holds the unset
     * marker.
     */
    var drawSize: Long = 0L

    // 9205357640488583168L marks a size that has not been set
    var outlineSize: Long = 9205357640488583168L

    /**
     * The layer starts without clipping to its bounds.
     */
    init {
        graphicsLayer.setClipToBounds(false)
    }

    /**
     * Starts true, so the first updateOutline call builds an outline.
     */
    var isDirty: Boolean = true
    var releaseRequested = false
    var outlineNotClippable = false
    var fallbackSize = 9205357640488583168L
    var cornerRadius = 0f
    var clipPath: PathHolder? = null

    /**
     * A reference count lowered by decrementAndRelease; releaseLayer acts only when it is zero.
     */
    var layerCount = 0

    var childLayers = ChildLayerHolder(3)

    var lastPath: PathHolder? = null

    /**
     * Reusable [Outline] for this layer.
     */
    var outline: Outline? = null

    /**
     * Built on demand by computeShape and dropped by updateOutlineProperties when the geometry
     * changes.
     */
    var shapeCache: OutlineShape? = null

    /**
     * Does nothing unless isDirty is set, and it clears isDirty at the end in every case, so a
     * later call with no new change keeps the existing outline.
     */
    fun updateOutline() {
        if (isDirty) {
            val layer = graphicsLayer
            val apiLevel = Build.VERSION.SDK_INT
            var localPath: Outline? = null

            // With no overlapping rendering and a pivotX of zero or less, the layer gets no
            // outline at all.
            if (!layer.hasOverlappingRendering() && !(layer.getPivotX() > 0.0f)) {
                layer.setOutline(null)
            } else {
                val pathClip = clipPath
                if (pathClip != null) {
                    // Up to API 28 a non-convex path is not used as the outline
                    val computed: Path = pathClip.path
                    // In this branch localPath stays null, so the layer receives a null outline
                    // below, and outlineNotClippable records the case.
                    if (apiLevel <= 28 && !computed.isConvex) {
                        outline?.setEmpty()
                        outlineNotClippable = true
                    } else {
                        localPath = outline
                        if (localPath == null) {
                            localPath = Outline()
                            outline = localPath
                        }

                        // setPath is used from API 30; lower levels take setConvexPath.
                        if (apiLevel >= 30) {
                            OutlinePathHelper.setPath(localPath, pathClip)
                        } else {
                            localPath.setConvexPath(computed)
                        }
                        // Records whether the platform can clip to this outline.
                        outlineNotClippable = !localPath.canClip()
                    }
                    clipPath = pathClip
                    localPath?.setAlpha(layer.getAlpha())
                    layer.setOutline(localPath)
                } else {
                    localPath = outline
                    if (localPath == null) {
                        localPath = Outline()
                        outline = localPath
                    }

                    // The rectangle's size is drawSize unless outlineSize has been set.
                    var outlineDimensions = ClassLookup.toSize(drawSize)
                    val elementSize = size

                    if (outlineSize != 9205357640488583168L) {
                        outlineDimensions = outlineSize
                    }

                    // Example: left 4 and top 6 with an outline size of 100 by 50 give the
                    // rectangle 4, 6, 104, 56, rounded to ints for setRoundRect.
                    val left = DurationParam.x(elementSize)
                    val top = DurationParam.y(elementSize)
                    val right = Size2.width(outlineDimensions) + left
                    val bottom = Size2.height(outlineDimensions) + top

                    localPath.setRoundRect(
                        Math.round(left),
                        Math.round(top),
                        Math.round(right),
                        Math.round(bottom),
                        cornerRadius
                    )

                    // The outline copies the layer's alpha when it is built; setAlphaValue does
                    // not mark it dirty, so the outline keeps that alpha until it is rebuilt.
                    localPath.setAlpha(layer.getAlpha())
                    layer.setOutline(localPath)
                }
            }
        }
        isDirty = false
    }

    fun releaseLayer() {
        // Nothing is released while references remain or before a release is requested.
        if (releaseRequested && layerCount == 0) {
            val tracker = childLayers
            // The current child is dropped first and its own count is lowered, which may release
            // it in turn.
            val current = tracker.currentDrawElements as RenderLayer?
            if (current != null) {
                current.decrementAndRelease()
                tracker.currentDrawElements = null
            }
            val keys = tracker.pushTarget as LayerSet?
            if (keys != null) {
                val elements = keys.elements
                val metadata = keys.metadata
                // The walk reads metadata in 8-byte words, one byte per set slot, from word 0
                // through metadata.size - 2.
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                        var slot = metadata[i]
                        // A word is skipped when every byte has its high bit set and its low bit
                        // clear; eight 0x80 bytes produce exactly the mask, so such a word is
                        // passed over.
                        if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // count is 8 for every word except the last, where it is 7: with
                            // lastIndex 3 and i 3, (0).inv() is -1, and shifting its sign bit down
                            // gives 1.
                            val count = 8 - ((i - lastIndex).inv() ushr 31)
                            for (j in 0 until count) {
                                // A slot is in use when its metadata byte is below 0x80
                                if ((slot and 0xffL) < 128L) {
                                    (elements[(i shl 3) + j] as RenderLayer).decrementAndRelease()
                                }
                                // Brings the next byte into the low eight bits; byte j of word i
                                // matches element 8 * i + j.
                                slot = slot shr 8
                            }
                            // Only the last word is short, so the walk ends here.
                            if (count != 8) {
                                break
                            }
                        }
                        if (i == lastIndex) {
                            break
                        }
                        i++
                    }
                }
                // After each listed layer loses a reference, the set is emptied and this layer is
                // reset.
                keys.clear()
            }
            graphicsLayer.reset()
        }
    }

    /**
     * Returns the cached shape, or else builds one from clipPath or, without a path, from the same
     * rectangle that updateOutline uses.
     */
    fun computeShape(): OutlineShape {
        var computed = shapeCache
        val pathClip = clipPath

        if (computed == null) {
            if (pathClip != null) {
                computed = PathShape(pathClip)
                shapeCache = computed
            } else {
                var outlineDimensions = ClassLookup.toSize(drawSize)
                val elementSize = size

                if (outlineSize != 9205357640488583168L) {
                    outlineDimensions = outlineSize
                }

                val left = DurationParam.x(elementSize)
                val top = DurationParam.y(elementSize)
                val right = Size2.width(outlineDimensions) + left
                val bottom = Size2.height(outlineDimensions) + top
                val radius = cornerRadius

                // A positive cornerRadius gives a rounded rectangle with the radius packed twice
                // for each of the four corners; zero or less gives a plain rectangle.
                computed = if (radius > 0.0f) {
                    val radCall = ArgumentsPacking.pack(radius, radius)
                    val localInput = ArgumentsPacking.pack(
                        FloatPacking.x(radCall),
                        FloatPacking.y(radCall)
                    )
                    val roundRectInput = RoundRectInput(left, top, right, bottom, localInput, localInput, localInput, localInput)
                    RectShape(roundRectInput)
                } else {
                    val rectInput = RectInput(left, top, right, bottom)
                    RectangleShape(rectInput)
                }
                shapeCache = computed
            }
        }

        return computed
    }

    /**
     * Lowers the count and then tries releaseLayer, which can cascade to child layers.
     */
    fun decrementAndRelease() {
        layerCount--
        releaseLayer()
    }

    fun drawInto(density: Density, layoutDirection: LayoutDirection, newSize: Long, block: Function1<*, Unit>) {
        // Only a changed size moves the layer and may rebuild the outline.
        if (!PackedSize.isEqual(this.drawSize, newSize)) {
            this.drawSize = newSize
            graphicsLayer.setPosition(
                (pivot shr 32).toInt(),
                (pivot and 0xffffffffL).toInt(),
                newSize
            )
            // The outline follows drawSize only while outlineSize is unset, so only then is it
            // rebuilt here.
            if (outlineSize == 9205357640488583168L) {
                // if the size changes and the outline is not overridden
                // it needs to be updated
                isDirty = true
                updateOutline()
            }
        }

        this.density = density
        this.layoutDirection = layoutDirection
        this.drawBlock = block
        executeDraw()
    }

    /**
     * Runs the draw block, then lowers each layer that was recorded before the draw.
     */
    fun executeDraw() {
        val tracker = childLayers
        // Before drawing, the current child and the contents of pushTarget are moved to the
        // previous holders.
        tracker.previousDrawElements = tracker.currentDrawElements as RenderLayer?
        val current = tracker.pushTarget as LayerSet?
        if (current != null && current.isNotEmpty()) {
            var previous = tracker.outlineShape as LayerSet?
            if (previous == null) {
                val capacity = ScatterSets.defaultCapacity
                previous = LayerSet()
                tracker.outlineShape = previous
            }
            previous.addAll(current)
            current.clear()
        }
        // detectClicks is true only while the draw block runs.
        tracker.detectClicks = true

        graphicsLayer.drawInto(density, layoutDirection, this, drawBlock)

        tracker.detectClicks = false
        // After the draw, the previous child and each layer in the previous set lose one
        // reference; the set walk matches the one in releaseLayer.
        val previousLayer = tracker.previousDrawElements as RenderLayer?
        previousLayer?.decrementAndRelease()

        val previousSet = tracker.outlineShape as LayerSet?
        if (previousSet != null && previousSet.isNotEmpty()) {
            val elements = previousSet.elements
            val metadata = previousSet.metadata
            val lastIndex = metadata.size - 2
            if (lastIndex >= 0) {
                var i = 0
                while (true) {
                    var slot = metadata[i]
                    if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                        val count = 8 - ((i - lastIndex).inv() ushr 31)
                        for (j in 0 until count) {
                            // A slot is in use when its metadata byte is below 0x80
                            if ((slot and 0xffL) < 128L) {
                                (elements[(i shl 3) + j] as RenderLayer).decrementAndRelease()
                            }
                            slot = slot shr 8
                        }
                        if (count != 8) {
                            break
                        }
                    }
                    if (i == lastIndex) {
                        break
                    }
                    i++
                }
            }
            previousSet.clear()
        }
    }

    /**
     * Writes alpha only when it differs from the layer's current value.
     */
    fun setAlphaValue(y: Float) {
        val layer = graphicsLayer
        if (layer.getAlpha() != y) {
            layer.setAlpha(y)
        }
    }

    /**
     * Update the properties of the outline. If the requested values are the same as our current
     * outline, we keep the original values
     */
    fun updateOutlineProperties(
        element: Long,
        diffWidth: Long,
        diffHeight: Float
    ) {
        // A set clipPath always forces this update, which replaces the path outline with the
        // rectangle one.
        if (
            !DurationParam.isEqual(size, element) ||
            !Size2.isEqual(outlineSize, diffWidth) ||
            cornerRadius != diffHeight ||
            clipPath != null
        ) {
            // Clearing shapeCache and clipPath makes computeShape and updateOutline rebuild from
            // the new rectangle values.
            shapeCache = null
            clipPath = null
            isDirty = true
            outlineNotClippable = false

            size = element
            outlineSize = diffWidth
            cornerRadius = diffHeight

            updateOutline()
        }
    }
}
