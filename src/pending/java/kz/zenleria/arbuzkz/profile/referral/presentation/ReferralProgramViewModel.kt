package kz.zenleria.arbuzkz.profile.referral.presentation

import unnamed.BaseViewModel
import unnamed.MutableStateFactory
import unnamed.ReadOnlyStateFlow
import unnamed.ReadableStateFlow
import unnamed.Router
import unnamed.ScreenStateHandle
import unnamed.WritableStateFlow

class ReferralProgramViewModel(override val router: Router, override val stateHandle: ScreenStateHandle): BaseViewModel<ReferralProgramAction>() {
    /**
     * Starts as true, so the screen shows loading until a Loading(false) action arrives.
     */
    private val _loading: WritableStateFlow = MutableStateFactory.create(true)
    override val isLoading: ReadableStateFlow = ReadOnlyStateFlow(_loading)

    override fun handleAction(action: ReferralProgramAction) {
        // Actions are handled one at a time; OnBackPressed only delegates to the router.
        when (action) {
            is ReferralProgramAction.Loading -> {
                // retry until the new value is stored without a concurrent change in between
                do {
                    val current = _loading.value
                } while (!_loading.compareAndSet(current, action.value))
            }
            // Back navigation leaves the loading flag as it is.
            ReferralProgramAction.OnBackPressed -> router.back()
        }
    }
}
