/*
 * Builds NotificationViewModel on demand. It takes the view-model store from whatever
 * ownerProducer returns and chooses creation extras. It then takes the Koin scope of the fragment
 * and hands all of these, with qualifier and parameters, to
 * ExceptionTextResolver.resolveViewModel.
 */
package kz.zenleria.arbuzkz.main.dialog

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import unnamed.ExceptionTextResolver
import unnamed.KoinContextHolder
import org.koin.core.qualifier.Qualifier
import androidx.lifecycle.ViewModelStoreOwner

/** Creates [NotificationViewModel] in the store of the owner given by [ownerProducer]. */
class NotificationBottomSheetSpecialInlinedViewModelDefaultClosure2(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> Any?,
    private val extrasProducer: (() -> Any?)?,
    private val parameters: (() -> Any?)?,
) : () -> NotificationViewModel {

    final override fun invoke(): NotificationViewModel {
        // ownerProducer must return a ViewModelStoreOwner, or the cast throws. When it returns the
        // fragment itself, the fragment's own store is used.
        val viewModelStore = (ownerProducer.invoke() as ViewModelStoreOwner).viewModelStore
        // Falls back to the fragment's default extras when extrasProducer is null or returns null.
        val creationExtras = extrasProducer?.invoke() as CreationExtras?
        val extras = creationExtras ?: fragment.defaultViewModelCreationExtras
        // The scope comes from the fragment, not from the store owner, even when the two differ.
        val scope = KoinContextHolder.getScope(fragment)
        return ExceptionTextResolver.resolveViewModel(
            NotificationViewModel::class,
            viewModelStore,
            null,
            extras,
            qualifier,
            scope,
            parameters,
        )
    }
}
