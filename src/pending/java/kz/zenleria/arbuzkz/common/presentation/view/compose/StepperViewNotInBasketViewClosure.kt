package kz.zenleria.arbuzkz.common.presentation.view.compose

import unnamed.Az0
import unnamed.Oo1
import unnamed.bB1
import unnamed.d
import unnamed.vz1

/**
 * Gesture handler for the stepper when the item is not yet in the basket. It is a suspend function
 * of a bB1 scope, so it runs inside that scope's pointer-input coroutine.
 */
internal class StepperViewNotInBasketViewClosure(
    private val manualInputClick: () -> Unit,
    private val hapticFeedback: Az0,
    private val onPlusClick: () -> Unit
) : suspend (bB1) -> Unit {

    // A long press opens manual input; a tap gives haptic feedback and calls onPlusClick
    override suspend fun invoke(scope: bB1) {
        // The tap callback fires the haptic before calling onPlusClick.
        scope.d(
            onLongPress = { _: Oo1 -> manualInputClick() },
            onTap = { _: Oo1 ->
                (hapticFeedback as vz1).a()
                onPlusClick()
            }
        )
    }
}
