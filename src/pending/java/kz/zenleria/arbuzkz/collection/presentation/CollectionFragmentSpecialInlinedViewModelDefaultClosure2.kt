/*
 * Resolves CollectionViewModel through a Koin scope taken from the fragment. ownerProducer must
 * yield a ViewModelStoreOwner, and that owner's store is used. Creation extras come from
 * extrasProducer, or from the fragment's defaults when extrasProducer is absent or returns null.
 * The qualifier and parameters pass straight through.
 */
package kz.zenleria.arbuzkz.collection.presentation

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import unnamed.ExceptionTextResolver
import unnamed.KoinContextHolder
import org.koin.core.qualifier.Qualifier
import androidx.lifecycle.ViewModelStoreOwner

class CollectionFragmentSpecialInlinedViewModelDefaultClosure2(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> Any?,
    private val extrasProducer: (() -> Any?)?,
    private val parameters: (() -> Any?)?,
) : () -> CollectionViewModel {
    override fun invoke(): CollectionViewModel {
        val store = (ownerProducer.invoke() as ViewModelStoreOwner).viewModelStore
        val extras = extrasProducer?.invoke() as CreationExtras? ?: fragment.defaultViewModelCreationExtras
        val scope = KoinContextHolder.getKoinScope(fragment)
        return ExceptionTextResolver.resolveViewModel(CollectionViewModel::class, store, null, extras, qualifier, scope, parameters) as CollectionViewModel
    }
}
