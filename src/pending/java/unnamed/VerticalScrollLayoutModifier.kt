/*
 * A single-element layout modifier that measures its child and caps the reported height at the
 * incoming maximum. It places the child through a LayoutPlacementBlock that receives the capped
 * height, this modifier and the measured placeable. Intrinsic sizes and parent data are delegated
 * to LazyListItems helpers with this modifier passed in, while equals and hashCode use all four
 * constructor values.
 */
package unnamed

import kotlin.math.min
import androidx.compose.ui.Modifier

/**
 * Layout modifier for vertically scrolled text field content.
 */
internal class VerticalScrollLayoutModifier(
    val scrollerPosition: ScrollerPosition,
    val cursorOffset: Int,
    val transformedText: TransformedText,
    val textLayoutResultProvider: () -> Any?
) : LayoutModifier {

    public override fun modifyParentData(other: Modifier): Modifier {
        return LazyListItems.modifyParentData(this, other)
    }

    public override fun minIntrinsicWidth(scope: IntrinsicMeasureScope, measurable: IntSource, size: Int): Int {
        return LazyListItems.minIntrinsicWidth(this, scope, measurable, size)
    }

    /**
     * The provider is compared by its own equals, which for a plain lambda is reference identity.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is VerticalScrollLayoutModifier) return false
        val tx = other as VerticalScrollLayoutModifier
        if (!scrollerPosition.equals(tx.scrollerPosition)) return false
        if (cursorOffset != tx.cursorOffset) return false
        if (!transformedText.equals(tx.transformedText)) return false
        if (!textLayoutResultProvider.equals(tx.textLayoutResultProvider)) return false
        return true
    }

    /**
     * As a single element, folding applies the operation once, with this modifier.
     */
    override fun foldIn(initial: Any?, operation: (Any?, Any?) -> Any?): Any? {
        return operation(initial, this)
    }

    /**
     * Mixes fields with 31 in the order equals checks them; hashes 1, 2, 3 and 4 give (1*31+2)*31
     * = 1023, then (3+1023)*31 = 31806, plus 4 gives 31810.
     */
    override fun hashCode(): Int {
        var i = (scrollerPosition.hashCode() * 31 + cursorOffset) * 31
        i = (transformedText.hashCode() + i) * 31
        i += textLayoutResultProvider.hashCode()
        return i
    }

    public override fun measure(scope: MeasureScope, measurable: IntSource, constraints: Long): MeasureResult {
        val placeAction = measurable.measure(TimeValue.copyConstraints(
            constraints,
            0,
            0,
            0,
            Int.MAX_VALUE,
            7
        ))
        // A child measuring 500 tall under a 200 maximum is laid out 200 tall, keeping the child's
        // own width.
        val height = min(placeAction.height, TimeValue.maxHeight(constraints))
        return LazyListItems.layout(
            scope,
            placeAction.width,
            height,
            LayoutPlacementBlock(height, 5, scope, this, placeAction)
        )
    }

    public override fun maxIntrinsicWidth(scope: IntrinsicMeasureScope, measurable: IntSource, size: Int): Int {
        return LazyListItems.maxIntrinsicWidth(this, scope, measurable, size)
    }

    public override fun minIntrinsicHeight(scope: IntrinsicMeasureScope, measurable: IntSource, size: Int): Int {
        return LazyListItems.minIntrinsicHeight(this, scope, measurable, size)
    }

    override fun toString(): String {
        return "VerticalScrollLayoutModifier(scrollerPosition=$scrollerPosition, cursorOffset=$cursorOffset, transformedText=$transformedText, textLayoutResultProvider=$textLayoutResultProvider)"
    }

    public override fun maxIntrinsicHeight(scope: IntrinsicMeasureScope, measurable: IntSource, size: Int): Int {
        return LazyListItems.maxIntrinsicHeight(this, scope, measurable, size)
    }

    /**
     * Tests the predicate against this modifier alone.
     */
    public override fun any(predicate: (Any?) -> Boolean): Boolean {
        return predicate(this)
    }
}
