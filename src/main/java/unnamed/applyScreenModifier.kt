package unnamed

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.ui.Modifier

/** A full screen's system-bar padding (status bar above, navigation bar below). */
fun Modifier.applyScreenModifier(): Modifier = statusBarsPadding().navigationBarsPadding()
