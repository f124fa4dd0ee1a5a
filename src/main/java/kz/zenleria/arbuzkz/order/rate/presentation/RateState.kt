/*
 * Closed set of three singleton states; none holds data, so each is compared by identity.
 */
package kz.zenleria.arbuzkz.order.rate.presentation

sealed interface RateState {
    object SelectRate : RateState
    object SetCommentsDetails : RateState
    object Finished : RateState
}
