/*
 * Shows a centred error message with a retry text button, filling the space it is given. The
 * caller supplies the reload action and may pass its own modifier and text.
 */
package kz.zenleria.arbuzkz.product.details.presentation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import unnamed.StringKey
import unnamed.appTypography
import unnamed.stringResource

/**
 * The error state of the product details (and of the review form): a message, [errorText] when
 * given, and a retry button that calls [onReload].
 */
@Composable
fun ProductDetailsError(
    onReload: () -> Unit,
    modifier: Modifier? = null,
    errorText: String? = null,
) {
    // A null modifier falls back to a plain Modifier. Filling, padding and the test tag are always
    // applied after the caller's modifier, so the caller cannot override them.
    Column(
        modifier = (modifier ?: Modifier)
            .fillMaxSize()
            .padding(16.dp)
            .testTag("product_details_error"),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Without errorText, the string for StringKey.FailedToLoadProducts is shown instead.
        Text(
            text = errorText ?: stringResource(StringKey.FailedToLoadProducts),
            style = appTypography().body,
            color = Color(0xFF333333),
            textAlign = TextAlign.Center,
        )
        // Tapping retry only calls onReload; this composable keeps no loading state of its own.
        TextButton(onClick = onReload, modifier = Modifier.testTag("button_retry")) {
            // The retry label comes from StringKey.ActionRetry and is drawn in green.
            Text(text = stringResource(StringKey.ActionRetry), color = Color(0xFF2BB34B))
        }
    }
}
