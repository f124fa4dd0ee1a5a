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
import unnamed.JsonClass
import unnamed.UriFactory

@JsonClass(generateAdapter = true)
internal data class ApiCart(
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
) : DataMapper<ApiCart, Cart>() {

    @JsonClass(generateAdapter = true)
    data class CartProductsData(
        val data: List<ApiProductInCart>,
    ) {

        @JsonClass(generateAdapter = true)
        data class ApiProductInCart(
            val id: String,
            val productId: String,
            val quantity: Double,
            val cost: Double?,
            val product: ApiData<ApiProduct>,
            val differenceMessage: String? = null,
            val similarProductsLink: String? = null,
        ) : DataMapper<ApiProductInCart, Product>() {
            /**
             * Builds the domain Product from the nested product payload. The cart line supplies
             * only its quantity, differenceMessage and similarProductsLink.
             */
            override fun map(): Product {
                val group = ProductGroup.create(product.data.groupId)
                return Product(
                    id = product.data.id,
                    image = product.data.image,
                    images = product.data.images?.map { it.map() },
                    name = product.data.name,
                    uri = UriFactory.toUri("https://zenleria.kz/${product.data.uri}"),
                    price = product.data.priceActual,
                    priceOld = product.data.pricePrevious,
                    priceWebactual = product.data.priceSpecial,
                    totalPrice = product.data.pricePrevious * quantity,
                    measure = product.data.measure,
                    isAvailable = product.data.isAvailable,
                    isWeighted = product.data.isWeighted,
                    weightMin = product.data.weightMin,
                    weightMax = product.data.weightMax,
                    quantityStep = product.data.quantityMinStep,
                    pieceWeightMax = product.data.pieceWeightMax,
                    pieceWeightMin = product.data.pieceWeightMin,
                    meta = product.data.meta?.map(),
                    isNew = product.data.isNew,
                    catalogId = product.data.catalogId,
                    catalogName = product.data.catalogName,
                    category = Category.empty,
                    producerCountry = product.data.producerCountry,
                    description = product.data.descriptionData,
                    notify = product.data.notify,
                    basketState = createBasketState(product.data.isAvailable),
                    sellerLabel = product.data.sellerLabel,
                    localRelatedUid = null,
                    isPromoItem = product.data.isPromotional,
                    isLocal = product.data.isLocal ?: false,
                    htmlDescription = product.data.htmlDescription,
                    ingredients = product.data.ingredients,
                    recommendedQuantity = quantity,
                    recommendationType = RecommendationType.toRecommendationType(product.data.recommendationType),
                    differenceMessage = differenceMessage,
                    similarProductsLink = similarProductsLink,
                    group = group,
                    properties = PharmPropertyMapper().map(product.data.pharmProperties)
                )
            }

            private fun createBasketState(isAvailable: Boolean): BasketState = when {
                // Order matters: a product counts as in the basket only when available and with no
                // difference message. An unavailable product is Unavailable even when a message is
                // present, so this check must stay ahead of the Changed branch.
                differenceMessage.isNullOrEmpty() && isAvailable -> BasketState.InBasket(quantity)
                !isAvailable -> BasketState.Unavailable
                // Reached only for available products whose differenceMessage is non-null. An
                // empty string fails the first branch and lands here too, giving Changed rather
                // than NotInBasket.
                differenceMessage != null -> BasketState.Changed(quantity)
                else -> BasketState.NotInBasket
            }
        }
    }

    /**
     * Products keep the server's order, and each line maps on its own. A duplicate productId
     * yields duplicate Product entries.
     */
    override fun map(): Cart = Cart(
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
        containsPharmacyProducts = cartProducts.data.any { it.product.data.groupId == 2 },
        address = address?.let { AddressMapper.map(it) },
        cashback = cashback?.let { CashbackMiniBadgeMapper.map(it) },
        express = express.map(),
        updatedQuantities = updatedQuantities?.map() ?: UpdatedQuantities.empty
    )
}
