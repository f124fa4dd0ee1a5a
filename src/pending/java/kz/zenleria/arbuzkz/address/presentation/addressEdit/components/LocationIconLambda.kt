/*
 * Draws the system navigator icon, which ComposableSingletons wraps as lambda_3. Unlike the close
 * and delete icons, its label is the fixed text "Location" rather than a looked-up string
 * resource.
 */
package kz.zenleria.arbuzkz.address.presentation.addressEdit.components

import kz.zenleria.arbuzkz.R
import androidx.compose.runtime.Composer
import unnamed.Icon
import unnamed.painterResource

internal object LocationIconLambda : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, deoptTypeFlags: Int) {
        // Skips only on a skipping pass whose masked flags equal 0b0010.
        if ((deoptTypeFlags and 0b1011) != 0b0010 || !composer.skipping) {
            // modifier and tint are left at their defaults (mask 12)
            Icon(
                painterResource(R.drawable.icons_system_navigator, composer, 0),
                "Location",
                null,
                0L,
                composer,
                48,
                12
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
