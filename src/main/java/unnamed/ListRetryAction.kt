/*
 * As a fun interface it can be created from a plain lambda.
 */
package unnamed

/** The retry action of a list's "failed to load" snackbar. */
fun interface ListRetryAction {
    fun invoke()
}
