/*
 * Picks one composable for each banner state: loading content, an error view wired to the state's
 * action handler, or the carousel itself for loaded promo data.
 */
package kz.zenleria.arbuzkz.home.presentation.components.homeCarrousel.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kz.zenleria.arbuzkz.home.presentation.components.homeCarrousel.viewmodel.HomeBannerState

/** Chooses the carousel content for the current banner state. */
@Composable
fun HomeCarrouselComponentState(
    pageData: HomeBannerState,
    modifier: Modifier = Modifier,
) {
    // Only the promo branch gets the caller's modifier, so a modifier passed here has no effect on
    // the loading or error content.
    when (pageData) {
        is HomeBannerState.Loading -> HomeCarrouselLoadContent()
        is HomeBannerState.Error -> HomeCarrouselErrorContent(pageData.pageAction)
        is HomeBannerState.HomePromoData -> HomeCarrouselComponent(pageData, modifier)
    }
}
