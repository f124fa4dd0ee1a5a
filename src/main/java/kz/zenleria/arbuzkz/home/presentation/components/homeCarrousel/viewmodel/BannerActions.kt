/*
 * Inputs the carrousel UI sends to its view model through dispatch. They cover reloading, paging,
 * drag and video lifecycle state, banner clicks and views, adding products to the cart, promo code
 * activation and restarting the auto-slide timer.
 */
package kz.zenleria.arbuzkz.home.presentation.components.homeCarrousel.viewmodel

import kz.zenleria.arbuzkz.home.data.entity.new_.PromoBannerContent
import kz.zenleria.arbuzkz.product.entity.Product

sealed interface BannerActions{
    data object ReloadBanners: BannerActions
    class CurrentPlayingVideoLifecycle(val state: Int): BannerActions
    class UpdateCurrentPagePosition(val current: Int): BannerActions
    class CurrentPageDragging(val isDragging: Boolean): BannerActions
    /**
     * With the defaults, a click counts as a banner-area click that is neither a promo button
     * press nor a first add to cart.
     */
    class OnBannerClick(val banner: PromoBannerContent,
                             val isFirstAddProductToCart: Boolean = false,
                             val isPromoButtonClick: Boolean = false,
                             val clickOnBannerArea: Boolean = true
                               ): BannerActions
    class OnProductAddToCart(val product: Product, val quantity: Double): BannerActions
    class ActivePromoCode(val promocode: String): BannerActions
    class ActiveSubscriptionPromoCode(val promocode: String):BannerActions
    class OnBannerView(val banner: PromoBannerContent): BannerActions
    data object RestartAutoSlideTimer : BannerActions
}
