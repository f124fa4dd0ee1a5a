/*
 * Renders one row of the filter list inside a lazy list. It picks a component by the Filter
 * subtype found at the given index and gives it a modifier that is padded horizontally and
 * animates the row's placement. It then turns that component's callbacks into FilterAction values
 * passed to onAction. The constructor captures the list, spring spec, reset flag, action sink and
 * focus manager, so invoke needs only the item scope and index. The selection handlers clear focus
 * before dispatching, and a divider follows every row except the last.
 */
package kz.zenleria.arbuzkz.catalog.presentation.filter.component

import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kz.zenleria.arbuzkz.catalog.domain.entity.Filter
import kz.zenleria.arbuzkz.catalog.domain.entity.hasValidRangeValues
import kz.zenleria.arbuzkz.catalog.presentation.filter.FilterAction
import unnamed.UiAction

/**
 * Holds everything a row needs apart from its scope and index; isReset reaches only range rows,
 * and focusManager is used only by the bool and check selection handlers.
 */
internal class FilterScreenFilterScreenClosure1x1x1x2(
    private val filters: List<Filter>,
    private val springAnimation: SpringSpec<IntOffset>,
    private val isReset: Boolean,
    private val onAction: (UiAction) -> Unit,
    private val focusManager: FocusManager
) {
    /**
     * Called once per lazy list item, with that item's scope and its position in filters.
     */
    @Composable
    fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        // The index must lie within filters, since an out-of-range index throws here.
        val filter = filters[index]

        // A Filter of any type not matched below draws no component, but the divider check after
        // the when still runs.
        when (filter) {
            is Filter.RangeFilter -> {
                // Only a range filter that passes hasValidRangeValues gets the range input;
                // otherwise the row shows an error view whose only action is a reset.
                if (filter.hasValidRangeValues()) {
                    RangeFilterComponent(
                        modifier = with(lazyItemScope) {
                            Modifier
                                .padding(horizontal = 16.dp)
                                .animateItem(placementSpec = springAnimation)
                        },
                        filter = filter,
                        isReset = isReset
                    ) { minPrice, maxPrice ->
                        priceInput(
                            onAction,
                            filter,
                            minPrice,
                            maxPrice
                        )
                    }
                } else {
                    ErrorFilterView(
                        onResetClicked = {
                            onResetClicked(
                                onAction
                            )
                        }
                    )
                }
            }

            is Filter.BoolFilter -> {
                BoolFilterComponent(
                    modifier = with(lazyItemScope) {
                        Modifier
                            .padding(horizontal = 16.dp)
                            .animateItem(placementSpec = springAnimation)
                    },
                    filter = filter,
                    onFilterSelected = {
                        onBoolFilterSelected(
                            focusManager,
                            onAction,
                            filter
                        )
                    }
                )
            }

            is Filter.CheckFilter -> {
                CheckFilterComponent(
                    modifier = with(lazyItemScope) {
                        Modifier
                            .padding(horizontal = 16.dp)
                            .animateItem(placementSpec = springAnimation)
                    },
                    filter = filter,
                    onAllClick = {
                        onAllClicked(
                            onAction,
                            filter
                        )
                    },
                    onFilterSelect = { value ->
                        selectCheckFilter(
                            focusManager,
                            onAction,
                            filter,
                            value
                        )
                    }
                )
            }
        }

        // Comparing with lastIndex means a three-item list gets dividers after indices 0 and 1
        // only.
        if (filters.lastIndex != index) {
            Divider(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                color = Color(0xFFF5F5F5)
            )
        }
    }

    /**
     * Passes both strings exactly as the component reports them; nothing is parsed here, so the
     * action carries raw text along with the filter.
     */
    private fun priceInput(
        onAction: (UiAction) -> Unit,
        filter: Filter.RangeFilter,
        minPrice: String,
        maxPrice: String
    ) = onAction.invoke(FilterAction.InputPrice(filter, minPrice, maxPrice))

    /**
     * The reset action carries no filter, so it cannot target a single row.
     */
    private fun onResetClicked(onAction: (UiAction) -> Unit) {
        onAction.invoke(FilterAction.OnResetClicked)
    }

    private fun onAllClicked(
        onAction: (UiAction) -> Unit,
        filter: Filter.CheckFilter
    ) {
        // Only the filter's name goes into the action, not the filter object.
        onAction.invoke(FilterAction.OnAllClicked(filter.name))
    }
    private fun onBoolFilterSelected(
        focusManager: FocusManager,
        onAction: (UiAction) -> Unit,
        filter: Filter.BoolFilter
    ) {
        // Focus is cleared first so that any focused input loses focus before the selection is
        // dispatched.
        focusManager.clearFocus()
        onAction.invoke(FilterAction.SelectBoolFilter(filter))
    }

    private fun selectCheckFilter(
        focusManager: FocusManager,
        onAction: (UiAction) -> Unit,
        filter: Filter.CheckFilter,
        value: Filter.CheckFilter.Value
    ) {
        // Same ordering as the bool handler: focus is cleared, then the selected value is
        // dispatched together with its filter.
        focusManager.clearFocus()
        onAction.invoke(FilterAction.SelectCheckFilter(filter, value))
    }
}
