package kz.zenleria.arbuzkz.common.presentation.view.compose

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Gesture handler for the stepper when the item is not yet in the basket. It runs inside the
 * pointer-input coroutine of a PointerInputScope.
 */
internal class StepperViewNotInBasketViewClosure(
    private val manualInputClick: () -> Unit,
    private val hapticFeedback: HapticFeedback,
    private val onPlusClick: () -> Unit
) : suspend (PointerInputScope) -> Unit {

    // A long press opens manual input; a tap gives haptic feedback and calls onPlusClick
    override suspend fun invoke(scope: PointerInputScope) {
        // The tap callback fires the haptic before calling onPlusClick.
        scope.detectTapGestures(
            onLongPress = { _: Offset -> manualInputClick() },
            onTap = { _: Offset ->
                hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                onPlusClick()
            }
        )
    }
}
