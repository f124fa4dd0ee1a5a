/*
 * Wraps a static handler as a stateless one-argument Kotlin function; the argument is cast to
 * StartReviewMultipleProductsAction, so any other type throws ClassCastException.
 */
package kz.zenleria.arbuzkz.reviews.presentation.startMultiReview;

import kotlin.jvm.functions.Function1;

public final class StartReviewMultipleProductsActionHandler implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return ComposableSingletons$StartReviewMultipleProductsContentKt$1.ignoreAction((StartReviewMultipleProductsAction) obj);
    }
}
