/*
 * Suspending callback that sends each carousel UI event to the fragment's persistent handler
 * instead of the regular one.
 */
package kz.zenleria.arbuzkz.home.presentation

import kz.zenleria.arbuzkz.home.presentation.components.homeCarrousel.viewmodel.BannerUiEvent

internal class HomeFragmentOnViewCreatedClosure11(
    private val fragment: HomeFragment
) : suspend (BannerUiEvent) -> Unit {

    override suspend operator fun invoke(event: BannerUiEvent) {
        fragment.homeBannerCarrouselPersistentUiEventHandler(event)
    }
}
