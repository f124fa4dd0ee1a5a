/*
 * Turns each action from the bottom sheet into an analytics click event and then a navigation
 * step. A get-cashback action logs GetCashback and opens the super app screen with the action's
 * own link. A close action logs Close and leaves the screen through the router. Any other action
 * is ignored.
 */
package kz.zenleria.arbuzkz.home.presentation.bottomsheets.cashback

import kz.zenleria.analyticskit.events.FreedomEvents
import kz.zenleria.arbuzkz.freedom.FreedomAnalyticsLogger
import kz.zenleria.arbuzkz.screens.ActivityScreens
import unnamed.BaseViewModel
import unnamed.Router
import androidx.lifecycle.SavedStateHandle
import unnamed.ViewModelActions

class FreedomCashbackNotificationBottomSheetViewModel(override val stateHandle: SavedStateHandle, override val router: Router, private val args: FreedomCashbackNotificationBottomSheetFragment.Args) : BaseViewModel() {

    private fun logClickFreedomWelcome(action: FreedomEvents.WelcomeBottomSheetAction) {
        FreedomAnalyticsLogger.clickFreedomWelcome(action)
    }

    private fun navigateToFreedomSuperApp(link: String) {
        router.navigateTo(ActivityScreens.FreedomSuperApp(link))
    }

    override fun handleAction(action: ViewModelActions) {
        when (action) {
            is FreedomCashbackNotificationAction.NavigateToFreedomSuperApp -> {
                // The click is logged before navigating, so the event is recorded before the
                // screen changes.
                logClickFreedomWelcome(FreedomEvents.WelcomeBottomSheetAction.GetCashback)
                navigateToFreedomSuperApp(action.link)
            }

            is FreedomCashbackNotificationAction.Close -> {
                logClickFreedomWelcome(FreedomEvents.WelcomeBottomSheetAction.Close)
                router.exit()
            }

            else -> Unit
        }
    }
}
