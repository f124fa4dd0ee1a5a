/*
 * Gives the package-level applyKeyHash one more name.
 */
package unnamed

import androidx.compose.runtime.Composer

/** The outlined composite-key-hash update of an inlined `Layout` (see [applyKeyHash]). */
object CompositeKeyHashUpdater {
    /**
     * Arguments pass through unchanged.
     */
    fun <T> update(hash: Int, composer: Composer?, value: Int, block: T.(Int) -> Unit) =
        applyKeyHash(hash, composer, value, block)
}
