/*
 * Routes two composite-key-hash names to the package-level applyKeyHash, returns the app
 * typography, and builds the no-branch exception. The exception is returned, not thrown, so
 * throwing is left to the caller.
 */
package unnamed

import androidx.compose.runtime.Composer

/** Outlined Compose helpers: the composite-key-hash update, the "no branch" error, and the app typography. */
object ComposeOutlines {
    /**
     * Forwards to the package-level applyKeyHash; this object has no member of that name.
     */
    fun <T> updateCompositeKeyHash(hash: Int, composer: Composer?, value: Int, block: T.(Int) -> Unit) =
        applyKeyHash(hash, composer, value, block)

    fun <T> updateCompoundKeyHash(hash: Int, composer: Composer?, value: Int, block: T.(Int) -> Unit) =
        applyKeyHash(hash, composer, value, block)

    /**
     * Both colour arguments are ignored.
     */
    @Suppress("UNUSED_PARAMETER")
    fun typographyWithColors(primary: Long, secondary: Long): AppTypography = AppTheme.typography

    /** The error of a `when` over a closed type that matched no branch, in group [key]. */
    fun noWhenBranchMatched(key: Int, composer: Composer?, inserting: Boolean): IllegalStateException =
        IllegalStateException("No branch matched in group $key (inserting=$inserting)")

    /**
     * Builds and returns the same exception as noWhenBranchMatched. It neither ends a group nor
     * throws, and the composer is not touched.
     */
    fun endGroupAndThrow(key: Int, composer: Composer?, inserting: Boolean): IllegalStateException =
        noWhenBranchMatched(key, composer, inserting)
}
