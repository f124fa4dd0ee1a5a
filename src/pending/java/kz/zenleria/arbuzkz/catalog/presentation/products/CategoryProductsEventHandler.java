/*
 * One-argument Kotlin function for the category products screen. lambdaId chooses one of six
 * ignore handlers, each expecting a different argument type.
 */
package kz.zenleria.arbuzkz.catalog.presentation.products;

import kotlin.jvm.functions.Function1;

import kz.zenleria.arbuzkz.catalog.domain.entity.Category;
import kz.zenleria.arbuzkz.product.entity.Product;
import kz.zenleria.arbuzkz.product.entity.ProductBanner;

public final class CategoryProductsEventHandler implements Function1 {
    public final int lambdaId;

    public CategoryProductsEventHandler(int i) {
        this.lambdaId = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument is cast per id: 0 takes a CategoryProductsEvent, 1 a Category, 2 and 3 a
        // Product for select and click, and 4 a ProductBanner. Every other id treats it as a
        // Product to add, so a mismatched id and argument throws ClassCastException.
        switch (this.lambdaId) {
            case 0:
                return ComposableSingletons$CategoryProductsScreenKt$6.ignoreEvent((CategoryProductsEvent) obj);
            case 1:
                return ComposableSingletons$CategoryProductsScreenKt$6.ignoreCategory((Category) obj);
            case 2:
                return ComposableSingletons$CategoryProductsScreenKt$6.ignoreProductSelect((Product) obj);
            case 3:
                return ComposableSingletons$CategoryProductsScreenKt$6.ignoreProductClick((Product) obj);
            case 4:
                return ComposableSingletons$CategoryProductsScreenKt$6.ignoreBannerClick((ProductBanner) obj);
            default:
                return ComposableSingletons$CategoryProductsScreenKt$6.ignoreProductAdd((Product) obj);
        }
    }
}
