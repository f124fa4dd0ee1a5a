/*
 * Two-argument Kotlin function for the category products screen. lambdaId picks the category-view
 * or quantity-change ignore handler.
 */
package kz.zenleria.arbuzkz.catalog.presentation.products;

import kotlin.jvm.functions.Function2;

import kz.zenleria.arbuzkz.analytics.ECommerceEvent;
import kz.zenleria.arbuzkz.catalog.domain.entity.Category;
import kz.zenleria.arbuzkz.product.entity.Product;

public final class CategoryProductsPairHandler implements Function2 {
    public final int lambdaId;

    public CategoryProductsPairHandler(int i) {
        this.lambdaId = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Id 0 expects a Category and a ViewCategory.Place; any other id expects a Product and a
        // Double quantity.
        switch (this.lambdaId) {
            case 0:
                return ComposableSingletons$CategoryProductsScreenKt$6.ignoreCategoryView((Category) obj, (ECommerceEvent.ViewCategory.Place) obj2);
            default:
                return ComposableSingletons$CategoryProductsScreenKt$6.ignoreQuantityChange((Product) obj, (Double) obj2);
        }
    }
}
