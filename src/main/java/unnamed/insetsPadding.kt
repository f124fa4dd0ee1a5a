package unnamed

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.ui.Modifier

/** Padding for the system navigation bar under a sheet or screen. */
fun Modifier.insetsPadding(): Modifier = navigationBarsPadding()
