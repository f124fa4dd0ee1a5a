/*
 * Defines every user action the profile details screen can send to its presentation layer as one
 * sealed set, so a `when` over ProfileInfoAction can cover each case without an else branch.
 */
package kz.zenleria.arbuzkz.profile.details.presentation

sealed interface ProfileInfoAction {
    /**
     * Carries the notification setting observed when the screen resumes, so the handler receives
     * it together with the resume.
     */
    class OnFragmentResumed(val areNotificationsEnabled: Boolean) : ProfileInfoAction
    object OnBackPressed : ProfileInfoAction
    class UpdateName(val newName: String) : ProfileInfoAction
    object OnStateHandled : ProfileInfoAction
    object NavigateToAddressListScreen : ProfileInfoAction
    object NavigateToSavedCardsScreen : ProfileInfoAction
    class UpdateDateOfBirth(val dateOfBirth: Long) : ProfileInfoAction
    class NavigateToCommonInputScreen(val name: String) : ProfileInfoAction
}
