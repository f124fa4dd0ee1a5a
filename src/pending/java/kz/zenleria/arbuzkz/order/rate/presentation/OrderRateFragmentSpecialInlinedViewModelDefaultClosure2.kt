/*
 * Produces the OrderRateViewModel for a fragment through Koin. Each call gets the view model store
 * from the owner producer, picks creation extras and looks up the fragment's Koin scope. It then
 * hands these, plus the qualifier and the parameter producer, to resolveViewModel.
 */
package kz.zenleria.arbuzkz.order.rate.presentation

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda
import androidx.lifecycle.viewmodel.CreationExtras
import unnamed.ExceptionTextResolver
import unnamed.KoinContextHolder
import org.koin.core.qualifier.Qualifier
import androidx.lifecycle.ViewModelStoreOwner

class OrderRateFragmentSpecialInlinedViewModelDefaultClosure2(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras?)?,
    private val parameters: (() -> Any?)?
) : Lambda<OrderRateViewModel>(0), () -> OrderRateViewModel {
    override fun invoke(): OrderRateViewModel {
        // ownerProducer runs on every call, so the store comes from whichever owner it returns at
        // that moment.
        val viewModelStore = ownerProducer.invoke().viewModelStore
        // Если extras не переданы, берём значения фрагмента по умолчанию
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val scope = KoinContextHolder.getKoinScope(fragment)
        // The third argument is passed as null, and the parameter producer is passed through
        // without being invoked here.
        return ExceptionTextResolver.resolveViewModel(
            OrderRateViewModel::class,
            viewModelStore,
            null,
            extras,
            qualifier,
            scope,
            parameters
        )
    }
}
