/*
 * Passes calls straight to Kotlin's collection functions so that static callers can use them.
 */
package unnamed

/** Kotlin collection functions as compiled-form code calls them (statics). */
object ListUtils {
    fun <T> contains(collection: Iterable<T>, element: T): Boolean = collection.contains(element)
    /**
     * Returns a new list and leaves both inputs unchanged.
     */
    fun <T> concat(first: Collection<T>, second: Iterable<T>): List<T> = first + second
    /**
     * take, like takeFirst, returns fewer elements when the list is short and throws
     * IllegalArgumentException for a negative count.
     */
    fun <T> take(list: Iterable<T>, count: Int): List<T> = list.take(count)
    fun <T> takeFirst(list: Iterable<T>, count: Int): List<T> = list.take(count)
    /**
     * first throws NoSuchElementException on an empty list, while firstOrNull returns null.
     */
    fun <T> first(list: List<T>): T = list.first()
    fun <T> firstOrNull(list: List<T>): T? = list.firstOrNull()
}
