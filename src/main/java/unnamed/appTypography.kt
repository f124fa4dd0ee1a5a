package unnamed

import androidx.compose.runtime.Composable

/** The app typography of the current theme. */
@Composable
fun appTypography(): AppTypography = LocalAppTypography.current
