/*
 * Models the cart response that Moshi decodes and converts it into the domain Cart. Cart-level
 * map() unwraps the ApiData wrappers, maps each ApiProductInCart into a Product and maps the
 * nested address, cashback badge, express and updated-quantity parts. Each cart line builds on the
 * general product mapping, then overrides the fields that depend on the cart: quantity, previous
 * total price and basket state.
 */
package kz.zenleria.arbuzkz.basket.data.entity

import kz.melvono.core.data.api.ApiData
import kz.zenleria.arbuzkz.address.data.mapper.AddressMapper
import kz.zenleria.arbuzkz.address.data.model.response.ApiAddress
import kz.zenleria.arbuzkz.basket.domain.entity.BasketState
import kz.zenleria.arbuzkz.basket.domain.entity.Cart
import kz.zenleria.arbuzkz.basket.domain.entity.UpdatedQuantities
import kz.zenleria.arbuzkz.common.data.ApiDeliveryCategory
import kz.zenleria.arbuzkz.freedom.data.entity.ApiCashbackMiniBadge
import kz.zenleria.arbuzkz.freedom.data.entity.ApiFreedom
import kz.zenleria.arbuzkz.freedom.data.mapper.CashbackMiniBadgeMapper
import kz.zenleria.arbuzkz.home.domain.component.RecommendationType
import kz.zenleria.arbuzkz.product.data.ApiProduct
import kz.zenleria.arbuzkz.product.entity.Category
import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.product.entity.ProductGroup
import kz.zenleria.arbuzkz.product.mappers.PharmPropertyMapper
import kz.zenleria.arbuzkz.session.data.entity.ApiExpress
import com.squareup.moshi.JsonClass

/**
 * The generated adapter falls back to the Kotlin defaults when a key is absent, so a missing
 * isFirstAppend reads as false and a missing friendsBonusAccrual reads as null.
 */
@JsonClass(generateAdapter = true)
data class ApiCart(
    val id: String,
    val createdAt: String,
    val isClosed: Boolean,
    val orderId: String?,
    val storeId: String,
    val productsCost: Double,
    val bonusMaxCharge: Double,
    val bonusAccrual: Double,
    val amount: Double,
    val cashback: ApiCashbackMiniBadge?,
    val isFirstAppend: Boolean = false,
    val deliveryCategory: ApiData<ApiDeliveryCategory>,
    val cartProducts: CartProductsData,
    val explication: ApiData<List<ApiSumItem>>,
    val disclaimer: String?,
    val freedom: ApiFreedom?,
    val express: ApiExpress,
    val address: ApiAddress?,
    val updatedQuantities: ApiUpdatedQuantities?,
    val friendsBonusAccrual: Double? = null,
) {

    @JsonClass(generateAdapter = true)
    data class CartProductsData(
        val data: List<ApiProductInCart>,
    ) {

        /**
         * One cart line, pairing the ordered quantity and optional cost with the full product
         * payload.
         */
        @JsonClass(generateAdapter = true)
        data class ApiProductInCart(
            val id: String,
            val productId: String,
            val quantity: Double,
            val cost: Double?,
            val product: ApiData<ApiProduct>,
            val differenceMessage: String? = null,
            val similarProductsLink: String? = null,
        ) {
            /**
             * The copy keeps the mapped product but scales the previous price by the cart
             * quantity. For example, pricePrevious 500 with quantity 2.5 gives pricePreviousTotal
             * 1250.
             */
            fun map(): Product = product.data.map().copy(
                pricePreviousTotal = product.data.pricePrevious * quantity,
                basketState = createBasketState(product.data.isAvailable),
                quantity = quantity,
                differenceMessage = differenceMessage,
                similarProductsLink = similarProductsLink,
            )

            /**
             * Availability is checked before the message, so an unavailable item is Unavailable
             * even when it carries a differenceMessage. An available item with a null or empty
             * message is InBasket, and one with a non-empty message is Changed, keeping its
             * quantity.
             */
            private fun createBasketState(isAvailable: Boolean): BasketState = when {
                differenceMessage.isNullOrEmpty() && isAvailable -> BasketState.InBasket(quantity)
                !isAvailable -> BasketState.Unavailable
                differenceMessage != null -> BasketState.Changed(quantity)
                else -> BasketState.NotInBasket
            }
        }
    }

    /**
     * hasAlcohol is true when any mapped product is alcoholic and false for an empty cart. A null
     * updatedQuantities becomes UpdatedQuantities.empty, and a null address or cashback stays
     * null.
     */
    fun map(): Cart = Cart(
        id = id,
        isFirstAppend = isFirstAppend,
        orderId = orderId,
        storeId = storeId,
        productsCost = productsCost,
        bonusMaxCharge = bonusMaxCharge,
        bonusAccrual = bonusAccrual,
        amount = amount,
        deliveryCategory = deliveryCategory.data,
        products = cartProducts.data.map { it.map() },
        hasAlcohol = cartProducts.data.map { it.map() }.any { it.isAlcohol },
        address = address?.let { AddressMapper.map(it) },
        cashbackMiniBadge = cashback?.let { CashbackMiniBadgeMapper.map(it) },
        express = express.map(),
        updatedQuantities = updatedQuantities?.map() ?: UpdatedQuantities.empty
    )
}
