/*
 * Returns a Box measure policy for an alignment and a min-constraints flag, passed straight to
 * LibraryCalls.
 */
package unnamed

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

/** Obfuscated name of foundation's `BoxKt`: `e(alignment, propagateMinConstraints)` is the measure policy of an inlined `Box`. */
object hw {
    fun e(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        LibraryCalls.boxMeasurePolicy(alignment, propagateMinConstraints)
}
