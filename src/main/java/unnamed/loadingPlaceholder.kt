package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** A shimmering grey placeholder over the element while it loads; same as [shimmerEffect]. */
fun Modifier.loadingPlaceholder(cornerRadius: Dp): Modifier = shimmerEffect(cornerRadius)
