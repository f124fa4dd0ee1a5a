/*
 * A stateless one-argument function that casts the argument to Product and returns what the static
 * ignoreProduct method gives for it.
 */
package kz.zenleria.arbuzkz.home.presentation.components.homeCarrousel.items;

import kotlin.jvm.functions.Function1;

import kz.zenleria.arbuzkz.product.entity.Product;

public final class BannerProductItemHandler implements Function1 {
    @Override
    public final Object invoke(Object object) {
        return BannerProductItemKt$BannerProductItem$1$1.ignoreProduct((Product) object);
    }
}
