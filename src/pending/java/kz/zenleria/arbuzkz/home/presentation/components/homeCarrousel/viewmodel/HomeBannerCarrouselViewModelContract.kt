package kz.zenleria.arbuzkz.home.presentation.components.homeCarrousel.viewmodel

import unnamed.TM0
import unnamed.db2
import unnamed.w32

interface HomeBannerCarrouselViewModelContract {
    val promoBanners: w32<HomeBannerState>
    val homePromoBannerState: db2<HomeBannerState>
    val loopingCurrentPagePosition: db2<Int>
    /**
     * A null value means there is no pending scroll request.
     */
    val scrollToPosition: w32<Int?>
    /**
     * Nullable, so the value can be cleared after the event is consumed.
     */
    val uiEvent: w32<BannerUiEvent?>
    val persistentUiEvent: db2<BannerUiEvent?>
    fun dispatch(action: BannerActions): TM0
}
