/*
 * Holds one collection as parsed from JSON, including its product data, and maps it to the domain
 * Collection, which leaves the products out.
 */
package kz.zenleria.arbuzkz.collection.data.entity

import com.squareup.moshi.JsonClass
import kz.zenleria.arbuzkz.catalog.data.entity.ApiProductsData
import kz.zenleria.arbuzkz.collection.domain.entity.Collection

@JsonClass(generateAdapter = true)
data class ApiCollection(
    val id: String,
    val title: String,
    val description: String,
    val products: ApiProductsData
) {
    fun map() = Collection(
        id = id,
        title = title,
        description = description
    )
}
