/*
 * Keeps a chain of history entries with each new entry pushed in front of head. An entry whose
 * text matches the head replaces it, and the tail node is cut once the tracked text length passes
 * maxSize.
 */
package unnamed

class EditHistory {
    var head: HistoryNode? = null
    var cached: HistoryNode? = null
    var size: Int = 0
    val maxSize = 100000
    var lastTime: Long? = null
    var merging = false

    fun addEntry(entry: HistoryEntry) {
        merging = false
        if (entry == head?.entry as HistoryEntry?) return
        if (entry.key.text == head?.let { (it.entry as HistoryEntry).key.text }) {
            head?.entry = entry
            return
        }
        head = HistoryNode(17, head, entry, false)
        cached = null
        // size counts the characters of added texts, not the number of nodes.
        size += entry.key.text.length

        // Over the limit: drop the oldest node
        if (size > maxSize && head?.link != null) {
            var t = head

            // Stops at the second-to-last node, so each call cuts one tail node.
            while ((t?.link as HistoryNode?)?.link != null) {
                t = t?.link as HistoryNode?
            }
            t?.let { it.link = null } ?: return
        }
    }
}
