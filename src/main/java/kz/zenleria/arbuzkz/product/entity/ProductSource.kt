/*
 * Lists product origins. Being Parcelable lets an entry travel in fragment arguments such as
 * ProductDetailsFragment.Args.
 */
package kz.zenleria.arbuzkz.product.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Where a product was opened or added from; [value] is the source name sent with analytics
 * events. The first commit lacks this class: the entries are those its callers use, the values
 * are the entries' names in snake case.
 */
@Parcelize
enum class ProductSource(val value: String) : Parcelable {
    Home("home"),
    /**
     * The source used when the details page re-adds a product after the alcohol alert is accepted.
     */
    ProductDetails("product_details"),
    Favourites("favourites"),
    Search("search"),
    Basket("basket"),
    Collection("collection"),
    FrequentProducts("frequent_products"),
    RecommendationAfterCart("recommendation_after_cart"),
    HomeHits("home_hits"),
    HomeNew("home_new"),
    History("history"),
    Link("link"),
    PromoCode("promo_code"),
    PrivateLabelCategory("private_label_category"),
    /**
     * The value is "storyly", written as one word rather than split at the capital letter.
     */
    StoryLy("storyly"),
    Category("category"),
    MessagesPromo("messages_promo"),
    RecommendationBlockBasket("recommendation_block_basket"),
    /**
     * The recommendation block entries separate taps in the basket block from taps on the product
     * page.
     */
    RecommendationBlockProductDetails("recommendation_block_product_details"),
}
