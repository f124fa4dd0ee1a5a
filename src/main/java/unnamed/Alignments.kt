/*
 * Each getter returns a shared object, so it can be passed where either an alignment or an
 * arrangement is expected.
 */
package unnamed

/** Compose's alignments and arrangements, see [LayoutAlignments]; `b`/`g` are `Start`, `c` is `Top`. */
object Alignments : LayoutAlignments() {
    val b get() = StartAlignArrangement
    val c get() = TopAlignArrangement
    val g get() = StartAlignArrangement
}
