/*
 * Zero-argument callback that calls returnUnit in ComposableSingletons$SubCategoryChipsKt$2 and
 * returns its result.
 */
package kz.zenleria.arbuzkz.catalog.presentation.products.chips;

import kotlin.jvm.functions.Function0;

public final class SubCategoryChipsLambda implements Function0 {
    @Override
    public final Object invoke() {
        return ComposableSingletons$SubCategoryChipsKt$2.returnUnit();
    }
}
