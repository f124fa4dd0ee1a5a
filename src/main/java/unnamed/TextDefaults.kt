/*
 * Supplies the measure policy for a hand-built Row by forwarding the arrangement, alignment,
 * composer and changed flags unchanged to LibraryCalls.rowMeasurePolicy. rowPolicy is a second
 * name that calls measurePolicy.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

/** Foundation's `rowMeasurePolicy(arrangement, alignment, composer, changed)` of an inlined `Row` (as `measurePolicy`/`rowPolicy`). */
object TextDefaults {
    fun measurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer?, changed: Int): MeasurePolicy =
        LibraryCalls.rowMeasurePolicy(arrangement, alignment, composer, changed)

    fun rowPolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer?, changed: Int): MeasurePolicy =
        measurePolicy(arrangement, alignment, composer, changed)
}
