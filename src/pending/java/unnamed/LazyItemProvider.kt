/*
 * Feeds a lazy layout from intervals, taking the item count from intervals.intervalList and
 * wrapping each item so it can be pinned through content.pinnedItems. Keys come from keyIndexMap
 * first and fall back to intervals, while equality and hashing rest on intervals alone.
 */
package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnableItem
import androidx.compose.runtime.Composable

@OptIn(ExperimentalFoundationApi::class)
class LazyItemProvider(
    val content: PagingController,
    val intervals: IntervalContent,
    val keyIndexMap: StateWrapper,
) : LazyLayoutItemProvider {
    override val itemCount: Int get() =
        intervals.intervalList.size

    @Composable
    override fun Item(index: Int, key: Any) {
        // The pinnable wrapper lets the item stay composed while it is pinned.
        LazyLayoutPinnableItem(key, index, content.pinnedItems) {
            intervals.Item(index)
        }
    }

    /**
     * A null content type puts every item in the same reuse group.
     */
    override fun getContentType(index: Int): Any? = null

    override fun getIndex(key: Any): Int =
        keyIndexMap.getIndex(key)

    /**
     * The intervals key is used only when keyIndexMap returns null for this index.
     */
    override fun getKey(index: Int): Any =
        keyIndexMap.getKey(index) ?: intervals.getKey(index)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LazyItemProvider) return false
        return intervals == other.intervals
    }

    override fun hashCode(): Int {
        return intervals.hashCode()
    }
}
