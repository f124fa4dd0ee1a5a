/*
 * Models the write-review screen as either the form's current values or a failure carrying its
 * Throwable.
 */
package kz.zenleria.arbuzkz.reviews.presentation.write

import unnamed.WriteReviewAlert

sealed class WriteReviewState {
    /**
     * Defaults describe an untouched form: rating 0, empty text, no alert, rules enabled, button
     * not loading.
     */
    data class Data(
        val rating: Int = 0,
        val ratingErrorVisible: Boolean = false,
        val reviewText: String = "",
        val wordCountLabel: String = wordCountText(0, 1000),
        val isWordCountExceeded: Boolean = false,
        val alertToShow: WriteReviewAlert? = null,
        val writeReviewRulesEnabled: Boolean = true,
        val writeReviewButtonLoading: Boolean = false,
    ) : WriteReviewState()

    data class Error(val error: Throwable) : WriteReviewState()
}
