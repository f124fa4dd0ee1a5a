/*
 * Static list helpers: sealing a MutableListBuilder as read-only, creating an empty builder,
 * wrapping one element in an immutable list, and nulling an array slot.
 */
package unnamed

import java.util.Collections

open class CollectionHelpers() {

    constructor(i: Int) : this()

    companion object {
        @JvmStatic
        fun build(builder: MutableListBuilder): MutableListBuilder {
            builder.ensureMutable()
            builder.isReadOnly = true
            // A builder with length zero or less is swapped for the shared EMPTY instance, so the
            // returned object may differ from the one passed in.
            return if (builder.length <= 0) MutableListBuilder.EMPTY else builder
        }

        @JvmStatic
        fun createListBuilder(): MutableListBuilder {
            return MutableListBuilder(null)
        }

        @JvmStatic
        fun singletonList(element: Any?): List<Any?> {
            return Collections.singletonList(element)
        }

        @JvmStatic
        fun clearSlot(index: Int, array: Array<Any?>) {
            // Indices at or past the end are ignored; a negative index still throws.
            if (index < array.size) {
                array[index] = null
            }
        }
    }
}
