/*
 * Holds the phone screen's state, the events sent to its view model and the one-off effects the
 * view model emits back.
 */
package kz.zenleria.arbuzkz.auth.phone.presentation.authPhone

import kz.zenleria.arbuzkz.auth.phone.presentation.authOtp.AuthPhoneOTPFragment

interface AuthPhoneContract {

    data class UiData(
        val phone: String = "",
        val requestOtpLoading: Boolean = false,
        val phoneFieldState: PhoneFieldState = PhoneFieldState.Idle
    )

    sealed interface Event {
        data object OnGetSmsCodeClicked: Event
        data object OnCloseClicked: Event
        class OnPhoneEntered(val phone: String): Event
        /**
         * Dispatched by the fragment after an OTPRequested effect arrives, carrying that effect's
         * phone and lifetime.
         */
        class NavigateToOTP(val args: AuthPhoneOTPFragment.Args): Event
    }

    sealed interface Effect {
        object Idle: Effect
        class OTPRequested(val phone: String, val lifetime: Int): Effect
        class ErrorSnackbarEffect(val cause: Throwable): Effect
    }
}
