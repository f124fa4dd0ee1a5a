/*
 * An outlined single-line input whose label floats in the border, with an error message that
 * animates in below it. The caller owns the text and the error state. Typed text comes back
 * through onValueChange, and isError with errorMessage decides whether the message shows.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

/** The ui-kit outlined input with a floating [label] and an [errorMessage] under it when [isError]. */
@Composable
fun InputTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    label: String = "",
    isError: Boolean = false,
    errorMessage: String = "",
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    trailingIcon: (@Composable () -> Unit)? = null,
) {
    // The Column stacks the field and the message, so the caller's modifier sizes both; the field
    // fills the column's width.
    Column(modifier = modifier) {
        // singleLine is fixed to true, so Enter adds no line break and keyboardActions handle the
        // IME action. An empty label still places an empty Text in the label slot.
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth(),
            label = { Text(label) },
            isError = isError,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            visualTransformation = visualTransformation,
            trailingIcon = trailingIcon,
            singleLine = true,
            colors = TextFieldDefaults.outlinedTextFieldColors(focusedBorderColor = Color(0xFF53C95A)),
        )
        // The message shows only when isError is true and errorMessage is not empty. With isError
        // and an empty message, the field is marked as in error but no extra text appears. Hiding
        // is animated, so the text stays visible briefly after the error clears.
        AnimatedVisibility(visible = isError && errorMessage.isNotEmpty()) {
            // The caption style and 16 dp of horizontal padding set the message apart from the
            // field's border.
            Text(text = errorMessage, modifier = Modifier.padding(horizontal = 16.dp), color = Color(0xFFE53935), style = AppTypography.caption)
        }
    }
}
