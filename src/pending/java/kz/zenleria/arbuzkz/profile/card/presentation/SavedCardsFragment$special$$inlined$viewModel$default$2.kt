/*
 * Builds SavedCardsViewModel on demand through Koin. Each invoke asks the owner producer for its
 * ViewModelStore, takes creation extras from the extras producer or else the fragment's defaults,
 * and gets the fragment's Koin scope. It then hands these, with the qualifier and parameters, to
 * resolveViewModel.
 */
package kz.zenleria.arbuzkz.profile.card.presentation

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import unnamed.GetParamterContext
import unnamed.KoinContextHolder
import kotlin.jvm.internal.Lambda
import org.koin.core.qualifier.Qualifier
import androidx.lifecycle.ViewModelStoreOwner

class `SavedCardsFragment$special$$inlined$viewModel$default$2`(
    private val `$this_viewModel`: Fragment,
    private val `$qualifier`: Qualifier?,
    private val `$ownerProducer`: Function0<*>,
    private val `$extrasProducer`: Function0<*>?,
    private val `$parameters`: Function0<*>?
) : Lambda<SavedCardsViewModel>(0), Function0<SavedCardsViewModel> {
    override fun invoke(): SavedCardsViewModel {
        // The cast throws ClassCastException if the owner producer returns anything other than a
        // ViewModelStoreOwner, before any extras or scope are read.
        val viewModelStore = (`$ownerProducer`.invoke() as ViewModelStoreOwner).viewModelStore
        // Falls back to the fragment's default extras when no producer is given or it yields null
        val extras = `$extrasProducer`?.invoke() as CreationExtras?
            ?: `$this_viewModel`.defaultViewModelCreationExtras
        val scope = KoinContextHolder.getKoinScope(`$this_viewModel`)
        return GetParamterContext.resolveViewModel(
            SavedCardsViewModel::class,
            viewModelStore,
            null,
            extras,
            `$qualifier`,
            scope,
            `$parameters`
        )
    }
}
