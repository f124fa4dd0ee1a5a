/*
 * Holds one message string, and equality and hash code depend only on that message. Two instances
 * with equal messages are therefore interchangeable as map keys or set members.
 */
package unnamed

class Telemetry2 {

    val message: String

    constructor(message: String) {
        this.message = message
    }

    override fun toString(): String {
        return "Telemetry(message=" + message + ")"
    }

    override fun hashCode(): Int {
        return message.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Telemetry2) {
            return false
        }
        if (this.message != other.message) {
            return false
        }
        return true
    }
}
