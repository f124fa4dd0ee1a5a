package unnamed

import android.content.res.Resources
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** These whole pixels of the device's display as a length. */
fun Int.intPxToDp(): Dp = (this / Resources.getSystem().displayMetrics.density).dp
