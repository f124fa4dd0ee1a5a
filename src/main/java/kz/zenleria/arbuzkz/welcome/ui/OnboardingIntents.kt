/*
 * Sealed set of onboarding navigation actions sent from the screen to its view model.
 */
package kz.zenleria.arbuzkz.welcome.ui

sealed interface OnboardingIntents {
    sealed interface Action {
        data object NavigateToAuth : Action
        data object NavigateToAddress : Action
        data object NavigateToHome : Action
    }
}
