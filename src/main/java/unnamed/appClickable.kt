package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/** Clickable with the app's default ripple and interaction source. */
fun Modifier.appClickable(onClick: () -> Unit): Modifier = clickable(onClick = onClick)
