/*
 * Merges picked photos into the form state under the photo limit, then starts savePhoto for each;
 * the state update comes first, so every picked photo is listed before its save starts.
 */
package kz.zenleria.arbuzkz.reviews.presentation.write

import kz.zenleria.arbuzkz.reviews.presentation.dvo.PhotoDVO
import kz.zenleria.arbuzkz.reviews.presentation.write.model.updateDataValue
import kotlinx.coroutines.CoroutineScope
import unnamed.ListUtils

internal class WriteReviewViewModelOnPhotosSelectedClosure(
    private val action: WriteReviewsAction.PhotosSelected,
    private val viewModel: WriteReviewViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // An empty pick changes nothing.
        if (action.photos.isEmpty()) return
        viewModel._state.updateDataValue { data ->
            val newPhotos: List<PhotoDVO> =
                ListUtils.concat(action.photos, data.photos)
            // error() throws IllegalStateException: 3 existing plus 3 picked makes 6, which aborts
            // before any save.
            if (newPhotos.size > REVIEW_MAX_PHOTOS) error("Загрузите до 5 фотографий")
            data.copy(
                photos = ListUtils.takeFirst(newPhotos, REVIEW_MAX_PHOTOS),
            )
        }

        action.photos.forEach { choosed ->
            viewModel.savePhoto(choosed)
        }
    }
}
