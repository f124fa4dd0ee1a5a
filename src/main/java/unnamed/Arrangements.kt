package unnamed

/** Compose's `Arrangement` values, see [LayoutAlignments]. */
object Arrangements : LayoutAlignments()
