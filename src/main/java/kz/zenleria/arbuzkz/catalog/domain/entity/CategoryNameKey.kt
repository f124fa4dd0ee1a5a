package kz.zenleria.arbuzkz.catalog.domain.entity

import kotlinx.parcelize.Parcelize
import unnamed.TextKey

/**
 * Category name stored as a text key, which is resolved later through a StringProvider.
 */
@Parcelize
class CategoryNameKey(
    val textKey: TextKey
) : CategoryName
