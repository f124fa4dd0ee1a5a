/*
 * Defines the closed set of outcomes the profile screen reacts to: a load or update failure, a
 * logout result, or Idle.
 */
package kz.zenleria.arbuzkz.profile.details.presentation

sealed interface ProfileInfoEvent {
    sealed interface Error : ProfileInfoEvent {
        object LoadProfileError : Error
        object UpdateProfileError : Error
    }
    class Logout(val success: Boolean) : ProfileInfoEvent
    object Idle : ProfileInfoEvent
}
