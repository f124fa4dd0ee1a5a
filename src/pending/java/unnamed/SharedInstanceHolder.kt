/*
 * Process-wide holder for a mutable cached Applier and a shared empty Applier.
 */
package unnamed

internal object SharedInstanceHolder {
    var cachedValue: Applier? = null

    val EMPTY = Applier(null, null, null, 3)
}
