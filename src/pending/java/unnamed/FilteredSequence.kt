/*
 * Each iterator() call builds a fresh FilteringIterator reading this object's fields.
 */
package unnamed

class FilteredSequence<T>(
  val sequence: Sequence<T>,
  val sendWhenMatch: Boolean,
  val predicate: (T) -> Boolean
) : Sequence<T> {
  override fun iterator(): Iterator<T> = FilteringIterator(this)
}
