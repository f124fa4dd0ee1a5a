package kz.zenleria.arbuzkz.common.presentation.view.compose.stepperViewNew

/** A tap on a stepper: plus, minus, or the amount itself (opens the manual input). */
sealed interface StepperViewAction {
    object PlusClicked : StepperViewAction
    object MinusClicked : StepperViewAction
    object ManualInput : StepperViewAction
}
