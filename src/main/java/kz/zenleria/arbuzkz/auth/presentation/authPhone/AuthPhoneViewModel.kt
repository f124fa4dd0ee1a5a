/*
 * Drives the phone-entry step of sign-in. The screen sends Event values to dispatch, which updates
 * the UiData state flow, emits one-shot Effect values, logs through AuthLogger or moves the
 * Router. Typing stores the phone and clears any error mark. Asking for an SMS code checks the
 * length, calls the OTP request use case and reports the result as an effect. isLoggedIn follows
 * the user's authorization.
 */
package kz.zenleria.arbuzkz.auth.presentation.authPhone

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kz.zenleria.arbuzkz.auth.domain.usecase.RequestPhoneOTPUseCase
import kz.zenleria.arbuzkz.auth.presentation.AuthFlowFragment
import kz.zenleria.arbuzkz.auth.presentation.AuthLogger
import kz.zenleria.arbuzkz.auth.presentation.AuthScreens
import kz.zenleria.arbuzkz.auth.presentation.authOtp.AuthPhoneOTPFragment
import kz.zenleria.arbuzkz.auth.presentation.authPhone.AuthPhoneContract.Effect
import kz.zenleria.arbuzkz.auth.presentation.authPhone.AuthPhoneContract.Event
import kz.zenleria.arbuzkz.auth.presentation.authPhone.AuthPhoneContract.UiData
import kz.zenleria.arbuzkz.user.domain.GetUserUseCase
import kz.zenleria.arbuzkz.user.domain.isAuthorized
import unnamed.Router

class AuthPhoneViewModel(
    private val args: AuthFlowFragment.Args,
    private val router: Router,
    private val requestPhoneOTP: RequestPhoneOTPUseCase,
    getUserUseCase: GetUserUseCase,
) : ViewModel() {

    private val _uiEvent = MutableSharedFlow<Event>()
    val uiEvent: SharedFlow<Event> = _uiEvent.asSharedFlow()

    private val _uiEffect = MutableSharedFlow<Effect>()
    val uiEffect: SharedFlow<Effect> = _uiEffect.asSharedFlow()

    private val _uiData =
        MutableStateFlow(UiData())
    val uiData: StateFlow<UiData> = _uiData.asStateFlow()
    /**
     * Collected eagerly from construction for the ViewModel's lifetime, so it reads false until
     * the user flow first emits.
     */
    val isLoggedIn: StateFlow<Boolean> =
        getUserUseCase.invokeFlow().map { it.isAuthorized() }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Each event runs in its own viewModelScope coroutine, which is cancelled when the ViewModel
     * is cleared; the launched Job is returned.
     */
    fun dispatch(event: Event) = viewModelScope.launch {
        when (event) {
            is Event.NavigateToOTP -> navigateToOtp(event.args)
            is Event.OnPhoneEntered -> onPhoneEntered(event.phone)
            Event.OnGetSmsCodeClicked -> {
                // This is logged before validation, so an attempt with an incomplete number is
                // counted too.
                AuthLogger.logOtpRequestEvent(AuthLogger.Args(args.source))
                requestOTP()
            }

            Event.OnCloseClicked -> {
                AuthLogger.logCancelLoginEvent(AuthLogger.Args(args.source))
                router.exit()
            }
        }
    }

    private fun navigateToOtp(args: AuthPhoneOTPFragment.Args) {
        router.navigateTo(AuthScreens.AuthPhoneOTPScreen(args))
    }

    private suspend fun onPhoneEntered(phone: String) {
        // Any edit resets fieldState to Idle, clearing a NotFilled mark left by an earlier
        // request.
        _uiData.value = uiData.value.copy(phone = phone, fieldState = PhoneFieldState.Idle)
    }

    private suspend fun requestOTP() {
        _uiData.value = uiData.value.copy(isLoading = true)
        // An incomplete number only marks the field; the request is not sent
        if (_uiData.value.phone.length != PHONE_LENGTH) {
            // For example, a 10-character phone sets NotFilled and drops the loading flag at once.
            _uiData.value = _uiData.value.copy(fieldState = PhoneFieldState.NotFilled, isLoading = false)
            return
        }
        // On success the effect carries the phone and the lifetime from the result; on failure the
        // throwable goes to the error snackbar effect.
        requestPhoneOTP(uiData.value.phone)
            .onSuccess {
                _uiEffect.emit(Effect.OTPRequested(uiData.value.phone, it.lifetime))
            }
            .onFailure { _uiEffect.emit(Effect.ErrorSnackbarEffect(it)) }
        // Runs after either outcome. Emit on an unbuffered shared flow waits for current
        // collectors, so loading clears only after the effect is taken.
        _uiData.value = uiData.value.copy(isLoading = false)
    }

    companion object {
        private const val PHONE_LENGTH = 11
    }
}
