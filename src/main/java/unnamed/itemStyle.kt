package unnamed

import androidx.compose.ui.Modifier

/** The styling of a catalog item (none beyond its own modifiers). */
fun Modifier.itemStyle(): Modifier = this
