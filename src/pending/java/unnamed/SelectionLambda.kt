/*
 * Runs with a text field's new layout coordinates: it stores them on the field state and its
 * layout result holder, then, when enabled, refreshes toolbar and handle visibility and pushes the
 * new geometry to the text input session. The handle state picks the branch: Selection updates the
 * toolbar, both selection handles and the cursor handle, while Cursor updates only the cursor
 * handle. The platform update is skipped unless an input session exists, the field has focus, the
 * inner coordinates are attached and decoration coordinates are known.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class SelectionLambda(
    val textFieldState: CoreTextFieldState,
    val enabled: Boolean,
    val originalOffsetTracker: WindowFocusInfo,
    val preparedSelectionState: SelectionManager,
    val textLayoutState: EditorValue,
    val orientation: OffsetTranslator,
) : Lambda<Unit>(1), Function1<PlacedCoordinates, Unit> {

    override fun invoke(coordinates: PlacedCoordinates) {
        textFieldState.layoutCoordinates = coordinates
        val layoutHolder = textFieldState.layoutResultHolder()
        if (layoutHolder != null) {
            // The holder's inner coordinates set here are read back below when checking attachment
            // before the layout push.
            layoutHolder.innerCoordinates = coordinates
        }
        if (enabled) {
            val handleState = textFieldState.handleState()
            val cursorHandleState = textFieldState.showCursorHandle
            if (handleState == HandleState.Selection) {
                if (textFieldState.showToolbar.value && (originalOffsetTracker as WindowFocusInfoImpl).isWindowFocused()) {
                    preparedSelectionState.showToolbar()
                } else {
                    preparedSelectionState.hideToolbar()
                }
                textFieldState.showSelectionHandleStart.value = SelectionHandles.isHandleInVisibleBounds(preparedSelectionState, true)
                textFieldState.showSelectionHandleEnd.value = SelectionHandles.isHandleInVisibleBounds(preparedSelectionState, false)
                // In Selection state the cursor handle shows only for a collapsed selection, for
                // example start 3 and end 3.
                cursorHandleState.value = TextRanges.isCollapsed(textLayoutState.selection)
            } else if (textFieldState.handleState() == HandleState.Cursor) {
                cursorHandleState.value = SelectionHandles.isHandleInVisibleBounds(preparedSelectionState, true)
            }
            // Runs after the handle flags are set and before the layout push, whatever the handle
            // state.
            ComposeRuntimeUtils.updateTextFieldState(textFieldState, textLayoutState, orientation)
            val resultHolder = textFieldState.layoutResultHolder()
            if (resultHolder != null) {
                val inputSession = textFieldState.inputSession
                if (inputSession != null && textFieldState.hasFocus()) {
                    val innerCoordinates = resultHolder.innerCoordinates
                    if (innerCoordinates != null && innerCoordinates.isAttached()) {
                        val decorationCoordinates = resultHolder.decorationCoordinates
                        if (decorationCoordinates != null) {
                            val transform = CoordinateTransformAction(innerCoordinates, 11)
                            val innerBounds = LayoutBounds.boundsOf(innerCoordinates)
                            val decorationBounds = innerCoordinates.boundingBoxOf(decorationCoordinates, false)
                            // only the session that is currently active may push layout updates
                            if (inputSession.inputService.currentSession.get() == inputSession) {
                                inputSession.platformService.updateTextLayoutResult(
                                    textLayoutState,
                                    orientation,
                                    resultHolder.layoutResult,
                                    transform,
                                    innerBounds,
                                    decorationBounds
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
