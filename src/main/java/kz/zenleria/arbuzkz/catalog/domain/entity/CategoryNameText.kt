package kz.zenleria.arbuzkz.catalog.domain.entity

import kotlinx.parcelize.Parcelize

/**
 * Category name stored directly as display text, made Parcelable by the Parcelize plugin.
 */
@Parcelize
class CategoryNameText(
    val text: String
) : CategoryName
