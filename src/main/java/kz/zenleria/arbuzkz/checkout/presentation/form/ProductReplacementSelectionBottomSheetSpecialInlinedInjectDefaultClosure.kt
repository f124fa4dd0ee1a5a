/*
 * Looks up a Router in the Koin scope of the given component, passing the optional qualifier and
 * parameters through. Each invoke repeats the lookup, so it can back a lazy delegate.
 */
package kz.zenleria.arbuzkz.checkout.presentation.form

import android.content.ComponentCallbacks

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import unnamed.Router

@OptIn(org.koin.core.annotation.KoinInternalApi::class)
class ProductReplacementSelectionBottomSheetSpecialInlinedInjectDefaultClosure(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<Router> {
    override fun invoke(): Router =
        callbacks.getKoinScope().get(
            Router::class, qualifier, parameters
        )
}
