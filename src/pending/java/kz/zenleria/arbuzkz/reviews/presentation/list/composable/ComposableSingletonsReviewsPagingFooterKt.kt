/*
 * Holds one composable lambda that draws the "no reviews" text in the body style, centered
 * horizontally within a column scope. It first works out whether its scope changed, and it skips
 * the body when nothing changed and the composer allows skipping.
 */
package kz.zenleria.arbuzkz.reviews.presentation.list.composable

import unnamed.AlignmentCompanion
import unnamed.ColumnLayoutScope
import androidx.compose.runtime.Composer
import unnamed.ComposeUtils
import unnamed.ModifierCompanion
import unnamed.RateTextKeys
import unnamed.RestartableLambda
import unnamed.StringResources
import unnamed.TextComposable

object ComposableSingletonsReviewsPagingFooterKt {
    internal var lambda_1: Function3 = RestartableLambda(
        lambda@{ scope: ColumnLayoutScope, nl: Composer?, i: Int ->
            var i = i
            // When the caller's flags say nothing about the scope (i and 14 is 0), the composer is
            // asked, and 4 (changed) or 2 (unchanged) is merged in; this is why the parameter is
            // copied into a mutable i.
            if ((i and 14) == 0) {
                i = i or (if ((nl as Composer).changed(scope)) 4 else 2)
            }
            // For example, i = 18 gives 18 and may skip, while i = 20, with the scope changed,
            // gives 16 and runs the body.
            if ((i and 91) == 18) {
                val sl = nl as Composer
                if (sl.skipping) {
                    sl.skipToGroupEnd()
                    return@lambda
                }
            }
            val modifier = scope.align(
                androidx.compose.foundation.layout.a.j(ModifierCompanion.INSTANCE, 16f),
                AlignmentCompanion.centerHorizontally
            )
            val typography = ComposeUtils.textStyles()
            TextComposable.Text(
                StringResources.getString(
                    RateTextKeys.NoReviews,
                    (arrayOfNulls<Any>(0)),
                    nl
                ),
                modifier,
                0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                typography.bodyText,
                nl,
                0, 0, 65532
            )
        },
        1257335989,
        false
    )
}
