/*
 * Wraps LazyVerticalGrid with a fixed two-column layout for large product cards. Callers add items
 * through the LazyGridScope content lambda. They may pass their own grid state to read or drive
 * scrolling from outside.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

/** The grid of large product cards: two columns with 16 of padding at the sides. */
@Composable
fun DefaultLargeCardVerticalGrid(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(horizontal = 16.dp),
    state: LazyGridState = rememberLazyGridState(),
    content: LazyGridScope.() -> Unit,
) {
    // GridCells.Fixed(2) splits the width evenly whatever the screen size. The test tag is chained
    // onto the caller's modifier, so tests find the grid by it even when a modifier is passed.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = modifier.testTag("grid_products"),
        state = state,
        contentPadding = contentPadding,
        content = content,
    )
}
