/*
 * Holds one category with its child catalogs and products; parentId defaults to an empty string
 * and sort defaults to null.
 */
package kz.zenleria.arbuzkz.catalog.data.entity

import kz.melvono.core.data.api.ApiData
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiCategoryProducts(
    val id: String,
    val parentId: String = "",
    val name: String,
    val sort: Long? = null,
    val catalogs: ApiData<List<ApiCatalogTree.RootCategory.SecondLevelCategory.ThirdLevelCatalog>>,
    val products: ApiProductsData
)
