/*
 * One-shot or persistent outcomes the view model emits for the UI to act on, such as opening a
 * product or handling a click or promo code with its analytics source and referrer.
 */
package kz.zenleria.arbuzkz.home.presentation.components.homeCarrousel.viewmodel

import kz.zenleria.arbuzkz.analytics.Source
import kz.zenleria.arbuzkz.home.domain.component.ComponentAction
import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.product.entity.ProductReferrer

sealed interface BannerUiEvent {
    class OpenProductDetail(val product: Product): BannerUiEvent
    /**
     * Carries nothing, so it can stand as a neutral value.
     */
    data object EmptyEvent: BannerUiEvent
    /**
     * componentAction may be null, so handlers must allow a click without an action.
     */
    class OnBannerClick(val componentAction: ComponentAction?, val bannerId: String, val referrer: ProductReferrer): BannerUiEvent
    class ActiveSubscriptionPromoCode(val promocode: String, val source: Source, val referrer: ProductReferrer): BannerUiEvent
    class ActivePromoCode(val promocode: String, val source: Source, val referrer: ProductReferrer): BannerUiEvent
}
