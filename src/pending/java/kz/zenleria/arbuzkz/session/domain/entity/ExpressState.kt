package kz.zenleria.arbuzkz.session.domain.entity

import kz.zenleria.arbuzkz.analytics.ECommerceEvent.ReasonType

/**
 * value is the reason string; NON_EXPRESS carries none.
 */
enum class ExpressState(val value: String?) {
    OVERLOADED(ReasonType.HIGH_DEMAND.value),
    NIGHT_UNAVAILABLE(ReasonType.SCHEDULE.value),
    AVAILABLE("available"),
    NON_EXPRESS(null),
}
