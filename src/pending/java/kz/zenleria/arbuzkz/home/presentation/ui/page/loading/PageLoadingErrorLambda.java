/*
 * Wraps one static call as a Kotlin Function0, so each invoke returns the result of
 * ComposableSingletons$PageLoadingErrorKt$1.invokeUnit unchanged.
 */
package kz.zenleria.arbuzkz.home.presentation.ui.page.loading;

import kotlin.jvm.functions.Function0;

public final class PageLoadingErrorLambda implements Function0 {
    @Override
    public final Object invoke() {
        return ComposableSingletons$PageLoadingErrorKt$1.invokeUnit();
    }
}
