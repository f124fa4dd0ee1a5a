/*
 * Resolves WebPaymentViewModel through Koin into the ViewModelStore of whatever owner
 * ownerProducer returns, so the instance lives as long as that owner. Creation extras come from
 * extrasProducer when given, otherwise from the fragment's defaults, and the Koin scope is always
 * the fragment's.
 */
package kz.zenleria.arbuzkz.order.payment.web

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class WebPaymentFragmentSpecialInlinedViewModelDefaultClosure2(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<WebPaymentViewModel> {
    override fun invoke(): WebPaymentViewModel {
        val store = ownerProducer.invoke().viewModelStore
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val scope = fragment.getKoinScope()
        // The key argument is null; qualifier and parameters are forwarded unchanged.
        return resolveViewModel(WebPaymentViewModel::class, store, null, extras, qualifier, scope, parameters)
    }
}
