/*
 * Supplies eight new product card preview callbacks as one Function1, split across four preview
 * singletons. classIds 0–1 use the first singleton, 2–3 the second, 4–5 the third, and 6 and up
 * the fourth. classIds 0, 2, 4 and 6 pass a Boolean, while 1, 3, 5 and every other value pass a
 * String.
 */
package kz.zenleria.arbuzkz.product.view.regularProductCardNew;

import kotlin.jvm.functions.Function1;

public final class NewProductCardPreviewLambda implements Function1 {
    // Selects which lambda body invoke() runs.
    public final int classId;

    public NewProductCardPreviewLambda(int i) {
        this.classId = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                // Booleans stay boxed, so a null argument is passed to the handler rather than
                // throwing here.
                Boolean booleanValue = (Boolean) obj;
                return NewProductCardKt$NewProductCardPreview$1$1$1$1.lambda$1304711977$lambda$3(booleanValue);
            case 1:
                String str = (String) obj;
                return NewProductCardKt$NewProductCardPreview$1$1$1$1.lambda$1186644666$lambda$1(str);
            case 2:
                Boolean booleanValue2 = (Boolean) obj;
                return NewProductCardKt$NewProductCardPreview$1$1$1$2.lambda$634324356$lambda$3(booleanValue2);
            case 3:
                String str2 = (String) obj;
                return NewProductCardKt$NewProductCardPreview$1$1$1$2.lambda$516257045$lambda$1(str2);
            case 4:
                Boolean booleanValue3 = (Boolean) obj;
                return NewProductCardKt$NewProductCardPreview$1$1$1$3.lambda$1424156878$lambda$3(booleanValue3);
            case 5:
                String str3 = (String) obj;
                return NewProductCardKt$NewProductCardPreview$1$1$1$3.lambda$1306089567$lambda$1(str3);
            case 6:
                Boolean booleanValue4 = (Boolean) obj;
                return NewProductCardKt$NewProductCardPreview$1$1$1$4.lambda$754769257$lambda$3(booleanValue4);
            // For example, classId 9 or -1 lands here and is handled as a String by the fourth
            // singleton.
            default:
                String str4 = (String) obj;
                return NewProductCardKt$NewProductCardPreview$1$1$1$4.lambda$636701946$lambda$1(str4);
        }
    }
}
