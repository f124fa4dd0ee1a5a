/*
 * Forwards key-hash updates to the package-level applyKeyHash and builds the no-branch exception,
 * which is returned rather than thrown.
 */
package unnamed

import androidx.compose.runtime.Composer

/** Outlined Compose helpers: the composite-key-hash update and the "no branch" error. */
object ComposerHelpers {
    /**
     * Goes through the member applyKeyHash below.
     */
    fun <T> updateCompositeKeyHash(hash: Int, composer: Composer?, value: Int, block: T.(Int) -> Unit) =
        applyKeyHash(hash, composer, value, block)

    /**
     * The qualifier is needed so this member does not call itself.
     */
    fun <T> applyKeyHash(hash: Int, composer: Composer?, value: Int, block: T.(Int) -> Unit) =
        unnamed.applyKeyHash(hash, composer, value, block)

    /** The error of a `when` over a closed type that matched no branch, in group [key]. */
    fun invalidBranch(key: Int, composer: Composer?, inserting: Boolean): IllegalStateException =
        IllegalStateException("No branch matched in group $key (inserting=$inserting)")
}
