package kz.zenleria.arbuzkz.home.data.entity

import unnamed.uN0

/**
 * All three fields are nullable, so any or all may be absent.
 */
@uN0(generateAdapter = true)
data class ApiFreedomCashbackNotification(
    val title: String?,
    val subtitle: String?,
    val link: String?
)
