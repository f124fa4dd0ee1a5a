package kz.zenleria.arbuzkz.home.data.entity.new_

import kz.zenleria.arbuzkz.product.entity.Category
import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.product.entity.ProductGroup
import unnamed.Mapper
import unnamed.orFalse
import unnamed.orZero

/**
 * Маппер товара из баннера (новый формат) в модель Product.
 */
object BannerProductMapper : Mapper<PromoBannerResponse.Banner.Product, Product> {

    /**
     * Fields the banner payload does not carry are filled with fixed blanks: an empty category with
     * no parent, empty catalog name, description and category id, never promotional, always a
     * plain product group. A
     * priceSpecial of exactly 0.0 is treated as no special price (null), while a null stays null.
     */
    override fun map(source: PromoBannerResponse.Banner.Product): Product =
        Product(
            id = source.id.orEmpty(),
            image = source.image.orEmpty(),
            category = Category("", "", null),
            title = source.name.orEmpty(),
            priceActual = source.priceActual.orZero(),
            pricePrevious = source.pricePrevious.orZero(),
            priceSpecial = source.priceSpecial.takeIf { it != 0.0 },
            measure = source.measure.orEmpty(),
            weightMin = source.weightMin.orZero(),
            weightMax = source.weightMax.orZero(),
            quantityMinStep = source.quantityMinStep.orZero(),
            isAvailable = source.isAvailable.orFalse(),
            isNew = source.isNew.orFalse(),
            categoryId = "",
            catalogName = "",
            itemDescription = "",
            isInFavorites = source.isInFavorites.orFalse(),
            isPromotional = false,
            isLocal = source.isLocal.orFalse(),
            isWeighted = source.isWeighted.orFalse(),
            sellByPiece = source.sellByPiece,
            group = ProductGroup.Product,
        )
}
