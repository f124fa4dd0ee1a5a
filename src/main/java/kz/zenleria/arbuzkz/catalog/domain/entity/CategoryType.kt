/*
 * Ties each category type to the identifiers other layers need. The product source is stored in
 * the enum, while the recommendation type and analytics source are chosen by when expressions.
 * Those when expressions have no else branch, so a new constant does not compile until it has a
 * branch in both properties.
 */
package kz.zenleria.arbuzkz.catalog.domain.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kz.zenleria.arbuzkz.product.entity.ProductSource

/**
 * The kind of catalog category whose products are listed, with the product source reported for
 * products opened from it. The discount category has no source of its own.
 */
@Parcelize
enum class CategoryType(val productSource: ProductSource?) : Parcelable {
    REGULAR(ProductSource.Category),
    /**
     * The only constant with a null productSource, so callers reading it must handle null.
     */
    DISCOUNT(null),
    ZENLERIA_SELECT(ProductSource.PrivateLabelCategory),
}

/** The recommendation type reported for products opened or added from a category of this type. */
val CategoryType.recommendationType: kz.zenleria.arbuzkz.home.domain.component.RecommendationType
    get() = when (this) {
        CategoryType.REGULAR -> kz.zenleria.arbuzkz.home.domain.component.RecommendationType.CATALOG
        CategoryType.DISCOUNT -> kz.zenleria.arbuzkz.home.domain.component.RecommendationType.DISCOUNT_CATEGORY
        CategoryType.ZENLERIA_SELECT -> kz.zenleria.arbuzkz.home.domain.component.RecommendationType.PRIVATE_LABEL_CATEGORY
    }

/** The analytics source of a category of this type. */
val CategoryType.source: kz.zenleria.arbuzkz.analytics.Source
    get() = when (this) {
        CategoryType.REGULAR -> kz.zenleria.arbuzkz.analytics.Source.Catalogue
        CategoryType.DISCOUNT -> kz.zenleria.arbuzkz.analytics.Source.DiscountCategory
        CategoryType.ZENLERIA_SELECT -> kz.zenleria.arbuzkz.analytics.Source.PrivateLabelCategory
    }
