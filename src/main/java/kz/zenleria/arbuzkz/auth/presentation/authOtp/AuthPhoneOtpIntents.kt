/*
 * Defines the OTP screen's contract as three nested types: Event values carry user actions and
 * screen requests, Effect values carry single outcomes such as confirmation or a Throwable error,
 * and UiData is an immutable snapshot of what the screen shows.
 */
package kz.zenleria.arbuzkz.auth.presentation.authOtp

interface AuthPhoneOtpIntents {

    sealed interface Event {
        data object OnBackPressed: Event
        data object FinishAuthorization: Event
        data object ConfirmOTP : Event
        data object SetLocale : Event
        data object ResendOTP : Event
        data object OnEventHandled : Event
        data class InputOTP(val code: String) : Event
    }

    sealed interface Effect {
        data object OTPConfirmed : Effect
        data object Idle : Effect
        data class ErrorMessage(val cause: Throwable) : Effect
    }

    /**
     * Every field has a default, so UiData() gives empty phone, code and timer text with all flags
     * false.
     */
    data class UiData(
        val phone: String = "",
        val otpValue: String = "",
        val timer: String = "",
        val isError: Boolean = false,
        val isTimerRunning: Boolean = false,
        val isLoading: Boolean = false,
    ) {
        /** The timer text under the screen's name. */
        val timeoutString: String get() = timer
        /** Whether the resend waits for the timer. */
        val waitingTimeout: Boolean get() = isTimerRunning
        /**
         * Mirrors isLoading the way the two getters above mirror their fields, so both names
         * always read one value.
         */
        val loading: Boolean get() = isLoading
    }
}
