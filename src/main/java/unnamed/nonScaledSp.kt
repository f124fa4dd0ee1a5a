package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.TextUnit

/** [size] with the user's font scale divided out (same as [nonScaled]). */
@Composable
fun nonScaledSp(size: TextUnit): TextUnit = size.nonScaled()
