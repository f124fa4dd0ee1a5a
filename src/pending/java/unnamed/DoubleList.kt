/*
 * Holds a growable DoubleArray whose first b slots are in use; a() copies out only those.
 */
package unnamed

import java.util.Arrays

class j70 : aD1() {
    lateinit var a: DoubleArray

    @JvmField
    var b = 0

    override fun a(): Any {
        return Arrays.copyOf(a, b)
    }

    override fun b(i: Int) {
        val current = a
        if (current.size < i) {
            // Grow to at least twice the current capacity
            val j = current.size * 2
            // With capacity 4, i = 6 grows to 8 and i = 10 grows to 10.
            a = Arrays.copyOf(current, if (i < j) j else i)
        }
    }

    override fun d(): Int {
        return b
    }
}
