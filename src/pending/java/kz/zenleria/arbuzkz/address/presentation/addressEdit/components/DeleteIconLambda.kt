package kz.zenleria.arbuzkz.address.presentation.addressEdit.components

import kz.zenleria.arbuzkz.R
import androidx.compose.runtime.Composer
import unnamed.Icon
import unnamed.StringResources
import unnamed.painterResource
import unnamed.stringResource

/**
 * Draws the system delete icon, labelled with the localized Delete string. ComposableSingletons
 * wraps this object as lambda_2.
 */
internal object DeleteIconLambda : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, deoptTypeFlags: Int) {
        // This is the same skip rule as the close icon: drawing is skipped only while
        // composer.skipping and (flags and 0b1011) == 0b0010. For example, flags 6 give 6 and 11 =
        // 2.
        if ((deoptTypeFlags and 0b1011) != 0b0010 || !composer.skipping) {
            // modifier and tint are left at their defaults (mask 12)
            Icon(
                painterResource(R.drawable.icons_system_delete, composer, 0),
                stringResource(StringResources.Delete, arrayOf<Any>(), composer),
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
