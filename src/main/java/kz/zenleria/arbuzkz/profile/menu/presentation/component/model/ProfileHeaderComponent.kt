/*
 * Profile item with contact fields; changing phone, name or email alters equals/hashCode.
 */
package kz.zenleria.arbuzkz.profile.menu.presentation.component.model

data class ProfileHeaderComponent(
    var phone: String,
    var name: String,
    var email: String,
    val isFriend: Boolean
) : ItemComponent()
