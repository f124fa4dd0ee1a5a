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
     * Fields the banner payload does not carry are filled with fixed blanks: an empty category, no
     * parent category, empty brand and category id, never hidden, always a plain product group. A
     * priceSpecial of exactly 0.0 is treated as no special price (null), while a null stays null.
     */
    override fun map(source: PromoBannerResponse.Banner.Product): Product =
        Product(
            id = source.id.orEmpty(),
            image = source.image.orEmpty(),
            category = Category("", "", null),
            name = source.name.orEmpty(),
            priceActual = source.priceActual.orZero(),
            pricePrevious = source.pricePrevious.orZero(),
            priceSpecial = source.priceSpecial.takeIf { it != 0.0 },
            quantityHint = source.measure.orEmpty(),
            weightMin = source.weightMin.orZero(),
            weightMax = source.weightMax.orZero(),
            quantityMinStep = source.quantityMinStep.orZero(),
            isAvailable = source.isAvailable.orFalse(),
            isNew = source.isNew.orFalse(),
            categoryId = "",
            parentCategory = null,
            brandName = "",
            isInFavorites = source.isInFavorites.orFalse(),
            isHidden = false,
            isLocal = source.isLocal.orFalse(),
            isWeighted = source.isWeighted.orFalse(),
            sellByPiece = source.sellByPiece,
            productGroup = ProductGroup.Product,
        )
}
