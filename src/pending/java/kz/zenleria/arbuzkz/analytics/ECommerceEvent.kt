package kz.zenleria.arbuzkz.analytics

import kz.zenleria.arbuzkz.catalog.domain.entity.Category
import kz.zenleria.arbuzkz.catalog.domain.entity.CategoryNameKey
import kz.zenleria.arbuzkz.catalog.domain.entity.CategoryNameText
import kz.zenleria.arbuzkz.catalog.domain.entity.CategoryType
import kz.zenleria.arbuzkz.product.entity.ProductSource
import unnamed.snakeCased

fun Any.classNameSnackCased(): String = javaClass.simpleName.snakeCased()

fun Category.getAnalyticsLevel(source: ProductSource?): String? {
    return when {
        // Promotional and select categories always report level "all", regardless of source or
        // name type.
        isPromotionalCategory || isZenleriaSelectCategory -> "all"
        // The select check is redundant after the first branch; private-label sources report level
        // "2".
        !isZenleriaSelectCategory && source == ProductSource.PrivateLabelCategory -> "2"
        else -> when (name) {
            is CategoryNameText -> level.toString()
            is CategoryNameKey -> "2"
            else -> null
        }
    }
}

fun Category.getAnalyticsName(): String {
    return when (val categoryName = name) {
        is CategoryNameText -> categoryName.text
        is CategoryNameKey -> when {
            isPromotionalCategory || isZenleriaSelectCategory ->
                "all"
            else ->
                (parenName as? CategoryNameText)?.text
                    ?: ""
        }
        else -> ""
    }
}

fun ProductSource?.isCategorySources(): Boolean {
    // True only if this source, including null, matches a productSource of some CategoryType
    // entry.
    return CategoryType.entries.map { it.productSource }.contains(this)
}
