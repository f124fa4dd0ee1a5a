package kz.zenleria.arbuzkz.reviews.presentation.startMultiReview

import unnamed.UiAction

/** What the "rate your recent purchases" sheet sends to its view model. */
sealed class StartReviewMultipleProductsAction : UiAction {
    /** The sheet was dismissed or swiped away: the offer is closed on the server (once). */
    class onCloseDialog : StartReviewMultipleProductsAction()

    /** "Remind me later": only the sheet closes, the offer comes back. */
    class onRemindLaterClick : StartReviewMultipleProductsAction()

    /** "Rate": the review flow over the unrated products opens. */
    class onStartRateClick : StartReviewMultipleProductsAction()
}
