/*
 * Provides two regular product card content bodies as one Function1 over ProductCardScope. classId
 * 0 runs invoke$lambda$1 and any other value runs invoke$lambda$0.
 */
package kz.zenleria.arbuzkz.product.view;

import kotlin.jvm.functions.Function1;

import unnamed.ProductCardScope;

public final class ProductCardLambda implements Function1 {
    // Selects which lambda body invoke() runs.
    public final int classId;

    public ProductCardLambda(int i) {
        this.classId = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.classId;
        // The cast precedes the switch, so a wrong argument type fails whatever classId is set.
        ProductCardScope productCardScope = (ProductCardScope) obj;
        switch (i) {
            case 0:
                return RegularProductCardViewKt$ProductCard$1.invoke$lambda$1(productCardScope);
            default:
                return RegularProductCardViewKt$ProductCard$1.invoke$lambda$0(productCardScope);
        }
    }
}
