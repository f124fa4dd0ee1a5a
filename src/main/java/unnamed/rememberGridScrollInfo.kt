/*
 * Exposes whether a lazy grid is at its top as state that composables can read.
 */
package unnamed

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember

/** What a screen reads of a grid's scroll: whether its first item is (still) visible. */
class GridScrollInfo(private val firstItemVisible: State<Boolean>) {
    /**
     * Reading this during composition subscribes the reader to its changes.
     */
    val isFirstItemVisible: Boolean get() = firstItemVisible.value
}

/** The scroll information of [state], updated as it scrolls. */
@Composable
fun rememberGridScrollInfo(state: LazyGridState): GridScrollInfo = remember(state) {
    // derivedStateOf notifies only when the boolean flips, not on every index change; keying
    // remember on the grid state rebuilds it when the state changes.
    GridScrollInfo(derivedStateOf { state.firstVisibleItemIndex == 0 })
}
