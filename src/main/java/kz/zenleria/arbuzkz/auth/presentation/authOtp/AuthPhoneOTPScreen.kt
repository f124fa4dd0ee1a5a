/*
 * Lays out the SMS-code step as one centred column whose content is fully given by uiData. The
 * screen holds no state and reports back, resend and the typed digits (through OtpTextField) as
 * events to onEvent. The footer shows exactly one of three views: a spinner while loading, the
 * countdown while the timeout runs, or the resend button once it has run out. Test tags mark the
 * screen, the field and the resend button.
 */
package kz.zenleria.arbuzkz.auth.presentation.authOtp

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kz.zenleria.arbuzkz.R
import kz.zenleria.arbuzkz.auth.presentation.authOtp.components.OtpTextField
import unnamed.AppTypography
import unnamed.RateTextKeys
import unnamed.localizedString

/**
 * The SMS-code screen (its source file was lost; written from AuthPhoneOTPFragment, the preview
 * and the resend-label closure): back, title, the number the code went to, the 4-digit field,
 * then the countdown while it runs or the green "resend" button after it.
 */
@Composable
fun AuthPhoneOTPScreen(
    uiData: AuthPhoneOtpIntents.UiData,
    onEvent: (AuthPhoneOtpIntents.Event) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(bottom = 24.dp).testTag("screen_otp"),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Box(modifier = Modifier.fillMaxWidth()) {
            // Back is only reported as an event; the handler decides where to go.
            IconButton(onClick = { onEvent(AuthPhoneOtpIntents.Event.OnBackPressed) }) {
                Icon(painter = painterResource(R.drawable.icons_system_back), contentDescription = null)
            }
        }
        Text(
            text = localizedString(RateTextKeys.AuthEnterCode),
            style = AppTypography.title,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(horizontal = 16.dp)
        )
        // A plus sign is put before uiData.phone, so the phone is expected without one. Otherwise
        // two plus signs would show.
        Text(
            text = localizedString(RateTextKeys.AuthOtpSentTo) + " +" + uiData.phone,
            style = AppTypography.body,
            color = Color(0xFF828282),
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(horizontal = 16.dp)
        )
        OtpTextField(
            value = uiData.otpValue,
            isError = uiData.isError,
            onUiAction = onEvent,
            testTag = "field_otp"
        )
        // Loading takes priority over the timeout, so the countdown is hidden while a request runs
        // even if time remains.
        if (uiData.isLoading) {
            CircularProgressIndicator(color = Color(0xFF53C95A))
        } else if (uiData.waitingTimeout) {
            // timeoutString is inserted into the localized format as it is. This screen does no
            // formatting of the remaining time.
            Text(
                text = localizedString(RateTextKeys.AuthOtpTimeoutFormat, uiData.timeoutString),
                style = AppTypography.body,
                color = Color(0xFF828282)
            )
        } else {
            // Reached only when neither loading nor waiting, so resend cannot be pressed during
            // the countdown.
            TextButton(
                onClick = { onEvent(AuthPhoneOtpIntents.Event.ResendOTP) },
                modifier = Modifier.testTag("button_resend_otp")
            ) {
                Text(text = localizedString(RateTextKeys.AuthResendOtp), color = Color(0xFF53C95A))
            }
        }
    }
}
