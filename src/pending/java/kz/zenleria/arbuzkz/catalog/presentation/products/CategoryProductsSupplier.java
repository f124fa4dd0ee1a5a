/*
 * No-argument Kotlin function for the category products screen. Id 0 returns emptyCallback's
 * result, and any other id returns emptyAction's.
 */
package kz.zenleria.arbuzkz.catalog.presentation.products;

import kotlin.jvm.functions.Function0;

public final class CategoryProductsSupplier implements Function0 {
    public final int lambdaId;

    public CategoryProductsSupplier(int i) {
        this.lambdaId = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.lambdaId) {
            case 0:
                return ComposableSingletons$CategoryProductsScreenKt$6.emptyCallback();
            default:
                return ComposableSingletons$CategoryProductsScreenKt$6.emptyAction();
        }
    }
}
