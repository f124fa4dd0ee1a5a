/*
 * Offers Box-related calls under several names: four measure-policy names and an empty Box that
 * can be drawn with an explicit composer or from an ordinary composable. Every measure-policy name
 * ends in LibraryCalls.boxMeasurePolicy, so all of them give the same policy for the same
 * alignment and flag.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy

/** Foundation's `Box`: the measure policy of an inlined `Box`, and an empty `Box(modifier)` (as `Box`/`a`). */
object BoxKt {
    /**
     * Only this method reaches LibraryCalls; the other three policy names forward here, so a
     * change here changes them all.
     */
    fun boxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        LibraryCalls.boxMeasurePolicy(alignment, propagateMinConstraints)

    fun measurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        boxMeasurePolicy(alignment, propagateMinConstraints)

    fun maybeCachedBoxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        boxMeasurePolicy(alignment, propagateMinConstraints)

    fun e(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        boxMeasurePolicy(alignment, propagateMinConstraints)

    /** `Box(modifier)` with no content. */
    fun Box(modifier: Modifier, composer: Composer?, changed: Int) = callComposable(composer) {
        // Runs under the passed composer through callComposable, which throws on a null composer;
        // changed is not read, and 0 goes on as the flags.
        androidx.compose.foundation.layout.Box(modifier)
    }

    /** `Box(modifier)` with no content, from a source-form composable (the caller's composer). */
    @androidx.compose.runtime.Composable
    fun a(modifier: Modifier) = androidx.compose.foundation.layout.Box(modifier)
}
