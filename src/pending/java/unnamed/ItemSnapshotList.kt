/*
 * Presents loaded items framed by counts of null placeholders, so both size and indexing cover all
 * three parts. For example, with 2 placeholders before, 3 items and 1 after, size is 6. Indices 0,
 * 1 and 5 give null, and index 3 gives items[1].
 */
package unnamed

class ItemSnapshotList(
    val items: ArrayList<Any>,
    val placeholdersBefore: Int,
    val placeholdersAfter: Int
) : BaseList() {
    override val size: Int
        get() = placeholdersBefore + items.size + placeholdersAfter

    override fun get(index: Int): Any? {
        when { // Placeholder Before
            // Any negative index, or any index at or past size, reaches the throwing branch.
            index >= 0 && index < placeholdersBefore -> return null
            // Actual Item
            index < placeholdersBefore + items.size && index >= placeholdersBefore ->
                return items[index - placeholdersBefore]
            // Placeholder After
            index < size && index >= placeholdersBefore + items.size -> return null
            else -> throw IndexOutOfBoundsException(
                "Illegal attempt to access index $index in ItemSnapshotList of size $size"
            )
        }
    }
}
