package kz.zenleria.arbuzkz.order.data

import unnamed.qN0

/**
 * Both fields are nullable, so a payload that omits either key still parses.
 */
@qN0(generateAdapter = true)
data class ApiOrderFreedom(

	val cashbackBanner: String?,

	val link: String?
)
