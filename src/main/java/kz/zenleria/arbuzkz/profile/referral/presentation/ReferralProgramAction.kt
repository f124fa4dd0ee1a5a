/*
 * Actions the referral screen sends its view model: set the loading flag, or go back.
 */
package kz.zenleria.arbuzkz.profile.referral.presentation

import unnamed.ViewModelActions

sealed class ReferralProgramAction : ViewModelActions {
    data class Loading(val value: Boolean) : ReferralProgramAction()
    data object OnBackPressed : ReferralProgramAction()
}
