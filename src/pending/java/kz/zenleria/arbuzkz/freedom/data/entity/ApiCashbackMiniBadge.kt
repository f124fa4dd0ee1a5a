package kz.zenleria.arbuzkz.freedom.data.entity

import unnamed.JsonClass

/**
 * Generated adapter reads only "text", skips unknown keys, and leaves text null when absent.
 */
@JsonClass(
    generateAdapter = true
)
data class ApiCashbackMiniBadge(
    val text: String?
)
