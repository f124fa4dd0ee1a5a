/*
 * Gives a Column measure policy under two names. Both end in LibraryCalls.columnMeasurePolicy,
 * with arrangement, alignment, composer and changed passed through unchanged.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

/** Foundation's `columnMeasurePolicy(arrangement, alignment, composer, changed)` of an inlined `Column`. */
object ColumnLayout {
    fun columnMeasurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer?, changed: Int): MeasurePolicy =
        LibraryCalls.columnMeasurePolicy(arrangement, alignment, composer, changed)

    /**
     * Gives the same result as columnMeasurePolicy for the same four arguments.
     */
    fun measurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer?, changed: Int): MeasurePolicy =
        columnMeasurePolicy(arrangement, alignment, composer, changed)
}
