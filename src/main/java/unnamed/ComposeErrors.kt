/*
 * Raises the invalid-applier error. error() throws IllegalStateException, so this never returns.
 */
package unnamed

/** Compose's `invalidApplier()`: a layout node was emitted under an applier that can't hold it. */
object ComposeErrors {
    fun invalidApplier(): Nothing = error("Invalid applier")
}
