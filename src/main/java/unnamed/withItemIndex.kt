package unnamed

import androidx.compose.ui.Modifier

/** The modifier of a lazy-list item at [index] (tags it `item_<index>`, see [testTagIndex]). */
fun Modifier.withItemIndex(index: Int): Modifier = testTagIndex(index)
