package unnamed

import androidx.compose.runtime.Composable

/** The app theme under its older name; same as [AppTheme]. */
@Composable
fun ArbuzkzTheme(content: @Composable () -> Unit) = AppTheme(content = content)
