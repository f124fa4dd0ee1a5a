/*
 * Obtains OrdersViewModel through Koin. It takes the view model store from the owner producer and
 * the creation extras from their producer, or from the fragment's defaults when that producer is
 * null. It resolves within the fragment's Koin scope, and the qualifier and parameters are passed
 * through unchanged.
 */
package kz.zenleria.arbuzkz.order

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class OrdersFragmentSpecialInlinedViewModelDefaultClosure2(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> OrdersViewModel {
    override fun invoke(): OrdersViewModel {
        // The owner producer is invoked on each call, so the owner is only looked up when the view
        // model is requested.
        val viewModelStore = ownerProducer().viewModelStore
        // A null extras producer falls back to the fragment's default creation extras.
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val scope = fragment.getKoinScope()
        return resolveViewModel(
            OrdersViewModel::class,
            viewModelStore,
            null,
            extras,
            qualifier,
            scope,
            parameters,
        )
    }
}
