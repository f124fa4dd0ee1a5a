/*
 * roundToInt rounds halves up, so 2.5 gives 3 and -2.5 gives -2; NaN throws
 * IllegalArgumentException.
 */
package unnamed

import kotlin.math.roundToInt

/** `roundToInt` as compiled-form code calls it. */
object MathUtils {
    fun roundToInt(x: Double): Int = x.roundToInt()
    fun roundToInt(x: Float): Int = x.roundToInt()
}
