package kz.zenleria.arbuzkz.catalog.data.entity

import com.squareup.moshi.JsonClass

/**
 * A discount or Zenleria Select section: its id and name, the categories that hold its products,
 * and one page of the products with their sort and filter options.
 */
@JsonClass(generateAdapter = true)
data class ApiDiscountCategoryProducts(
    val id: String,
    val name: String,
    val catalogs: ApiCatalogTree,
    val products: ApiProductsData
)
