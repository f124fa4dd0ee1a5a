/*
 * Pairs a locale code with an optional name and a mutable selection flag.
 */
package kz.zenleria.arbuzkz.profile.locale.presentation.entity

data class Locale(
    val code: String,
    val name: String? = null,
    var isSelected: Boolean = false,
)
