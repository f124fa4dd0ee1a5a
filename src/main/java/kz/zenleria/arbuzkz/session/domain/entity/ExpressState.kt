package kz.zenleria.arbuzkz.session.domain.entity

/**
 * value is the reason string (the values of ECommerceEvent.ReasonType HIGH_DEMAND and SCHEDULE);
 * NON_EXPRESS carries none.
 */
enum class ExpressState(val value: String?) {
    OVERLOADED("high_demand"),
    NIGHT_UNAVAILABLE("schedule"),
    AVAILABLE("available"),
    NON_EXPRESS(null),
}
