/*
 * Holds the state of the phone entry step of login and turns screen events into state changes,
 * code requests and effects. The screen sends each Event to dispatch, which runs it in its own
 * coroutine. Phone edits update uiData, while a code request toggles requestOtpLoading around the
 * RequestPhoneOTPUseCase call and reports its outcome once through uiEffect as OTPRequested or
 * ErrorSnackbarEffect. The login source from args goes into the logged request and cancel events.
 */
package kz.zenleria.arbuzkz.auth.phone.presentation.authPhone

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
import kz.zenleria.arbuzkz.auth.AuthFlowFragment
import kz.zenleria.arbuzkz.auth.phone.AuthLogsParams
import kz.zenleria.arbuzkz.auth.phone.logCancelLoginEvent
import kz.zenleria.arbuzkz.auth.phone.logOtpRequestEvent
import kz.zenleria.arbuzkz.auth.phone.domain.RequestPhoneOTPUseCase
import kz.zenleria.arbuzkz.auth.phone.presentation.authOtp.AuthPhoneOTPFragment
import kz.zenleria.arbuzkz.screens.AuthScreens
import kz.zenleria.arbuzkz.user.domain.GetUserUseCase
import kz.zenleria.arbuzkz.user.domain.isAuthorized

class AuthPhoneViewModel(
    private val args: AuthFlowFragment.Args,
    private val router: oq0,
    private val requestPhoneOTP: RequestPhoneOTPUseCase,
    getUserUseCase: GetUserUseCase
) : ViewModel() {
    private val _uiEvent: MutableSharedFlow<AuthPhoneContract.Event> = MutableSharedFlow()
    val uiEvent: SharedFlow<AuthPhoneContract.Event> = _uiEvent.asSharedFlow()

    /**
     * With no replay or buffer, emit suspends until every current collector takes the effect, and
     * an effect emitted while nothing collects is dropped.
     */
    private val _uiEffect: MutableSharedFlow<AuthPhoneContract.Effect> = MutableSharedFlow()
    val uiEffect: SharedFlow<AuthPhoneContract.Effect> = _uiEffect.asSharedFlow()

    private val _uiData = MutableStateFlow(AuthPhoneContract.UiData())
    val uiData: StateFlow<AuthPhoneContract.UiData> = _uiData.asStateFlow()

    /**
     * Starts collecting at once and reads false until the user flow's first value, then follows
     * isAuthorized of each user.
     */
    val isLoggedIn: StateFlow<Boolean> = getUserUseCase.invokeFlow()
        .map { it.isAuthorized() }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = false
        )

    /**
     * Returns the launched Job; each event runs in a separate coroutine tied to the ViewModel's
     * lifetime, so it is cancelled when the ViewModel is cleared.
     */
    fun dispatch(event: AuthPhoneContract.Event) = viewModelScope.launch {
        when (event) {
            is AuthPhoneContract.Event.NavigateToOTP -> navigateToOtp(event.args)

            is AuthPhoneContract.Event.OnPhoneEntered -> onPhoneEntered(event.phone)

            AuthPhoneContract.Event.OnGetSmsCodeClicked -> {
                logOtpRequestEvent(AuthLogsParams(args.source))
                requestOTP()
            }

            AuthPhoneContract.Event.OnCloseClicked -> {
                logCancelLoginEvent(AuthLogsParams(args.source))
                router.g()
            }
        }
    }

    private fun navigateToOtp(args: AuthPhoneOTPFragment.Args) {
        router.d(AuthScreens.AuthPhoneOTPScreen(args))
    }

    /**
     * Resetting phoneFieldState to Idle clears a NotFilled mark as soon as the user edits the
     * number.
     */
    private suspend fun onPhoneEntered(phone: String) {
        _uiData.emit(
            value = uiData.value.copy(
                phone = phone,
                phoneFieldState = PhoneFieldState.Idle
            )
        )
    }

    private suspend fun requestOTP() {
        _uiData.emit(uiData.value.copy(requestOtpLoading = true))
        // Length is counted on the raw string: "77771234567" has 11 characters and passes, while
        // the preview's "+7 777 777 77 77" has 16 and gets NotFilled.
        if (_uiData.value.phone.length != PHONE_LENGTH) {
            _uiData.emit(_uiData.value.copy(phoneFieldState = PhoneFieldState.NotFilled))
        }
        requestPhoneOTP(phone = uiData.value.phone)
            .onSuccess {
                _uiEffect.emit(
                    value = AuthPhoneContract.Effect.OTPRequested(
                        uiData.value.phone,
                        it.lifetime
                    )
                )
            }.onFailure {
                // The failure cause reaches the snackbar effect as it is, so its own message or
                // type picks the text.
                _uiEffect.emit(AuthPhoneContract.Effect.ErrorSnackbarEffect(it))
            }
        // Runs after either branch, so the loading flag is cleared whether the request succeeded
        // or failed.
        _uiData.emit(uiData.value.copy(requestOtpLoading = false))
    }

    companion object {
        private const val PHONE_LENGTH = 11
    }
}
