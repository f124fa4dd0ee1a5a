/*
 * Assembles the domain Product from an ApiProduct, copying most fields directly and delegating
 * nested parts to injected mappers and extension mapping functions. Bonus, shelf labels, rating
 * and pharmacy properties go through the four constructor dependencies, while images, meta,
 * category, banner, nutrition and characteristics use map-style helpers. Some missing optional
 * data is filled with neutral defaults, such as an empty category, false or an empty string,
 * instead of null.
 */
package kz.zenleria.arbuzkz.product.mappers

import kz.zenleria.arbuzkz.home.domain.component.RecommendationType.Companion.toRecommendationType
import kz.zenleria.arbuzkz.product.data.ApiProduct
import kz.zenleria.arbuzkz.product.entity.Category
import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.product.entity.ProductGroup
import kz.zenleria.arbuzkz.reviews.data.mappers.ProductRatingMapper
import java.net.URI

/**
 * Each dependency handles one nested API structure, so changes to how bonuses, labels, ratings or
 * pharmacy data are shaped belong in those mappers, not here.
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

        // The product link is formed by appending the API's relative uri to a fixed base address,
        // and category takes the first catalog entry or Category.empty. isInFavorites starts as
        // false whatever the input says. Images pass through mapImages, which drops videos unless
        // the remote config flag VideoInProductCardAvailable is on.
        return Product(
            id = apiProduct.id,
            image = apiProduct.image,
            images = apiProduct.images.mapImages(),
            title = apiProduct.name,
            uri = URI.create("https://shop.example/${apiProduct.uri}"),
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
            metaData = apiProduct.meta?.map(),
            isNew = apiProduct.isNew,
            categoryId = apiProduct.catalogId,
            category = apiProduct.catalogs?.data?.firstOrNull()?.toCategory() ?: Category.empty,
            catalogName = apiProduct.catalogName,
            producerCountry = apiProduct.producerCountry,
            itemDescription = apiProduct.descriptionData,
            group = ProductGroup.create(apiProduct.groupId),
            notifyMessage = apiProduct.notify,
            banner = apiProduct.banners?.firstOrNull()?.map(),
            merchant = apiProduct.sellerLabel,
            isInFavorites = false,
            isPromotional = apiProduct.isPromotional,
            isLocal = apiProduct.isLocal ?: false,
            htmlDescription = apiProduct.htmlDescription,
            htmlComposition = apiProduct.ingredients,
            topInformationBadge = apiProduct.topInformationBadge ?: "",
            sellByPiece = apiProduct.sellByPiece,
            cashback = apiProduct.cashback,
            recommendationType = apiProduct.recommendationType?.toRecommendationType(),
            nutrition = apiProduct.nutrition?.toNutrition(),
            characteristics = apiProduct.characteristics?.map { it.map() },
            htmlStorageConditions = apiProduct.storageConditions,
            discountAmount = apiProduct.discountAmount,
            productBonus = bonusMapper.toProductBonus(apiProduct.benefits),
            shelfProductLabels = shelfProductLabelMapper.mapShelfProductLabels(apiProduct.badges),
            rating = ratingMapper.map(apiProduct.rating),
            pharmProperties = pharmPropertyMapper.map(apiProduct.pharmProperties),
            titleIcon = apiProduct.titleIcon
        )
    }
}
