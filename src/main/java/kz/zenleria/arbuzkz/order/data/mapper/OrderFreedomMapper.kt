/*
 * Converts the API model to the domain OrderFreedom, turning each null string into an empty one,
 * so the domain side never sees null.
 */
package kz.zenleria.arbuzkz.order.data.mapper

import kz.zenleria.arbuzkz.checkout.domain.entity.OrderFreedom
import kz.zenleria.arbuzkz.order.data.ApiOrderFreedom

import unnamed.Mapper

object OrderFreedomMapper : Mapper<ApiOrderFreedom, OrderFreedom> {

    override fun map(source: ApiOrderFreedom): OrderFreedom {
        return OrderFreedom(
            cashbackBanner = source.cashbackBanner.orEmpty(),
            link = source.link.orEmpty()
        )
    }
}
