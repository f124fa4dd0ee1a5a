/*
 * Builds a CheckoutProcessingViewModel through Koin: the owner producer picks the ViewModelStore,
 * creation extras come from the given producer or else the fragment's defaults, and the fragment's
 * Koin scope resolves dependencies with the optional qualifier and parameters.
 */
package kz.zenleria.arbuzkz.checkout.presentation.processing

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class CheckoutProcessingFragmentSpecialInlinedViewModelDefaultClosure2(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?
) : () -> CheckoutProcessingViewModel {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): CheckoutProcessingViewModel {
        // The producer is called at resolution time, so the owner is chosen then and not when this
        // closure is built.
        val viewModelStore = ownerProducer().viewModelStore
        val extras: CreationExtras =
            extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val scope = fragment.getKoinScope()
        // Passes no explicit key, so resolveViewModel returns the instance this store already
        // holds for the type, or creates and stores a new one.
        return resolveViewModel(
            CheckoutProcessingViewModel::class,
            viewModelStore,
            null,
            extras,
            qualifier,
            scope,
            parameters
        )
    }
}
