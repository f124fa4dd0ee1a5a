/*
 * Each class here is a user action on filters and also an OrderSuccessScope, so it can be passed
 * wherever that type is expected. The data objects carry no data, while the data classes carry the
 * filters or input they act on.
 */
package kz.zenleria.arbuzkz.catalog.presentation.filter

import kz.zenleria.arbuzkz.catalog.domain.entity.Filter
import unnamed.OrderSuccessScope

sealed interface FilterAction: OrderSuccessScope {

    data object OnApplyFiltersClicked : FilterAction

    data object OnCloseClicked : FilterAction

    data object OnResetClicked : FilterAction

    data class OnFiltersApplied(
        val filters: List<Filter>
    ) : FilterAction

    data class SelectCheckFilter(
        val filter: Filter.CheckFilter,
        val value: Filter.CheckFilter.Value
    ) : FilterAction

    data class SelectCheckFilterValues(val filter: Filter.CheckFilter) : FilterAction

    data class SelectBoolFilter(val value: Filter.BoolFilter) : FilterAction

    /**
     * Both prices stay raw strings here and are not parsed, so they may be empty or not numbers.
     */
    data class InputPrice(
        val filter: Filter.RangeFilter,
        val minPrice: String,
        val maxPrice: String
    ) : FilterAction

    /**
     * Identifies its filter by a name string, not by a Filter object.
     */
    data class OnAllClicked(val filterName: String) : FilterAction

}
