/*
 * typography() simply returns appTypography(), so it must be called from a composable.
 */
package unnamed

import androidx.compose.runtime.Composable

/** The app typography under the name `Font.typography()` (same as [appTypography]). */
object Font {
    @Composable
    fun typography(): AppTypography = appTypography()
}
