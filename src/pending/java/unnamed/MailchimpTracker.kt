/*
 * Validates custom contact events and queues them for delivery through the Mailchimp SDK. The
 * event processor is taken from the component's dependency graph once, at construction. trackEvent
 * checks the name length and every property key before it enqueues a job built with the
 * processor's config. Invalid input is logged and returns null instead of a job id.
 */
package unnamed

import com.mailchimp.sdk.api.model.ContactEvent

import java.util.UUID

class MailchimpTracker(
    s: MailchimpComponent

) : ContactEventTracker {

    val eventService: ContactEventProcessor

    init {
        eventService = (s.dependencies as DependencyGraph).eventProcessor
    }

    fun trackEvent(email: String, eventName: String, properties: Map<String, Any>): UUID? {
        val service = eventService
        var uuid: UUID? = null
        // Names of up to 30 characters pass, so 31 characters are rejected.
        if (eventName.length > 30) {
            SdkLog.instance.log("Event name(%s) must no longer than %s characters", eventName, 30)
        } else {
            var invalidKey: String? = null
            for (entry in properties.entries) {
                // Every key is checked, and if several fail only the last one is logged.
                if (!Regex("^[a-zA-Z_]*$").matches(entry.key)) {
                    invalidKey = entry.key
                }
            }
            if (invalidKey != null) {
                SdkLog.instance.log("Invalid Event Property Key (%s): Keys are restricted to A-z and underscores", invalidKey)
            } else {
                val event = ContactEvent(email, eventName, properties)
                val job = ContactEventJob(event, service.config)
                uuid = service.workQueue.enqueue(job).id as UUID
            }
        }
        return uuid
    }

    companion object {
        @JvmField
        var instance: MailchimpTracker? = null
    }
}
