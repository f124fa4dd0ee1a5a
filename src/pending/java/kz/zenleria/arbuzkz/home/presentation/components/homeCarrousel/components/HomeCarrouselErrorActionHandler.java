/*
 * A stateless one-argument Kotlin function that casts its argument to BannerActions and returns
 * the result of a static handleBannerAction call with it.
 */
package kz.zenleria.arbuzkz.home.presentation.components.homeCarrousel.components;

import kotlin.jvm.functions.Function1;

import kz.zenleria.arbuzkz.home.presentation.components.homeCarrousel.viewmodel.BannerActions;

public final class HomeCarrouselErrorActionHandler implements Function1 {
    @Override
    public final Object invoke(Object value) {
        return ComposableSingletons$HomeCarrouselErrorContentKt$1.handleBannerAction((BannerActions) value);
    }
}
