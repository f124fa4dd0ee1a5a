/*
 * Reads the Material 3 typography of the enclosing theme; callable only from composition.
 */
package unnamed

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable

/** The material typography of the theme. */
object ComposeUiEffect {
    @Composable
    fun textTheme(): Typography = MaterialTheme.typography
}
