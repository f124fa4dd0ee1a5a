/*
 * Routes one captured Function1 to one of five product details handlers. classId picks both the
 * argument type and the handler: 0 takes a Product for manual input, 1 a category String, 2 an
 * Integer for a write-review click, and 3 a Double basket quantity. Any other value takes a
 * Product for screen-level manual input.
 */
package kz.zenleria.arbuzkz.product.details.presentation.ui;

import kotlin.jvm.functions.Function1;

import kz.zenleria.arbuzkz.product.entity.Product;

public final class ProductDetailsLambda implements Function1 {
    // Selects which lambda body invoke() runs.
    public final int classId;
    public final Function1 function;

    public ProductDetailsLambda(int i, Function1 function1) {
        this.classId = i;
        this.function = function1;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                Product product = (Product) obj;
                return ProductDetailsDataKt$ProductDetailsData$1$11$1.onManualInput$lambda$29(this.function, product);
            case 1:
                String str = (String) obj;
                Function1 function1 = this.function;
                // Unlike the other cases, this handler takes the string first and the function
                // second.
                return ProductDetailsDataKt$ProductDetailsData$1$5.onCategoryClicked$lambda$3(str, function1);
            case 2:
                // The value stays boxed, so a null Integer is passed through, while case 3 unboxes
                // and throws on null.
                Integer value = (Integer) obj;
                return ProductDetailsDataKt$ProductDetailsData$1$6$1$1.invokeWriteReviewClicked$lambda$10(this.function, value);
            case 3:
                double doubleValue = ((Double) obj).doubleValue();
                return ProductDetailsScreenKt$ProductDetailsScreen$1.updateBasketQuantity$lambda$10(this.function, doubleValue);
            default:
                Product product2 = (Product) obj;
                return ProductDetailsScreenKt$ProductDetailsScreen$1.emitManualInput$lambda$17(this.function, product2);
        }
    }
}
