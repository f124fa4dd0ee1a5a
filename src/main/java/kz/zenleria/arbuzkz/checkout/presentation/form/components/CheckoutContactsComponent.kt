/*
 * Edits the recipient's name and, for the Phone variant, the phone. Each field holds local text
 * keyed on the model value, and every keystroke goes up through its callback. The model supplies
 * any phone error to show.
 */
package kz.zenleria.arbuzkz.checkout.presentation.form.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import kz.zenleria.arbuzkz.checkout.presentation.form.FormModel
import unnamed.StringKey
import unnamed.localizedString

/**
 * The recipient: a name field, and for users signed in without a phone a phone field (with its
 * error). Each edit is reported at once.
 */
@Composable
fun CheckoutContactsComponent(
    item: FormModel.Contacts,
    modifier: Modifier = Modifier,
    onUpdateUsernameClick: (String?) -> Unit,
    onUpdatePhoneClick: (String?) -> Unit,
) {
    // Keyed on the model's username, so a new value from the model resets the field; a null name
    // shows as empty text.
    var name by remember(item.username) { mutableStateOf(item.username.orEmpty()) }
    Column(modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        OutlinedTextField(
            value = name,
            onValueChange = {
                name = it
                onUpdateUsernameClick(it)
            },
            modifier = Modifier.fillMaxWidth().testTag("username_input"),
            label = { Text(localizedString(StringKey.ProfileDetailNameLabel)) },
        )
        // Only the Phone variant adds a field; with no additional field, only the name is shown.
        when (val field = item.additionalField) {
            is FormModel.Contacts.AdditionalField.Phone -> {
                // Keyed on field.phone in the same way, so a phone changed by the model replaces
                // what was typed.
                var phone by remember(field.phone) { mutableStateOf(field.phone) }
                OutlinedTextField(
                    value = phone,
                    onValueChange = {
                        phone = it
                        onUpdatePhoneClick(it)
                    },
                    modifier = Modifier.fillMaxWidth().testTag("phone_input"),
                    isError = field.error != null,
                )
                // The error text is shown in red under the phone field, and only while it is not
                // null.
                field.error?.let { Text(text = it, color = Color(0xFFE53935)) }
            }
            null -> Unit
        }
    }
}
