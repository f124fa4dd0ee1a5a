/*
 * A comparator that uses only the selected flag of Filter.CheckFilter.Value. Values with the same
 * flag compare equal.
 */
package kz.zenleria.arbuzkz.catalog.presentation.filter

import java.util.Comparator

import kz.zenleria.arbuzkz.catalog.domain.entity.Filter

// Orders selected values before unselected ones.
class FilterCategoryProductsViewModelSelectCheckFilterLambdaInlinedSortedByClosure2x1 : Comparator<Filter.CheckFilter.Value> {

    override fun compare(o1: Filter.CheckFilter.Value, o2: Filter.CheckFilter.Value): Int {
        // The flags are inverted because false sorts before true. A selected value therefore maps
        // to false and comes first.
        return compareValues(!o1.selected, !o2.selected)
    }
}
