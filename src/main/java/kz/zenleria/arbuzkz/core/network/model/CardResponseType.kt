/*
 * Three card response outcomes, each mapped to its JSON string by @Json.
 */
package kz.zenleria.arbuzkz.core.network.model

import com.squareup.moshi.Json

enum class CardResponseType {
    @Json(name = "threeDS")
    THREE_DS,

    @Json(name = "success")
    SUCCESS,

    @Json(name = "error")
    ERROR,
}
