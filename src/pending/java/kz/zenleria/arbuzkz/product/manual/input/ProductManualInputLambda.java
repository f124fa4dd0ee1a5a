/*
 * Serves two manual-input callbacks as one Function1. classId 0 expects a Product for the
 * onboarding bottom sheet, and any other value expects a String for the input screen preview.
 */
package kz.zenleria.arbuzkz.product.manual.input;

import kotlin.jvm.functions.Function1;

import kz.zenleria.arbuzkz.product.entity.Product;

public final class ProductManualInputLambda implements Function1 {
    // Selects which lambda body invoke() runs.
    public final int classId;

    /**
     * No range check is made, so any classId other than 0 selects the String branch.
     */
    public ProductManualInputLambda(int i) {
        this.classId = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                Product product = (Product) obj;
                return ComposableSingletons$ProductManualInputOnBoardingBottomSheetKt$1.lambda$193748312$lambda$0(product);
            default:
                String str = (String) obj;
                return ProductManualInputScreenKt$ProductManualInputScreenPreview$1.invoke$lambda$0(str);
        }
    }
}
