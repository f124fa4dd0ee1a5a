/*
 * Presents ComposableSingletons$WriteReviewSuccessScreenKt$1.onSuccessAction() as a stateless
 * Kotlin no-argument function that returns that call's result.
 */
package kz.zenleria.arbuzkz.reviews.presentation.write;

import kotlin.jvm.functions.Function0;

public final class WriteReviewSuccessSingletonGetter implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ComposableSingletons$WriteReviewSuccessScreenKt$1.onSuccessAction();
    }
}
