/*
 * Builds the root of the filter screen. It creates the spring spec and reads the focus manager,
 * derives whether the product count is non-zero, and hands these values with the caller's state to
 * FilterScreenFilterScreenClosure, whose invoke supplies the Surface content. The Surface fills
 * the screen, pads for the on-screen keyboard and takes part in nested scrolling through a
 * remembered connection. User input leaves only through dispatchAction, so the screen keeps no
 * filter state of its own. A preview renders the screen with sample filters of every type.
 */
package kz.zenleria.arbuzkz.catalog.presentation.filter.component

import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import kz.zenleria.arbuzkz.catalog.domain.entity.Filter
import kz.zenleria.arbuzkz.core.util.rememberViewInteropNestedScrollConnection
import unnamed.AppTheme
import unnamed.UiAction

@Composable
fun FilterScreen(
    isReset: Boolean,
    filters: List<Filter>,
    isLoading: Boolean,
    productCount: Int,
    dispatchAction: (UiAction) -> Unit,
) {
    // Stiffness 400f matches Spring.StiffnessMediumLow, and the IntOffset(1, 1) threshold lets a
    // placement animation settle once it is within one pixel on each axis.
    val springAnimation = spring(
        stiffness = 400f,
        visibilityThreshold = IntOffset(1, 1)
    )
    // Read from the composition so the rows can clear focus when a toggle or checkbox is selected.
    val focusManager = LocalFocusManager.current
    // True when productCount is anything other than 0, so no products means nothing to apply. Keyed
    // on productCount, so a new derived state is created whenever the count changes.
    val hasSelection = remember(productCount) { derivedStateOf { productCount != 0 } }

    // imePadding keeps content above the keyboard while a field is edited, and nestedScroll joins
    // scrolling through the connection returned by rememberViewInteropNestedScrollConnection.
    Surface(
        modifier = Modifier
            .fillMaxSize()
            .imePadding()
            .nestedScroll(rememberViewInteropNestedScrollConnection()),
        content = { FilterScreenFilterScreenClosure(
            dispatchAction,
            filters,
            springAnimation,
            isReset,
            focusManager,
            productCount,
            isLoading,
            hasSelection
        ).invoke() },
    )
}

@Preview
@Composable
private fun FilterScreenPreview() {
    AppTheme {
        // With productCount set to 0, hasSelection is false in the preview, and dispatchAction
        // ignores every action.
        FilterScreen(
            isReset = false,
            filters = createTestFilters(),
            isLoading = false,
            productCount = 0,
            dispatchAction = {}
        )
    }
}

/**
 * Supplies one range filter, one bool filter and two check filters with seven values each, so each
 * branch of the row renderer appears in the preview.
 */
private fun createTestFilters(): List<Filter> {
    return listOf(
        Filter.RangeFilter(
            "Range",
            "",
            Filter.RangeFilter.Value(100, 350, 80, 500)
        ),
        Filter.BoolFilter(
            "Новинки",
            "",
            false,
            5
        ),
        Filter.CheckFilter(
            "Бренд",
            "",
            listOf(
                Filter.CheckFilter.Value(null, "Asu", 0, true),
                Filter.CheckFilter.Value(null, "Pepsi", 0, false),
                Filter.CheckFilter.Value(null, "Coca cola", 0, false),
                Filter.CheckFilter.Value(null, "Mirinda", 0, false),
                Filter.CheckFilter.Value(null, "Tassay", 0, true),
                Filter.CheckFilter.Value(null, "Fanta", 0, false),
                Filter.CheckFilter.Value(null, "Sprite", 0, false),
            )
        ),
        Filter.CheckFilter(
            "Страна",
            "",
            listOf(
                Filter.CheckFilter.Value(null, "США", 0, true),
                Filter.CheckFilter.Value(null, "Казахстан", 0, false),
                Filter.CheckFilter.Value(null, "Россия", 0, false),
                Filter.CheckFilter.Value(null, "Германия", 0, false),
                Filter.CheckFilter.Value(null, "Китай", 0, true),
                Filter.CheckFilter.Value(null, "Финляндия", 0, false),
                Filter.CheckFilter.Value(null, "Ватикан", 0, false),
            )
        )
    )
}
