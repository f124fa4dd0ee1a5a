/*
 * Holds one store's phone and WhatsApp numbers, each null when absent.
 */
package kz.zenleria.arbuzkz.profile.contacts.domain

data class StoreContact(
    val storeId: String,
    val homePhone: String?,
    val mobilePhone: String?,
    val whatsapp: String?
)
