/*
 * Long buffer whose values array holds the capacity and whose size marks the used prefix that
 * getValue copies out.
 */
package unnamed

import java.util.Arrays

class LongList : Counter() {
    lateinit var values: LongArray
    @JvmField
    var size: Int = 0

    override fun getValue(): LongArray {
        return Arrays.copyOf(this.values, this.size)
    }

    /**
     * Only grows, doubling the capacity or jumping straight to newValue when doubling is not
     * enough. For example, capacity 4 with newValue 10 gives 10, and with newValue 6 gives 8;
     * values must already be set.
     */
    override fun setValue(newValue: Int) {
        var currentArray = this.values
        if (currentArray.size >= newValue) {
            return
        }
        var newCapacity = currentArray.size * 2
        if (newValue >= newCapacity) {
            newCapacity = newValue
        }
        this.values = Arrays.copyOf(currentArray, newCapacity)
    }

    override fun getCount(): Int {
        return this.size
    }
}
