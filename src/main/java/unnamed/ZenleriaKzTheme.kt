/*
 * Delegates straight to AppTheme, so both theme names render identically.
 */
package unnamed

import androidx.compose.runtime.Composable

/** The app theme around [content] (same as [AppTheme]). */
@Composable
fun ZenleriaKzTheme(content: @Composable () -> Unit) {
    AppTheme(content = content)
}
