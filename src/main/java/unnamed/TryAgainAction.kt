/*
 * A fun interface, so a plain lambda converts to it.
 */
package unnamed

/** The retry callback of a failed operation (see [operationOf]). */
fun interface TryAgainAction {
    fun invoke()
}
