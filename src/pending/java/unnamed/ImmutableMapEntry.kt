/*
 * A read-only Map.Entry holding one key-value pair, with value-based equality and hashing.
 */
package unnamed

class ImmutableMapEntry<out K, out V>(
    override val key: K,
    override val value: V) : Map.Entry<K, V> {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        // Other Map.Entry implementations never compare equal, even with the same key and value.
        if (other !is ImmutableMapEntry<*, *>) {
            return false
        }

        if (key != other.key) {
            return false
        }

        if (value != other.value) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        // Null parts hash as 0; key hash 1 and value hash 2 give 31*1+2 = 33.
        var result = key?.hashCode() ?: 0
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MapEntry(key=$key, value=$value)"
    }
}
