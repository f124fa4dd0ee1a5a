package kz.zenleria.arbuzkz.product.view

import kz.zenleria.arbuzkz.product.entity.Category
import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.product.entity.ProductGroup

/** A sample piece product for previews and demo steppers (the manual-input hint). */
fun createTestProduct(): Product = Product(
    id = "1",
    image = null,
    title = "Test product",
    priceActual = 500.0,
    pricePrevious = 0.0,
    measure = "шт",
    isAvailable = true,
    isWeighted = false,
    weightMin = 1.0,
    weightMax = 10.0,
    quantityMinStep = 1.0,
    isNew = false,
    categoryId = "",
    category = Category.empty,
    catalogName = null,
    itemDescription = "",
    group = ProductGroup.Product,
    isInFavorites = false,
    isPromotional = false,
    isLocal = false,
)
