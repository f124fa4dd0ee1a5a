/*
 * Lazily rewrites a sequence of shipping dates using the Express state, changing only today's
 * entry and passing every other date through unchanged. Nothing runs until the caller iterates the
 * returned sequence.
 */
package kz.zenleria.arbuzkz.checkout.domain.usecase

import kz.zenleria.arbuzkz.checkout.domain.entity.ShippingDate
import kz.zenleria.arbuzkz.session.domain.entity.Express

fun Sequence<ShippingDate>.putExpressPeriod(
    express: Express,
    isPolygonNearby: Boolean = false,
    isScooter: Boolean = false,
): Sequence<ShippingDate> {
    return map { date ->
        if (!date.isToday()) {
            date
        } else {
            // Today gets the express period when it is missing and no polygon is nearby
            if (express.isExpressAvailablePolygon) {
                if (!date.periods.any { it.id == express.period.id }
                    && !isPolygonNearby
                ) {
                    // For example, today has periods [A], the express period is B, the polygon is
                    // available and none is nearby: the result is [A, B] and the scooter branch is
                    // skipped.
                    return@map date.copy(
                        periods = date.periods + listOf(express.period)
                    )
                }
            }
            // Reached only when the polygon branch did not return. Scooter appends the express
            // period without checking its id.
            if (isScooter) {
                date.copy(periods = date.periods + listOf(express.period))
            } else {
                date.copy(periods = date.periods)
            }
        }
    }
}

fun Sequence<ShippingDate>.setTodayActiveIfExpressActive(
    express: Express,
): Sequence<ShippingDate> {
    return map { date ->
        if (!date.isToday()) return@map date
        // Equivalent to isActive || isExpressAvailablePolygon: an active day stays active, and an
        // inactive day is switched on only by express availability.
        date.copy(
            isActive = (!date.isActive && express.isExpressAvailablePolygon) ||
                    date.isActive
        )
    }
}
