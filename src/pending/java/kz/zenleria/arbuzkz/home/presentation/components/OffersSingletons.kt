/*
 * Supplies the image slot for offer banners as one reusable lambda. It runs the same changed-mask
 * skip check as the mega banner, then draws the scope's painter when the state is Success. In
 * every other state, Empty included, it draws the offer banner placeholder drawable. Both draws
 * pass ImageColors.a, a null second argument and masks 25008 and 104, so only the painter differs
 * between them.
 */
package kz.zenleria.arbuzkz.home.presentation.components

import kz.zenleria.arbuzkz.R
import coil.compose.SubcomposeAsyncImageScope
import unnamed.AsyncImageScopeImpl
import unnamed.BundleBuilder
import androidx.compose.runtime.Composer
import unnamed.ComposableLambda
import unnamed.ComposeRememberHelper
import unnamed.ImageColors
import unnamed.Success

internal object `ComposableSingletons$OffersComponentKt` {

    /**
     * Registered under key 1610045776.
     */
    internal val lambda_1: Function3 = ComposableLambda(
        { imageScope: SubcomposeAsyncImageScope, composer: Composer, changed: Int ->
            val dirty = if ((changed and 14) == 0) {
                changed or (if ((composer as Composer).g(imageScope)) 4 else 2)
            } else {
                changed
            }

            // Skip when nothing changed and the composer allows skipping
            if ((dirty and 91) == 18) {
                val composerImpl = composer as Composer
                if (composerImpl.z()) {
                    composerImpl.M()
                    return@ComposableLambda
                }
            }

            val scopeImpl = imageScope as AsyncImageScopeImpl

            // Only Success is tested, so unlike the mega banner there is no separate Empty branch
            // and no progress indicator.
            if (scopeImpl.b.r.value is Success) {
                val composerImpl = composer as Composer
                // S(827819942) and S(828123556) key the two branches apart, and each is closed by
                // r(false).
                composerImpl.S(827819942)
                val modifier = androidx.compose.foundation.layout.c.c
                val painter = scopeImpl.b
                ComposeRememberHelper.d(
                    painter,
                    null,
                    modifier,
                    null,
                    ImageColors.a,
                    0.0f,
                    null,
                    composerImpl,
                    25008,
                    104
                )
                composerImpl.r(false)
            } else {
                val composerImpl = composer as Composer
                composerImpl.S(828123556)
                // Called with the drawable id, the composer and 0, the same argument shape as
                // PainterResources.S in the mega banner.
                val painter = BundleBuilder.P(R.drawable.ic_offer_banner_placeholder, composerImpl, 0)
                val modifier = androidx.compose.foundation.layout.c.c

                // Placeholder banner image
                ComposeRememberHelper.d(
                    painter,
                    null,
                    modifier,
                    null,
                    ImageColors.a,
                    0.0f,
                    null,
                    composerImpl,
                    25008,
                    104
                )
                composerImpl.r(false)
            }
        }, 1610045776, false
    )
}
