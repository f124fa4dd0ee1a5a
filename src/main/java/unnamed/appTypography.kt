/*
 * Offers three ways to read the typography provided through LocalAppTypography: a call, a property
 * with a composable getter, and a call taking two packed colours. All three must be read inside
 * composition.
 */
package unnamed

import androidx.compose.runtime.Composable

/** The app typography of the current theme. */
@Composable
fun appTypography(): AppTypography = LocalAppTypography.current

/** The app typography of the current theme, read as a property (`appTypography.label`). */
val appTypography: AppTypography
    @Composable get() = LocalAppTypography.current

/** The app typography of the current theme (the two packed colours are the theme's, unused here). */
@Composable
@Suppress("UNUSED_PARAMETER")
fun appTypography(primary: Long, secondary: Long): AppTypography = LocalAppTypography.current
