/*
 * Wraps a string id in a value type whose equality and hash depend only on that id, and prints it
 * as "Application(id=...)".
 */
package unnamed

data class ApplicationId(val id: String) {
    override fun toString(): String = "Application(id=$id)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApplicationId) return false
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        return result
    }
}
