package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** A loading placeholder over the element, rounded by [cornerRadius]; same as [shimmerEffect]. */
fun Modifier.shimmer(cornerRadius: Dp): Modifier = shimmerEffect(cornerRadius)
