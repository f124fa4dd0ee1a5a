/*
 * A hashable key pairing a payload with an identity; codec takes no part in equality or hashing.
 * NotificationConfig payloads are compared and hashed field by field, any other payload through
 * its own equals and hashCode, and identity is compared with equals and folded into the hash last.
 */
package unnamed

class RequestKey(
    val payload: Any?,
    val codec: SdkCore,
    val identity: Identity,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RequestKey) return false

        val payloadOther = other.payload
        // The same reference counts as equal at once; when either side is not a NotificationConfig
        // the check falls back to ==.
        val samePayload = if (payload === payloadOther) {
            true
        } else if (payload !is NotificationConfig || payloadOther !is NotificationConfig) {
            payload == payloadOther
        } else {
            // category, domain, system, client, priority and channel must be the same instances
            // while the other fields compare with equals; the hash stays consistent because one
            // instance has one hashCode.
            !(payload.context != payloadOther.context ||
                    payload.name != payloadOther.name ||
                    payload.category !== payloadOther.category ||
                    payload.severity != payloadOther.severity ||
                    payload.networkType != payloadOther.networkType ||
                    payload.service != payloadOther.service ||
                    payload.state != payloadOther.state ||
                    payload.event != payloadOther.event ||
                    payload.direction != payloadOther.direction ||
                    payload.domain !== payloadOther.domain ||
                    payload.system !== payloadOther.system ||
                    payload.client !== payloadOther.client ||
                    payload.identifier != payloadOther.identifier ||
                    payload.priority !== payloadOther.priority ||
                    payload.channel !== payloadOther.channel ||
                    payload.extras != payloadOther.extras)
        }
        return samePayload && identity == other.identity
    }

    override fun hashCode(): Int {
        var result = when(payload) {
            is NotificationConfig -> {
                var configHash = payload.context.hashCode() * 31
                // 923521 is 31^4 and 961 is 31^2, so each applies several multiply-by-31 steps at
                // once.
                configHash = (payload.name.hashCode() + configHash) * 923521
                configHash = HashCodes.combine((payload.category.hashCode() + configHash) * 961, 31, payload.severity)
                // Booleans hash as 1231 for true and 1237 for false, the values
                // java.lang.Boolean.hashCode uses.
                configHash = (payload.networkType.hashCode() + configHash) * 31 + (if (payload.service) 1231 else 1237)
                configHash = configHash * 31 + (if (payload.state) 1231 else 1237)
                configHash = configHash * 31 + (if (payload.event) 1231 else 1237)
                configHash = (configHash * 31 + (if (payload.direction) 1231 else 1237)) * 31
                configHash = (payload.domain.hashCode() + configHash) * 31
                configHash = (payload.system.hashCode() + configHash) * 31
                configHash = (payload.client.hashCode() + configHash) * 31
                configHash = (payload.identifier.hashCode() + configHash) * 31
                configHash = (payload.priority.hashCode() + configHash) * 31
                configHash = (payload.channel.hashCode() + configHash) * 31
                // The whole extras map is hashed, since maps equal under equals have equal
                // hash codes.
                payload.extras.hashCode() + configHash
            }
            else -> {
                // A null payload hashes as 0, so with identity hash h the result is 31*0 + h = h.
                payload?.hashCode() ?: 0
            }
        }
        result = 31 * result + identity.hashCode()
        return result
    }
}
