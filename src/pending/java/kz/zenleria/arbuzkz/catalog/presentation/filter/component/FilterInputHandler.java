/*
 * One-argument Kotlin function for filter screens. lambdaId selects the check-list query or value
 * handler, or the filter screen's ignoreCallback.
 */
package kz.zenleria.arbuzkz.catalog.presentation.filter.component;

import kotlin.jvm.functions.Function1;

import kz.zenleria.arbuzkz.catalog.domain.entity.Filter;

import unnamed.FilterCallbackValue;

public final class FilterInputHandler implements Function1 {
    public final int lambdaId;

    public FilterInputHandler(int i) {
        this.lambdaId = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument must be a String for id 0, a CheckFilter.Value for 1 and a
        // FilterCallbackValue for any other id, or the cast throws.
        switch (this.lambdaId) {
            case 0:
                return ComposableSingletons$CheckFilterListScreenKt$4.onQueryChanged((String) obj);
            case 1:
                return ComposableSingletons$CheckFilterListScreenKt$4.onValueSelected((Filter.CheckFilter.Value) obj);
            default:
                return ComposableSingletons$FilterScreenKt$3.ignoreCallback((FilterCallbackValue) obj);
        }
    }
}
