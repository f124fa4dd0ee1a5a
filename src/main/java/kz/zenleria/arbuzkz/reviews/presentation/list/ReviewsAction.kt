/*
 * Reviews screen events, typed as MainScaffoldAction. WriteReviewClicked carries an optional
 * rating, which is null when none is given.
 */
package kz.zenleria.arbuzkz.reviews.presentation.list

import unnamed.MainScaffoldAction

sealed class ReviewsAction: MainScaffoldAction {

    data class WriteReviewClicked(val rating: Int?): ReviewsAction()

    class OnReloadReviewsClick : ReviewsAction()

    class OnEditUserReviewClick : ReviewsAction()

    data object OnBackPressed : ReviewsAction()
}
