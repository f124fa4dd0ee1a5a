/*
 * Gives layout code its alignment names: top-start, centre, end and start. Each getter except `g`
 * returns one of the shared objects that work as both an alignment and an arrangement.
 */
package unnamed

import androidx.compose.ui.Alignment

/** Compose's `Alignment.Companion`, see [LayoutAlignments]; the one-letter names are the obfuscated fields. */
object AlignmentCompanion : LayoutAlignments() {
    val g: Alignment get() = Alignment.TopStart
    /**
     * `k` and `p` return the same centre object.
     */
    val k get() = CenterAlignArrangement
    val p get() = CenterAlignArrangement
    val q get() = EndAlignArrangement
    val s get() = StartAlignArrangement
}
