/*
 * Converts stored discount preferences into the domain Discount entity, copying each field across
 * unchanged.
 */
package kz.zenleria.arbuzkz.home.data.repository

import kz.zenleria.arbuzkz.DiscountPreferences
import kz.zenleria.arbuzkz.home.domain.entity.Discount

object DiscountMapper {

    /**
     * Callers need DiscountMapper in scope to use this extension, e.g. through
     * with(DiscountMapper).
     */
    fun DiscountPreferences.map(): Discount {
        // Named arguments keep this mapping independent of the order of Discount's constructor
        // parameters.
        return Discount(
            promocode = this.promocode,
            active = this.active,
            type = this.type,
            discountType = this.discountType,
            value = this.value,
            minOrderAmount = this.minOrderAmount,
            reason = this.reason,
            subscriptionTypeId = this.subscriptionTypeId,
            subscriptionPlanId = this.subscriptionPlanId,
        )
    }

}
