package kz.zenleria.arbuzkz.product.mappers

import kz.zenleria.arbuzkz.home.domain.component.RecommendationType
import kz.zenleria.arbuzkz.product.data.ApiProduct
import kz.zenleria.arbuzkz.product.entity.Category
import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.product.entity.ProductGroup
import kz.zenleria.arbuzkz.reviews.data.mappers.ProductRatingMapper
import unnamed.toUri

/**
 * Maps the API product into the domain model, delegating bonus, labels, rating and pharmacy
 * properties to the injected mappers.
 */
class ProductMapper(
    private val bonusMapper: ProductBonusMapper,
    private val shelfProductLabelMapper: ShelfProductLabelMapper,
    private val ratingMapper: ProductRatingMapper,
    private val pharmPropertyMapper: PharmPropertyMapper,

    ) {
    fun toProduct(
        apiProduct: ApiProduct
    ): Product {

        // Only the first catalog and first banner are used; with no catalogs the category falls
        // back to Category.empty.
        return Product(
            id = apiProduct.id,
            image = apiProduct.image,
            images = apiProduct.images.mapImages(),
            name = apiProduct.name,
            uri = "https://shop.example/${apiProduct.uri}".toUri(),
            priceActual = apiProduct.priceActual,
            pricePrevious = apiProduct.pricePrevious,
            priceSpecial = apiProduct.priceSpecial,
            measure = apiProduct.measure,
            isAvailable = apiProduct.isAvailable,
            weight = apiProduct.weight,
            isWeighted = apiProduct.isWeighted,
            weightMin = apiProduct.weightMin,
            weightMax = apiProduct.weightMax,
            pieceWeightMax = apiProduct.pieceWeightMax,
            pieceWeightMin = apiProduct.pieceWeightMin,
            quantityMinStep = apiProduct.quantityMinStep,
            meta = apiProduct.meta?.map(),
            isNew = apiProduct.isNew,
            catalogId = apiProduct.catalogId,
            category = apiProduct.catalogs?.data?.firstOrNull()?.toCategory() ?: Category.empty,
            catalogName = apiProduct.catalogName,
            producerCountry = apiProduct.producerCountry,
            descriptionData = apiProduct.descriptionData,
            groupId = ProductGroup.create(apiProduct.groupId),
            notify = apiProduct.notify,
            banner = apiProduct.banners?.firstOrNull()?.map(),
            sellerLabel = apiProduct.sellerLabel,
            isPromotional = apiProduct.isPromotional,
            isLocal = apiProduct.isLocal ?: false,
            htmlDescription = apiProduct.htmlDescription,
            ingredients = apiProduct.ingredients,
            topInformationBadge = apiProduct.topInformationBadge ?: "",
            isFragile = apiProduct.sellByPiece,
            cashback = apiProduct.cashback,
            recommendationType = RecommendationType.toRecommendationType(apiProduct.recommendationType),
            nutrition = apiProduct.nutrition?.map(),
            characteristics = apiProduct.characteristics?.map { it.map() },
            storageConditions = apiProduct.storageConditions,
            discountAmount = apiProduct.discountAmount,
            bonus = bonusMapper.toProductBonus(apiProduct.benefits),
            labels = shelfProductLabelMapper.mapShelfProductLabels(apiProduct.badges),
            rating = ratingMapper.map(apiProduct.rating),
            pharmProperties = pharmPropertyMapper.map(apiProduct.pharmProperties),
            titleIcon = apiProduct.titleIcon
        )
    }
}
