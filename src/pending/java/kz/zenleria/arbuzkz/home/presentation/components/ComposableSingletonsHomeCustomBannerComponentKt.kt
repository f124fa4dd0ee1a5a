/*
 * Holds one shared composable lambda that renders a single HomeCustomBannerComponent. The banner
 * gets hard-coded text and promocode fields, an empty image URL and deeplink, and no background
 * colour, along with Discount.empty and a null fourth argument.
 */
package kz.zenleria.arbuzkz.home.presentation.components

import kz.zenleria.arbuzkz.home.domain.component.Component
import kz.zenleria.arbuzkz.home.domain.component.ComponentAction
import kz.zenleria.arbuzkz.home.domain.entity.Discount
import unnamed.ComposableLambda
import androidx.compose.runtime.Composer
import unnamed.getSkipping

object ComposableSingletonsHomeCustomBannerComponentKt {
    internal var lambda_1: Function2<Composer, Int, Unit> = ComposableLambda({ composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as Composer
            // Skipping happens only when changed and 0xb equal 2 and the composer reports
            // skipping.
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd()
                return@ComposableLambda
            }
        }
        // No layout node is emitted here, so no end call follows. The callback ignores every
        // ComponentAction, and 432 and 8 are the masks passed with the composer.
        HomeCustomBannerComponent(
            Component.CustomBannerComponent(
                text = "text",
                imageUrl = "",
                deeplink = "",
                backgroundColor = null,
                promocodeTitle = "promocodeTitle",
                promocode = "promocode",
                promoApplyMessage = "promoApplyMessage"
            ),
            { _: ComponentAction -> },
            Discount.empty,
            null,
            composer,
            432,
            8
        )
    }, -648195145, false)
}
