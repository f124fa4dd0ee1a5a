/*
 * Draws the back arrow icon from a drawable resource, with "Back" as its description, or skips the
 * whole group when the change flags and composer allow it.
 */
package kz.zenleria.arbuzkz.auth.presentation.authOtp

import kz.zenleria.arbuzkz.R

import unnamed.BundleBuilder
import androidx.compose.runtime.Composer
import unnamed.IconKt
import unnamed.isSkipping

internal object AuthPhoneOtpBackIconLambda : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // The icon is drawn when changed masked with 0b1011 differs from 0b10 or the composer is
        // not skipping. For example, changed 0b11 masks to 0b11 and draws, while 0b10 with a
        // skipping composer jumps to the group end.
        if ((changed and 0b1011) != 0b10 || !(composer as Composer).isSkipping()) {
            IconKt.Icon(
                BundleBuilder.painterResource(R.drawable.icons_system_back, composer, 0),
                "Back",
                null,
                0L,
                composer,
                0x30,
                12
            )
        } else {
            (composer as Composer).skipToGroupEnd()
        }
    }
}
