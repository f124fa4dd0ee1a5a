/*
 * Small set helpers: a one-element immutable set, and nonEmpty, which freezes a builder's backing
 * store and then swaps an empty builder for SetBuilder.EMPTY.
 */
package unnamed

import java.util.Collections

open class CollectionUtils2 {
    companion object {
        @JvmStatic
        public fun singletonSet(t: Any?): Set<Any?> = Collections.singleton(t)

        @JvmStatic
        public fun nonEmpty(builder: SetBuilder): SetBuilder {
            val backing = builder.backing
            backing.freeze()
            return if (backing.size <= 0) SetBuilder.EMPTY else builder
        }
    }
}
