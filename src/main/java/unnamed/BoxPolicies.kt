/*
 * Hands out Box and Row measure policies by forwarding each call straight to LibraryCalls, so no
 * policy is built or held here.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

/** Foundation's measure policies of an inlined `Box` (alignment, propagateMinConstraints) and `Row` (arrangement, alignment, composer, changed). */
object BoxPolicies {
    fun measurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        LibraryCalls.boxMeasurePolicy(alignment, propagateMinConstraints)

    /**
     * Passes the same arguments to the same LibraryCalls method as measurePolicy, so both names
     * behave alike.
     */
    fun forAlignment(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        LibraryCalls.boxMeasurePolicy(alignment, propagateMinConstraints)

    fun rowMeasurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer?, changed: Int): MeasurePolicy =
        LibraryCalls.rowMeasurePolicy(arrangement, alignment, composer, changed)

    /**
     * Passes every argument through unchanged to rowMeasurePolicy.
     */
    fun b(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer?, changed: Int): MeasurePolicy =
        rowMeasurePolicy(arrangement, alignment, composer, changed)
}
