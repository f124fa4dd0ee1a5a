/*
 * Wraps a filter-screen callback in a no-argument Kotlin function. lambdaId decides whether invoke
 * applies filters or resets them through that callback.
 */
package kz.zenleria.arbuzkz.catalog.presentation.filter.component;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FilterScreenSupplier implements Function0 {
    public final int lambdaId;
    public final Function1 callback;

    public FilterScreenSupplier(int i, Function1 function) {
        this.lambdaId = i;
        this.callback = function;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Id 0 applies, and every other id resets.
        switch (this.lambdaId) {
            case 0:
                return FilterScreenKt$FilterScreen$1.onApplyFiltersClicked(this.callback);
            default:
                return FilterScreenKt$FilterScreen$1$1$1$2.onResetClicked(this.callback);
        }
    }
}
