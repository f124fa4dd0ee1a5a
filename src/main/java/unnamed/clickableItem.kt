package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/** A list item that runs [onClick] when tapped. */
fun Modifier.clickableItem(onClick: () -> Unit): Modifier = clickable(onClick = onClick)
