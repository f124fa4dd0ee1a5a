/*
 * Delegates straight to AppTheme.
 */
package unnamed

import androidx.compose.runtime.Composable

/** The app's theme: same as [AppTheme]. */
@Composable
fun ZenleriaTheme(content: @Composable () -> Unit) {
    AppTheme(content = content)
}
