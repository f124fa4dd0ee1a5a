/*
 * Passes a photo file straight to the repository's save call and returns its Result<String>
 * unchanged.
 */
package kz.zenleria.arbuzkz.reviews.domain.usecase

import java.io.File
import kz.zenleria.arbuzkz.reviews.domain.repository.ReviewsRepository

class SavePhotoForReviewAndGetURLUseCase(val repository: ReviewsRepository) {

    suspend operator fun invoke(file: File): Result<String> = repository.savePhotoForReview(photo = file)
}
