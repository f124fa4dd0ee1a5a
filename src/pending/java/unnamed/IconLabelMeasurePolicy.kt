/*
 * Lays out an icon child and, when a label slot is set, a label child, each found by layout id.
 * With no label the icon is centred vertically in a box at least the minimum height tall. With a
 * label the two are stacked a fixed icon-to-baseline distance apart, and spacing blends the icon's
 * position between the stacked and centred places. A placer object receives the computed offsets,
 * and the intrinsic sizes come from shared defaults.
 */
package unnamed

import androidx.compose.ui.layout.layoutId
import kotlin.math.max
import kotlin.math.roundToInt
import androidx.compose.ui.layout.MeasurePolicy

class IconLabelMeasurePolicy(
    val label: SlotContent?,
    val spacing: Float
) : MeasurePolicy {

    override fun minIntrinsicWidth(scope: IntrinsicScope, list: List<IntSource>, i: Int): Int {
        return MeasurePolicyDefaults.minIntrinsicWidth(this, scope, list, i)
    }

    override fun measure(scope: MeasuringScope, measurables: List<IntSource>, constraints: Long): MeasureOutcome {
        // first throws NoSuchElementException if no child has layout id "icon"; the same holds for
        // "label" when a label slot is set.
        val iconMeasurable = measurables.first { it.layoutId == "icon" }
        val iconPlaceable = iconMeasurable.measure(constraints)
        val label = label
        val labelPlaceable = label?.let {
            // The label child is only looked up and measured when the label slot is non-null.
            measurables.first { measurable -> measurable.layoutId == "label" }.measure(TimeValue.copy(constraints, 0, 0, 0, 0, 11))
        }
        val result = if (label == null) {
            val iconSize = scope.toPx(NavItemDimens.minHeight)
            val height = ComposeUiSetContent.constrainHeight(iconSize, constraints)
            val y = (height - iconPlaceable.height) / 2
            MeasurePolicyDefaults.layout(scope, iconPlaceable.width, height, IconOnlyPlacer(y, 0, iconPlaceable))
        } else {
            val placeable = labelPlaceable!!
            val fixedSpacing = scope.toPx(NavItemDimens.iconToLabelBaseline)
            val textDistance = placeable.baseline(BaselineLines.first)
            // Space between the icon bottom and the label top that puts the label's first baseline
            // the fixed distance below the icon; for example, 20 px spacing and a 14 px baseline
            // give 6 px.
            val gap = fixedSpacing - textDistance
            val baseHeight = iconPlaceable.height + placeable.height + gap
            val minHeight = scope.toPx(NavItemDimens.minHeight)
            val height = ComposeUiSetContent.constrainHeight(max(baseHeight, minHeight), constraints)
            val topY = (height - baseHeight) / 2
            // Clamped because tight constraints can make the height smaller than the stacked
            // height, which would push content above the top edge.
            val topYAdjusted = if (topY < 0) 0 else topY
            val iconHeight = iconPlaceable.height
            // With a 56 px height, a 24 px icon and a 46 px stack, topY is 5 and this is 16, so
            // the icon offset is 11 px at spacing 0 and 0 at spacing 1.
            val iconHeightDifference = (height - iconHeight) / 2
            val maxWidth = max(placeable.width, iconPlaceable.width)
            val labelX = (maxWidth - placeable.width) / 2
            val iconX = (maxWidth - iconPlaceable.width) / 2
            // Shifts the icon between its centred and its stacked position.
            val iconOffset = ((1 - spacing) * (iconHeightDifference - topYAdjusted)).roundToInt()
            MeasurePolicyDefaults.layout(
                scope,
                maxWidth,
                height,
                IconLabelPlacer(
                    spacing,
                    placeable,
                    labelX,
                    topYAdjusted + iconHeight + gap,
                    iconOffset,
                    iconPlaceable,
                    iconX,
                    topYAdjusted
                )
            )
        }
        return result
    }

    override fun minIntrinsicHeight(scope: IntrinsicScope, list: List<IntSource>, i: Int): Int {
        return MeasurePolicyDefaults.minIntrinsicHeight(this, scope, list, i)
    }

    override fun maxIntrinsicWidth(scope: IntrinsicScope, list: List<IntSource>, i: Int): Int {
        return MeasurePolicyDefaults.maxIntrinsicWidth(this, scope, list, i)
    }

    override fun maxIntrinsicHeight(scope: IntrinsicScope, list: List<IntSource>, i: Int): Int {
        return MeasurePolicyDefaults.maxIntrinsicHeight(this, scope, list, i)
    }
}
