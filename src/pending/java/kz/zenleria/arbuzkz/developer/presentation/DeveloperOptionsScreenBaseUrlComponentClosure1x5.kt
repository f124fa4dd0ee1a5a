/*
 * Draws the base URL form inside an animated visibility block: a hint caption, three single-line
 * fields for URL, consumer and secret, and an apply button. The field values live in MutableState
 * holders supplied by the caller, so typing writes straight back to them and the text outlives
 * recomposition of this block. Apply passes the three raw strings to onBaseURLChanged, and what
 * happens next is up to that callback.
 */
package kz.zenleria.arbuzkz.developer.presentation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import unnamed.AppButton
import unnamed.AppTextField
import unnamed.appTypography

/**
 * Implements the composable content lambda as a class, so each captured value is a constructor
 * field rather than a closure variable.
 */
private class DeveloperOptionsScreenBaseUrlComponentClosure1x5(
    private val onBaseURLChanged: (String, String, String) -> Unit,
    private val urlState: MutableState<String>,
    private val consumerState: MutableState<String>,
    private val secretState: MutableState<String>,
) : @Composable (AnimatedVisibilityScope) -> Unit {

    /**
     * Recomposes whenever any of the three state values changes, because each text field reads its
     * value during composition.
     */
    @Composable
    override fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope,
    ) {
        // Copies the fields into locals so the content lambda below captures these values
        // directly.
        val onBaseURLChanged = onBaseURLChanged
        val urlState = urlState
        val consumerState = consumerState
        val secretState = secretState
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            content = {
                Text(
                    "При изменеии URL не забудьте добавить /api/ в путь. Например, https://shop.example/api/",
                    style = appTypography().caption,
                )
                Spacer(Modifier.height(16.dp))
                AppTextField(
                    value = urlState.value,
                    onValueChange = { urlState.value = it },
                    label = "URL",
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                    maxLines = 1,
                )
                Spacer(Modifier.height(16.dp))
                AppTextField(
                    value = consumerState.value,
                    onValueChange = { consumerState.value = it },
                    label = "Consumer",
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                    maxLines = 1,
                )
                Spacer(Modifier.height(16.dp))
                AppTextField(
                    value = secretState.value,
                    onValueChange = { secretState.value = it },
                    label = "Secret",
                    maxLines = 1,
                )
                Spacer(Modifier.height(16.dp))
                AppButton(
                    modifier = Modifier.padding(vertical = 4.dp),
                    text = "Применить",
                    onClick = {
                        // Nothing is applied while any of the fields is blank
                        if (
                            urlState.value.trim().isEmpty()
                            || consumerState.value.trim().isEmpty()
                            || secretState.value.trim().isEmpty()
                        ) return@AppButton
                        onBaseURLChanged(urlState.value, consumerState.value, secretState.value)
                    },
                )
            }
        )
    }
}
