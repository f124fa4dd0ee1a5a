/*
 * Builds CommonInputViewModel on demand. It takes the store from the owner producer and picks the
 * creation extras. It then looks up the Koin scope tied to the fragment and passes all of these to
 * ViewModelResolver, which returns the view model for that store.
 */
package kz.zenleria.arbuzkz.common.presentation.components

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import unnamed.KoinContextHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import unnamed.ViewModelResolver
import androidx.lifecycle.ViewModelStoreOwner

class CommonInputBottomSheetFragmentSpecialInlinedViewModelDefaultClosure2(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras?)?,
    private val parameters: (() -> ParametersHolder)?
): () -> CommonInputViewModel {
    override fun invoke(): CommonInputViewModel {
        // The owner producer runs on each invoke, so the store comes from whichever owner it
        // returns at that moment.
        val viewModelStore = ownerProducer().viewModelStore
        // Fall back to the fragment's default extras when none are produced
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val scope = KoinContextHolder.getKoinScope(fragment)
        // The qualifier and parameters producer are passed through unchanged, and either may be
        // null.
        return ViewModelResolver.resolveViewModel(
            CommonInputViewModel::class,
            viewModelStore,
            null,
            extras,
            qualifier,
            scope,
            parameters
        )
    }
}
