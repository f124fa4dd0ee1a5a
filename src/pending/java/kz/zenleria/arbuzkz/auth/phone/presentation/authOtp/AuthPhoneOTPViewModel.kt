/*
 * Drives the phone OTP screen by keeping screen state in uiData and one-off outcomes in uiEffect,
 * both fed by events passed to dispatch. Confirming sends the typed code with the phone from args,
 * then logs the result; on success it also sends the push token. Resending requests a new code and
 * restarts a countdown that writes the remaining time into uiData. The screen is expected to send
 * OnEventHandled after consuming an effect so uiEffect returns to Idle.
 */
package kz.zenleria.arbuzkz.auth.phone.presentation.authOtp

import android.os.CountDownTimer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import kz.zenleria.arbuzkz.auth.oauth.domain.usecase.SendPushTokenUseCase
import kz.zenleria.arbuzkz.auth.phone.AuthLogsParams
import kz.zenleria.arbuzkz.auth.phone.logOtpRequestFailure
import kz.zenleria.arbuzkz.auth.phone.logOtpRequestSuccess
import kz.zenleria.arbuzkz.auth.phone.domain.ConfirmPhoneOTPUseCase
import kz.zenleria.arbuzkz.auth.phone.domain.RequestPhoneOTPUseCase
import kz.zenleria.arbuzkz.profile.locale.domain.usecase.SetLocaleUseCase
import unnamed.AppLocale
import unnamed.AppRouter
import unnamed.BaseRouter

internal class AuthPhoneOTPViewModel(
    private val args: AuthPhoneOTPFragment.Args,
    private val router: AppRouter,
    private val baseRouter: BaseRouter,
    private val confirmPhoneOTP: ConfirmPhoneOTPUseCase,
    private val requestPhoneOTP: RequestPhoneOTPUseCase,
    private val sendPushTokenUseCase: SendPushTokenUseCase,
    private val setLocaleUseCase: SetLocaleUseCase,
) : ViewModel() {
    /**
     * Held in a StateFlow, so an effect equal to the current one is not delivered again until it
     * is reset to Idle.
     */
    private val _uiEffect = MutableStateFlow<AuthPhoneOtpContract.Effect>(AuthPhoneOtpContract.Effect.Idle)
    val uiEffect = _uiEffect.asStateFlow()

    private val _uiData = MutableStateFlow(AuthPhoneOtpContract.UiData(phone = args.phone))
    val uiData = _uiData.asStateFlow()

    private var timer: CountDownTimer? = null

    /**
     * Countdown length in seconds; it stays 0 until a resend succeeds, so the timer started from
     * init has no time to count.
     */
    private var lifetime: Int = 0

    init {
        startTimer()
    }

    /**
     * Each event runs in viewModelScope, so pending work is cancelled when the ViewModel is
     * cleared.
     */
    fun dispatch(action: AuthPhoneOtpContract.Event) = viewModelScope.launch {
        when (action) {
            is AuthPhoneOtpContract.Event.ConfirmOTP -> confirmOTP()
            is AuthPhoneOtpContract.Event.InputOTP -> _uiData.update {
                it.copy(
                    otpValue = action.code
                )
            }

            is AuthPhoneOtpContract.Event.SetLocale -> setLocale()
            is AuthPhoneOtpContract.Event.OnEventHandled -> onEventHandled()
            is AuthPhoneOtpContract.Event.ResendOTP -> resendOTP()

            AuthPhoneOtpContract.Event.OnBackPressed -> router.back()
            AuthPhoneOtpContract.Event.FinishAuthorization -> finishAuth()
        }
    }

    private fun confirmOTP() = viewModelScope.launch {
        _uiData.update { it.copy(loading = true) }
        // The code comes from the latest state, as stored by InputOTP events.
        confirmPhoneOTP(
            phone = args.phone,
            code = uiData.value.otpValue
        ).onSuccess {
            logOtpRequestSuccess(AuthLogsParams(args.source))
            sendPushTokenUseCase()
            _uiEffect.emit(AuthPhoneOtpContract.Effect.OTPConfirmed)
        }
            .onFailure {
                logOtpRequestFailure(AuthLogsParams(args.source))
                _uiEffect.emit(AuthPhoneOtpContract.Effect.ErrorMessage(Exception(it)))
            }

        // Runs after either branch, so loading is cleared on success and on failure.
        _uiData.update { it.copy(loading = false) }

    }

    private fun finishAuth() {
        router.close()
        // The router is closed before the result is sent under this key.
        baseRouter.sendResult(Unit, "onboarding_from_auth_result_key")
    }

    private fun onEventHandled() = viewModelScope.launch {
        _uiEffect.emit(AuthPhoneOtpContract.Effect.Idle)
    }

    private fun resendOTP() = viewModelScope.launch {
        _uiData.update { it.copy(loading = true) }
        requestPhoneOTP(
            phone = args.phone
        ).onSuccess {
            // The new lifetime must be stored before startTimer, which reads it to size the
            // countdown.
            lifetime = it.lifetime
            startTimer()

            // Emitting Idle on success also clears any pending error effect.
            _uiEffect.emit(AuthPhoneOtpContract.Effect.Idle)
        }
            .onFailure {
                _uiEffect.emit(AuthPhoneOtpContract.Effect.ErrorMessage(Exception(it)))
            }

        _uiData.update { it.copy(loading = false) }
    }

    private fun setLocale() = viewModelScope.launch {
        val locale = AppLocale.state.value.tag
        setLocaleUseCase(locale)
    }

    private fun startTimer() {
        val timeNow = Date()
        val c = Calendar.getInstance()
        c.time = timeNow
        c.add(Calendar.SECOND, lifetime)
        // For lifetime 60 this gives about 60000 ms, less the few milliseconds between the two
        // Date() calls.
        val futureTime = c.time.time.minus(Date().time)
        timer = object : CountDownTimer(futureTime, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                _uiData.update { it.copy(waitingTimeout = true) }

                // For 125000 ms this gives 2 minutes and 5 seconds, formatted below as "02:05";
                // whole hours are dropped by the modulo.
                val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60
                val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60
                val timeString = java.lang.String.format(
                    "%02d:%02d",
                    minutes,
                    seconds
                )

                _uiData.update { it.copy(timeoutString = timeString) }
            }

            // Only the flag is cleared; timeoutString keeps the text from the last tick.
            override fun onFinish() {
                _uiData.update { it.copy(waitingTimeout = false) }
            }
        }.start()
    }

    override fun onCleared() {
        super.onCleared()
        // Stops further tick and finish callbacks for the timer currently held.
        timer?.cancel()
    }
}
