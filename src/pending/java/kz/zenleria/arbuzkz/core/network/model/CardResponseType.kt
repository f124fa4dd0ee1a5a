package kz.zenleria.arbuzkz.core.network.model

import unnamed.Json

internal enum class CardResponseType {
    @Json(name = "threeDS")
    THREE_DS,

    @Json(name = "success")
    SUCCESS,

    @Json(name = "error")
    ERROR,
}
