/*
 * Wraps one section string in a value object with data-class equality and copying.
 */
package kz.zenleria.arbuzkz.messages.data.entity

data class ApiSectionRequest(
    val section: String
)
