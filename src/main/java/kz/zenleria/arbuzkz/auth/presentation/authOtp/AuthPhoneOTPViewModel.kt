/*
 * Drives the phone code screen: screen state lives in one StateFlow and one-shot outcomes in
 * another, and the fragment sends user actions through dispatch. A full code is confirmed for the
 * phone from the args; success sends the push token and emits OTPConfirmed, while failure emits an
 * error and flags the input. A CountDownTimer turns the code lifetime into mm:ss text, and each
 * resend restarts it with a new lifetime. The timer is cancelled in onCleared.
 */
package kz.zenleria.arbuzkz.auth.presentation.authOtp

import android.os.CountDownTimer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kz.zenleria.arbuzkz.auth.domain.usecase.ConfirmPhoneOTPUseCase
import kz.zenleria.arbuzkz.auth.domain.usecase.RequestPhoneOTPUseCase
import kz.zenleria.arbuzkz.auth.domain.usecase.SendPushTokenUseCase
import kz.zenleria.arbuzkz.auth.presentation.AuthLogger
import kz.zenleria.arbuzkz.profile.locale.domain.usecase.SetLocaleUseCase
import unnamed.CustomRouter
import unnamed.LocaleManager
import unnamed.Router
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

class AuthPhoneOTPViewModel(
    private val args: AuthPhoneOTPFragment.Args,
    private val router: Router,
    private val baseRouter: CustomRouter,
    private val confirmPhoneOTP: ConfirmPhoneOTPUseCase,
    private val requestPhoneOTP: RequestPhoneOTPUseCase,
    private val sendPushTokenUseCase: SendPushTokenUseCase,
    private val setLocaleUseCase: SetLocaleUseCase,
) : ViewModel() {

    /**
     * A StateFlow replays its current value to new collectors, so the screen must send
     * OnEventHandled after acting on an effect; that resets it to Idle so it is not handled twice.
     */
    private val _uiEffect = MutableStateFlow<AuthPhoneOtpIntents.Effect>(AuthPhoneOtpIntents.Effect.Idle)
    val uiEffect: StateFlow<AuthPhoneOtpIntents.Effect> = _uiEffect.asStateFlow()

    private val _uiData = MutableStateFlow(
        AuthPhoneOtpIntents.UiData(
            phone = args.phone
        )
    )
    val uiData: StateFlow<AuthPhoneOtpIntents.UiData> = _uiData.asStateFlow()

    private fun getCurrentUiData() = _uiData.value

    private var countDownTimer: CountDownTimer? = null

    /**
     * Seconds the current code stays valid; starts from the args and is replaced on each
     * successful resend before the timer restarts.
     */
    private var lifetime: Int = args.lifetime

    private fun onEventHandled() = viewModelScope.launch {
        _uiEffect.emit(AuthPhoneOtpIntents.Effect.Idle)
    }

    private fun confirmOTP() = viewModelScope.launch {
        _uiData.update { uiData ->
            uiData.copy(isLoading = true)
        }
        // The code is read when this coroutine runs, after InputOTP has already stored the value
        // that triggered it.
        confirmPhoneOTP(args.phone, uiData.value.otpValue)
            .onSuccess {
                AuthLogger.logOtpRequestSuccess(AuthLogger.Args(args.source))
                sendPushTokenUseCase.invoke()
                _uiEffect.emit(AuthPhoneOtpIntents.Effect.OTPConfirmed)
            }
            .onFailure { error ->
                AuthLogger.logOtpRequestFailure(AuthLogger.Args(args.source))
                _uiEffect.emit(AuthPhoneOtpIntents.Effect.ErrorMessage(error))
                // isError stays true until the next InputOTP clears it.
                _uiData.emit(getCurrentUiData().copy(isError = true))
            }

        // Runs after either branch, so loading ends on success and on failure.
        _uiData.update { uiData ->
            uiData.copy(isLoading = false)
        }
    }

    private fun finishAuth() {
        router.finishChain()
        baseRouter.sendResult(Unit, "onboarding_from_auth_result_key")
    }

    private fun startTimer() {
        val calendar = Calendar.getInstance().apply {
            time = Date()
            add(Calendar.SECOND, lifetime)
        }
        val timediff = calendar.time.time - Date().time
        // timediff is about lifetime * 1000 ms, e.g. lifetime 90 gives 90000 ms and a first tick
        // of "01:30". From init lifetime comes from the screen args, the lifetime of the sent code.
        countDownTimer = object : CountDownTimer(timediff, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                _uiData.update { uiData ->
                    uiData.copy(isTimerRunning = true)
                }
                // Seconds within the current hour, split into mm:ss
                val mHours = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 3600
                // Example: millisUntilFinished 89500 gives 89 whole seconds, which is 1 minute and
                // 29 seconds, shown as "01:29".
                val mMinutes = (mHours / 60).toInt()

                val mSeconds = (TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60).toInt()

                val finalTime = String.format("%02d:%02d", mMinutes, mSeconds)
                _uiData.update { uiData ->
                    uiData.copy(timer = finalTime)
                }
            }

            override fun onFinish() {
                _uiData.update { uiData ->
                    uiData.copy(isTimerRunning = false)
                }
            }
        }.start()
    }

    private fun resendOTP() = viewModelScope.launch {
        _uiData.update { uiData ->
            uiData.copy(isLoading = true)
        }

        requestPhoneOTP.invoke(args.phone)
            .onSuccess { otp ->
                lifetime = otp.lifetime
                // Restarts the countdown with the lifetime returned for the new code.
                startTimer()

                // Clears any earlier error effect so the screen stops showing it.
                _uiEffect.emit(AuthPhoneOtpIntents.Effect.Idle)
            }
            .onFailure { error ->
                _uiEffect.emit(AuthPhoneOtpIntents.Effect.ErrorMessage(error))
            }

        _uiData.update { uiData ->
            uiData.copy(isLoading = false)
        }
    }

    private fun setLocale() = viewModelScope.launch {
        setLocaleUseCase(LocaleManager.instance.currentLocale.value.code)
    }

    init {
        startTimer()
    }

    /**
     * Each event is handled in its own coroutine, and confirm, resend and setLocale launch further
     * coroutines, so dispatch returns before they finish.
     */
    fun dispatch(action: AuthPhoneOtpIntents.Event) = viewModelScope.launch {
        when (action) {
            is AuthPhoneOtpIntents.Event.InputOTP -> {
                // Each new input clears the error flag left by a failed confirmation.
                _uiData.emit(getCurrentUiData().copy(otpValue = action.code, isError = false))
                // Auto-confirm once the full 4-digit code is entered
                if (action.code.length == 4) confirmOTP()
            }
            AuthPhoneOtpIntents.Event.OnBackPressed -> router.exit()
            AuthPhoneOtpIntents.Event.OnEventHandled -> onEventHandled()
            AuthPhoneOtpIntents.Event.ResendOTP -> resendOTP()
            AuthPhoneOtpIntents.Event.FinishAuthorization -> finishAuth()
            AuthPhoneOtpIntents.Event.SetLocale -> setLocale()
            is AuthPhoneOtpIntents.Event.ConfirmOTP -> confirmOTP()
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Stops further ticks from updating state once the view model is gone.
        countDownTimer?.cancel()
    }
}
