/*
 * Base for read-only lists that builds membership checks, plain iterators and sublist views on top
 * of indexOf and listIterator(index).
 */
package unnamed

abstract class ReadOnlyList<E> : BaseCollection<E>(), IndexedCollection<E> {
    final override fun contains(element: E): Boolean = indexOf(element) != -1

    final override fun containsAll(elements: Collection<E>): Boolean {
        return when {
            // An empty argument is trivially contained, so the result is true without calling
            // contains.
            elements.isNotEmpty() -> elements.all { contains(it) }
            else -> true
        }
    }

    final override fun iterator(): Iterator<E> = listIterator(0)

    final override fun listIterator(): ListIterator<E> = listIterator(0)

    final override fun subList(fromIndex: Int, toIndex: Int): List<E> = SubListView(this, fromIndex, toIndex)
}
