/*
 * Delegates wholly to AppTheme, so theme changes belong there.
 */
package unnamed

import androidx.compose.runtime.Composable

/** The Therapy48 design-system theme: the app theme. */
@Composable
fun Therapy48Theme(content: @Composable () -> Unit) {
    AppTheme(content = content)
}
