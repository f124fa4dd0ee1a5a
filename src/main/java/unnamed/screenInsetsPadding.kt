package unnamed

import androidx.compose.ui.Modifier

/** Same as [insetsPadding]. */
fun Modifier.screenInsetsPadding(): Modifier = insetsPadding()
