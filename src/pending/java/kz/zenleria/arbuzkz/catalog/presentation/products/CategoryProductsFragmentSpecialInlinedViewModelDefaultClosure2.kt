/*
 * Creates CategoryProductsViewModel by taking the store from the owner producer and the creation
 * extras from the extras producer or the fragment. It adds the fragment's Koin scope and hands all
 * of these to ExceptionTextResolver.resolveViewModel. Both producers run again on every
 * invocation.
 */
package kz.zenleria.arbuzkz.catalog.presentation.products

import androidx.fragment.app.Fragment
import unnamed.ExceptionTextResolver
import unnamed.KoinContextHolder
import org.koin.core.qualifier.Qualifier
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.ViewModelStoreOwner

class CategoryProductsFragmentSpecialInlinedViewModelDefaultClosure2(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: Function0<*>,
    private val extrasProducer: Function0<*>?,
    private val parameters: Function0<*>?
) : () -> CategoryProductsViewModel {

    override fun invoke(): CategoryProductsViewModel {
        // The owner producer must return a ViewModelStoreOwner, otherwise the cast throws.
        val viewModelStore = (ownerProducer() as ViewModelStoreOwner).viewModelStore
        // Falls back to the fragment's default creation extras
        val extras = (extrasProducer?.invoke() as CreationExtras?) ?: fragment.defaultViewModelCreationExtras
        // The scope is resolved for this fragment even when the owner producer returns another
        // store owner.
        val scope = KoinContextHolder.getScope(
            fragment
        )
        // The qualifier and the parameters producer are forwarded as given, and either may be
        // null.
        return ExceptionTextResolver.resolveViewModel(
            CategoryProductsViewModel::class,
            viewModelStore,
            null,
            extras,
            qualifier,
            scope,
            parameters,
        )
    }
}
