/*
 * Builds a CloudPaymentCardViewModel through Koin's resolveViewModel each time it is invoked. The
 * view model store comes from whatever owner ownerProducer returns at that moment. Qualifier and
 * parameters pass through unchanged.
 */
package kz.zenleria.arbuzkz.order.payment.card.ui.cloud.payments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class CloudPaymentCardFragmentSpecialInlinedViewModelDefaultClosure2(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parametersProducer: ParametersDefinition?,
) : () -> CloudPaymentCardViewModel {

    /**
     * Creation extras come from extrasProducer when one is given, otherwise from the fragment's
     * defaults; the Koin scope is always the fragment's.
     */
    override fun invoke(): CloudPaymentCardViewModel =
        resolveViewModel(
            CloudPaymentCardViewModel::class,
            ownerProducer().viewModelStore,
            null,
            extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier,
            getKoinScope(fragment),
            parametersProducer,
        )
}
