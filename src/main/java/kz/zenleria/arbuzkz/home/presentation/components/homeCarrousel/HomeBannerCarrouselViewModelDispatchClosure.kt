/*
 * Applies one BannerActions value to the banner carousel view model. Each branch does one of three
 * things: it writes a state holder on the model, emits into one of its flows, or calls one of its
 * handlers or use cases. The class is itself a suspend function of a CoroutineScope, so it runs
 * inside whichever coroutine invokes it, and it never uses that scope argument.
 */
package kz.zenleria.arbuzkz.home.presentation.components.homeCarrousel

import kz.zenleria.arbuzkz.analytics.Source
import kz.zenleria.arbuzkz.home.presentation.components.homeCarrousel.viewmodel.BannerActions
import kz.zenleria.arbuzkz.home.presentation.components.homeCarrousel.viewmodel.BannerUiEvent
import kz.zenleria.arbuzkz.home.presentation.components.homeCarrousel.viewmodel.HomeBannerState
import kz.zenleria.arbuzkz.product.entity.ProductReferrer
import kz.zenleria.arbuzkz.product.entity.ProductSource

import kotlinx.coroutines.CoroutineScope

/**
 * The action and the target view model are fixed at construction, so invoking the same instance
 * twice repeats the same side effects.
 */
internal class HomeBannerCarrouselViewModelDispatchClosure(
    private val action: BannerActions,
    private val model: HomeBannerCarrouselViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (action) {
            is BannerActions.UpdateCurrentPagePosition -> {
                // The page position is written exactly as received, and no bounds check against
                // the banner count happens here.
                model.loopingCurrentPagePosition.value = action.current
            }

            is BannerActions.CurrentPageDragging -> {
                model.isCurrentPageDragging.value = action.isDragging
            }

            is BannerActions.RestartAutoSlideTimer -> model.startAutoSlide()

            is BannerActions.CurrentPlayingVideoLifecycle -> {
                model.videoLifecycle.emit(action.state)
            }

            is BannerActions.OnBannerClick -> {
                model.bannerClickHandler(action)
            }

            is BannerActions.OnBannerView -> {
                model.bannerViewHandler(action)
            }

            is BannerActions.ActivePromoCode -> model.uiEvent.emit(
                BannerUiEvent.ActivePromoCode(
                    action.promocode,
                    Source.MainPage,
                    ProductReferrer.BannerIndexTop,
                ),
            )

            is BannerActions.ActiveSubscriptionPromoCode -> {
                // ActivePromoCode emits a one-off event, but the subscription promo code is stored
                // as the holder's current value, so it stays readable until something replaces it.
                model._persistentUiEvent.value =
                    BannerUiEvent.ActiveSubscriptionPromoCode(
                        action.promocode,
                        Source.MainPage,
                        ProductReferrer.BannerIndexTop,
                    )
            }

            is BannerActions.OnProductAddToCart -> {
                // Every add-to-cart from the carousel is tagged with the Home source and the top
                // banner referrer, whatever screen the product came from.
                model.addToBasketUseCase(
                    product = action.product,
                    quantity = action.quantity,
                    source = ProductSource.Home,
                    referrer = ProductReferrer.BannerIndexTop,
                )
            }

            is BannerActions.ReloadBanners -> {
                // Loading is emitted first so observers drop any previous banner state before
                // loading starts. If it were emitted afterwards, it could overwrite the loaded
                // result.
                model.homePromoBannerState.emit(HomeBannerState.Loading)
                model.loadBanners()
            }
        }
    }
}
