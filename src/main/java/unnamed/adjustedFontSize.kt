package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.TextUnit

/** [size] independent of the user's font scale (same as [nonScaled]). */
@Composable
fun adjustedFontSize(size: TextUnit): TextUnit = size.nonScaled()
