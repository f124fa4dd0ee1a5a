/*
 * Holds a telemetry event's type, message and optional kind as a value whose equality and hash
 * cover all three fields.
 */
package unnamed

class TelemetryEventId(
    @JvmField val type: TelemetryEventType,
    @JvmField val message: String,
    @JvmField val kind: String?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TelemetryEventId) {
            return false
        }
        // Types are compared by identity, so equal ids need the very same type instance.
        if (type !== other.type) {
            return false
        }
        if (message != other.message) {
            return false
        }
        if (kind != other.kind) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // The hash starts from the type's hash times 31, combined with the message, then adds the
        // kind's hash, or 0 when kind is null.
        val d = HashCombiner.combine(type.hashCode() * 31, 31, message)
        val kind = this.kind
        return d + (kind?.hashCode() ?: 0)
    }

    override fun toString(): String {
        val sb = StringBuilder("TelemetryEventId(type=")
        sb.append(type)
        sb.append(", message=")
        sb.append(message)
        sb.append(", kind=")
        return ComposerUpdate.appendAndFinish(sb, kind, ")")
    }
}
