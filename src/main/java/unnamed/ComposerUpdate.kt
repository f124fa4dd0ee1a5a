/*
 * Collects many string and composition helpers under one name. The string helpers build text from
 * parts. The updater-set and key-hash names all forward unchanged to updaterSet and applyKeyHash,
 * and every typography name ends in f. Callers can use any alias; behaviour is the same within
 * each group.
 */
package unnamed

import androidx.compose.runtime.Composer

/**
 * R8 outline holder: the StringBuilder outline of the Moshi adapters' toString, string
 * concatenation, Compose's `Updater.set` and the outlined composite-key-hash update of inlined
 * layouts, the runtime's "no branch" error, and the app typography built from two theme colours.
 */
object ComposerUpdate {
    /**
     * Capacity is only the builder's initial size hint, so the result always equals text. For
     * example, buildString(2, "abcdef", "x") gives "abcdef".
     */
    fun buildString(capacity: Int, text: String, @Suppress("UNUSED_PARAMETER") message: String): String =
        StringBuilder(capacity).append(text).toString()

    /**
     * The message argument is passed on, where it is ignored.
     */
    fun sizedString(capacity: Int, text: String, message: String): String = buildString(capacity, text, message)

    /**
     * A null value gives "null" plus text; for example, k(7, "px") gives "7px".
     */
    fun k(value: Any?, text: String): String = value.toString() + text

    /**
     * Joins each part's toString with no separator, so null becomes "null".
     */
    fun concat(vararg parts: Any?): String = parts.joinToString("") { it.toString() }

    /**
     * All three names forward to updaterSet unchanged.
     */
    fun <T, V> set(composer: Composer?, value: V, block: T.(V) -> Unit) = updaterSet(composer, value, block)
    fun <T, V> h(composer: Composer?, value: V, block: T.(V) -> Unit) = updaterSet(composer, value, block)
    fun <T, V> update(composer: Composer?, value: V, block: T.(V) -> Unit) = updaterSet(composer, value, block)

    /**
     * Every key-hash name from here down forwards to the package-level applyKeyHash.
     */
    fun <T> updateCompositeKeyHash(hash: Int, composer: Composer?, value: Int, block: T.(Int) -> Unit) =
        applyKeyHash(hash, composer, value, block)
    fun <T> y(hash: Int, composer: Composer?, value: Int, block: T.(Int) -> Unit) = applyKeyHash(hash, composer, value, block)
    fun <T> applyCompositeKeyHash(hash: Int, composer: Composer?, value: Int, block: T.(Int) -> Unit) =
        applyKeyHash(hash, composer, value, block)
    fun <T> updateGroup(hash: Int, composer: Composer?, value: Int, block: T.(Int) -> Unit) = applyKeyHash(hash, composer, value, block)
    fun <T> updateKeyHash(hash: Int, composer: Composer?, value: Int, block: T.(Int) -> Unit) = applyKeyHash(hash, composer, value, block)
    fun <T> updateCompoundKeyHash(hash: Int, composer: Composer?, value: Int, block: T.(Int) -> Unit) =
        applyKeyHash(hash, composer, value, block)
    fun <T> updateCompoundHash(hash: Int, composer: Composer?, value: Int, block: T.(Int) -> Unit) =
        applyKeyHash(hash, composer, value, block)

    /** The error of a `when` over a closed type that matched no branch, in group [key]. */
    fun noBranchMatched(key: Int, composer: Composer?, inserting: Boolean): IllegalStateException =
        IllegalStateException("No branch matched in group $key (inserting=$inserting)")

    /** The typography built from two theme colours; the app set is the same for any colours. */
    @Suppress("UNUSED_PARAMETER")
    fun f(primary: Long, secondary: Long): AppTypography = AppTheme.typography
    /**
     * These four names all delegate to f and ignore the colours.
     */
    fun textStyles(primary: Long, secondary: Long): AppTypography = f(primary, secondary)
    fun textStyleHolder(primary: Long, secondary: Long): AppTypography = f(primary, secondary)
    fun typographyOf(primary: Long, secondary: Long): AppTypography = f(primary, secondary)
    fun typographyFor(primary: Long, secondary: Long): AppTypography = f(primary, secondary)
}
