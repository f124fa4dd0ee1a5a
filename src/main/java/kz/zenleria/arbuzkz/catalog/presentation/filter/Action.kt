/*
 * Lists every action the filter presentation can handle: resetting, applying, receiving applied
 * filters, choosing check or boolean values, entering a price range, and opening the check-filter
 * list sheet.
 */
package kz.zenleria.arbuzkz.catalog.presentation.filter

import kz.zenleria.arbuzkz.catalog.domain.entity.Filter

sealed interface Action {
    object Reset : Action
    object ApplyFilters : Action

    class FiltersApplied(val filter: List<Filter>) : Action

    class SelectCheckFilter(val filter: Filter.CheckFilter, val value: Filter.CheckFilter.Value) : Action

    class SelectCheckFilterValues(val filter: Filter.CheckFilter) : Action

    class SelectBoolFilter(val value: Filter.BoolFilter) : Action

    class InputPrice(val filter: Filter.RangeFilter, val minPrice: String, val maxPrice: String) :
        Action

    class NavigateToCheckFilterListBottomSheet(val args: CheckFilterListBottomSheet.Args) :
        Action
}
