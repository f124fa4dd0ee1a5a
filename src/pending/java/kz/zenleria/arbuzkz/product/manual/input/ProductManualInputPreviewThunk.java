/*
 * A stateless Function0 that calls the manual input screen preview's hookInvoke$lambda$1 and
 * returns its result.
 */
package kz.zenleria.arbuzkz.product.manual.input;

import kotlin.jvm.functions.Function0;

public final class ProductManualInputPreviewThunk implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ProductManualInputScreenKt$ProductManualInputScreenPreview$1.hookInvoke$lambda$1();
    }
}
