package kz.zenleria.arbuzkz.catalog.domain.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlin.reflect.KClass
import kz.zenleria.arbuzkz.analytics.ECommerceEvent
import kz.zenleria.arbuzkz.analytics.Source
import kz.zenleria.arbuzkz.home.domain.component.RecommendationType
import kz.zenleria.arbuzkz.product.entity.ProductSource

/**
 * The kind of catalog category whose products are listed, with the product source reported for
 * products opened from it (the discount category has no product source of its own) and the
 * analytics source its filter events report, the event class of a category view and the
 * recommendation type its product events carry.
 */
@Parcelize
enum class CategoryType(
    val productSource: ProductSource?,
    val source: Source,
    val eventClass: KClass<out ECommerceEvent>,
    val recommendationType: RecommendationType,
) : Parcelable {
    REGULAR(ProductSource.Category, Source.Catalogue, ECommerceEvent.ViewCategory::class, RecommendationType.CATALOG),
    DISCOUNT(
        null, Source.DiscountCategory, ECommerceEvent.ViewDiscountCategory::class, RecommendationType.DISCOUNT_CATEGORY
    ),
    ZENLERIA_SELECT(
        ProductSource.PrivateLabelCategory, Source.PrivateLabelCategory, ECommerceEvent.ViewPrivateLabelCategory::class,
        RecommendationType.PRIVATE_LABEL_CATEGORY
    ),
}
