/*
 * Produces a CheckoutViewModel on demand by passing Of.e0 the view model class, the store of the
 * owner that ownerProducer returns, creation extras, the qualifier, jw2.G applied to the fragment,
 * and the parameters.
 */
package kz.zenleria.arbuzkz.checkout.presentation.form

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import unnamed.Of
import unnamed.jw2
import org.koin.core.qualifier.Qualifier

// Resolves the CheckoutViewModel from the owner's store, falling back to the fragment's default extras.
class CheckoutFormFragmentSpecialInlinedViewModelDefaultClosure2(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: Function0<ViewModelStoreOwner>,
    private val extrasProducer: Function0<CreationExtras>?,
    private val parameters: Function0<*>?
) :
    Function0<CheckoutViewModel> {
    /**
     * Both producers run afresh on each call, so the store and extras match that moment; the third
     * argument is always null, and parameters is cast unchecked to ParametersDefinition, staying
     * null when absent.
     */
    override fun invoke(): CheckoutViewModel =
        Of.e0(
            CheckoutViewModel::class,
            ownerProducer.invoke().viewModelStore,
            null,
            extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier,
            jw2.G(fragment),
            @Suppress("UNCHECKED_CAST") (parameters as org.koin.core.parameter.ParametersDefinition?)
        )
}
