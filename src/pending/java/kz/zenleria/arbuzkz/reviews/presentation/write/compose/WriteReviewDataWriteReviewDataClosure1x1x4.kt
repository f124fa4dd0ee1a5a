package kz.zenleria.arbuzkz.reviews.presentation.write.compose

import kz.zenleria.arbuzkz.reviews.presentation.write.WriteReviewsAction
import kz.zenleria.arbuzkz.reviews.presentation.write.compose.fields.ReviewRatingPicker
import kz.zenleria.arbuzkz.reviews.presentation.write.model.WriteReviewState

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

/**
 * Lazy-list item that draws the rating picker for the current Data state; onAction receives every
 * rating change.
 */
internal class WriteReviewDataWriteReviewDataClosure1x1x4(
    private val state: WriteReviewState.Data,
    private val onAction: (WriteReviewsAction) -> Unit
) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(itemScope: LazyItemScope, composer: Composer, i: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((i and 81) == 16) {
            // The cast holds only while every composer passed in is a Composer; any other
            // type throws ClassCastException here.
            val composerImpl = composer as Composer
            if (composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        // Trailing 4 marks the modifier argument as defaulted, so the null is never used as a
        // modifier.
        ReviewRatingPicker(state, onAction, null, composer, 8, 4)
    }
}
