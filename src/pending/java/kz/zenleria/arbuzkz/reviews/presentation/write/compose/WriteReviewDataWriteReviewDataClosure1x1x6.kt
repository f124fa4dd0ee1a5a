/*
 * Composes the comment-field item of the review form in a fade wrapper that is visible only while
 * state.rating is non-null, for example hidden until the first star is picked. The change mask and
 * composer decide first whether the whole item can be skipped. When it cannot be skipped, the text
 * field is wrapped as a composable lambda on the current composer and passed to
 * FadeAnimatedVisibility together with a modifier built here.
 */
package kz.zenleria.arbuzkz.reviews.presentation.write.compose

import unnamed.FoundationLayoutC as c

import kz.zenleria.arbuzkz.reviews.presentation.write.WriteReviewsAction
import kz.zenleria.arbuzkz.reviews.presentation.write.compose.fields.ReviewCommentTextField
import kz.zenleria.arbuzkz.reviews.presentation.write.model.WriteReviewState

import unnamed.ComposeFactories
import unnamed.FadeAnimations
import androidx.compose.foundation.lazy.LazyItemScope
import unnamed.ModifierCompanion
import androidx.compose.runtime.Composer
import androidx.compose.animation.AnimatedVisibilityScope

/**
 * The captured Data state supplies both the visibility condition and the field's contents.
 */
internal class WriteReviewDataWriteReviewDataClosure1x1x6(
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
        // The modifier sizes the fade wrapper, and the text field gets null for its own modifier.
        val modifier = c.d(ModifierCompanion.EMPTY, 1.0f)
        // The comment field is shown only after a rating has been chosen
        FadeAnimations.FadeAnimatedVisibility(
            state.rating != null,
            modifier,
            ComposeFactories.composableLambda(
                -1753565860,
                object : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
                    override fun invoke(visibilityScope: AnimatedVisibilityScope, innerComposer: Composer, innerChanged: Int) {
                        // Composing with innerComposer keeps the field's groups inside the
                        // animated block, so they come and go with the fade.
                        ReviewCommentTextField(state, onAction, null, innerComposer, 8, 4)
                    }
                },
                composer
            ),
            composer,
            432
        )
    }
}
