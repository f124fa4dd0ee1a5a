/*
 * Lists why express delivery is unavailable, and each value maps to one analytics reason type.
 */
package kz.zenleria.arbuzkz.home.presentation.bottomsheets

enum class ExpressNotAvailableReason {
    NIGHT_TIME,
    HIGH_DEMAND
}
