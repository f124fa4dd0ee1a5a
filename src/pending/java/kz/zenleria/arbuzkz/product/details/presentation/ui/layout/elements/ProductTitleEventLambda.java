/*
 * A stateless Function1 that casts its argument to ProductUiEvent and hands it to the product
 * title singleton's handler. It returns that handler's result, and any other argument type throws
 * ClassCastException.
 */
package kz.zenleria.arbuzkz.product.details.presentation.ui.layout.elements;

import kotlin.jvm.functions.Function1;

import kz.zenleria.arbuzkz.product.details.presentation.ProductUiEvent;

public final class ProductTitleEventLambda implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ProductUiEvent productUiEvent = (ProductUiEvent) obj;
        return ComposableSingletons$ProductDetailsTitleKt$1.invoke$lambda$0(productUiEvent);
    }
}
