package kz.zenleria.arbuzkz.analytics

import kz.zenleria.analyticskit.model.AnalyticsEvent
import kz.zenleria.arbuzkz.catalog.domain.entity.Category
import kz.zenleria.arbuzkz.catalog.domain.entity.CategoryNameText
import kz.zenleria.arbuzkz.home.domain.component.RecommendationType
import kz.zenleria.arbuzkz.product.entity.ProductReferrer
import unnamed.camelToSnakeCase

sealed class ECommerceEvent : AnalyticsEvent {

  data class ViewArticle(
    val articleId: String,
    val articleTitle: String,
    val source: String?,
    val referrer: String,
  ) : ECommerceEvent() {
    /**
     * A null title is sent as an empty string, while the referrer is required and always sent.
     */
    constructor(
      articleId: String,
      source: Source?,
      articleTitle: String?,
      referrer: ProductReferrer,
    ) : this(
      articleId = articleId,
      articleTitle = articleTitle.orEmpty(),
      source = source?.value,
      referrer = referrer.value
    )
  }

  class ViewCart(
    val source: String?,
    val referrer: String?,
    val promoTypeSaleCount: Int,
    val promoTypeFriendsCount: Int,
  ) : ECommerceEvent() {

    /**
     * Both counts are passed through unchanged. Only the source and referrer are reduced to their
     * string values, or null.
     */
    constructor(
      referrer: ProductReferrer?,
      source: Source?,
      promoTypeSaleCount: Int,
      promoTypeFriendsCount: Int,
    ) : this(
      source = source?.value,
      referrer = referrer?.value,
      promoTypeSaleCount = promoTypeSaleCount,
      promoTypeFriendsCount = promoTypeFriendsCount
    )

  }

  data class ViewCatalogueSearch(
    val source: String?,
    val referrer: String? = null,
  ) : ECommerceEvent() {
    /**
     * Either argument may be null, and each is then sent as null.
     */
    constructor(
      source: Source?,
      referrer: ProductReferrer?,
    ) : this(
      source = source?.value,
      referrer = referrer?.value
    )
  }

  data class ViewCategory(
    val source: String?,
    val referrer: String?,
    val categoryLevel: Int,
    val categoryId: String,
    val categoryName: String,
    val place: String,
  ) : ECommerceEvent() {
    /**
     * These values are what is sent as place, so renaming a string changes the reported data.
     * Renaming an enum constant does not.
     */
    enum class Place(val value: String) {
      CloudTags("cloud_tags"),
      SearchBar("search_bar"),
      Checkout("checkout"),
      CompactCard("compact_card"),
      ProductCard("product_card"),
      OrderDetails("order_details"),
      ThankYouPage("thank_you_page"),
      HorizontalBar("horizontal_bar"),
      BurgerMenu("burger_menu"),
    }

    // A category without a text name is reported at level 2 under its parent's name
    constructor(
      referrer: ProductReferrer?,
      category: Category,
      place: Place,
    ) : this(
      source = Source.Catalogue.value,
      referrer = referrer?.value,
      categoryLevel = if (category.name is CategoryNameText) category.level else 2,
      categoryId = category.id,
      categoryName = if (category.name is CategoryNameText)
        (category.name as CategoryNameText).text
      else
        (category.parenName as? CategoryNameText)?.text.orEmpty(),
      place = place.value
    )
  }

  class ViewCitySelector(
    val source: String
  ) : ECommerceEvent() {

    /**
     * The reported source is the runtime class name of the given AddressSource, so renaming a
     * subclass changes the value sent.
     */
    constructor(source: AddressSource) : this(source.javaClass.simpleName.camelToSnakeCase())

  }

  class ViewComponent(
    val id: String,
    val type: String,
    val index: Int,
    val source: String,
    val scrollDepthPercent: Int,
    val totalComponents: Int,
  ) : ECommerceEvent()

  class ViewCollection(
    val collectionName: String,
    val recommendationType: String,
    val source: String?,
    val referrer: String?,
    val collectionId: String? = null,
  ) : ECommerceEvent() {

    constructor(
      collectionName: String,
      source: Source?,
      recommendationType: RecommendationType?,
      collectionId: String? = null,
      referrer: ProductReferrer?
    ) : this(collectionName, recommendationType?.value.orEmpty(), source?.value, referrer?.value, collectionId)

  }

}
