/*
 * Draws the social media entry's icon. painterResource loads socialMedia.imageRes, and
 * ComposeRememberHelper.image renders it with every other optional argument passed as null or 0.
 */
package kz.zenleria.arbuzkz.order.presentation.details

import kz.zenleria.arbuzkz.order.success.SocialMediaData
import unnamed.ComposeRememberHelper
import androidx.compose.runtime.Composer
import unnamed.PainterResources

internal class OrderDetailsFragmentSupportContentClosure1x1x1x2(
    private val socialMedia: SocialMediaData,
) : (Composer?, Int) -> Unit {
    override fun invoke(
        composer: Composer?,
        changed: Int,
    ) {
        // When the changed flags match this mask and the composer is skipping, the icon is not
        // redrawn.
        if (changed and 11 == 2) {
            val composerImpl = composer as Composer
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        ComposeRememberHelper.image(
            PainterResources.painterResource(socialMedia.imageRes, composer, 0),
            null,
            null,
            null,
            null,
            0.0f,
            null,
            composer,
            56,
            124,
        )
    }
}
