/*
 * Screen state of the banner carrousel: loading, loaded content or error. The loaded state bundles
 * the banners with the action callback, the position and scroll flows, and the video players, so
 * one value drives the whole pager.
 */
package kz.zenleria.arbuzkz.home.presentation.components.homeCarrousel.viewmodel

import kz.zenleria.arbuzkz.home.presentation.components.homeCarrousel.player.PagerExoplayerWrapper
import kz.zenleria.arbuzkz.home.presentation.components.homeCarrousel.player.PromoVideoPlayer
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kz.zenleria.arbuzkz.home.data.entity.new_.PromoBannerContent

sealed interface HomeBannerState {

    data object Loading: HomeBannerState

    data class HomePromoData(
        val data: List<PromoBannerContent>,
        val pageAction: (BannerActions) -> Unit,
        val currentPosition: StateFlow<Int>,
        val scrollToPosition: SharedFlow<Int>,
        val promoVideoPlayer: Map<Int, PromoVideoPlayer>,
        val exoPlayerWrapper: PagerExoplayerWrapper,
    ): HomeBannerState

    /**
     * Holds only the action callback, so the error UI can still send actions.
     */
    data class Error(val pageAction: (BannerActions) -> Unit): HomeBannerState


}
