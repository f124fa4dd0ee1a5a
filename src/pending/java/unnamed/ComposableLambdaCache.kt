/*
 * Keeps one CachedLambdaEntry per key. getOrCreateLambda fills the map, and findValue reads it
 * first, falling back to the item provider for keys not yet cached.
 */
package unnamed

public class ComposableLambdaCache(val owner: StateHolder, provider: () -> ItemProvider) {
    val cache = LinkedHashMap<Any?, CachedLambdaEntry>()
    val provider = provider

    public fun getOrCreateLambda(i: Int, obj: Any?, compositeKeyHashCode: Any?): Function2<*, *, *> {
        val existingLambda = cache[obj]
        // An entry is reused only when both its index and its content type match; otherwise a new
        // entry replaces it under the same key, so the map holds at most one entry per key.
        if (existingLambda != null && existingLambda.index == i && existingLambda.contentType == compositeKeyHashCode) {
            return existingLambda.getComposableLambda()
        }
        val newLambda = CachedLambdaEntry(this, i, obj, compositeKeyHashCode)
        cache[obj] = newLambda
        return newLambda.getComposableLambda()
    }

    public fun findValue(obj: Any?): Any? =
        if (obj == null) {
            null
        } else {
            val existing = cache[obj]
            if (existing != null) {
                existing.contentType
            } else {
                val items = provider()
                val indexOfKey = items.getIndex(obj)
                // An index of -1 means the provider does not know the key, which gives null.
                if (indexOfKey != -1) items.getContentType(indexOfKey) else null
            }
        }
}
