/*
 * Builds the home view model through Koin. It takes the view model store from the owner producer,
 * uses explicit creation extras when given, falls back to the fragment's defaults otherwise, and
 * resolves within the fragment's Koin scope.
 */
package kz.zenleria.arbuzkz.home.presentation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

@OptIn(org.koin.core.annotation.KoinInternalApi::class)
class HomeFragmentSpecialInlinedViewModelDefaultClosure2(
    private val owner: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> HomeViewModel {

    override operator fun invoke(): HomeViewModel {
        val store = ownerProducer().viewModelStore
        // Supplied extras win; for example, a null extrasProducer means
        // defaultViewModelCreationExtras are used.
        val extras = extrasProducer?.invoke() ?: owner.defaultViewModelCreationExtras
        val scope = owner.getKoinScope()
        // No key is passed, so the store entry is selected only by class and qualifier.
        return resolveViewModel(
            HomeViewModel::class,
            store,
            null,
            extras,
            qualifier,
            scope,
            parameters,
        )
    }
}
