/*
 * Suspending callback that sends each home banner carousel UI event to the fragment's regular
 * carousel event handler.
 */
package kz.zenleria.arbuzkz.home.presentation

import kz.zenleria.arbuzkz.home.presentation.components.homeCarrousel.viewmodel.BannerUiEvent

internal class HomeFragmentOnViewCreatedClosure10(
    private val fragment: HomeFragment
) : suspend (BannerUiEvent) -> Unit {

    override suspend operator fun invoke(event: BannerUiEvent) {
        fragment.homeBannerCarrouselUiEventHandler(event)
    }
}
