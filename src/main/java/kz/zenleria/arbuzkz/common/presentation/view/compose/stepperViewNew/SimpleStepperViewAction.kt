/*
 * Lists what a simple stepper reports: a new quantity, a state change, repeated plus taps, and a
 * request for manual input.
 */
package kz.zenleria.arbuzkz.common.presentation.view.compose.stepperViewNew

import kz.zenleria.arbuzkz.common.presentation.view.compose.StepperView

sealed class SimpleStepperViewAction {
    class ValueChanged(val quantity: Double) : SimpleStepperViewAction()
    class StateChanged(val state: StepperView.State) : SimpleStepperViewAction()
    data object PlusClickedMoreThan2Times : SimpleStepperViewAction()
    data object ManualInputClick : SimpleStepperViewAction()
}
