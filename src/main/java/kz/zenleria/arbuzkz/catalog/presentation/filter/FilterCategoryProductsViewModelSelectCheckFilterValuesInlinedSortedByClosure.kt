/*
 * A comparator that ranks Filter.CheckFilter.Value only by its selected flag. This is the reverse
 * of the other two comparators.
 */
package kz.zenleria.arbuzkz.catalog.presentation.filter

import java.util.Comparator

import kz.zenleria.arbuzkz.catalog.domain.entity.Filter

// Orders unselected values before selected ones.
class FilterCategoryProductsViewModelSelectCheckFilterValuesInlinedSortedByClosure : Comparator<Filter.CheckFilter.Value> {
    override fun compare(o1: Filter.CheckFilter.Value, o2: Filter.CheckFilter.Value): Int {
        // Booleans order false before true, so compareValues(false, true) is negative. Ties return
        // zero.
        return compareValues(o1.selected, o2.selected)
    }

}
