/*
 * Pairs a contact with the title text and colour used to show it.
 */
package kz.zenleria.arbuzkz.profile.contacts.presentation

import androidx.compose.ui.graphics.Color
import kz.zenleria.arbuzkz.profile.contacts.domain.Contact

data class ContactsData(val contact: Contact, val title: String, val titleColor: Color)
