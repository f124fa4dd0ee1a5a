/*
 * Shape of a product search response: the product list plus paging, sort and filter data, with
 * "search_provider" mapped to searchProvider; every field is required and non-null.
 */
package kz.zenleria.arbuzkz.core.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kz.zenleria.arbuzkz.catalog.data.entity.ApiProductsData
import kz.zenleria.arbuzkz.product.data.ApiProduct

@JsonClass(generateAdapter = true)
internal data class ApiSearchProduct(
    val data: List<ApiProduct>,
    val page: ApiProductsData.ApiPage,
    val sort: List<ApiProductsData.ApiSort>,
    val filters: List<ApiProductsData.ApiFilter>,
    @Json(name = "search_provider") val searchProvider: String,
)
