/*
 * A stateless Function0 that forwards each call to the product details error singleton's
 * invoke$lambda$0 and returns its result.
 */
package kz.zenleria.arbuzkz.product.details.presentation.ui;

import kotlin.jvm.functions.Function0;

public final class ProductDetailsErrorThunk implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ComposableSingletons$ProductDetailsErrorKt$1.invoke$lambda$0();
    }
}
