package kz.zenleria.arbuzkz.core.network.model.request

import com.squareup.moshi.JsonClass

/**
 * Запрос добавления подарка в корзину
 * @param giftBundleCode код подарка
 */
@JsonClass(generateAdapter = true)
data class BundleToBasket(
    val giftBundleCode:String
)
