/*
 * Supplies the fragment's CheckoutPaymentMethodsViewModel: each invoke reads the store from
 * ownerProducer, picks creation extras and hands them with the qualifier, jw2.G(fragment) and
 * parameters to Of.e0.
 */
package kz.zenleria.arbuzkz.checkout.presentation.paymentmethods

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda
import unnamed.Of
import unnamed.jw2
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.core.qualifier.Qualifier
import androidx.lifecycle.ViewModelStoreOwner

class CheckoutPaymentMethodsFragmentSpecialInlinedViewModelDefaultClosure2(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras?)?,
    private val parameters: (() -> Any)?
) : Lambda<CheckoutPaymentMethodsViewModel>(0), () -> CheckoutPaymentMethodsViewModel {

    override fun invoke(): CheckoutPaymentMethodsViewModel {
        // ownerProducer is called again on every invoke, not cached here.
        val viewModelStore = ownerProducer().viewModelStore
        // If extrasProducer is absent or returns null, the fragment's default creation extras are
        // used.
        val defaultExtras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras

        return Of.e0(
            CheckoutPaymentMethodsViewModel::class,
            viewModelStore,
            null,
            defaultExtras,
            qualifier,
            jw2.G(fragment),
            parameters
        )
    }
}
