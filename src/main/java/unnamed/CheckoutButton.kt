/*
 * Draws a full-width Material 3 button in green with a text label, tagged so UI tests can find it.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag

/** The wide green button of checkout and subscription offers. */
@Composable
fun CheckoutButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // The checkout_button test tag is the handle UI tests use to find this button. Only the
    // container colour is overridden; all other colours are Material 3 defaults.
    Button(
        onClick = onClick,
        modifier = modifier.fillMaxWidth().testTag("checkout_button"),
        colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF2BB34B)),
    ) {
        Text(text = text)
    }
}
