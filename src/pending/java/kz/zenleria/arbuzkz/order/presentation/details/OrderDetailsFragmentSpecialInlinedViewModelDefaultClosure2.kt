/*
 * Builds the OrderDetailsViewModel on demand. It gathers a view model store, creation extras and
 * the fragment's scope, then passes them with the qualifier and parameters to resolveViewModel.
 */
package kz.zenleria.arbuzkz.order.presentation.details

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import unnamed.QualifierHolder
import androidx.lifecycle.ViewModelStoreOwner
import unnamed.getKoinScope
import unnamed.resolveViewModel

internal class OrderDetailsFragmentSpecialInlinedViewModelDefaultClosure2(
    private val fragment: Fragment,
    private val qualifier: QualifierHolder,
    private val ownerProducer: Function0<*>,
    private val extrasProducer: Function0<CreationExtras>?,
    private val parameters: Function0<*>,
) : () -> OrderDetailsViewModel {

    override fun invoke(): OrderDetailsViewModel {
        // The owner producer's result must be a ViewModelStoreOwner, otherwise the cast throws
        // ClassCastException.
        val viewModelStore = (ownerProducer() as ViewModelStoreOwner).viewModelStore
        // The fragment's default extras are used only when no extras producer was given.
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        return resolveViewModel(
            OrderDetailsViewModel::class,
            viewModelStore,
            null,
            extras,
            qualifier,
            fragment.getKoinScope(),
            parameters,
        )
    }
}
