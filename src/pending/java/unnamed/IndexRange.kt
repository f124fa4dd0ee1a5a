package unnamed

/** Represents the start and the end indices of a replacement on string. */
class IndexRange(val from: String, val start: Int, val end: Int, val to: String) :
    Comparable<IndexRange> {
    /**
     * Orders by start, then by end on ties: (2,5) comes before (2,7) and before (3,1).
     */
    override fun compareTo(other: IndexRange): Int = if (start - other.start == 0) end - other.end else start - other.start
}
