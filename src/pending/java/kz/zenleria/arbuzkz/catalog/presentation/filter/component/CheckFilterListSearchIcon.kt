/*
 * Draws the icons_system_search drawable with a modifier built from ModifierCompanion.INSTANCE and
 * 16, unless the masked changed flags equal 2 and the composer is skipping.
 */
package kz.zenleria.arbuzkz.catalog.presentation.filter.component

import kz.zenleria.arbuzkz.R
import androidx.compose.runtime.Composer
import unnamed.IconKt
import androidx.compose.ui.Modifier
import unnamed.ModifierCompanion
import unnamed.PainterResources

internal object CheckFilterListSearchIcon : (Composer?, Int) -> Unit {
    override fun invoke(composer: Composer?, changed: Int) {
        if (changed and 11 != 2 || !(composer as Composer).skipping) {
            val modifier: Modifier = androidx.compose.foundation.layout.c.m(ModifierCompanion.INSTANCE, 16)
            IconKt.Icon(
                PainterResources.painterResource(R.drawable.icons_system_search, composer, 0),
                null,
                modifier,
                0L,
                composer,
                440,
                8
            )
            // Returning here keeps the skipToGroupEnd call below off the drawing path; without it
            // both would run.
            return
        }
        (composer as Composer).skipToGroupEnd()
    }
}
