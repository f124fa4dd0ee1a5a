/*
 * Request body carrying a single store id, serialized by Moshi's generated adapter.
 */
package kz.zenleria.arbuzkz.store.domain.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoreRequest(
    val id: String
)
