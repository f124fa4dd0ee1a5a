/*
 * A single-method callback, so a lambda can stand in for it.
 */
package unnamed

/** The retry button's callback of an error message (see [showError]). */
fun interface RetryAction {
    /**
     * Takes no arguments and returns nothing.
     */
    fun invoke()
}
