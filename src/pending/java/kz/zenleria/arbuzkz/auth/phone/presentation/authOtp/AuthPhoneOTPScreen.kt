/*
 * Renders the phone code confirmation screen as a stateless composable. Everything shown comes
 * from the passed UiData, and every user action goes back out through onUiEvent as an
 * AuthPhoneOtpContract event instead of changing state here. Code edits are sent as InputOTP.
 * Confirmation, from either the code field or the Verify button, is sent as ConfirmOTP. A preview
 * draws the screen with fixed sample data inside AppTheme.
 */
package kz.zenleria.arbuzkz.auth.phone.presentation.authOtp

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kz.zenleria.arbuzkz.auth.common.presentation.compose.OtpTextField
import unnamed.AppButton
import unnamed.AppTheme
import unnamed.ButtonState
import unnamed.Strings
import unnamed.appTypography
import unnamed.stringResource

@Composable
fun AuthPhoneOTPScreen(
    uiData: AuthPhoneOtpContract.UiData,
    onUiEvent: (AuthPhoneOtpContract.Event) -> Unit,
) {
    // remember keeps one FocusRequester across recompositions, so the code field keeps the same
    // focus handle each time the screen redraws.
    val otpFocusRequester = remember { FocusRequester() }

    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .background(Color(0xFFFFFFFF))
                .padding(16.dp)
                .testTag("screen_otp"),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The full-width Box keeps the back icon at the start edge, while the Column centers its
        // other children.
        Box(modifier = Modifier.fillMaxWidth()) {
            IconButton(
                onClick = { onUiEvent(AuthPhoneOtpContract.Event.OnBackPressed) },
                content = { Icon(Icons.Filled.ArrowBack, null) },
            )
        }
        Text(
            text = stringResource(Strings.AuthConfirmNumber),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = Color(0xFF333333),
            textAlign = TextAlign.Center,
            style = appTypography().headline,
        )
        Text(
            text = stringResource(Strings.AuthEnterCode),
            color = Color(0xFF333333),
            textAlign = TextAlign.Center,
            style = appTypography().body,
        )
        // Each change to the field is forwarded as InputOTP carrying the new value. The trailing
        // lambda sends ConfirmOTP, the same event the Verify button sends, so both paths reach one
        // handler.
        OtpTextField(
            uiData.otpValue,
            "field_otp",
            otpFocusRequester,
            { onUiEvent(AuthPhoneOtpContract.Event.InputOTP(it)) },
        ) {
            onUiEvent(AuthPhoneOtpContract.Event.ConfirmOTP)
        }
        AppButton(
            modifier = Modifier.fillMaxWidth().padding(vertical = 24.dp),
            state = if (uiData.loading) ButtonState.Loading else ButtonState.Default,
            text = stringResource(Strings.Verify),
            onClick = { onUiEvent(AuthPhoneOtpContract.Event.ConfirmOTP) },
        )
        Text(
            text = stringResource(Strings.AuthOtpSentTo, "+" + uiData.phone),
            style = appTypography().body,
        )
        AnimatedVisibility(visible = true) {
            // Countdown while the code cannot be resent yet, otherwise the resend action
            if (uiData.waitingTimeout) {
                // timeoutString is put into the format text unchanged, so it must already be
                // formatted, like the preview's "00:00".
                Text(
                    text = stringResource(Strings.AuthOtpTimeoutFormat, uiData.timeoutString),
                    style = appTypography().body,
                )
            } else {
                TextButton(
                    onClick = { onUiEvent(AuthPhoneOtpContract.Event.ResendOTP) },
                    content = { Text(text = stringResource(Strings.AuthResendOtp)) },
                )
            }
        }
    }
}

@Preview
@Composable
private fun AuthPhoneOtpScreenPreview() {
    AppTheme {
        // With waitingTimeout set to true, the preview shows the countdown branch and not the
        // resend button.
        AuthPhoneOTPScreen(
            uiData =
                AuthPhoneOtpContract.UiData(
                    otpValue = "",
                    loading = false,
                    waitingTimeout = true,
                    timeoutString = "00:00",
                    phone = "70000000000",
                ),
            onUiEvent = {},
        )
    }
}
