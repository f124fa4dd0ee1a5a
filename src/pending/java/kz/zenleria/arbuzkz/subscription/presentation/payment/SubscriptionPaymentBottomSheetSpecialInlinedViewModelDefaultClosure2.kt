/*
 * Supplies a SubscriptionPaymentViewModel on demand. Each invoke takes the view-model store from
 * ownerProducer and uses the extras from extrasProducer, or thisViewModel's defaults when there
 * are none. It passes these to Of.e0 with the class, the qualifier, jw2.G(thisViewModel) and the
 * parameters producer, and returns the result.
 */
package kz.zenleria.arbuzkz.subscription.presentation.payment

import androidx.fragment.app.o
import unnamed.Of
import unnamed.jw2
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.core.qualifier.Qualifier
import androidx.lifecycle.ViewModelStoreOwner

internal class SubscriptionPaymentBottomSheetSpecialInlinedViewModelDefaultClosure2(
    private val thisViewModel: o,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras?)?,
    private val parameters: Function0<*>?
) : Function0<SubscriptionPaymentViewModel> {
    override fun invoke(): SubscriptionPaymentViewModel {
        // ownerProducer is called on every invoke, and no store is kept between calls.
        val viewModelStore = ownerProducer().viewModelStore
        // Falls back to the fragment's default creation extras when none are supplied
        return Of.e0(
            SubscriptionPaymentViewModel::class,
            viewModelStore,
            null,
            extrasProducer?.invoke() ?: thisViewModel.getDefaultViewModelCreationExtras(),
            qualifier,
            jw2.G(thisViewModel),
            parameters
        )
    }
}
