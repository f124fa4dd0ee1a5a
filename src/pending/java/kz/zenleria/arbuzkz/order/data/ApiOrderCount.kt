package kz.zenleria.arbuzkz.order.data

import unnamed.JsonClass

/**
 * The count field is a non-null Int, so a missing or null count fails parsing.
 */
@JsonClass(generateAdapter = true)
class ApiOrderCount(
    val count: Int
)
