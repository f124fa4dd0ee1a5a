/*
 * Maps every event to itself; all instances are equal and share hash code 0.
 */
package unnamed

class IdentityEventMapper : EventMapper<Any> {
    override fun map(event: Any): Any {
        return event
    }

    override fun equals(other: Any?) = other is IdentityEventMapper

    override fun hashCode(): Int {
        return 0
    }
}
