/*
 * Generic wrapper for JSON bodies whose payload sits under a single "data" key, with a
 * Moshi-generated adapter.
 */
package kz.zenleria.arbuzkz.core.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiData<T>(
    val data: T
)
