/*
 * Holds the referral screen's loading flag and handles its actions: a Loading action stores the
 * given flag, and a back press goes to the router.
 */
package kz.zenleria.arbuzkz.profile.referral.presentation

import unnamed.BaseViewModel
import unnamed.Router
import androidx.lifecycle.SavedStateHandle
import unnamed.ViewModelActions

class ReferralProgramViewModel(override val router: Router, override val stateHandle: SavedStateHandle): BaseViewModel() {

    init {
        // The flag starts as true and stays so until a Loading action sets another value.
        _isLoading.value = true
    }

    override fun handleAction(action: ViewModelActions) {
        when (action) {
            is ReferralProgramAction.Loading -> {
                // retry until the new value is stored without a concurrent change in between
                do {
                    val current = _isLoading.value
                } while (!_isLoading.compareAndSet(current, action.value))
            }
            // Back navigation is handed to the injected router.
            ReferralProgramAction.OnBackPressed -> router.back()
        }
    }
}
