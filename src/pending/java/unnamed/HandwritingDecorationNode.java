/*
 * A modifier node that pads its content and forwards pointer input to a delegated pointer-input
 * owner. The constructor builds a HandwritingPointerBlock bound to this node and wraps it in a
 * ScopeOwner. That owner receives every pointer event and reset. Focus events record whether the
 * node has focus. Intrinsic sizes use the shared MeasureHelpers calculations.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class HandwritingDecorationNode extends NodeDelegator implements MeasuringNode, PointerInputHandler, FocusEventHandler {
    /**
     * Registered as a delegate in the constructor and also kept here, so the pointer methods can
     * forward to it directly.
     */
    public final ScopeOwner delegate;
    /**
     * Overwritten on each focus event with FocusStatus.hasFocus.
     */
    public boolean isFocused;
    public Function0 onTap;

    public HandwritingDecorationNode(Function0 function0) {
        this.onTap = function0;
        HandwritingPointerBlock pointerBlock = new HandwritingPointerBlock(this, null);
        PointerEventData emptyEvent = PointerEventDefaults.EMPTY;
        ScopeOwner scopeOwner = new ScopeOwner(null, null, null, pointerBlock);
        // The same owner instance is registered as a delegate and then stored in the field.
        addDelegate(scopeOwner);
        this.delegate = scopeOwner;
    }

    @Override
    public final void resetPointerInput() {
        this.delegate.resetPointerInput();
    }

    @Override
    public final void onConfigurationChange() {
    }

    /**
     * Density changes and detaching both reset the delegated pointer input.
     */
    @Override
    public final void onDensityChange() {
        resetPointerInput();
    }

    @Override
    public final boolean acceptsSharedInput() {
        return true;
    }

    @Override
    public final void onDetach() {
        resetPointerInput();
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicScope scope, IntSource intSource, int i) {
        return MeasureHelpers.minIntrinsicWidthOf(this, scope, intSource, i);
    }

    @Override
    public final void onPointerEvent(PointerEventData pointerEvent, PointerPass pass, long j) {
        this.delegate.onPointerEvent(pointerEvent, pass, j);
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicScope scope, IntSource intSource, int i) {
        return MeasureHelpers.minIntrinsicHeightOf(this, scope, intSource, i);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicScope scope, IntSource intSource, int i) {
        return MeasureHelpers.maxIntrinsicWidthOf(this, scope, intSource, i);
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicScope scope, IntSource intSource, int i) {
        return MeasureHelpers.maxIntrinsicHeightOf(this, scope, intSource, i);
    }

    // Measures the content with the handwriting padding removed on each side, then places it offset by that padding.
    @Override
    public final MeasureOutcome measure(MeasureContext context, IntSource intSource, long j) {
        int verticalPx = context.toPx(androidx.compose.foundation.text.handwriting.a.a_4);
        int horizontalPx = context.toPx(androidx.compose.foundation.text.handwriting.a.b);
        // Example: with 8 px horizontal and 4 px vertical padding, extraWidth is 16 and
        // extraHeight is 8. A child measured at 116x58 then yields a 100x50 layout, with 8 and 4
        // passed to OffsetPlacement.
        int extraWidth = horizontalPx * 2;
        int extraHeight = verticalPx * 2;
        // Before the child is measured, its constraints are shifted by twice each padding.
        MeasuredItem item = intSource.measure(ComposeUiSetContent.offsetConstraints(extraWidth, extraHeight, j));
        int height = item.height - extraHeight;
        return MeasureHelpers.layout(context, item.width - extraWidth, height, new OffsetPlacement(item, horizontalPx, verticalPx, 3));
    }

    @Override
    public final void onFocusEvent(FocusStatus focusStatus) {
        this.isFocused = focusStatus.hasFocus();
    }
}
