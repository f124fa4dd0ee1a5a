package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/** An interaction source kept across recompositions, for clickables without a ripple. */
@Composable
fun rememberClickInteractionSource(): MutableInteractionSource = remember { MutableInteractionSource() }
