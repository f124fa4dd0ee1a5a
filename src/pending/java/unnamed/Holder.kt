/*
 * Exposes one shared Holder, created once in its companion.
 */
package unnamed

class Holder {
    companion object {
        val instance = Holder()
    }
}
