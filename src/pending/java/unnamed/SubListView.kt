/*
 * Shows a window of a read-only list without copying: indices shift by offset into source, and
 * nested sublists reuse the same source with offsets added.
 */
package unnamed

public class SubListView(public val source: ReadOnlyList, public val offset: Int, toIndex: Int) : BaseCollection(), ProductReviewList {
    public val length: Int

    public override val size: Int
        get() = length

    init {
        // The range is checked against the source size before length is set.
        CircularProgress.checkRange(offset, toIndex, source.size)
        length = toIndex - offset
    }

    public open override fun get(index: Int): Any? {
        CircularProgress.checkIndex(index, length)
        return source.get(offset + index)
    }

    public open override fun subList(fromIndex: Int, toIndex: Int): List<Any?> {
        CircularProgress.checkRange(fromIndex, toIndex, length)
        // For example, a view at offset 2 asked for subList(1, 3) becomes a view of source indices
        // 3 to 5, exclusive of 5.
        return SubListView(source, fromIndex + offset, offset + toIndex)
    }
}
