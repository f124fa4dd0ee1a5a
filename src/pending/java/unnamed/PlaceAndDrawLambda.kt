/*
 * Implements two unrelated callbacks in one class, chosen by switchId. The six constructor slots
 * are untyped and cast on every call, so they must hold the types each branch expects, or a
 * ClassCastException is thrown. Branch 0 places children in a measure scope. Every other id draws
 * a square rounded box, then a three-point stroked path whose shape and drawn length follow two
 * animation progress values.
 */
package unnamed

import kotlin.math.floor
import kotlin.math.max
import androidx.compose.runtime.State
import kotlin.jvm.internal.Lambda

class PlaceAndDrawLambda(val first: Any?, val second: Any?, val third: Any?, val fourth: Any?, val fifth: Any?, val sixth: Any?, val switchId: Int) : Lambda(1), kotlin.jvm.functions.Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any? {
        when (switchId) {
            0 -> {
                val ez = p1 as MeasureScope
                val c = first as Array<Placeable>
                var i = 0
                // The counter i pairs each placeable with the measurable at the same index, so the
                // list in second needs at least as many entries as the array in first.
                c.forEach {
                    placeBox(
                        ez,
                        it,
                        (second as List<Measurable>)[i],
                        (third as LayoutContext).layoutDirection,
                        (fourth as MutableIntHolder).value,
                        (fifth as MutableIntHolder).value,
                        (sixth as OffsetHolder).value
                    )
                    i++
                }
            }

            else -> {
                val c = p1 as DrawScope
                // Flooring keeps the stroke a whole number of pixels. The single value unpacked
                // from the size is used for both width and height, so the box is always drawn
                // square.
                val strokeWidth = floor(c.toPx(StrokeDimens.width))

                val color1 = ((second as State<*>).value as ColorAlpha).color
                val color2 = ((third as State<*>).value as ColorAlpha).color
                val radius = c.toPx(StrokeDimens.inset)

                val halfStroke = strokeWidth / 2f
                val localParams = StrokeStyle(strokeWidth = strokeWidth)
                val size = PackedSize.unpackFloat(c.size)
                // With equal colours, one filled rounded rect covers the whole box and no separate
                // border is drawn.
                if (ColorAlpha.isSame(color1, color2)) {
                    c.drawRoundRectCommon(
                        color1,
                        size = SizeFactory.createSize(size, size),
                        cornerRadius = AppUtils.packFloats(radius, radius),
                        style = FillStyle
                    )
                } else {
                    // The fill is inset by a full stroke width and its corner radius is reduced by
                    // the same amount, clamped at 0. For size 48, stroke 2 and radius 4, the fill
                    // sits at (2,2) with size 44 and radius 2.
                    c.drawRoundRectCommon(
                        color1,
                        topLeft = AppUtils.packFloatPair(strokeWidth, strokeWidth),
                        size = SizeFactory.createSize(size - 2 * strokeWidth, size - 2 * strokeWidth),
                        cornerRadius = AppUtils.packFloats(
                            max(0f, radius - strokeWidth),
                            max(0f, radius - strokeWidth)
                        ),
                        style = FillStyle
                    )

                    // The outline is inset by half a stroke so the centred stroke stays inside the
                    // box. With the same numbers, it sits at (1,1) with size 46 and radius 3.
                    c.drawRoundRectCommon(
                        color2,
                        topLeft = AppUtils.packFloatPair(halfStroke, halfStroke),
                        size = SizeFactory.createSize(size - strokeWidth, size - strokeWidth),
                        cornerRadius = AppUtils.packFloats(radius - halfStroke, radius - halfStroke),
                        style = localParams
                    )
                }
                val color3 = ((fourth as State<*>).value as ColorAlpha).color
                // animatedFloat sets how much of the path length is drawn, while progress moves
                // the path's points.
                val animatedFloat = ((fifth as AnimationState).progress.value as Number).toFloat()
                val progress = ((sixth as AnimationState).progress.value as Number).toFloat()
                val md1 = StrokeStyle(
                    strokeWidth = strokeWidth,
                    cap = StrokeCap.Round
                )
                val d2 = PackedSize.unpackFloat(c.size)
                // At progress 0 the points are (0.2,0.5), (0.4,0.7) and (0.8,0.3) of the side
                // length. At progress 1 all three lie on y = 0.5, which gives a straight line. p3
                // stays at 0.5 either way.
                val p1 = lerp(0.4f, 0.5f, progress.toFloat())
                val p2 = lerp(0.7f, 0.5f, progress.toFloat())
                val p3 = lerp(0.5f, 0.5f, progress.toFloat())
                val p4 = lerp(0.3f, 0.5f, progress.toFloat())


                val c1 = first as PathState
                // The PathState is reused across draws, so both paths are reset here; otherwise
                // segments from earlier frames would pile up.
                c1.path.reset()

                c1.path.moveTo(0.2f * d2, p3 * d2)
                c1.path.lineTo(p1 * d2, p2 * d2)
                c1.path.lineTo(0.8f * d2, p4 * d2)

                // The path is measured as open, so the trimmed length covers only the two line
                // segments and not a closing edge.
                c1.measurer.setPath(c1.path, false)
                c1.segmentPath.reset()
                c1.measurer.getSegment(
                    startDistance = 0f,
                    stopDistance = c1.measurer.length * animatedFloat.toFloat(),
                    destination = c1.segmentPath
                )

                // Only the trimmed segment is drawn, with round caps.
                c.drawPathCommon(c1.segmentPath, color3, style = md1)
            }
        }
        // Both branches return Unit, so callers get no result.
        return Unit
    }
}
