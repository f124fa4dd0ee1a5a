/*
 * Holds the language value of a locale as one string.
 */
package kz.zenleria.arbuzkz.profile.locale.data.entity

data class ApiLocale(
    val lang: String
)
