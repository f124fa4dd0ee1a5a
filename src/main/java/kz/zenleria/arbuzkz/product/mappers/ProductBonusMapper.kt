/*
 * Builds a ProductBonus from API bonus data only when both friends-related values are present, and
 * returns null otherwise.
 */
package kz.zenleria.arbuzkz.product.mappers

import kz.zenleria.arbuzkz.product.data.ApiBonus
import kz.zenleria.arbuzkz.product.entity.ProductBonus

class ProductBonusMapper {
    fun toProductBonus(apiBonus: ApiBonus?): ProductBonus? {
        apiBonus?.let {
            // If either friends field is missing, the whole bonus is dropped even when default
            // cashback values exist; missing default values become zero.
            if (apiBonus.friendsCashbackPercent != null && apiBonus.friendsBonusAmount != null) {
                return ProductBonus(
                    defaultBonusInPercent = apiBonus.defaultCashbackPercent ?: 0,
                    defaultBonusAmount = apiBonus.defaultBonusAmount ?: 0.0,
                    friendsBonusInPercent = apiBonus.friendsCashbackPercent ?: 0,
                    friendsBonusAmount = apiBonus.friendsBonusAmount ?: 0.0
                )
            }
        }
        return null
    }
}
