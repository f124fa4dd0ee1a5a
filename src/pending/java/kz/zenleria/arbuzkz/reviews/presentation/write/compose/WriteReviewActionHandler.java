/*
 * Wraps the static onAction of ComposableSingletons$WriteReviewDataKt$4 as a stateless
 * one-argument Kotlin function, casting the argument to WriteReviewsAction first.
 */
package kz.zenleria.arbuzkz.reviews.presentation.write.compose;

import kotlin.jvm.functions.Function1;

import kz.zenleria.arbuzkz.reviews.presentation.write.WriteReviewsAction;

public final class WriteReviewActionHandler implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return ComposableSingletons$WriteReviewDataKt$4.onAction((WriteReviewsAction) obj);
    }
}
