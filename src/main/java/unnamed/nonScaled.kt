package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** This size in sp with the user's font scale divided out, so the text keeps its size. */
@Composable
fun TextUnit.nonScaled(): TextUnit = (value / LocalDensity.current.fontScale).sp
