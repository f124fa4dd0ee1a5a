/*
 * User intents the review-writing screen sends, as one sealed hierarchy so a when over them can be
 * exhaustive.
 */
package kz.zenleria.arbuzkz.reviews.presentation.write

import kz.zenleria.arbuzkz.reviews.presentation.dvo.PhotoDVO
import unnamed.OrderSuccessScope

sealed class WriteReviewsAction : OrderSuccessScope {

    class OnBackPressed : WriteReviewsAction()

    class Reload : WriteReviewsAction()

    class SkipReview : WriteReviewsAction()

    class NavigateToPublicationRules : WriteReviewsAction()

    class RatingChanged(val rating: Int) : WriteReviewsAction()

    class ReviewTextChanged(val text: String) : WriteReviewsAction()

    /**
     * The handler adds these to the current photos and throws when the total exceeds
     * REVIEW_MAX_PHOTOS.
     */
    class PhotosSelected(val photos: List<PhotoDVO.LocallyChoosed>) : WriteReviewsAction()

    class RemovePhoto(val index: Int) : WriteReviewsAction()

    /**
     * Retry replaces this entry with a LocallyChoosed built from its file.
     */
    class RetryPhotoUpload(val photoDVO: PhotoDVO.Error) : WriteReviewsAction()

    class AddPhoto : WriteReviewsAction()

    class ViewPhoto(val photoDVO: PhotoDVO?) : WriteReviewsAction()

    class SubmitReviewForm : WriteReviewsAction()
}
