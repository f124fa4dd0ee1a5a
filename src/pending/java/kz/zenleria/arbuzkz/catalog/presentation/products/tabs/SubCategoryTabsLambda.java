/*
 * Zero-argument callback that calls invokeUnit in ComposableSingletons$SubCategoryTabsKt$1 and
 * returns what it returns.
 */
package kz.zenleria.arbuzkz.catalog.presentation.products.tabs;

import kotlin.jvm.functions.Function0;

public final class SubCategoryTabsLambda implements Function0 {
    @Override
    public final Object invoke() {
        return ComposableSingletons$SubCategoryTabsKt$1.invokeUnit();
    }
}
