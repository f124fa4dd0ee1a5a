/*
 * Three-argument Kotlin function that casts its inputs to a Product, a Boolean and a
 * FavoritesInputType and returns ignoreFavoriteToggle's result.
 */
package kz.zenleria.arbuzkz.catalog.presentation.products;

import kz.zenleria.arbuzkz.product.entity.Product;
import kz.zenleria.arbuzkz.product.view.FavoritesInputType;

import kotlin.jvm.functions.Function3;

public final class FavoriteProductHandler implements Function3 {

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        return ComposableSingletons$CategoryProductsScreenKt$6.ignoreFavoriteToggle((Product) obj, (Boolean) obj2, (FavoritesInputType) obj3);
    }
}
