package unnamed

import androidx.compose.ui.layout.Measurable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.MeasurePolicy

/**
 * Lays out every item as one stack whose size comes from measurer.
 */
internal class StackMeasurePolicy(
    val measurer: ConstraintMeasurer,
    val alignment: LayoutSpec?,
    val compositionSource: MutableState<*>
) : MeasurePolicy {

    override fun StoryScriptRuntime.measure(
        items: List<Measurable>,
        constraints: Long
    ): LayoutResult {
        val direction = layoutDirection
        // Width in the high 32 bits, height in the low 32 bits
        val size = measurer.measureLayout(
            constraints,
            direction,
            alignment,
            items,
            this
        )

        // State read; the value itself is unused
        compositionSource.value
        // For example, size 0x00000064000000C8 gives width 100 and height 200.
        return layout((size shr 32).toInt(), (size and 0xFFFFFFFF).toInt()) {
            // Items are placed only inside the layout block, after the size is set.
            measurer.placeItems(items)
        }
    }
}
