package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/** Tags a list row with its position, `item_<index>`, for tests. */
fun Modifier.testTagIndex(index: Int): Modifier = testTag("item_$index")
