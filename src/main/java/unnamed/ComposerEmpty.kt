/*
 * Exposes Composer.Empty, the value a slot holds before anything is remembered, under eight names.
 * Each getter reads it afresh.
 */
package unnamed

import androidx.compose.runtime.Composer

/** `Composer.Empty`, the marker of a slot not yet remembered, under the names compiled code uses. */
object ComposerEmpty {
    /**
     * The JvmName avoids a clash: both Empty and empty would otherwise compile to a getter named
     * getEmpty.
     */
    @get:JvmName("getEmptyUpper") val Empty: Any get() = Composer.Empty
    val EMPTY: Any get() = Composer.Empty
    val INSTANCE: Any get() = Composer.Empty
    val MARKER: Any get() = Composer.Empty
    val marker: Any get() = Composer.Empty
    val empty: Any get() = Composer.Empty
    val value: Any get() = Composer.Empty
    val a: Any get() = Composer.Empty
}
