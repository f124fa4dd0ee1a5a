/*
 * Wraps a string id so that equality, hashing and the text form all depend on that id alone.
 */
package unnamed

class ApplicationId2(val id: String) {
    override fun equals(other: Any?): Boolean = if (this === other) true else
        if (other !is ApplicationId2) false else !(id != other.id)

    override fun hashCode(): Int = id.hashCode()

    override fun toString(): String = "Application(id=$id)"
}
