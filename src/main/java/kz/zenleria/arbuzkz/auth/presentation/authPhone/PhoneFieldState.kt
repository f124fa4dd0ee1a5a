/*
 * Phone field marks: Idle while typing, NotFilled after a too-short request.
 */
package kz.zenleria.arbuzkz.auth.presentation.authPhone

sealed class PhoneFieldState {
    object Idle : PhoneFieldState()
    object NotFilled : PhoneFieldState()
}
