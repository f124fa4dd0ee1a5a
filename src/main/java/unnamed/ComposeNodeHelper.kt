/*
 * Materialises modifiers through Composer.materialize under three names. It also routes five
 * composite-key-hash names into the package-level applyKeyHash, and returns the app typography.
 * The composer must be non-null for every materialize call.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

/** Outlined pieces of an inlined Compose `Layout` (modifier materialising, composite key hash) and the app typography. */
object ComposeNodeHelper {
    /**
     * The three materialize forms are identical; `!!` throws when composer is null.
     */
    fun materializeModifier(composer: Composer?, modifier: Modifier): Modifier = composer!!.materialize(modifier)
    fun materialize(composer: Composer?, modifier: Modifier): Modifier = composer!!.materialize(modifier)
    fun S(composer: Composer?, modifier: Modifier): Modifier = composer!!.materialize(modifier)

    /**
     * Every key-hash name here goes through the member applyKeyHash, which forwards arguments
     * unchanged.
     */
    fun <T> updateCompositeKeyHash(hash: Int, composer: Composer?, value: Int, block: T.(Int) -> Unit) =
        applyKeyHash(hash, composer, value, block)

    fun <T> applyCompositeKeyHash(hash: Int, composer: Composer?, value: Int, block: T.(Int) -> Unit) =
        applyKeyHash(hash, composer, value, block)

    /**
     * The `unnamed.` qualifier is required: an unqualified call would resolve to this member and
     * recurse forever.
     */
    fun <T> applyKeyHash(hash: Int, composer: Composer?, value: Int, block: T.(Int) -> Unit) =
        unnamed.applyKeyHash(hash, composer, value, block)

    fun <T> setCompositeKeyHash(hash: Int, composer: Composer?, value: Int, block: T.(Int) -> Unit) =
        applyKeyHash(hash, composer, value, block)

    fun <T> y(hash: Int, composer: Composer?, value: Int, block: T.(Int) -> Unit) =
        applyKeyHash(hash, composer, value, block)

    /** The typography built from two theme colours; the app set is the same for any colours. */
    fun createTypography(primary: Long, secondary: Long): AppTypography = AppTheme.typography
}
