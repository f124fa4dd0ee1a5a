/*
 * Renders the phone-entry step of sign-in as a stateless Compose screen. It reads the number,
 * field state and loading flag from AuthPhoneContract.UiData and sends each user action to
 * onUiEvent as an AuthPhoneContract.Event. Typed text goes through PhoneField, which keeps only
 * digits and caps them at 11 before sending OnPhoneEntered, so this screen only ever reports
 * digits; the "+" is added back just for display. The close icon, the keyboard Done action and the
 * request button all send their events through the same callback.
 */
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
import unnamed.AppTheme
import unnamed.AppTypography
import unnamed.StringKey
import unnamed.StringResources
import unnamed.TextComposable
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

/**
 * Holds no state of its own. The field shows uiData.phone, so typed input appears only after the
 * caller stores the reported digits and recomposes with new uiData.
 */
@Composable
fun AuthPhoneScreen(
    onUiEvent: (AuthPhoneContract.Event) -> Unit,
    uiData: AuthPhoneContract.UiData
) {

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
                Icon(imageVector = Icons.Default.Close, contentDescription = null)
            }
        }


        TextComposable(
            text = StringResources.get(StringKey.AuthEnterNumber),
            modifier = Modifier.padding(horizontal = 16.dp),
            textAlign = TextAlign.Center,
            style = AppTypography.title
        )

        TextComposable(
            text = StringResources.get(StringKey.AuthEnterNumberSubtitle),
            modifier = Modifier.padding(horizontal = 16.dp),
            textAlign = TextAlign.Center,
            style = AppTypography.body
        )


        // Both the red outline and the error text depend only on phoneFieldState being NotFilled.
        // The keyboard Done action sends OnGetSmsCodeClicked even while the button below is
        // disabled, so whoever handles the event must check the field state itself.
        PhoneField(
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

        // The button is enabled only when phoneFieldState is Idle, and the loading flag changes
        // only its style. The label is uppercased with Locale.ROOT so the result does not depend
        // on the device locale.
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

@Preview
@Composable
private fun AuthPhoneScreenPreview() {
    AppTheme {
        // Shows the initial state: an empty number, an Idle field, no loading, and events that are
        // dropped.
        AuthPhoneScreen(
            onUiEvent = {},
            uiData = AuthPhoneContract.UiData(
                phone = "",
                fieldState = PhoneFieldState.Idle,
                isLoading = false
            ),
        )
    }
}

/**
 * The phone number field: digits only (up to 11, country code included), the error text under it
 * while [isNotFilled], and the keyboard Done action sending [onDone].
 */
@Composable
private fun PhoneField(
    modifier: Modifier,
    phone: String,
    isNotFilled: Boolean,
    errorText: String,
    onValueChange: (String) -> Unit,
    onDone: () -> Unit,
) {
    Column(modifier = modifier.padding(horizontal = 16.dp)) {
        // The stored digits are shown with a leading "+". Each edit is reduced back to digits, so
        // the shown "+" never builds up. For example, "+77" becomes "77". Pasting "+7 (701)
        // 234-56-78 9" yields 12 digits, and take(11) keeps "77012345678". An empty value shows ""
        // instead of a lone "+".
        OutlinedTextField(
            value = if (phone.isEmpty()) "" else "+$phone",
            onValueChange = { text -> onValueChange(text.filter { it.isDigit() }.take(11)) },
            modifier = Modifier.fillMaxWidth(),
            singleLine = true,
            isError = isNotFilled,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { onDone() })
        )
        // Only shown in the NotFilled state. The red is a fixed colour here, not taken from
        // AppTheme.
        if (isNotFilled) {
            Text(text = errorText, style = AppTypography.caption, color = androidx.compose.ui.graphics.Color(0xFFEB5757))
        }
    }
}
