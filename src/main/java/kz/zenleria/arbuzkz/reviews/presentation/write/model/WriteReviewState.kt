/*
 * Describes the write-review screen as Loading, an Error with its message, or Data holding the
 * form: product info, rating, review text with its word-count label, photos and flags for the
 * button, thanks message and navigation animation.
 */
package kz.zenleria.arbuzkz.reviews.presentation.write.model

import kz.zenleria.arbuzkz.reviews.presentation.dvo.PhotoDVO
import kz.zenleria.arbuzkz.reviews.presentation.write.getWordCountLabel

sealed class WriteReviewState {
    /**
     * Loading is a plain class, so two separate instances never compare equal.
     */
    class Loading : WriteReviewState()

    /**
     * Every field except productId has a default, so a new Data or a copy only needs to name the
     * fields it changes.
     */
    data class Data(
        val productId: String,
        val productPicture: String? = null,
        val productTitle: String? = null,
        val isSkippable: Boolean = true,
        val rating: Int? = null,
        val ratingErrorVisible: Boolean = false,
        val reviewText: String = "",
        val wordCountLabel: String = getWordCountLabel(""),
        val isWordCountExceeded: Boolean = false,
        val writeReviewRulesEnabled: Boolean = true,
        val writeReviewButtonLoading: Boolean = false,
        val thanksForReviewVisible: Boolean = false,
        val navigationAnimationActive: Boolean = false,
        val photos: List<PhotoDVO> = emptyList(),
    ) : WriteReviewState() {
        // True when everything apart from the product info still has its default value.
        val isEmpty: Boolean
            get() = this == Data(
                productId = productId,
                productPicture = productPicture,
                productTitle = productTitle,
                isSkippable = isSkippable,
            )
    }

    data class Error(val error: String) : WriteReviewState()
}
