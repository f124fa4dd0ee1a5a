/*
 * One-off outcomes from the view model. Idle is emitted after the UI reports it has handled an
 * event.
 */
package kz.zenleria.arbuzkz.order.rate.presentation

import kz.zenleria.arbuzkz.order.rate.domain.entity.UserRateData

sealed class RateEvent {

    object Idle : RateEvent()
    object Finished : RateEvent()
    class Error(val cause: Exception) : RateEvent()
    class CommentOpened(val data: UserRateData) : RateEvent()
}
