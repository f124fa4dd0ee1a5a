/*
 * Models each way a customer can reach the store as a sealed set of cases. It maps every case to
 * an analytics action name and to a URI that can be opened. The phone and WhatsApp cases carry a
 * number, and the other cases are fixed singletons.
 */
package kz.zenleria.arbuzkz.profile.contacts.domain

sealed class Contact {

    class HomePhone(val number: String) : Contact()

    class MobilePhone(val number: String) : Contact()

    class WhatsApp(val number: String) : Contact()

    object Telegram : Contact()

    object Instagram : Contact()

    object Facebook : Contact()

    object Email : Contact()

    fun getAnalyticsActionName(): String {
        return when (this) {
            Facebook -> "sm_facebook"
            Instagram -> "sm_instagram"
            is WhatsApp -> "sm_whatsapp"
            Telegram -> "sm_telegram"
            // Cases with no analytics action return an empty string rather than null.
            Email, is MobilePhone, is HomePhone -> ""
        }
    }

    /**
     * Phone links strip parentheses and spaces, so "8 (727) 123" becomes "tel:8727123". The
     * WhatsApp number is inserted unchanged.
     */
    fun getLink(): String {
        return when (this) {
            Email -> "mailto:help@market.example"
            Facebook -> "https://www.facebook.com/ExampleMarket/"
            Instagram -> "https://www.instagram.com/example_market/"
            Telegram -> "https://t.me/example_market"
            is HomePhone -> "tel:${number.replace("(", "").replace(")", "").replace(" ", "")}"
            is MobilePhone -> "tel:${number.replace("(", "").replace(")", "").replace(" ", "")}"
            is WhatsApp -> "https://api.whatsapp.com/send?phone=$number"
        }
    }

}
