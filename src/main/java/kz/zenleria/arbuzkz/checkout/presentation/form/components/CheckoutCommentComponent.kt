/*
 * Edits the order comment: the field keeps its own text for smooth typing, and each change goes up
 * through the callback.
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
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import unnamed.StringKey
import unnamed.localizedString

/** The order comment field; each edit is reported through [onClick]. */
@Composable
fun CheckoutCommentComponent(
    item: String,
    modifier: Modifier = Modifier,
    onClick: (String) -> Unit,
) {
    // Keyed on item, so a different comment from the caller replaces what was typed; while item
    // stays the same, the local text drives the field.
    var text by remember(item) { mutableStateOf(item) }
    Column(modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        CheckoutTitleComponent(title = localizedString(StringKey.OrderDetailsCommentsTitle))
        OutlinedTextField(
            value = text,
            onValueChange = {
                text = it
                onClick(it)
            },
            modifier = Modifier.fillMaxWidth().testTag("comment_input"),
            placeholder = { Text(localizedString(StringKey.AddressComment)) },
        )
    }
}
