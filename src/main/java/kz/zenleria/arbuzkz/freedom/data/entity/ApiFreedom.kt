/*
 * Moshi-generated model pairing two optional cashback banners; either is null when its key is
 * missing.
 */
package kz.zenleria.arbuzkz.freedom.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
data class ApiFreedom(
    val cashbackBanner: ApiCashbackBanner?,
    val thankYouCashbackBanner: ApiThankYouCashbackBanner?
)
