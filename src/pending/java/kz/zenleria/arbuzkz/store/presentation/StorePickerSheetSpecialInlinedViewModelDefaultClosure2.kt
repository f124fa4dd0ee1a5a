/*
 * Resolves a StorePickerViewModel through Koin. It asks ownerProducer for the view model store. It
 * uses extrasProducer's creation extras, or the fragment's defaults when that producer is null.
 * These go to resolveViewModel together with the qualifier, the fragment's Koin scope and the
 * parameters producer.
 */
package kz.zenleria.arbuzkz.store.presentation

import androidx.fragment.app.Fragment

import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.core.qualifier.Qualifier
import androidx.lifecycle.ViewModelStoreOwner
import unnamed.koinScope
import unnamed.resolveViewModel

class StorePickerSheetSpecialInlinedViewModelDefaultClosure2(
    internal val owner: Fragment,
    internal val qualifier: Qualifier?,
    internal val ownerProducer: () -> ViewModelStoreOwner,
    internal val extrasProducer: (() -> CreationExtras)?,
    internal val parameters: (() -> Any?)?,
) : () -> StorePickerViewModel {

    override fun invoke(): StorePickerViewModel {
        val viewModelStore = ownerProducer().viewModelStore
        val extras = extrasProducer?.invoke() ?: owner.defaultViewModelCreationExtras
        val scope = owner.koinScope()
        return resolveViewModel(
            StorePickerViewModel::class,
            viewModelStore,
            null,
            extras,
            qualifier,
            scope,
            parameters,
        )
    }

}
