/*
 * Keeps one composable lambda, created once in a singleton object, that draws a subscription
 * banner row unless the composer can skip it.
 */
package kz.zenleria.arbuzkz.product.details.presentation.ui.layout.elements

import kz.zenleria.arbuzkz.common.presentation.view.compose.SubscriptionProductPrice
import unnamed.ComposableLambda
import androidx.compose.runtime.Composer

internal object `ComposableSingletons$SubscriptionBannerKt` {
    internal val lambda_1: (Composer, Int) -> Unit = ComposableLambda(
        content@{ composer: Composer, changed: Int ->
            if ((changed and 0xb) == 0x2) {
                val impl = composer as Composer
                // When the low changed bits equal 2, no input changed, so a skipping composer may
                // bypass the body and keep its previous output.
                if (impl.skipping) {
                    impl.skipToGroupEnd()
                    // Returning here keeps the banner from being emitted after the group was
                    // skipped.
                    return@content
                }
            }
            // The banner is rendered with fixed sample prices and a count of 15; its click handler
            // does nothing.
            SubscriptionBannerRow(
                false, 15,
                SubscriptionProductPrice(5000.0, 4250.0, 5800.0, 330.0),
                { },
                composer,
                3126
            )
        },
        699659402,
        false
    )
}
