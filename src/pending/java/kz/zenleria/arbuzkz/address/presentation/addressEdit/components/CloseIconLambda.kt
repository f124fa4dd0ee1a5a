/*
 * Draws the system close icon, labelled with the localized Close string. ComposableSingletons
 * wraps this object as lambda_1.
 */
package kz.zenleria.arbuzkz.address.presentation.addressEdit.components

import kz.zenleria.arbuzkz.R
import androidx.compose.runtime.Composer
import unnamed.Icon
import unnamed.StringResources
import unnamed.painterResource
import unnamed.stringResource

internal object CloseIconLambda : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, deoptTypeFlags: Int) {
        // Draws unless the composer is skipping and the masked flags equal 0b0010. Flags 2 give 2
        // and 11 = 2, which allows a skip, while flags 3 give 3 and always draw.
        if ((deoptTypeFlags and 0b1011) != 0b0010 || !composer.skipping) {
            // modifier and tint are left at their defaults (mask 12)
            Icon(
                painterResource(R.drawable.icons_system_close, composer, 0),
                stringResource(StringResources.Close, arrayOf<Any>(), composer),
                null,
                0L,
                composer,
                0,
                12
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
