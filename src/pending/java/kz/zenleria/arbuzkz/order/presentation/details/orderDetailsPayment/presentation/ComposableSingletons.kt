/*
 * Holds three reusable lazy-list item lambdas, each placing one spacer by passing
 * ModifierCompanion and a number to c.m and handing the result to Spacers.spacer. The lambdas
 * share no state and are built once, when the object initializes.
 */
package kz.zenleria.arbuzkz.order.presentation.details.orderDetailsPayment.presentation

import unnamed.FoundationLayoutC as c
import unnamed.ComposableLambda
import androidx.compose.runtime.Composer
import androidx.compose.foundation.lazy.LazyItemScope
import unnamed.ModifierCompanion
import unnamed.Spacers

// Shared composable lambdas for the spacer items of the payment bottom sheet list.
object `ComposableSingletons$OrderDetailsPaymentBottomSheetKt` {

    internal var lambda_1: Function3<LazyItemScope, Composer, Int, Unit> = ComposableLambda(object : Function3<LazyItemScope, Composer, Int, Unit> {
        override fun invoke(lazyItemScope: LazyItemScope, composer: Composer, i: Int) {
            // The spacer is skipped only when the changed flags masked with 81 equal 16 and the
            // composer reports skipping; for example, i = 16 while skipping calls skipToGroupEnd,
            // but i = 0 draws the spacer.
            if ((i and 81) != 16 || !(composer as Composer).skipping) {
                Spacers.spacer(composer, c.m(ModifierCompanion, 32))
            } else {
                (composer as Composer).skipToGroupEnd()
            }
        }
    }, -1627165003, false)

    internal var lambda_2: Function3<LazyItemScope, Composer, Int, Unit> = ComposableLambda(object : Function3<LazyItemScope, Composer, Int, Unit> {
        override fun invoke(lazyItemScope: LazyItemScope, composer: Composer, i: Int) {
            if ((i and 81) != 16 || !(composer as Composer).skipping) {
                // Same logic as lambda_1, but passes 28 instead of 32.
                Spacers.spacer(composer, c.m(ModifierCompanion, 28))
            } else {
                (composer as Composer).skipToGroupEnd()
            }
        }
    }, -1080772362, false)

    internal var lambda_3: Function3<LazyItemScope, Composer, Int, Unit> = ComposableLambda(object : Function3<LazyItemScope, Composer, Int, Unit> {
        override fun invoke(lazyItemScope: LazyItemScope, composer: Composer, i: Int) {
            if ((i and 81) != 16 || !(composer as Composer).skipping) {
                // Passes 32, like lambda_1, so this item matches the first spacer.
                Spacers.spacer(composer, c.m(ModifierCompanion, 32))
            } else {
                (composer as Composer).skipToGroupEnd()
            }
        }
    }, 12012920, false)
}
