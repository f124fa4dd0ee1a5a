/*
 * Three unrelated helpers: `y` forwards a key-hash update to applyKeyHash, `f` returns the shared
 * AppTheme typography, and `k` appends text to a value's string form.
 */
package unnamed

import androidx.compose.runtime.Composer

/**
 * R8-merged statics (obfuscated name): the outlined composite-key-hash update (`y`), the app
 * typography built from two theme colours (`f`), and a string concatenation (`k`).
 */
object HR : PaletteResidue() {
    fun <T> y(hash: Int, composer: Composer?, value: Int, block: T.(Int) -> Unit) = applyKeyHash(hash, composer, value, block)

    @Suppress("UNUSED_PARAMETER")
    fun f(primary: Long, secondary: Long): AppTypography = AppTheme.typography

    /**
     * A null value gives the text "null", so k(null, "x") returns "nullx".
     */
    fun k(value: Any?, text: String): String = value.toString() + text
}
