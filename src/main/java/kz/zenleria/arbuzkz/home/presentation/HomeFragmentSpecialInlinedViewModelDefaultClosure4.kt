/*
 * Builds the carousel view model in the same way as the home view model. The store comes from the
 * owner producer, the extras come from the producer or the fragment's defaults, and Koin resolves
 * it in the fragment's scope.
 */
package kz.zenleria.arbuzkz.home.presentation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kz.zenleria.arbuzkz.home.presentation.components.homeCarrousel.HomeBannerCarrouselViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

@OptIn(org.koin.core.annotation.KoinInternalApi::class)
class HomeFragmentSpecialInlinedViewModelDefaultClosure4(
    private val owner: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> HomeBannerCarrouselViewModel {

    override operator fun invoke(): HomeBannerCarrouselViewModel {
        val store = ownerProducer().viewModelStore
        // Explicit extras take precedence, and the fragment defaults apply only when
        // extrasProducer is null.
        val extras = extrasProducer?.invoke() ?: owner.defaultViewModelCreationExtras
        val scope = owner.getKoinScope()
        return resolveViewModel(
            HomeBannerCarrouselViewModel::class,
            store,
            null,
            extras,
            qualifier,
            scope,
            parameters,
        )
    }
}
