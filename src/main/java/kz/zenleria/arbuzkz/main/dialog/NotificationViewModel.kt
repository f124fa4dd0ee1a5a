/*
 * Backs the notification bottom sheet by sending the push token, telling listeners the sheet
 * closed, and queuing an address selector when an onboarding sheet is dismissed. The address
 * selector goes through the shared bottom sheet queue rather than opening directly.
 */
package kz.zenleria.arbuzkz.main.dialog

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kz.zenleria.arbuzkz.address.presentation.addressSelector.AddressSelectorBottomSheetFragment
import kz.zenleria.arbuzkz.analytics.AddressSource
import kz.zenleria.arbuzkz.auth.domain.usecase.SendPushTokenUseCase
import kz.zenleria.arbuzkz.main.entity.NotificationBottomSheetType
import kz.zenleria.arbuzkz.screens.AddressScreens
import kz.zenleria.arbuzkz.user.domain.GetUserUseCase
import kz.zenleria.arbuzkz.user.domain.isAuthorized
import unnamed.BaseViewModel
import unnamed.BottomSheetPriority
import unnamed.QueuedBottomSheetManager
import unnamed.Router

class NotificationViewModel(
    override val router: Router,
    private val getUserUseCase: GetUserUseCase,
    private val sendPushTokenUseCase: SendPushTokenUseCase,
    private val queuedBottomSheetManager: QueuedBottomSheetManager
) : BaseViewModel() {

    fun sendResult() {
        // Posts Unit under dismiss_listener_key, so whatever listens on that key through the
        // router learns the sheet went away.
        router.sendResult(Unit, "dismiss_listener_key")
    }

    fun onDismiss(
        notificationType: NotificationBottomSheetType
    ) {
        // Continues only for an authorized user with two or more addresses after a
        // NotificationAfterOnboarding sheet, so a user with one address returns here.
        if (getUserUseCase().isAuthorized().not() || getUserUseCase().addressesCount <= 1 || notificationType !is NotificationBottomSheetType.NotificationAfterOnboarding) {
            return
        }
        showAddressListBottomSheet()
    }

    private fun showAddressListBottomSheet() {
        // Queued with HIGH priority and tagged with Onboarding as the address source.
        queuedBottomSheetManager.enqueue(
            AddressScreens.AddressSelectorBottomSheetScreen(
                AddressSelectorBottomSheetFragment.Args(
                    AddressSource.Onboarding
                )
            ),
            BottomSheetPriority.HIGH
        )
    }

    /**
     * Runs in viewModelScope, so the send is cancelled if the view model is cleared.
     */
    fun sendPushToken() = viewModelScope.launch {
        sendPushTokenUseCase.invoke()
    }

}
