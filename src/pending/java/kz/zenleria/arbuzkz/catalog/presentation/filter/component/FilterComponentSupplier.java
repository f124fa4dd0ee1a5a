/*
 * Pairs a filter callback with one captured value in a no-argument Kotlin function. On invoke,
 * lambdaId picks the value's type and the component action that gets both.
 */
package kz.zenleria.arbuzkz.catalog.presentation.filter.component;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kz.zenleria.arbuzkz.catalog.domain.entity.Filter;
import kz.zenleria.arbuzkz.catalog.presentation.filter.DisplayData;

public final class FilterComponentSupplier implements Function0 {
    public final int lambdaId;
    public final Function1 callback;
    public final Object value;

    /**
     * The id comes first here, followed by the value and then the callback, which is stored in the
     * callback field despite being the last parameter.
     */
    public FilterComponentSupplier(int i, Object o, Function1 function) {
        this.lambdaId = i;
        this.callback = function;
        this.value = o;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The value is read as DisplayData.Values for id 0, as a CheckFilter.Value for 1 and as a
        // whole CheckFilter for any other id.
        switch (this.lambdaId) {
            case 0:
                return CheckFilterListScreenKt$CheckFilterListScreen$1$1$1$1.selectValue(this.callback, (DisplayData.Values) this.value);
            case 1:
                return ComponentCheckFilterKt$CheckFilterComponent$3$2.selectValue(this.callback, (Filter.CheckFilter.Value) this.value);
            default:
                return FilterScreenKt$FilterScreen$1$1$1$2.onAllClicked(this.callback, (Filter.CheckFilter) this.value);
        }
    }
}
