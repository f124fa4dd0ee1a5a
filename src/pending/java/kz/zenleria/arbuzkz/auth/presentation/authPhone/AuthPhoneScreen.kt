package kz.zenleria.arbuzkz.auth.presentation.authPhone

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import java.util.Locale
import unnamed.AppButton
import unnamed.ButtonEnabledStyle
import unnamed.ButtonLoadingStyle
import unnamed.IconButtonComposable
import unnamed.PreviewCall
import unnamed.StringKey
import unnamed.StringResources
import unnamed.TextColors
import unnamed.TextComposable
import unnamed.ThanksText

/**
 * Stateless screen: every user action goes out through onUiEvent and everything shown comes from
 * uiData.
 */
@Composable
fun AuthPhoneScreen(
    onUiEvent: (AuthPhoneContract.Event) -> Unit,
    uiData: AuthPhoneContract.UiData
) {

    // The test tags here and on the field and button are the handles UI tests use to find these
    // nodes.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp)
            .testTag("screen_auth"),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            IconButtonComposable(
                onClick = {
                    onUiEvent(AuthPhoneContract.Event.OnCloseClicked)
                }
            ) {
                // A null contentDescription leaves this close icon unlabeled for accessibility
                // services.
                Icon(imageVector = Icons.Default.Close, contentDescription = null)
            }
        }


        TextComposable(
            text = StringResources.get(StringKey.AuthEnterNumber),
            modifier = Modifier.padding(horizontal = 16.dp),
            textAlign = TextAlign.Center,
            style = TextColors.text
        )

        TextComposable(
            text = StringResources.get(StringKey.AuthEnterNumberSubtitle),
            modifier = Modifier.padding(horizontal = 16.dp),
            textAlign = TextAlign.Center,
            style = TextColors.subtitle
        )


        // The error text is passed every time, but the field is flagged as not filled only for the
        // NotFilled state, which is presumably when it shows.
        ThanksText(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("field_phone"),
            phone = uiData.phone,
            isNotFilled = uiData.phoneFieldState is PhoneFieldState.NotFilled,
            errorText = StringResources.get(StringKey.CheckoutPhoneInvalid),
            onValueChange = { phone ->
                onUiEvent(AuthPhoneContract.Event.OnPhoneEntered(phone))
            },
            onDone = {
                onUiEvent(AuthPhoneContract.Event.OnGetSmsCodeClicked)
            }
        )

        // The button is enabled only while the field state is Idle, so NotFilled or any other
        // state blocks the request; the keyboard Done action sends the same event without this
        // check.
        AppButton(
            style = if (uiData.requestOtpLoading) ButtonLoadingStyle else ButtonEnabledStyle,
            modifier = Modifier.fillMaxWidth().padding(vertical = 24.dp).testTag("button_otp"),
            text = StringResources.get(StringKey.AuthPhoneRequestSms)
                .uppercase(Locale.ROOT),
            onClick = {
                onUiEvent(AuthPhoneContract.Event.OnGetSmsCodeClicked)
            },
            enabled = uiData.phoneFieldState is PhoneFieldState.Idle
        )
    }
}

/**
 * The preview uses an empty, Idle, not-loading state, so the button renders enabled.
 */
@Preview
@Composable
private fun AuthPhoneScreenPreview() {
    PreviewCall {
        AuthPhoneScreen(
            onUiEvent = {},
            uiData = AuthPhoneContract.UiData(
                phone = "",
                phoneFieldState = PhoneFieldState.Idle,
                requestOtpLoading = false
            ),
        )
    }
}
