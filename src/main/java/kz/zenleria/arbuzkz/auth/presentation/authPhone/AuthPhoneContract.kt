/*
 * Groups the phone-entry screen's state, incoming events and outgoing effects, so the screen and
 * view model share one set of types. UiData is immutable, and each change is a new copy.
 */
package kz.zenleria.arbuzkz.auth.presentation.authPhone

import kz.zenleria.arbuzkz.auth.presentation.authOtp.AuthPhoneOTPFragment

/**
 * The phone screen's state, events and one-shot effects (the live flow's copy of the older
 * `auth/phone` contract, with the field names its view model uses).
 */
interface AuthPhoneContract {

    /**
     * Defaults give an empty, idle phone form.
     */
    data class UiData(
        val phone: String = "",
        val isLoading: Boolean = false,
        val fieldState: PhoneFieldState = PhoneFieldState.Idle
    ) {
        /** The same flag under the screen's name. */
        val requestOtpLoading: Boolean get() = isLoading
        /** The same state under the screen's name. */
        val phoneFieldState: PhoneFieldState get() = fieldState
    }

    /**
     * Events flow from the screen into the view model's dispatch.
     */
    sealed interface Event {
        data object OnGetSmsCodeClicked: Event
        data object OnCloseClicked: Event
        /**
         * OnPhoneEntered is a plain class, not a data class, so two events with the same phone are
         * not equal.
         */
        class OnPhoneEntered(val phone: String): Event
        class NavigateToOTP(val args: AuthPhoneOTPFragment.Args): Event
    }

    /**
     * Effects are one-shot signals from the view model; Idle is the initial, no-op value.
     */
    sealed interface Effect {
        object Idle: Effect
        /**
         * Carries the number the code was sent to and the code's lifetime. The lifetime is an Int
         * whose unit this contract leaves open.
         */
        class OTPRequested(val phone: String, val lifetime: Int): Effect
        class ErrorSnackbarEffect(val cause: Throwable): Effect
    }
}
