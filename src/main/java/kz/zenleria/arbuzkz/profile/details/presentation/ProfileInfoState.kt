package kz.zenleria.arbuzkz.profile.details.presentation

/**
 * Defaults describe the screen before data arrives: empty text, not loading, phone shown and email
 * hidden.
 */
data class ProfileInfoState(
    val name: String = "",
    val email: String = "",
    val phone: String = "",
    val dateOfBirth: String = "",
    val loading: Boolean = false,
    val emailVisible: Boolean = false,
    val phoneVisible: Boolean = true,
    val isDateOfBirthAvailable: Boolean = true,
    val areNotificationsEnabled: Boolean = false,
)
