/*
 * Zero-argument function that resolves one end of a range filter's price from the filter and a
 * Compose mutable state. A kind of 0 asks for the minimum price and any other kind asks for the
 * maximum, so one class serves both bounds.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import kz.zenleria.arbuzkz.catalog.domain.entity.Filter;
import kz.zenleria.arbuzkz.catalog.presentation.filter.component.ComponentRangeFilterKt;
import androidx.compose.runtime.MutableState;

public final class RangeFilterThunk implements Function0 {
    public final int kind;
    public final Filter.RangeFilter filter;
    public final MutableState component;

    public RangeFilterThunk(Filter.RangeFilter filter, MutableState component, int kind) {
        this.kind = kind;
        this.filter = filter;
        this.component = component;
    }

    @Override
    public final Object invoke() {
        switch(this.kind) {
            case 0: {
                return ComponentRangeFilterKt.resolveMinPrice(this.filter, this.component);
            }
            default: {
                return ComponentRangeFilterKt.resolveMaxPrice(this.filter, this.component);
            }
        }
    }
}
