/*
 * Models a catalog product as a Parcelable value that carries its prices, weight rules, basket and
 * favorite state, and display data. The derived properties and functions turn the raw price fields
 * into the figures the UI uses. These cover the shown price, the price per minimum step for
 * weighted goods, percent discounts, a promo tag and a rounded subscription price. A zero
 * pricePrevious means no earlier price throughout. The nested Label types describe badges, and the
 * companion builds a Product from shelf data.
 */
package kz.zenleria.arbuzkz.product.entity

import android.os.Parcelable
import java.net.URI
import kotlin.math.roundToInt
import kotlinx.parcelize.Parcelize
import kz.zenleria.arbuzkz.basket.domain.entity.BasketState
import kz.zenleria.arbuzkz.common.presentation.view.compose.SubscriptionProductPrice
import kz.zenleria.arbuzkz.favorites.domain.entity.FavoriteState
import kz.zenleria.arbuzkz.home.domain.component.RecommendationType
import kz.zenleria.arbuzkz.home.presentation.model.ShelfProductState
import kz.zenleria.arbuzkz.product.shelfProduct.ShelfProductInfo
import kz.zenleria.arbuzkz.product.shelfProduct.ShelfProductLabel
import kz.zenleria.arbuzkz.user.data.User

/**
 * isSelected is the only var, so it can change in place, and because this is a data class it also
 * takes part in equals and hashCode.
 */
@Parcelize
data class Product(
    val id: String,
    val image: String?,
    val images: List<ProductVisualContent>? = null,
    val title: String,
    val uri: URI? = null,
    val priceActual: Double,
    val pricePrevious: Double,
    /** Цена по подписке (Друзья), если товар входит в скидки для подписчиков */
    val priceSpecial: Double? = null,
    val pricePreviousTotal: Double? = null,
    val measure: String,
    val isAvailable: Boolean,
    val weight: String? = null,
    val isWeighted: Boolean,
    val weightMin: Double,
    val weightMax: Double,
    val quantityMinStep: Double,
    val pieceWeightMax: Double? = null,
    val pieceWeightMin: Double? = null,
    val metaData: ProductMeta? = null,
    val isNew: Boolean,
    val categoryId: String,
    val category: Category,
    val catalogName: String?,
    val producerCountry: String? = null,
    val itemDescription: String,
    val group: ProductGroup,
    val notifyMessage: String? = null,
    var isSelected: Boolean = false,
    val isInFavorites: Boolean,
    val basketState: BasketState = BasketState.NotInBasket,
    val banner: ProductBanner? = null,
    val merchant: String? = null,
    val isPromotional: Boolean,
    val isLocal: Boolean,
    val htmlDescription: String? = null,
    val htmlComposition: String? = null,
    val nutrition: Nutrition? = null,
    val characteristics: List<ProductCharacteristic>? = null,
    val isProductCountChanged: Boolean = false,
    val topInformationBadge: String? = null,
    val quantity: Double? = null,
    val sellByPiece: Boolean? = null,
    val differenceMessage: String? = null,
    val similarProductsLink: String? = null,
    val cashback: String? = null,
    val recommendationType: RecommendationType? = null,
    val htmlStorageConditions: String? = null,
    val discountAmount: Double? = null,
    val productBonus: ProductBonus? = null,
    val favoriteState: FavoriteState = FavoriteState.IDLE,
    val shelfProductLabels: List<ShelfProductLabel>? = null,
    val rating: ProductRating? = null,
    val pharmProperties: PharmProperties? = null,
    val titleIcon: String? = null,
) : Parcelable {

    // True when an earlier price exists and the subscription price is missing or zero.
    val hasOnlyRegularDiscount: Boolean
        get() = pricePrevious != 0.0 && (priceSpecial == null || priceSpecial == 0.0)

    /** Цена для отображения: для друзей — подписочная, для остальных — обычная */
    val displayPrice: Double
        get() = priceSpecial?.takeIf { User.isFriend } ?: priceActual

    // Wraps each remote shelf label as a RemoteLabel and yields an empty list when
    // shelfProductLabels is null.
    val labels: List<Label>
        get() = shelfProductLabels?.map { Label.RemoteLabel(it) }?.toList().orEmpty()

    // Weighted goods are priced per unit of measure, so the price is scaled to one minimum step;
    // for example, 1000 with a step of 0.5 gives 500.
    val priceValue: Double
        get() = if (isWeighted) displayPrice * quantityMinStep else displayPrice

    // Null and empty badges both give false.
    val isWeightedChangedToCounted: Boolean
        get() = topInformationBadge?.isNotEmpty() ?: false

    // Returns the drop from pricePrevious to priceActual as a rounded percent of pricePrevious;
    // for example, 1000 to 750 gives 250 / 10 = 25. It returns 0 when there is no higher earlier
    // price, including when pricePrevious is 0.
    fun percentDiscount(): Int {
        var percent = 0
        if (pricePrevious > priceActual) {
            val discount = ((pricePrevious - priceActual) / (pricePrevious / 100)).roundToInt()
            percent = discount
        }
        return percent
    }
    
    // Only checks that an earlier price is set, not that it exceeds priceActual, so this can be
    // true while percentDiscount returns 0.
    fun hasDiscount(): Boolean {
        return pricePrevious != 0.0
    }

    /**
     * Check if this product has a subscription-based discount.
     */
    fun hasSubscriptionDiscount(isFriend: Boolean): Boolean = isFriend && priceSpecial != null && priceSpecial != 0.0

    /**
     * Calculate the discount percentage for friends (subscription-based discount).
     */
    fun friendsDiscountInPercent(): Int {
        if (priceSpecial == null) return 0
        // With no earlier price, the discount is measured from priceActual; for example, actual
        // 1000 and special 900 give 10.
        val previousPrice = pricePrevious.takeIf { it > 0.0 } ?: priceActual
        // A special price equal to or above the base price yields 0 instead of a negative percent.
        if (previousPrice <= priceSpecial) return 0
        return (((previousPrice - priceSpecial) / (previousPrice / 100.0)).roundToInt())
    }

    // The subscription check runs first, so a product with both discounts is tagged "friends".
    fun promoType(isFriend: Boolean): String? = when {
        hasSubscriptionDiscount(isFriend) -> "friends"
        hasDiscount() -> "sale"
        else -> null
    }

    val isAlcohol: Boolean
        get() = group == ProductGroup.Alcohol

    /**
     * Converts product to subscription price data.
     */
    fun toSubscriptionPrice(): SubscriptionProductPrice {
        // Scales all prices to one minimum step for weighted goods, matching priceValue.
        val baseMultiplier = if (isWeighted) quantityMinStep else 1.0
        val actualPrice = priceActual * baseMultiplier
        val specialPrice = priceSpecial?.times(baseMultiplier)
        val previousPrice = pricePrevious * baseMultiplier
        // Savings use the unrounded scaled prices and are 0 when there is no special price; for
        // example, previous 1200 and special 850 with step 0.3 give 360 - 255 = 105.
        val savings = specialPrice?.let { previousPrice - it } ?: 0.0
        
        // kotlin.math.round rounds to the nearest whole number, with halves going to the even
        // neighbour, so 2.5 becomes 2.
        return SubscriptionProductPrice(
            actual = kotlin.math.round(actualPrice),
            special = specialPrice?.let { kotlin.math.round(it) },
            previous = kotlin.math.round(previousPrice),
            specialDiscountAmount = savings
        )
    }

    // Badge variants a product can show; within this model, the labels property produces only
    // RemoteLabel.
    interface Label {

        data class Discount(val percent: Int) : Label

        data class DiscountText(val text: String) : Label

        data class FriendsDiscount(
            val price: Double,
            val isProductWeighted: Boolean,
            val quantityMinStep: Double
        ) :
            Label

        /**
         * Discount percentage from friends' special price
         */
        data class FriendsDiscountPercent(val percent: Int) : Label

        data object New : Label

        data class Cashback(val value: String) : Label

        data class MainCharacteristic(val text: String): Label

        data class RemoteLabel(val data: ShelfProductLabel) : Label

        data object Local : Label
    }

    companion object {

        /**
         * Copies the shelf fields and fills the rest with fixed values: empty ids, category and
         * description, false flags, and the Product group. A missing pricePrevious becomes 0.0,
         * which hasDiscount reads as no discount. quantity comes from an InBasket state and is
         * otherwise 0.0. favoriteState starts as LOADING.
         */
        fun fromShelfProduct(
            shelfProductInfo: ShelfProductInfo,
            shelfProductState: ShelfProductState,
            recommendationType: RecommendationType? = null
        ): Product = Product(
            id = shelfProductInfo.id,
            image = shelfProductInfo.imageUrl,
            title = shelfProductInfo.title,
            priceActual = shelfProductInfo.priceActual,
            pricePrevious = shelfProductInfo.pricePrevious ?: 0.0,
            measure = shelfProductInfo.measure,
            isAvailable = shelfProductInfo.isAvailable,
            isWeighted = shelfProductInfo.isWeighted,
            weightMin = shelfProductInfo.weightMin,
            weightMax = shelfProductInfo.weightMax,
            quantityMinStep = shelfProductInfo.quantityMinStep,
            isInFavorites = shelfProductState.isInFavorites,
            basketState = shelfProductState.basketState,
            quantity = (shelfProductState.basketState as? BasketState.InBasket)?.quantity ?: 0.0,
            category = Category(
                id = "",
                name = "",
                parent = null,
            ),
            itemDescription = "",
            categoryId = "",
            isNew = false,
            catalogName = null,
            isPromotional = false,
            isLocal = false,
            group = ProductGroup.Product,
            characteristics = emptyList(),
            recommendationType = recommendationType,
            favoriteState = FavoriteState.LOADING
        )
    }
}
