/*
 * Suspending block that reloads the home screen through the view model when the text provider
 * reports it is ready. The provider must be a TextProviderImpl, as the cast requires.
 */
package kz.zenleria.arbuzkz.home.presentation

import kotlinx.coroutines.CoroutineScope
import kz.zenleria.theme.TextProvider
import unnamed.TextProviderImpl

/**
 * Dispatches [HomeAction.Reload] when the text provider's state flag is set.
 */
internal class HomeFragmentHomeContentClosure3(
    private val textProvider: TextProvider,
    private val fragment: HomeFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        if ((textProvider as TextProviderImpl).state.isReady) {
            fragment.viewModel.dispatch(HomeAction.Reload)
        }
    }
}
