/*
 * Moshi's generated adapter turns a JSON object's "data" array into a typed list.
 */
package kz.zenleria.arbuzkz.core.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiListData<T>(
    val data: List<T>
)
