package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The height of the app's bottom navigation bar. */
@Composable
fun bottomBarHeight(): Dp = 56.dp
