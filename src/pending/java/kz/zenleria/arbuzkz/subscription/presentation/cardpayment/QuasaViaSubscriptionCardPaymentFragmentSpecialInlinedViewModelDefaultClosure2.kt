/*
 * Function object that gets a QuasaViaSubscriptionCardPaymentViewModel through
 * ExceptionTextResolver.resolveViewModel. It uses the view-model store of the owner that
 * ownerProducer returns and the Koin scope obtained for the fragment. Creation extras come from
 * extrasProducer, or from the fragment's defaults when that producer is null. The qualifier and
 * the parameters producer are passed through unchanged.
 */
package kz.zenleria.arbuzkz.subscription.presentation.cardpayment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import unnamed.ExceptionTextResolver
import unnamed.KoinContextHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class QuasaViaSubscriptionCardPaymentFragmentSpecialInlinedViewModelDefaultClosure2(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> QuasaViaSubscriptionCardPaymentViewModel {
    override fun invoke(): QuasaViaSubscriptionCardPaymentViewModel {
        // ownerProducer is called on every invoke, so the store belongs to whichever owner it
        // returns at that moment.
        val storeOwner = ownerProducer()
        val storeOwner1 = storeOwner.viewModelStore
        val defaultExtras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val scope = KoinContextHolder.getKoinScope(fragment)
        return ExceptionTextResolver.resolveViewModel(
            QuasaViaSubscriptionCardPaymentViewModel::class,
            storeOwner1,
            null,
            defaultExtras,
            qualifier,
            scope,
            parameters
        )
    }
}
