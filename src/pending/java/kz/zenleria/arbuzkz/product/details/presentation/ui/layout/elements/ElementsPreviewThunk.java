/*
 * Bundles five no-argument layout element bodies into one Function0. classId 0 and 1 reach the
 * friends banner, 2 and 3 the two rating view singletons, and any other value the subscription
 * banner.
 */
package kz.zenleria.arbuzkz.product.details.presentation.ui.layout.elements;

import kotlin.jvm.functions.Function0;

public final class ElementsPreviewThunk implements Function0 {
    // Selects which lambda body invoke() runs.
    public final int classId;

    public ElementsPreviewThunk(int i) {
        this.classId = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                // Case 0 maps to invoke$lambda$1 and case 1 to invoke$lambda$0, so swapping the
                // two classIds swaps the bodies.
                return ComposableSingletons$FriendsBannerKt$1.invoke$lambda$1();
            case 1:
                return ComposableSingletons$FriendsBannerKt$1.invoke$lambda$0();
            case 2:
                return ComposableSingletons$ProductDetailsRatingViewKt$1.invoke$lambda$0();
            case 3:
                return ComposableSingletons$ProductDetailsRatingViewKt$2.invoke$lambda$0();
            default:
                return ComposableSingletons$SubscriptionBannerKt$1.invoke$lambda$0();
        }
    }
}
