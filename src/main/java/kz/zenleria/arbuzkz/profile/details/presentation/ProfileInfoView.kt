/*
 * Draws the profile info screen from a ProfileInfoState and reports every tap through its
 * callbacks; apart from the scroll position it keeps no state. The content is one scrolling column
 * of InfoRow entries, the notification switch and the log-out button, with a progress indicator
 * laid over the centre while isLoading is set. A row whose onClick is null gets no clickable
 * modifier, which keeps the phone, the email and a set birth date read-only. formatPhone groups a
 * ten-digit national number: "7771234567" becomes "+7 777 123 45 67", and any other length is only
 * prefixed.
 */
package kz.zenleria.arbuzkz.profile.details.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import kz.zenleria.arbuzkz.R
import unnamed.AppColors
import unnamed.StringKey
import unnamed.appTypography
import unnamed.localizedString

/**
 * The profile info screen (the file with this composable was lost; written from its caller
 * ProfileInfoFragment): name, phone, email, birth date, push switch, addresses, saved cards and
 * log out. Rows that can't be edited (the sign-in phone or email) have no click.
 */
@Composable
fun ProfileInfoView(
    state: ProfileInfoState,
    onBack: () -> Unit,
    onLogout: () -> Unit,
    onNameClick: () -> Unit,
    onAddressClick: () -> Unit,
    onSavedCardsClick: () -> Unit,
    onNotificationSwitchChanged: (Boolean) -> Unit,
    onDateOfBirthClick: () -> Unit,
) {
    // The Box lets the progress indicator sit over the scrolling content instead of taking a place
    // in it.
    Box(modifier = Modifier.fillMaxSize().background(Color(0xFFFFFFFF))) {
        Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            IconButton(onClick = onBack) {
                Icon(painter = painterResource(R.drawable.icons_system_back), contentDescription = null)
            }
            InfoRow(label = localizedString(StringKey.ProfileDetailNameLabel), value = state.name, onClick = onNameClick)
            // An empty phone or email leaves its row out entirely, instead of showing a label with
            // no value.
            if (state.phone.isNotEmpty()) {
                InfoRow(label = localizedString(StringKey.AuthEnterNumber), value = formatPhone(state.phone), onClick = null)
            }
            if (state.email.isNotEmpty()) {
                InfoRow(label = "Email", value = state.email, onClick = null)
            }
            InfoRow(
                label = localizedString(StringKey.SelectTheDate),
                value = state.dateOfBirth,
                // The birth date can be set once; after that the row is read-only.
                onClick = if (state.isDateOfBirthEmpty) onDateOfBirthClick else null
            )
            Row(
                modifier = Modifier.fillMaxWidth().height(56.dp).padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text = localizedString(StringKey.MessagesNotificationTitle), style = appTypography().body)
                // The switch shows state.isNotificationsEnabled and only reports the new value; it
                // moves once the state passed in changes.
                Switch(checked = state.isNotificationsEnabled, onCheckedChange = onNotificationSwitchChanged)
            }
            Divider(modifier = Modifier.padding(horizontal = 16.dp), color = AppColors().lightGray)
            // The address and saved cards rows pass an empty value, so InfoRow draws only their
            // label.
            InfoRow(label = localizedString(StringKey.OrderDetailsAddressTitle), value = "", onClick = onAddressClick)
            InfoRow(label = localizedString(StringKey.SavedCardsTitle), value = "", onClick = onSavedCardsClick)
            TextButton(onClick = onLogout, modifier = Modifier.padding(8.dp)) {
                Text(text = localizedString(StringKey.Logout))
            }
        }
        // Drawn after the column, so it sits on top of the content.
        if (state.isLoading) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
    }
}

/**
 * The sign-in phone in the form the auth screen's preview shows, "+7 777 777 77 77": [national] is
 * the number without its country code 7, which ProfileInfoViewModel strips from the stored
 * "77771234567".
 */
private fun formatPhone(national: String): String =
    "+7 " + national.replace(Regex("^(\\d{3})(\\d{3})(\\d{2})(\\d{2})$"), "$1 $2 $3 $4")

@Composable
private fun InfoRow(label: String, value: String, onClick: (() -> Unit)?) {
    // The clickable comes before the padding, so the whole padded row is the tap target. Without
    // onClick the row gives no click feedback.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
            .padding(horizontal = 16.dp, vertical = 10.dp)
    ) {
        Text(text = label, style = appTypography().body, color = AppColors().textSecondary)
        // An empty value shows the label alone.
        if (value.isNotEmpty()) {
            Text(text = value, style = appTypography().body)
        }
    }
    // Every row, clickable or not, ends with its own divider below the column.
    Divider(modifier = Modifier.padding(horizontal = 16.dp), color = AppColors().lightGray)
}
