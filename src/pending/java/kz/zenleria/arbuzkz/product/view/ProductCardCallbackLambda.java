/*
 * Binds a Product and a callback holder into a one-argument function for the regular product card.
 * classId 0 reads a Boolean and toggles the favorite. Any other value reads a Double and reports a
 * changed value. Each handler receives the holder, the stored product and the unboxed argument.
 */
package kz.zenleria.arbuzkz.product.view;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kz.zenleria.arbuzkz.product.entity.Product;

import kotlin.jvm.functions.Function3;
import unnamed.ProductCallbackHolder;

/**
 * The callbacks field is cast per branch: classId 0 needs a Function3, any other value a
 * Function2.
 */
public final class ProductCardCallbackLambda implements Function1 {
    // Selects which lambda body invoke() runs.
    public final int classId;
    public final ProductCallbackHolder callbacks;
    /**
     * Captured at construction and reused on every call, so each instance serves exactly one
     * product.
     */
    public final Product product;

    public ProductCardCallbackLambda(ProductCallbackHolder productCallbackHolder, Product product, int i) {
        this.classId = i;
        this.callbacks = productCallbackHolder;
        this.product = product;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                return RegularProductCardViewKt$ProductCard$1.toggleFavorite$lambda$23((Function3) this.callbacks, this.product, booleanValue);
            default:
                double doubleValue = ((Double) obj).doubleValue();
                return RegularProductCardViewKt$ProductCard$1.notifyValueChanged$lambda$31((Function2) this.callbacks, this.product, doubleValue);
        }
    }
}
