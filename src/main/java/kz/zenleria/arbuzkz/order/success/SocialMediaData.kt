/*
 * Holds a contact together with the image resource shown for it.
 */
package kz.zenleria.arbuzkz.order.success

import kz.zenleria.arbuzkz.profile.contacts.domain.Contact

data class SocialMediaData(
    val imageRes: Int,
    val contact: Contact
)
