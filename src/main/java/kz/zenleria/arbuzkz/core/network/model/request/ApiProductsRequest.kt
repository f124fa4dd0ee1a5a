package kz.zenleria.arbuzkz.core.network.model.request

import com.squareup.moshi.JsonClass

/**
 * Запрос со списком товаров.
 */
@JsonClass(generateAdapter = true)
data class ApiProductsRequest(val products: List<String>)
