package unnamed

import androidx.compose.ui.Modifier

/** The modifier of a lazy-list item at [index] (tags it `item_<index>`, see [testTagIndex]). */
fun Modifier.indexedItemModifier(index: Int): Modifier = testTagIndex(index)
