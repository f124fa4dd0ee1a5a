/*
 * Sends events, purchases and the contact email to Mailchimp, but only once an email is known. The
 * constructor parses the SDK key into a prefix and data-center id and stores a configuration. The
 * client is built lazily on first use through initClient, which shares one process-wide
 * MailchimpClient instance. setProperty with the name email must come first: it stores
 * contactEmail and registers a tagged, subscribed contact. Until then logEvent and logPurchase
 * return without sending anything.
 */
package kz.zenleria.analyticskit.engine

import android.annotation.SuppressLint
import android.app.Application
import com.mailchimp.sdk.api.model.Contact
import com.mailchimp.sdk.api.model.ContactStatus
import kz.zenleria.analyticskit.AnalyticsEngine
import kz.zenleria.analyticskit.Engine
import kz.zenleria.analyticskit.R
import kz.zenleria.analyticskit.model.AnalyticsEvent
import kz.zenleria.analyticskit.model.AnalyticsProperty
import kz.zenleria.analyticskit.model.AnalyticsPurchaseParams
import kz.zenleria.analyticskit.utils.toMap
import unnamed.LogWrapper
import unnamed.MailchimpClient
import unnamed.MailchimpClientOptions
import unnamed.MailchimpConfiguration
import unnamed.TimberTree

/**
 * Mailchimp SDK integration.
 */
class MailchimpEngine(application: Application, key: String, isDebug: Boolean) : AnalyticsEngine {

    override val engineType: Engine get() = Engine.MAILCHIMP

    val configuration: MailchimpConfiguration
    /**
     * Resolved on first access; if MailchimpClient.instance already exists, that shared client is
     * returned and this engine's configuration is not applied to it.
     */
    val client: MailchimpClient by lazy { initClient() }

    /**
     * Empty means no contact is known yet; both log methods check it before sending.
     */
    var contactEmail = ""

    init {
        val applicationContext = application.applicationContext
        val split = key.split("-")
        // The key must split into exactly two parts, e.g. abc-us6 gives prefix abc and dcId us6,
        // while a-b-c (three parts) or a key with no dash (one part) throws.
        if (split.size != 2) {
            throw IllegalArgumentException("The provided SDK key is invalid. It should contain 1 dash.")
        }

        val (prefix, dcId) = split
        this.configuration = MailchimpConfiguration(applicationContext, prefix, dcId, isDebug)
    }

    override fun logEvent(event: AnalyticsEvent) {
        if (contactEmail.isEmpty()) return

        val values = event.params?.toMap().orEmpty()
        // trackEvent takes string values, so each param value is converted with toString; missing
        // params send an empty map.
        client.trackEvent(contactEmail, event.name, values.mapValues { it.value.toString() })
    }

    @SuppressLint("Range")
    override fun logPurchase(params: AnalyticsPurchaseParams) {
        if (contactEmail.isEmpty()) return

        // The amount is turned into a string for the same reason, under the same keys the Yandex
        // engine uses.
        client.trackEvent(
            contactEmail,
            name = "purchase",
            properties = mapOf(
                "value" to params.amount.toString(),
                "currency" to params.currencyCode,
                "transaction_id" to params.transactionId,
            )
        )
    }

    override fun setProperty(property: AnalyticsProperty) {
        if (property.name != PROPERTY_EMAIL) return

        // The email is stored before the contact is sent, so later events are tracked even though
        // addOrUpdateContact runs afterwards.
        contactEmail = property.value
        var contact = Contact.Builder(property.value)
            .setContactStatus(ContactStatus.SUBSCRIBED)
            .build()

        val service = client.contactService
        // The subscribed contact is copied into a new builder to add an Android tag and a
        // device-class tag, Tablet or Phone, read from the isTablet boolean resource.
        contact = Contact.Builder(contact)
            .addTag("Android")
            .apply {
                val isTablet = service.configuration.context.resources.getBoolean(R.bool.isTablet)
                if (isTablet) addTag("Tablet") else addTag("Phone")
            }
            .build()

        service.addOrUpdateContact(contact)
    }

    companion object {
        private const val PROPERTY_EMAIL = "email"

        // Creates the shared client only once; later calls reuse it.
        private fun MailchimpEngine.initClient(): MailchimpClient {
            if (MailchimpClient.instance == null) {
                MailchimpClient.instance = MailchimpClient(MailchimpClientOptions(configuration))
                // A TimberTree is planted only for debug configurations, and only when the shared
                // instance is first created.
                if (configuration.isDebug) {
                    LogWrapper.plant(TimberTree())
                }

                LogWrapper.d("SDK initialized")
            }
            return MailchimpClient.instance!!
        }
    }
}
