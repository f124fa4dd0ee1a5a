/*
 * Holds a single required string read from a JSON "result" key.
 */
package kz.zenleria.arbuzkz.core.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ApiResult(
    val result: String,
)
