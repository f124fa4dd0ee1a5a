/*
 * Resolves the orders view model through Koin. It uses the store of whatever owner ownerProducer
 * returns and the fragment's Koin scope. Because the view model is looked up in that store, an
 * instance already held there is reused rather than built again.
 */
package kz.zenleria.arbuzkz.order.list

import kz.zenleria.arbuzkz.order.OrdersViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

/**
 * Resolves the [OrdersViewModel] through Koin in the fragment's scope.
 **/
class OrdersFragmentSpecialInlinedViewModelDefaultClosure2(
    private val fragment: androidx.fragment.app.Fragment,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val ownerProducer: kotlin.Function0<androidx.lifecycle.ViewModelStoreOwner>,
    private val extrasProducer: kotlin.Function0<androidx.lifecycle.viewmodel.CreationExtras>?,
    private val parameters: kotlin.Function0<org.koin.core.parameter.ParametersHolder>?
) : kotlin.Function0<OrdersViewModel> {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): OrdersViewModel {
        val viewModelStore = ownerProducer.invoke().viewModelStore
        // Extras from extrasProducer take precedence; without a producer, the fragment's default
        // creation extras are used.
        val defaultExtras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val scope = fragment.getKoinScope()
        // A null key is passed, so Koin derives the store key itself.
        return resolveViewModel(
            OrdersViewModel::class,
            viewModelStore,
            null,
            defaultExtras,
            qualifier,
            scope,
            parameters
        )
    }
}
