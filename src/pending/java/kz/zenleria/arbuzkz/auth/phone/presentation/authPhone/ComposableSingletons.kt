/*
 * Renders AuthPhoneScreen in the IDE preview with a fixed formatted number, no loading and an Idle
 * field; dispatch ignores every event.
 */
package kz.zenleria.arbuzkz.auth.phone.presentation.authPhone

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Composable
@Preview
private fun AuthPhoneScreenPreview() {
    AuthPhoneScreen(
        uiData = AuthPhoneContract.UiData(
            phone = "+7 777 777 77 77",
            requestOtpLoading = false,
            phoneFieldState = PhoneFieldState.Idle
        ),
        dispatch = {}
    )
}
