/*
 * Builds the support screen's contact rows and the social icon lists. The phones and the WhatsApp
 * number come from readStoreContact, which reads the Remote Config value on every call and parses
 * either a JSON array (taking its first object) or a single object. An empty value or any parsing
 * error gives null, and then only the fixed Telegram and email entries remain. Nothing is cached,
 * so each call of getContactsData or orderDetailSupport reads and parses the value again.
 */
package kz.zenleria.arbuzkz.profile.contacts.presentation

import androidx.compose.ui.graphics.Color
import kz.zenleria.arbuzkz.R
import kz.zenleria.arbuzkz.core.config.RemoteConfig
import kz.zenleria.arbuzkz.order.success.SocialMediaData
import kz.zenleria.arbuzkz.profile.contacts.domain.Contact
import kz.zenleria.arbuzkz.profile.contacts.domain.StoreContact
import org.json.JSONArray
import org.json.JSONObject

/**
 * The support contacts (the object was lost; written from its callers, ContactsFragment and the
 * order details support block). Phone numbers come from the Remote Config value `StoreContacts`
 * (a JSON list, or one object, of `{storeId, homePhone, mobilePhone, whatsapp}`); the first entry
 * is used. The fixed channels come from [Contact].
 */
object ContactsUtils {

    private val titleColor = Color(0xFF333333)

    /** Contact rows of the support screen: the store's phones and WhatsApp, then Telegram and email. */
    fun getContactsData(): List<ContactsData> {
        val store = readStoreContact()
        val rows = mutableListOf<ContactsData>()
        // Each store number becomes a row only when present and not blank. Phone rows show the
        // number itself; the WhatsApp row shows a fixed label.
        store?.homePhone?.takeIf { it.isNotBlank() }?.let { rows += ContactsData(Contact.HomePhone(it), it, titleColor) }
        store?.mobilePhone?.takeIf { it.isNotBlank() }?.let { rows += ContactsData(Contact.MobilePhone(it), it, titleColor) }
        store?.whatsapp?.takeIf { it.isNotBlank() }?.let { rows += ContactsData(Contact.WhatsApp(it), "WhatsApp", titleColor) }
        rows += ContactsData(Contact.Telegram, "Telegram", titleColor)
        // The email row shows the mailto link with its scheme removed.
        rows += ContactsData(Contact.Email, Contact.Email.getLink().removePrefix("mailto:"), titleColor)
        return rows
    }

    /** The social networks shown as icons at the bottom of the support screen. */
    fun getSocialMediaList(): List<SocialMediaData> = listOf(
        SocialMediaData(R.drawable.ic_social_instagram, Contact.Instagram),
        SocialMediaData(R.drawable.ic_social_facebook, Contact.Facebook),
        SocialMediaData(R.drawable.ic_social_telegram, Contact.Telegram),
    )

    /** The icons of the "contact us" block of an order's details. */
    val orderDetailSupport: List<SocialMediaData>
        get() {
            // A missing or blank WhatsApp number drops its icon through listOfNotNull; Telegram
            // and email are always listed.
            val whatsapp = readStoreContact()?.whatsapp?.takeIf { it.isNotBlank() }
            return listOfNotNull(
                whatsapp?.let { SocialMediaData(R.drawable.ic_social_whatsapp, Contact.WhatsApp(it)) },
                SocialMediaData(R.drawable.ic_social_telegram, Contact.Telegram),
                SocialMediaData(R.drawable.ic_social_email, Contact.Email),
            )
        }

    /**
     * runCatching turns a malformed value, or an empty array whose getJSONObject(0) throws, into
     * null.
     */
    private fun readStoreContact(): StoreContact? = runCatching {
        val raw = RemoteConfig.getString(RemoteConfig.Key.StoreContacts).trim()
        if (raw.isEmpty()) return@runCatching null
        val json: JSONObject = if (raw.startsWith("[")) JSONArray(raw).getJSONObject(0) else JSONObject(raw)
        // Each field tries the camelCase key and then the snake_case one. A missing phone or
        // WhatsApp becomes an empty string and then null, while a missing storeId stays an empty
        // string.
        StoreContact(
            storeId = json.optString("storeId", json.optString("store_id")),
            homePhone = json.optString("homePhone", json.optString("home_phone")).ifEmpty { null },
            mobilePhone = json.optString("mobilePhone", json.optString("mobile_phone")).ifEmpty { null },
            whatsapp = json.optString("whatsapp").ifEmpty { null },
        )
    }.getOrNull()
}
