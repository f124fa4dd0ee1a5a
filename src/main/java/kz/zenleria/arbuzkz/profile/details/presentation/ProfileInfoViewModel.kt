/*
 * Backs the profile details screen. It keeps screen data in a ProfileInfoState StateFlow and sends
 * one-off ProfileInfoEvent values through a SharedFlow. The user's name, email, phone, birth date,
 * id and auth method come from getUserUseCase flows, which are collected from construction onward.
 * dispatch sends UI actions either to the router or to coroutines that call a use case. Each of
 * those coroutines sets isLoading to true, reports failure as an event and clears isLoading when
 * it finishes. On creation, init locks fields according to the auth method and then starts
 * loadProfile.
 */
package kz.zenleria.arbuzkz.profile.details.presentation

import java.util.Date

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import unnamed.Router
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import kz.zenleria.arbuzkz.address.presentation.addressSelector.AddressSelectorBottomSheetFragment
import kz.zenleria.arbuzkz.analytics.AddressSource
import kz.zenleria.arbuzkz.analytics.ECommerceKit
import kz.zenleria.arbuzkz.analytics.ECommerceProperty
import kz.zenleria.arbuzkz.auth.domain.usecase.SendPushTokenUseCase
import kz.zenleria.arbuzkz.common.presentation.components.CommonInputBottomSheetFragment
import kz.zenleria.arbuzkz.common.presentation.components.InputMode
import kz.zenleria.arbuzkz.freedom.domain.usecase.UpdateFreedomCashbackForUserUseCase
import kz.zenleria.arbuzkz.profile.details.domain.usecase.LogoutUseCase
import kz.zenleria.arbuzkz.profile.details.domain.usecase.RefreshProfileUseCase
import kz.zenleria.arbuzkz.profile.details.domain.usecase.UpdateProfileUseCase
import kz.zenleria.arbuzkz.screens.AddressScreens
import kz.zenleria.arbuzkz.screens.ProfileMenuScreens
import kz.zenleria.arbuzkz.user.data.AuthMethod
import kz.zenleria.arbuzkz.user.domain.GetUserUseCase

import unnamed.DateFormatStyle
import unnamed.DateUtils

class ProfileInfoViewModel(
    private val router: Router,
    private val updateProfileUseCase: UpdateProfileUseCase,
    private val refreshUserProfile: RefreshProfileUseCase,
    private val logout: LogoutUseCase,
    private val sendPushTokenUseCase: SendPushTokenUseCase,
    private val updateFreedomCashbackForUserUseCase: UpdateFreedomCashbackForUserUseCase,
    getUserUseCase: GetUserUseCase
) : ViewModel() {

    /**
     * Single source of screen state. Every change goes through update, so concurrent coroutines
     * that change different fields do not overwrite each other.
     */
    private val _state = MutableStateFlow(ProfileInfoState())
    val state = _state.asStateFlow()

    /**
     * Each user-derived flow uses SharingStarted.Eagerly in viewModelScope, so its .value can be
     * read at any time. It holds the seed, Unknown or an empty string, until getUserUseCase first
     * emits.
     */
    private val authMethod: StateFlow<AuthMethod> =
        ProfileInfoViewModelSpecialInlinedMapClosure(getUserUseCase.invokeFlow())
            .stateIn(viewModelScope, SharingStarted.Eagerly, AuthMethod.Unknown)

    private val name: StateFlow<String> =
        ProfileInfoViewModelSpecialInlinedMapClosure2(getUserUseCase.invokeFlow())
            .stateIn(viewModelScope, SharingStarted.Eagerly, "")

    private val email: StateFlow<String> =
        ProfileInfoViewModelSpecialInlinedMapClosure3(getUserUseCase.invokeFlow())
            .stateIn(viewModelScope, SharingStarted.Eagerly, "")

    private val phone: StateFlow<String> =
        ProfileInfoViewModelSpecialInlinedMapClosure4(getUserUseCase.invokeFlow())
            .stateIn(viewModelScope, SharingStarted.Eagerly, "")

    private val dateOfBirth: StateFlow<String> =
        ProfileInfoViewModelSpecialInlinedMapClosure5(getUserUseCase.invokeFlow())
            .stateIn(viewModelScope, SharingStarted.Eagerly, "")

    /**
     * The only public one of these mirrors; the others are read only inside this class.
     */
    val userId: StateFlow<String> =
        ProfileInfoViewModelSpecialInlinedMapClosure6(getUserUseCase.invokeFlow())
            .stateIn(viewModelScope, SharingStarted.Eagerly, "")

    /**
     * Created with default settings, so it has no replay. An event emitted while no collector is
     * subscribed is lost rather than queued.
     */
    private val _event = MutableSharedFlow<ProfileInfoEvent>()
    val event = _event.asSharedFlow()

    init {
        // Collects authMethod so the check runs again once the user flow emits, rather than only
        // against the Unknown seed.
        viewModelScope.launch {
            authMethod.collect { method ->
                when (method) {
                    // Email and OAuth sign-ins lock the email field, and phone sign-in locks the
                    // phone field. These flags are only ever set to false here, so a later change
                    // of method does not unlock a field.
                    AuthMethod.Email -> _state.update { it.copy(isEmailEditable = false) }
                    AuthMethod.Phone -> _state.update { it.copy(isPhoneEditable = false) }
                    AuthMethod.OAuth -> _state.update { it.copy(isEmailEditable = false) }
                    else -> { /* ignore */
                    }
                }
            }
        }
        loadProfile()
    }

    /**
     * Called when the UI reports an event as handled. It emits Idle so collectors are left on a
     * neutral event.
     */
    private fun handleEvent() = viewModelScope.launch {
        _event.emit(ProfileInfoEvent.Idle)
    }

    private fun navigateToAddressListScreen() {
        router.navigateTo(
            AddressScreens.AddressSelectorBottomSheetScreen(
                AddressSelectorBottomSheetFragment.Args(AddressSource.PersonalAccount)
            )
        )
    }

    private fun navigateToCommonInputScreen(name: String) {
        // The listener is registered before navigating so the input sheet's "input_result" reply
        // is caught. Only a String result starts updateName; any other type is ignored.
        router.setResultListener("input_result") { name: Any ->
            when (name) {
                is String -> updateName(name)
            }
        }
        router.navigateTo(
            ProfileMenuScreens.CommonInputScreen(
                CommonInputBottomSheetFragment.Args(
                    InputMode.UpdateName(name)
                )
            )
        )
    }

    private fun navigateToSavedCardsScreen() {
        router.navigateTo(ProfileMenuScreens.SavedCardScreen)
    }

    /**
     * dateOfBirth is epoch milliseconds. It is turned into a Date and sent to the profile update
     * in YEAR_MONTH_DAY form.
     */
    private fun updateDateOfBirth(dateOfBirth: Long) = viewModelScope.launch {
        _state.update { it.copy(isLoading = true) }
        val formattedDate = DateUtils.format(Date(dateOfBirth), DateFormatStyle.YEAR_MONTH_DAY)
        updateProfileUseCase(dateOfBirth = formattedDate)
            .onSuccess {
                // Analytics receives the same date converted to DAY_MONTH_YEAR order, while the
                // state keeps the YEAR_MONTH_DAY string.
                ECommerceKit.set(ECommerceProperty.BirthDate(DateUtils.convert(formattedDate, DateFormatStyle.DAY_MONTH_YEAR)))
                _state.update { it.copy(dateOfBirth = formattedDate) }
            }
            .onFailure { _event.emit(ProfileInfoEvent.Error.UpdateProfileError) }
        // Runs after either branch, so the loading indicator is always cleared.
        _state.update { it.copy(isLoading = false, isDateOfBirthEmpty = false) }
    }

    private fun updateName(newName: String) = viewModelScope.launch {
        _state.update { it.copy(isLoading = true) }
        updateProfileUseCase(name = newName)
            .onSuccess { _state.update { it.copy(name = name.value) } }
            .onFailure { _event.emit(ProfileInfoEvent.Error.UpdateProfileError) }
        _state.update { it.copy(isLoading = false) }
    }

    /**
     * Each action returns at once. Updates run in their own coroutines, so several can overlap,
     * and isLoading reflects whichever finished last.
     */
    fun dispatch(action: ProfileInfoAction) {
        when (action) {
            is ProfileInfoAction.OnBackPressed -> router.exit()
            is ProfileInfoAction.NavigateToAddressListScreen -> navigateToAddressListScreen()
            is ProfileInfoAction.NavigateToCommonInputScreen -> navigateToCommonInputScreen(action.name)
            is ProfileInfoAction.NavigateToSavedCardsScreen -> navigateToSavedCardsScreen()
            is ProfileInfoAction.UpdateDateOfBirth -> updateDateOfBirth(action.dateOfBirth)
            is ProfileInfoAction.UpdateName -> updateName(action.newName)
            is ProfileInfoAction.OnFragmentResumed -> viewModelScope.launch {
                // The notification flag is stored before sendPushTokenUseCase runs, on every
                // resume.
                _state.update { it.copy(isNotificationsEnabled = action.areNotificationsEnabled) }
                sendPushTokenUseCase()
            }

            is ProfileInfoAction.OnStateHandled -> handleEvent()
        }
    }

    fun loadProfile() = viewModelScope.launch {
        _state.update { it.copy(isLoading = true) }
        // The Freedom cashback update is awaited before the profile refresh starts.
        updateFreedomCashbackForUserUseCase()
        refreshUserProfile()
            .onSuccess {
                // On success, the state copies the current values of the mirrored flows rather
                // than a value returned by refreshUserProfile.
                _state.update {
                    it.copy(
                        name = name.value,
                        email = email.value,
                        phone = phone.value.drop(1),
                        dateOfBirth = dateOfBirth.value,
                        isDateOfBirthEmpty = dateOfBirth.value.isNullOrBlank()
                    )
                }
            }.onFailure {
                // Failure leaves the earlier state fields as they were and only reports
                // LoadProfileError.
                _event.emit(ProfileInfoEvent.Error.LoadProfileError)
            }
        _state.update { it.copy(isLoading = false) }
    }

    /**
     * The outcome is sent as Logout(true) or Logout(false) so the screen decides what to do next.
     * isLoading is reset in both cases.
     */
    fun logoutUser() = viewModelScope.launch {
        _state.update { it.copy(isLoading = true) }
        logout()
            .onSuccess { _event.emit(ProfileInfoEvent.Logout(true)) }
            .onFailure { _event.emit(ProfileInfoEvent.Logout(false)) }
        _state.update { it.copy(isLoading = false) }
    }
}
