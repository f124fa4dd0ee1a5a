package kz.zenleria.arbuzkz.profile.details.presentation

/**
 * Defaults describe the screen before data arrives: empty text, not loading, phone and email
 * editable, no birth date yet.
 */
data class ProfileInfoState(
    val name: String = "",
    val email: String = "",
    val phone: String = "",
    val dateOfBirth: String = "",
    val isLoading: Boolean = false,
    val isEmailEditable: Boolean = true,
    val isPhoneEditable: Boolean = true,
    val isDateOfBirthEmpty: Boolean = true,
    val isNotificationsEnabled: Boolean = false,
)
