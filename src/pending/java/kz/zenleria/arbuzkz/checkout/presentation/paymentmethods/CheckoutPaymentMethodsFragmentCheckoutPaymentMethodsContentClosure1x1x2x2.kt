/*
 * Composes one lazy-list item holding a single button whose label is resolved from the Verify
 * string key and whose click confirms the selected method through the fragment's view model. When
 * the changed flags allow, it returns early without composing anything.
 */
package kz.zenleria.arbuzkz.checkout.presentation.paymentmethods

import unnamed.FoundationLayoutA as a
import unnamed.FoundationLayoutC as c
import unnamed.AppStartupHelper
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import unnamed.RateTextKeys
import unnamed.StringResources
import unnamed.ModifierCompanion

internal class CheckoutPaymentMethodsFragmentCheckoutPaymentMethodsContentClosure1x1x2x2(
    private val fragment: CheckoutPaymentMethodsFragment
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        // Nothing changed: skip this item when recomposition allows it
        if ((changed and 0x51) == 16) {
            val composerImpl = composer as Composer
            if (composerImpl.z()) {
                composerImpl.M()
                return
            }
        }
        // The click handler is a bound reference to onMethodSelectedConfirm, taken from
        // fragment.viewModel each time this item composes; the label is resolved with an empty
        // format argument array.
        AppStartupHelper.button(
            a.k(c.d(ModifierCompanion.a, 1.0F), 16f, 12f),
            null,
            null,
            null,
            null,
            null,
            StringResources.resolve(RateTextKeys.Verify, arrayOf<Any>(), composer),
            null,
            false,
            null,
            0,
            fragment.viewModel::onMethodSelectedConfirm,
            composer,
            6,
            0,
            1982
        )
    }
}
