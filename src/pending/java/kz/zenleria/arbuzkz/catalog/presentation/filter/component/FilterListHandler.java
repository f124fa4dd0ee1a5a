/*
 * One-argument Kotlin function that casts its input to Integer and returns filterNameAt's result
 * for that index and the captured filters list.
 */
package kz.zenleria.arbuzkz.catalog.presentation.filter.component;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class FilterListHandler implements Function1 {
    public final List filters;

    public FilterListHandler(List filters) {
        this.filters = filters;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return FilterScreenKt$FilterScreen$1.filterNameAt((Integer) obj, this.filters);
    }
}
