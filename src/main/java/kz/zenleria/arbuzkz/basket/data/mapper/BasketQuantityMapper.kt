/*
 * Turns an API list response of basket quantity records into domain basket quantity items, one per
 * record, keeping the order of the response's data list.
 */
package kz.zenleria.arbuzkz.basket.data.mapper

import kz.melvono.core.data.api.ApiListData
import kz.zenleria.arbuzkz.basket.data.entity.BasketQuantityItemModel
import kz.zenleria.arbuzkz.basket.domain.entity.BasketQuantityItem
import unnamed.Mapper

class BasketQuantityMapper : Mapper<ApiListData<BasketQuantityItemModel>, List<BasketQuantityItem>> {

    override fun map(source: ApiListData<BasketQuantityItemModel>): List<BasketQuantityItem> {
        // An empty data list gives an empty result; id, quantity and message are passed by
        // position, so they must follow the constructor's parameter order.
        return source.data.map { item ->
            BasketQuantityItem(
                item.id,
                item.quantity,
                item.message
            )
        }
    }
}
