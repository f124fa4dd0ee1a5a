/*
 * Holds one page of order history: the orders in data plus the paging details in page.
 */
package kz.zenleria.arbuzkz.core.network.model

import com.squareup.moshi.JsonClass
import kz.zenleria.arbuzkz.catalog.data.entity.ApiProductsData
import kz.zenleria.arbuzkz.order.data.ApiOrder

@JsonClass(generateAdapter = true)
data class ApiOrderHistory(
    val data: List<ApiOrder>,
    val page: ApiProductsData.ApiPage,
)
