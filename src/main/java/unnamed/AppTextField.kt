/*
 * Wraps Material's outlined text field and passes every setting through, tagged "text_field" for
 * tests. There are two nearly identical calls so that a null shape leaves the library's default
 * shape in place instead of passing null. The placeholder string becomes a Text slot only when one
 * is given.
 */
package unnamed

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.testTag

/** The ui-kit text field: an outlined field showing [placeholder] while empty. */
@Composable
fun AppTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String? = null,
    label: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    shape: Shape? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    enabled: Boolean = true,
    readOnly: Boolean = false,
) {
    // OutlinedTextField's shape parameter cannot be null, so this branch chooses between the
    // caller's shape and the library default. Any change to the passed settings has to be made in
    // both calls.
    if (shape != null) {
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier.testTag("text_field"),
            placeholder = placeholder?.let { { Text(it) } },
            trailingIcon = trailingIcon,
            shape = shape,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            enabled = enabled,
            readOnly = readOnly,
            label = label,
        )
    } else {
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier.testTag("text_field"),
            placeholder = placeholder?.let { { Text(it) } },
            trailingIcon = trailingIcon,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            enabled = enabled,
            readOnly = readOnly,
            label = label,
        )
    }
}
