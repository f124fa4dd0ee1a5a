package kz.zenleria.arbuzkz.catalog.domain.entity

import kz.zenleria.arbuzkz.common.presentation.paging.Page
import kz.zenleria.arbuzkz.product.entity.Product

/**
 * Holds one page of a discount category's products together with its filters, sort types and child
 * catalogs. As a data class, it compares by value.
 */
data class DiscountCategoryProducts(
    val id: String,
    val page: Page,
    val name: String,
    val filters: List<Filter>,
    val product: List<Product>,
    val sortTypes: List<SortType>,
    val catalogs: List<Category>,


)
