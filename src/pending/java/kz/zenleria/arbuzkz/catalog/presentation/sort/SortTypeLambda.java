/*
 * Single-argument callback that casts its argument to SortType and passes it to
 * onSortTypeSelected; an argument of any other type throws ClassCastException.
 */
package kz.zenleria.arbuzkz.catalog.presentation.sort;

import kotlin.jvm.functions.Function1;

import kz.zenleria.arbuzkz.catalog.domain.entity.SortType;

public final class SortTypeLambda implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return ComposableSingletons$SortTypesScreenKt$2.onSortTypeSelected((SortType) obj);
    }
}
