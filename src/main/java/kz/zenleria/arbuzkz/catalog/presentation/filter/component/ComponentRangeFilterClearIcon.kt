/*
 * Draws the icons_system_close drawable with 0L in the slot where CheckFilterListIcon passes its
 * tint, and skips when changed masked with 11 equals 2 under a skipping composer;
 * ComponentRangeFilterClearIconEnd has the identical body.
 */
package kz.zenleria.arbuzkz.catalog.presentation.filter.component

import kz.zenleria.arbuzkz.R
import androidx.compose.runtime.Composer
import unnamed.IconKt
import unnamed.PainterResources

internal object ComponentRangeFilterClearIcon : (Composer?, Int) -> Unit {
    override fun invoke(composer: Composer?, changed: Int) {
        if (changed and 11 != 2 || !(composer as Composer).skipping) {
            IconKt.Icon(
                PainterResources.painterResource(R.drawable.icons_system_close, composer, 0),
                null,
                null,
                0L,
                composer,
                56,
                12
            )
        } else {
            (composer as Composer).skipToGroupEnd()
        }
    }
}
