/*
 * A stateless no-argument Kotlin function that returns the result of
 * ComposableSingletons$HomeProductsCarrouselOpenAllItemKt$1.emptyAction.
 */
package kz.zenleria.arbuzkz.home.presentation.components.product.newcomponent;

import kotlin.jvm.functions.Function0;

public final class HomeProductsOpenAllLambda implements Function0 {
    @Override
    public final Object invoke() {
        return ComposableSingletons$HomeProductsCarrouselOpenAllItemKt$1.emptyAction();
    }
}
