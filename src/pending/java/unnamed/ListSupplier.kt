/*
 * Returns the same list instance for every id, so the id never changes the result.
 */
package unnamed

import java.util.ArrayList

class ListSupplier(
    @JvmField val id: Int,
    @JvmField val list: ArrayList<*>,
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (id) {
            0 -> return list
            1 -> return list
            else -> return list
        }
    }
}
