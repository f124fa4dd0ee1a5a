/*
 * Two measure-policy names that both reach LibraryCalls.boxMeasurePolicy, and an empty Box that
 * delegates to BoxKt.Box.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy

/** Foundation's measure policy of an inlined `Box`, and an empty `Box(modifier)`. */
object BoxLayouts {
    fun boxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        LibraryCalls.boxMeasurePolicy(alignment, propagateMinConstraints)

    fun measurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        boxMeasurePolicy(alignment, propagateMinConstraints)

    /**
     * changed is handed on, but BoxKt.Box does not read it; a null composer fails there, inside
     * callComposable.
     */
    fun emptyBox(modifier: Modifier, composer: Composer?, changed: Int) = BoxKt.Box(modifier, composer, changed)
}
