/*
 * Describes a background job for one audience Contact: it names AudienceWorker as the worker
 * class, packs the contact as Gson JSON under the "contact" key of a Request, and builds its erase
 * key from the contact's email address.
 */
package unnamed

import androidx.work.ListenableWorker
import com.google.gson.Gson
import com.mailchimp.sdk.api.model.Contact
import com.mailchimp.sdk.audience.AudienceWorker

class AudienceContactWorkRequest(
    val contact: Contact,
    val gson: Gson
) : WorkRequestBase(13) {

    override fun erase(): String = "AudienceWorkRequest:${contact.emailAddress}"

    override fun workClass(): Class<out ListenableWorker> = AudienceWorker::class.java

    /**
     * Equality and hash use only contact, so gson never affects whether two requests match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != AudienceContactWorkRequest::class.java) return false

        other as AudienceContactWorkRequest

        if (contact != other.contact) return false

        return true
    }

    override fun hashCode(): Int {
        return contact.hashCode()
    }

    override fun net(): Request {
        val builder = RequestBuilder(0)
        builder.put("contact", gson.toJson(contact))
        return builder.build()
    }
}
