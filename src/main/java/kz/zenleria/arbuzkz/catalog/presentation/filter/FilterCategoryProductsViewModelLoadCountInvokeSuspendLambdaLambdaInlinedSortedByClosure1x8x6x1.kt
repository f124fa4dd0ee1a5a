/*
 * A comparator for Filter.CheckFilter.Value that sorts only on the selected flag. All other fields
 * are ignored.
 */
package kz.zenleria.arbuzkz.catalog.presentation.filter

import java.util.Comparator

import kz.zenleria.arbuzkz.catalog.domain.entity.Filter

// Orders selected values before unselected ones.
class FilterCategoryProductsViewModelLoadCountInvokeSuspendLambdaLambdaInlinedSortedByClosure1x8x6x1 : Comparator<Filter.CheckFilter.Value> {
    override fun compare(o1: Filter.CheckFilter.Value, o2: Filter.CheckFilter.Value): Int {
        // For example, selected against unselected gives compareValues(false, true), which is
        // negative. Equal flags give zero.
        return compareValues(!o1.selected, !o2.selected)
    }


}
