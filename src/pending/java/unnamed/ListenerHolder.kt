/*
 * Provides one shared ListenerImpl, built with 21 when the companion initializes.
 */
package unnamed

interface ListenerHolder {
    companion object {
        val sharedListener: ListenerImpl = begin()

        internal fun begin(): ListenerImpl {
            return ListenerImpl(21)
        }
    }
}
