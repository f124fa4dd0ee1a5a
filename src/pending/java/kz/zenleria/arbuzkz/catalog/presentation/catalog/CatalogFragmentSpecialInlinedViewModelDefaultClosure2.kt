/*
 * Builds a CatalogViewModel on demand through ViewModelResolver. invoke takes the store from
 * ownerProducer, the creation extras from extrasProducer or the fragment's defaults, and the
 * fragment's Koin scope, then resolves with the stored qualifier and parameters.
 */
package kz.zenleria.arbuzkz.catalog.presentation.catalog

import androidx.fragment.app.Fragment
import kz.zenleria.arbuzkz.catalog.presentation.CatalogViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import unnamed.KoinScopes
import org.koin.core.qualifier.Qualifier
import unnamed.ViewModelResolver
import androidx.lifecycle.ViewModelStoreOwner

class CatalogFragmentSpecialInlinedViewModelDefaultClosure2(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: Function0<*>,
    private val extrasProducer: Function0<*>?,
    private val parameters: Function0<*>?,
) : () -> CatalogViewModel {

    override fun invoke(): CatalogViewModel {
        // ownerProducer must return a ViewModelStoreOwner; anything else throws
        // ClassCastException.
        val viewModelStore = (ownerProducer.invoke() as ViewModelStoreOwner).viewModelStore
        // The fragment's default extras are used both when there is no producer and when the
        // producer returns null.
        val extras = (extrasProducer?.invoke() as CreationExtras?) ?: fragment.defaultViewModelCreationExtras
        val scope = KoinScopes.scopeOf(fragment)
        return ViewModelResolver.resolve(
            CatalogViewModel::class,
            viewModelStore,
            null,
            extras,
            qualifier,
            scope,
            parameters,
        ) as CatalogViewModel
    }
}
