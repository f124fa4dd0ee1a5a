/*
 * Routes two key-hash names through a member that forwards to the package-level applyKeyHash. It
 * also returns the app typography, builds a group-state exception without throwing it, and joins
 * values into a string.
 */
package unnamed

import androidx.compose.runtime.Composer

/** Outlined Compose helpers (composite-key-hash update), the app typography and a string concatenation. */
object ComposeUiInsertion {
    /**
     * Both names go through the member applyKeyHash below.
     */
    fun <T> insertKeyHash(hash: Int, composer: Composer?, value: Int, block: T.(Int) -> Unit) =
        applyKeyHash(hash, composer, value, block)

    fun <T> updateCompositeKeyHash(hash: Int, composer: Composer?, value: Int, block: T.(Int) -> Unit) =
        applyKeyHash(hash, composer, value, block)

    /**
     * The qualifier selects the package-level function; unqualified, this member would call itself
     * endlessly.
     */
    fun <T> applyKeyHash(hash: Int, composer: Composer?, value: Int, block: T.(Int) -> Unit) =
        unnamed.applyKeyHash(hash, composer, value, block)

    /** The typography built from two theme colours; the app set is the same for any colours. */
    fun typography(primary: Long, secondary: Long): AppTypography = AppTheme.typography

    /** The error the runtime throws when a group is in a state it can't be (compiled `when` fallthrough). */
    fun unexpectedState(key: Int, composer: Composer?, inserting: Boolean): IllegalStateException =
        IllegalStateException("Unexpected composition state in group $key (inserting=$inserting)")

    /**
     * Each part's toString is joined with no separator, and null becomes the text "null". For
     * example, concat("a", 1, null) gives "a1null", and no parts give an empty string.
     */
    fun concat(vararg parts: Any?): String = parts.joinToString("") { it.toString() }
}
