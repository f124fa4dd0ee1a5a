/*
 * The view model's public surface: flows for banners, state, the looping page position, scroll
 * requests and UI events, plus one entry point for actions.
 */
package kz.zenleria.arbuzkz.home.presentation.components.homeCarrousel.viewmodel

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kz.zenleria.arbuzkz.home.data.entity.new_.PromoBannerContent

interface HomeBannerCarrouselViewModelContract {
    val promoBanners: SharedFlow<List<PromoBannerContent>>
    val homePromoBannerState: StateFlow<HomeBannerState>
    val loopingCurrentPagePosition: StateFlow<Int>

    /**
     * Each emission is a page to scroll to.
     */
    val scrollToPosition: SharedFlow<Int>

    val uiEvent: SharedFlow<BannerUiEvent>
    val persistentUiEvent: StateFlow<BannerUiEvent>
    /**
     * The returned Job lets callers wait for or cancel the handling of an action.
     */
    fun dispatch(action: BannerActions): Job
}
