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
    DISCOUNT(null),
    ZENLERIA_SELECT(ProductSource.PrivateLabelCategory),
}
