/*
 * Shows SuccessReviewOverlay with the incoming composer and a zero argument; the visibility scope
 * and the changed flags are never read.
 */
package kz.zenleria.arbuzkz.reviews.presentation.write.compose

import androidx.compose.runtime.Composer
import androidx.compose.animation.AnimatedVisibilityScope

internal object WriteReviewDataLambda1 : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(
        scope: AnimatedVisibilityScope,
        composer: Composer?,
        changed: Int
    ) {
        SuccessReviewOverlay(
            composer,
            0,
        )
    }
}
