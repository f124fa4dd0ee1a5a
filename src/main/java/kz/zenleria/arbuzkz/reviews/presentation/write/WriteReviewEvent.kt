/*
 * Events the write-review screen handles once: opening the photo picker or viewing a chosen photo.
 */
package kz.zenleria.arbuzkz.reviews.presentation.write

import kz.zenleria.arbuzkz.reviews.presentation.dvo.PhotoDVO
import unnamed.UiEvent

sealed class WriteReviewEvent : UiEvent {

    class OpenPhotoSelector : WriteReviewEvent()

    class ViewPhoto(
        val photoDVO: PhotoDVO,
    ) : WriteReviewEvent()
}
