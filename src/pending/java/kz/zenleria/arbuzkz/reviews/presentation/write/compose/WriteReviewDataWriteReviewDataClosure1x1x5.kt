/*
 * Composes one lazy-list item of the review form, the photo picker, inside a fade wrapper whose
 * visibility follows state.rating being non-null. invoke receives the item scope, the composer and
 * a change mask. When the mask and composer allow skipping, it jumps to the group end and emits
 * nothing new. Otherwise it builds a modifier, wraps the picker in a composable lambda tied to the
 * same composer, and passes both to FadeAnimatedVisibility.
 */
package kz.zenleria.arbuzkz.reviews.presentation.write.compose

import unnamed.FoundationLayoutC as c

import kz.zenleria.arbuzkz.reviews.presentation.write.WriteReviewsAction
import kz.zenleria.arbuzkz.reviews.presentation.write.compose.fields.ReviewPhotoPickerField
import kz.zenleria.arbuzkz.reviews.presentation.write.model.WriteReviewState

import unnamed.ComposeFactories
import unnamed.FadeAnimations
import androidx.compose.foundation.lazy.LazyItemScope
import unnamed.ModifierCompanion
import androidx.compose.runtime.Composer
import androidx.compose.animation.AnimatedVisibilityScope

/**
 * The state and callback are captured when the item is declared and read on every invocation.
 */
internal class WriteReviewDataWriteReviewDataClosure1x1x5(
    private val state: WriteReviewState.Data,
    private val onAction: (WriteReviewsAction) -> Unit
) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(itemScope: LazyItemScope, composer: Composer, i: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((i and 81) == 16) {
            val composerImpl = composer as Composer
            if (composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        // This modifier goes to the fade wrapper, while the picker itself receives null in its
        // modifier slot.
        val modifier = c.d(ModifierCompanion.EMPTY, 1.0f)
        // The photo picker is shown only after a rating has been chosen
        FadeAnimations.FadeAnimatedVisibility(
            state.rating != null,
            modifier,
            ComposeFactories.composableLambda(
                476883578,
                object : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
                    override fun invoke(visibilityScope: AnimatedVisibilityScope, innerComposer: Composer, innerChanged: Int) {
                        // The picker uses innerComposer, the animated content's composer, so its
                        // groups nest inside the visibility block.
                        ReviewPhotoPickerField(state, onAction, null, innerComposer, 8, 4)
                    }
                },
                composer
            ),
            composer,
            432
        )
    }
}
