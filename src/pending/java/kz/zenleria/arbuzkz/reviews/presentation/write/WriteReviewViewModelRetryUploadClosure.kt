/*
 * Retries a failed photo upload: swaps the Error entry in the form state for a new LocallyChoosed
 * holding the same file, then saves that new entry.
 */
package kz.zenleria.arbuzkz.reviews.presentation.write

import kz.zenleria.arbuzkz.reviews.presentation.dvo.PhotoDVO
import kz.zenleria.arbuzkz.reviews.presentation.write.model.updateDataValue
import kotlinx.coroutines.CoroutineScope
import unnamed.ImageUrlBuilder

internal class WriteReviewViewModelRetryUploadClosure(
    private val upload: WriteReviewsAction.RetryPhotoUpload,
    private val viewModel: WriteReviewViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val photoDVO = PhotoDVO.LocallyChoosed(upload.photoDVO.photoFile)
        viewModel._state.updateDataValue { data ->
            data.copy(
                photos = ImageUrlBuilder.replaceItem(data.photos, upload.photoDVO, photoDVO),
            )
        }
        // The same instance that went into the list is saved, after the swap.
        viewModel.savePhoto(photoDVO)
    }
}
