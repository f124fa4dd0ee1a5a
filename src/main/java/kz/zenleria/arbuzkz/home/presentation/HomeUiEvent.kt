/*
 * One-off UI events emitted for the home screen. They cover navigation, refresh, snackbars,
 * warnings, banners and scrolling.
 */
package kz.zenleria.arbuzkz.home.presentation

import kz.zenleria.arbuzkz.banner.FullscreenBanner
import kz.zenleria.arbuzkz.home.presentation.bottomsheets.entity.UpdatedQuantitiesMessageType
import kz.zenleria.arbuzkz.home.presentation.bottomsheets.entity.UpdatedQuantitiesPolygonMessageType

sealed interface HomeUiEvent {

    object Idle : HomeUiEvent

    object NavigateToCart : HomeUiEvent

    /**
     * A plain class without data, so every instance is unequal to any other and two refreshes stay
     * distinct under equality checks.
     */
    class RefreshPage : HomeUiEvent

    class OpenUrl(val url: String) : HomeUiEvent

    data object ReloadPromoBanners : HomeUiEvent
    object ShowErrorSnackBar : HomeUiEvent
    class ShowPolygonWarning(val warningType: UpdatedQuantitiesPolygonMessageType) : HomeUiEvent
    class ShowNonPolygonWarning(val warningType: UpdatedQuantitiesMessageType) : HomeUiEvent

    class StartupBannerLoaded(val banner: FullscreenBanner) : HomeUiEvent

    /**
     * Like RefreshPage, each instance has its own identity.
     */
    class ScrollToTop : HomeUiEvent
}
