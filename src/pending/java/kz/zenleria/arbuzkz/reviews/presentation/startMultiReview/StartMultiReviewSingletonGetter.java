/*
 * Exposes ComposableSingletons$StartMultiReviewComponentKt$1.unit() as a stateless Kotlin
 * no-argument function that returns whatever that call returns.
 */
package kz.zenleria.arbuzkz.reviews.presentation.startMultiReview;

import kotlin.jvm.functions.Function0;

public final class StartMultiReviewSingletonGetter implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ComposableSingletons$StartMultiReviewComponentKt$1.unit();
    }
}
