/*
 * Stacks items vertically in a Column and composes all of them at once, with no lazy loading. An
 * empty list draws an empty column.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A list of [items] one under another, each drawn by [content] with its index. */
@Composable
fun <T> BaseItemsRow(
    modifier: Modifier = Modifier,
    items: List<T>,
    content: @Composable (Int, T) -> Unit,
) {
    Column(modifier = modifier) {
        items.forEachIndexed { index, item -> content(index, item) }
    }
}
