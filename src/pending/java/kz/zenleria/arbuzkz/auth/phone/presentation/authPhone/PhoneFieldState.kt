/*
 * Idle after each phone edit; NotFilled when the length check fails.
 */
package kz.zenleria.arbuzkz.auth.phone.presentation.authPhone

sealed class PhoneFieldState {
    object Idle : PhoneFieldState()
    object NotFilled : PhoneFieldState()
}
