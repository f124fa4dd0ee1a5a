/*
 * Turns a captured Function1 into a no-argument callback for one of four product details actions
 * chosen by classId. The actions forward to the subscription-flow, recommendations-scrolled or
 * reviews-clicked handler, and any other value forwards to product loading.
 */
package kz.zenleria.arbuzkz.product.details.presentation.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ProductDetailsThunk implements Function0 {
    // Selects which lambda body invoke() runs.
    public final int classId;
    /**
     * Passed unchanged to whichever handler runs; this class never calls it directly.
     */
    public final Function1 function;

    public ProductDetailsThunk(int i, Function1 function1) {
        this.classId = i;
        this.function = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return ProductDetailsDataKt$ProductDetailsData$1$10.navigateToSubscriptionFlow$lambda$15(this.function);
            case 1:
                return ProductDetailsDataKt$ProductDetailsData$1$11$1.onRecommendationsScrolled$lambda$22(this.function);
            case 2:
                return ProductDetailsDataKt$ProductDetailsData$1$9.invokeReviewsClicked$lambda$12(this.function);
            default:
                return ProductDetailsScreenKt$ProductDetailsScreen$1.loadProductAndRecommendations$lambda$9(this.function);
        }
    }
}
