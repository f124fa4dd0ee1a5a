/*
 * Produces the PayBoxCardViewModel for a fragment by gathering the owner's view model store, the
 * creation extras and the result of jw2.G on the fragment, then passing them with the Koin
 * qualifier and parameters to Of.e0.
 */
package kz.zenleria.arbuzkz.order.payment.card.ui.paybox

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda
import unnamed.Of
import unnamed.jw2
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.core.qualifier.Qualifier
import androidx.lifecycle.ViewModelStoreOwner

class PayBoxPaymentCardFragmentSpecialInlinedViewModelDefaultClosure2(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: Function0<ViewModelStoreOwner>,
    private val extrasProducer: Function0<CreationExtras?>?,
    private val parameters: Function0<*>?,
) : Lambda<PayBoxCardViewModel>(0), Function0<PayBoxCardViewModel> {

    override fun invoke(): PayBoxCardViewModel {
        val viewModelStore = ownerProducer.invoke().viewModelStore
        // Falls back to the fragment's default extras when no producer is given or when it returns
        // null.
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val scope = jw2.G(fragment)
        return Of.e0(PayBoxCardViewModel::class, viewModelStore, null, extras, qualifier, scope, parameters)
    }
}
