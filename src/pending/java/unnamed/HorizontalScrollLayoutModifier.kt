/*
 * Measures one child so that text wider than the available width keeps its full width, then
 * reports a size clipped to the incoming maximum width and leaves placement to
 * layoutWithTextFieldScrolling with the scroller position, cursor offset and transformed text.
 * equals and hashCode cover the same four constructor values, so instances built from equal inputs
 * compare equal.
 */
package unnamed

import kotlin.math.min

class HorizontalScrollLayoutModifier(
    val scrollerPosition: ScrollerPosition,
    val cursorOffset: Int,
    val transformedText: TransformedText,
    val textLayoutResultProvider: () -> TextLayoutResult?
) : LayoutModifier {
    /**
     * The child's max intrinsic width at the maximum height is checked first, to decide whether
     * the incoming constraints are kept.
     */
    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        // Content that does not fit may grow horizontally without limit
        val childConstraints = if (measurable.maxIntrinsicWidth(constraints.maxHeight) < constraints.maxWidth) {
            constraints
        } else {
            // Example: maxWidth 200 and intrinsic width 350 measure the child at 350 wide, while
            // the width reported below is min(350, 200) = 200.
            constraints.copy(maxWidth = Int.MAX_VALUE)
        }
        val placeable = measurable.measure(childConstraints)
        val width = min(placeable.width, constraints.maxWidth)
        return layout(width, placeable.height) {
            layoutWithTextFieldScrolling(this, width, placeable, textLayoutResultProvider, scrollerPosition, cursorOffset, transformedText)
        }
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is HorizontalScrollLayoutModifier -> false
            else -> {
                other as HorizontalScrollLayoutModifier
                when {
                    scrollerPosition != other.scrollerPosition -> false
                    cursorOffset != other.cursorOffset -> false
                    transformedText != other.transformedText -> false
                    textLayoutResultProvider != other.textLayoutResultProvider -> false
                    else -> true
                }
            }
        }
    }

    /**
     * Folds the four values that equals compares, in the same order, using multiplier 31.
     */
    override fun hashCode(): Int {
        return 31 * (
                31 * (
                        31 * scrollerPosition.hashCode() + cursorOffset
                        ) + transformedText.hashCode()
                ) + textLayoutResultProvider.hashCode()
    }

    override fun toString(): String =
        "HorizontalScrollLayoutModifier(scrollerPosition=$scrollerPosition, cursorOffset=$cursorOffset, " +
                "transformedText=$transformedText, textLayoutResultProvider=$textLayoutResultProvider)"
}
