/*
 * Lists the one-shot events the card-selection view model sends to its screen.
 */
package kz.zenleria.arbuzkz.subscription.presentation.cardselection

import kz.zenleria.arbuzkz.order.payment.card.data.model.PayBoxUrl

sealed interface CardSelectionEvent {

    object CardSelected : CardSelectionEvent

    class NewCardSelected(val url: PayBoxUrl) : CardSelectionEvent

    class Error(val cause: Exception) : CardSelectionEvent

    /**
     * The bottom sheet uses this as its initial event.
     */
    object Idle : CardSelectionEvent
}
