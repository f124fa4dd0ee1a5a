/*
 * Seven names for one step: each returns the given modifier with testTagIndex applied for the
 * item's index. The same modifier and index give the same result whichever name is called.
 */
package unnamed

import androidx.compose.ui.Modifier

/** The modifier of a lazy-list item at [index] (outlined; tags the item `item_<index>`, see [testTagIndex]). */
object LazyItemKeyModifiers {
    fun withIndex(modifier: Modifier, index: Int): Modifier = modifier.testTagIndex(index)
    fun indexed(modifier: Modifier, index: Int): Modifier = modifier.testTagIndex(index)
    fun forIndex(modifier: Modifier, index: Int): Modifier = modifier.testTagIndex(index)
    fun withItemIndex(modifier: Modifier, index: Int): Modifier = modifier.testTagIndex(index)
    fun keyed(modifier: Modifier, index: Int): Modifier = modifier.testTagIndex(index)
    fun itemModifier(modifier: Modifier, index: Int): Modifier = modifier.testTagIndex(index)
    fun animateItemModifier(modifier: Modifier, index: Int): Modifier = modifier.testTagIndex(index)
}
