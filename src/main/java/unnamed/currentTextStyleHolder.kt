/*
 * Wraps the theme's label style in a holder, reading it fresh from the composition on each call.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

/** The default label text style of the theme, as `currentTextStyleHolder().textStyle`. */
@Composable
fun currentTextStyleHolder(): CurrentTextStyle = CurrentTextStyle(appTypography().label)

class CurrentTextStyle(val textStyle: TextStyle)
