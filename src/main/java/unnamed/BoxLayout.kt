/*
 * Collects measure-policy entry points for two foundation layouts, plus an empty Box. The Box
 * names (boxMeasurePolicy, measurePolicy, e) all reach LibraryCalls.boxMeasurePolicy. The Column
 * names (columnMeasurePolicy, measurePolicy, a) all reach LibraryCalls.columnMeasurePolicy. The
 * two measurePolicy overloads differ only in their parameter types.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy

/**
 * Measure policies of the inlined foundation layouts: `Box` (alignment, propagateMinConstraints)
 * and `Column` (arrangement, alignment, composer, changed); `box` is an empty `Box(modifier)`.
 */
object BoxLayout {
    fun boxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        LibraryCalls.boxMeasurePolicy(alignment, propagateMinConstraints)

    fun measurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        boxMeasurePolicy(alignment, propagateMinConstraints)

    fun e(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        boxMeasurePolicy(alignment, propagateMinConstraints)

    /**
     * Unlike the Box policy, this takes the caller's composer and changed flags, and hands them on
     * unchanged.
     */
    fun columnMeasurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer?, changed: Int): MeasurePolicy =
        LibraryCalls.columnMeasurePolicy(arrangement, alignment, composer, changed)

    fun measurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer?, changed: Int): MeasurePolicy =
        columnMeasurePolicy(arrangement, alignment, composer, changed)

    fun a(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer?, changed: Int): MeasurePolicy =
        columnMeasurePolicy(arrangement, alignment, composer, changed)

    /** `Box(modifier)` with no content. */
    fun box(modifier: Modifier, composer: Composer?, changed: Int) = callComposable(composer) {
        // Behaves like BoxKt.Box: it runs under the composer through callComposable, so a null
        // composer throws, and changed is ignored.
        androidx.compose.foundation.layout.Box(modifier)
    }
}
