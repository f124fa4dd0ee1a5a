/*
 * Defines the messages the phone OTP screen exchanges: events from the UI, one-shot effects back
 * to it, and the immutable state it renders.
 */
package kz.zenleria.arbuzkz.auth.phone.presentation.authOtp

interface AuthPhoneOtpContract {
    sealed interface Event {
        data object OnBackPressed : Event
        data object ResendOTP : Event
        data object FinishAuthorization : Event
        data object OnEventHandled : Event
        data class InputOTP(val code: String) : Event
        data object ConfirmOTP : Event
        data object SetLocale : Event
    }

    sealed interface Effect {
        data object OTPConfirmed : Effect
        data class ErrorMessage(val cause: Exception) : Effect
        data object Idle : Effect
    }

    /**
     * Every field has a default, so UiData() is a valid empty starting state, and changes are made
     * with copy.
     */
    data class UiData(
        val phone: String = "",
        val otpValue: String = "",
        val timeoutString: String = "",
        val waitingTimeout: Boolean = false,
        val loading: Boolean = false
    )
}
