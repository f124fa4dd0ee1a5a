/*
 * Packs three captured values into a no-argument Kotlin function for the filter UI. lambdaId
 * decides how first, second and third are cast and which range-filter or filter-screen action
 * receives them.
 */
package kz.zenleria.arbuzkz.catalog.presentation.filter.component;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kz.zenleria.arbuzkz.catalog.domain.entity.Filter;

import androidx.compose.runtime.MutableState;
import unnamed.FilterScreenScope;

public final class FilterActionSupplier implements Function0 {
    public final int lambdaId;
    /**
     * The three slots have no fixed type, because their required class changes with lambdaId, so
     * whoever constructs this must match the values to the chosen id.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Constructor order maps straight onto slot order, with o to first, o1 to second and o2 to
     * third, while the id comes last.
     */
    public FilterActionSupplier(Object o, Object o1, Object o2, int i) {
        this.lambdaId = i;
        this.first = o;
        this.second = o1;
        this.third = o2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.lambdaId) {
            case 0:
                // Ids 0 and 1 take a Function2, a RangeFilter and a MutableState, clearing the
                // minimum or maximum price.
                return ComponentRangeFilterKt$RangeFilterComponent$1$1$3.clearMinPrice((Function2) this.first, (Filter.RangeFilter) this.second, (MutableState) this.third);
            case 1:
                return ComponentRangeFilterKt$RangeFilterComponent$1$1$6.clearMaxPrice((Function2) this.first, (Filter.RangeFilter) this.second, (MutableState) this.third);
            // Any id other than 0 or 1 reads the slots as a FilterScreenScope, a Function1 and a
            // BoolFilter, in that order.
            default:
                return FilterScreenKt$FilterScreen$1$1$1$2.onBoolFilterSelected((FilterScreenScope) this.first, (Function1) this.second, (Filter.BoolFilter) this.third);
        }
    }
}
