/*
 * Composes one payment-method row of a lazy list. It folds the scope and index change state into
 * dirty flags, may skip when nothing changed, then draws a PaymentMethodRow for items[index],
 * marked selected when it equals the delegate's current value. A divider follows the row when the
 * index is below the value taken from the loaded tab data rather than from items, so both lists
 * must line up.
 */
package kz.zenleria.arbuzkz.checkout.presentation.paymentmethods

import unnamed.FoundationLayoutA as a
import unnamed.FoundationLayoutC as c
import kz.zenleria.arbuzkz.checkout.domain.entity.PaymentMethod
import androidx.compose.foundation.lazy.LazyItemScope
import unnamed.ColorPalette
import unnamed.EI
import kotlin.jvm.internal.Lambda
import unnamed.LazyItemKeyModifiers
import unnamed.LoadedTabState
import androidx.compose.runtime.Composer
import unnamed.TabState
import androidx.compose.runtime.State
import unnamed.iI1
import unnamed.kg
import unnamed.ModifierCompanion

class CheckoutPaymentMethodsFragmentCheckoutPaymentMethodsContentInvokeLambdaInlinedItemsIndexedDefaultClosure1x1x1x3(
    private val items: List<*>,
    private val fragment: CheckoutPaymentMethodsFragment,
    private val resource: TabState,
    private val selectedPaymentMethodDelegate: State<PaymentMethod?>
) : Lambda<Unit>(4), Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // When bits 2 and 4 of changed are both zero, 4 or 2 is set from composer.g(scope); for
        // example changed = 0 and a true result gives 4.
        val dirty = if ((changed and 6) == 0) {
            changed or (if ((composer as Composer).g(scope)) 4 else 2)
        } else {
            changed
        }
        // Same for the index in bits 16 and 32: changed = 0 with a false result from e(index)
        // turns dirty 4 into 20.
        val dirtyIndex = if ((changed and 0x30) == 0) {
            dirty or (if ((composer as Composer).e(index)) 32 else 16)
        } else {
            dirty
        }
        // Nothing changed: skip this item when recomposition allows it
        if ((dirtyIndex and 0x93) == 146) {
            val composerImpl = composer as Composer
            if (composerImpl.z()) {
                composerImpl.M()
                return
            }
        }

        // Unchecked cast: every element of items must be a PaymentMethod, or this throws
        // ClassCastException.
        val method = items[index] as PaymentMethod
        val composerImpl = composer as Composer

        composerImpl.S(1135922394)
        val modifier = ModifierCompanion.a
        // Selection uses equals against the delegate's current value, so equal duplicates would
        // both show as selected; taps go to onMethodSelected.
        PaymentMethodRow(
            LazyItemKeyModifiers.withIndex(modifier, index),
            method,
            CheckoutPaymentMethodsFragment.selectedPaymentMethodValue(selectedPaymentMethodDelegate) == method,
            fragment.viewModel::onMethodSelected,
            composerImpl,
            64,
            0
        )

        composerImpl.S(-794629772)
        // Divider after every row except the last one
        if (index < EI.h((resource as LoadedTabState).data as List<*>)) {
            val dividerModifier = a.l(c.d(modifier, 1.0f), 16f, 0.0f, 2)
            kg.d(4294967295L)
            kg.d(4294769916L)
            // This result is the color later passed to the divider.
            val dividerColor = kg.d(4294309365L)
            kg.d(4293322470L)
            kg.d(4290624957L)
            kg.d(4286743170L)
            kg.d(4287731353L)
            kg.d(4283387727L)
            kg.d(4281545523L)
            kg.d(4294967295L)
            kg.d(4278190080L)
            kg.d(4294376695L)
            kg.d(4293851887L)
            kg.d(4292145878L)
            kg.d(4289324204L)
            kg.d(4285058158L)
            kg.d(4283681114L)
            kg.d(4282292035L)
            kg.d(4280902957L)
            kg.d(4279843867L)
            kg.d(4294966255L)
            kg.d(4294966255L)
            kg.d(4294964438L)
            kg.d(4294896046L)
            kg.d(4294494543L)
            kg.d(4294890338L)
            kg.d(4293963310L)
            kg.d(4286540081L)
            kg.d(4283252765L)
            kg.d(4287661567L)
            kg.d(4294339824L)
            kg.d(4291922164L)
            kg.d(4292467161L)
            kg.d(4293388287L)
            kg.d(4280163870L)
            kg.d(4294278464L)
            kg.d(4294788152L)
            kg.d(4294788152L)
            kg.d(4278601810L)
            ColorPalette.colors(4279551579L, 4290891865L, 1295793219)
            ColorPalette.colors(440846560, 441636984, 4278414265L)
            kg.d(4278240639L)
            iI1.b(dividerModifier, dividerColor, 0.0f, 0.0f, composerImpl, 6, 12)
        }
        // These two calls run for every row, whether or not the divider branch was taken.
        composerImpl.r(false)
        composerImpl.r(false)
    }
}
