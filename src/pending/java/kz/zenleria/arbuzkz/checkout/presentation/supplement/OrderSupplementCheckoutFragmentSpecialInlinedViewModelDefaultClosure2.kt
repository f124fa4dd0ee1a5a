/*
 * Produces the fragment's OrderSupplementCheckoutViewModel through Of.e0. It takes the store from
 * ownerProducer and the creation extras from extrasProducer or from the owner. It also passes the
 * class reference, qualifier, jw2.G(owner) and parameters.
 */
package kz.zenleria.arbuzkz.checkout.presentation.supplement

import androidx.fragment.app.o
import kotlin.jvm.internal.Lambda
import unnamed.Of
import unnamed.TL1
import unnamed.jw2
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.core.qualifier.Qualifier
import androidx.lifecycle.ViewModelStoreOwner

class OrderSupplementCheckoutFragmentSpecialInlinedViewModelDefaultClosure2(
    private val owner: o,
    private val qualifier: Qualifier?,
    private val ownerProducer: Function0<*>,
    private val extrasProducer: Function0<*>?,
    private val parameters: Function0<*>?
) : Lambda(0), Function0<OrderSupplementCheckoutViewModel> {
    override fun invoke(): OrderSupplementCheckoutViewModel {
        // The producer's result must be a ViewModelStoreOwner, otherwise the cast throws.
        val viewModelStore = (this.ownerProducer.invoke() as ViewModelStoreOwner).viewModelStore

        val extrasProducer = this.extrasProducer
        // If extrasProducer is null or returns null, owner.defaultViewModelCreationExtras is used
        // instead.
        val extras = (extrasProducer?.invoke() as CreationExtras?) ?: this.owner.defaultViewModelCreationExtras

        return Of.e0(
            TL1.a.b(OrderSupplementCheckoutViewModel::class.java),
            viewModelStore, null,
            extras,
            qualifier,
            jw2.G(owner),
            parameters
        )
    }
}
