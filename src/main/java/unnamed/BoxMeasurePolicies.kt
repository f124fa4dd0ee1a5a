/*
 * One forwarder to LibraryCalls.boxMeasurePolicy, the same call that backs BoxKt, BoxLayout and
 * BoxLayouts.
 */
package unnamed

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

/** Foundation's measure policy of an inlined `Box` (alignment, propagateMinConstraints). */
object BoxMeasurePolicies {
    fun boxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        LibraryCalls.boxMeasurePolicy(alignment, propagateMinConstraints)
}
