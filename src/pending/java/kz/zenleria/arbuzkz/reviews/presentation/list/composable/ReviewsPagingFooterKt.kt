package kz.zenleria.arbuzkz.reviews.presentation.list.composable

import kz.zenleria.arbuzkz.home.presentation.ui.page.loading.PageLoading
import kz.zenleria.arbuzkz.home.presentation.ui.page.loading.PageLoadingError
import kz.zenleria.arbuzkz.product.details.presentation.ui.RoundedCardContainer

import unnamed.BrushKt
import unnamed.ColorPalette2
import unnamed.ColorUtils
import unnamed.Composer
import unnamed.ComposerImpl
import unnamed.ComposeUtils
import unnamed.ErrorState
import unnamed.LoadingState
import unnamed.ModifierCompanion
import unnamed.PagingItems

/**
 * Footer below the review list. Loading takes priority over error, and error over the empty card,
 * so a failed append that is retried shows the spinner again.
 */
fun ReviewsPagingFooter(
    reviewsLazyList: PagingItems,
    nl: Composer?,
    i: Int
) {
    val sl = nl as ComposerImpl
    sl.startRestartGroup(2117397700)
    var changed = i
    // When the caller gave no change info for reviewsLazyList, compare it here: 4 means changed, 2
    // means unchanged.
    if ((i and 14) == 0) {
        changed = changed or (if (sl.changed(reviewsLazyList)) 4 else 2)
    }
    // Skip only when the list is unchanged and the composer allows skipping.
    if ((changed and 11) == 2 && sl.skipping) {
        sl.skipToGroupEnd()
    } else {
        // The loading flag counts both the append and the prepend states. The refresh state is
        // never checked here.
        val isAppending = reviewsLazyList.loadStates().append is LoadingState
        val isLoading = isAppending || reviewsLazyList.loadStates().prepend is LoadingState

        val isError = (reviewsLazyList.loadStates().append is ErrorState) ||
            (reviewsLazyList.loadStates().prepend is ErrorState)

        if (isLoading) {
            sl.startReplaceGroup(287876313)
            // With no items loaded yet, the full-screen skeleton replaces a small spinner, so the
            // first page does not appear as an empty footer.
            ReviewsLoadingItem(
                isFullScreen = reviewsLazyList.itemCount() == 0,
                nl = sl,
                0
            )
            sl.end(false)
        } else if (isError) {
            sl.startReplaceGroup(287880327)
            PageLoadingError(
                null, null,
                null, reviewsLazyList::retry,
                sl,
                0, 7
            )
            sl.end(false)
        } else if (reviewsLazyList.itemCount() == 0) {
            sl.startReplaceGroup(287884465)
            // The empty-state card is full width and at least 200 tall.
            RoundedCardContainer(
                androidx.compose.foundation.layout.c.d(
                    androidx.compose.foundation.layout.c.g(ModifierCompanion.INSTANCE, 200f, 0.0f, 2),
                    1.0f
                ),
                ComposableSingletonsReviewsPagingFooterKt.lambda_1,
                sl, 54, 0
            )
            sl.end(false)
        } else {
            // The empty replace group keeps group keys stable when the footer draws nothing.
            sl.startReplaceGroup(334891475)
            sl.end(false)
        }
    }
    val endRestartGroup = sl.endRestartGroup()
    if (endRestartGroup != null) {
        // On recomposition this function runs again with the same list. Setting bit 1 forces the
        // call so the change flags are recomputed.
        endRestartGroup.block = { nl2: Composer?, i2: Int ->
            ReviewsPagingFooter(reviewsLazyList, nl2, ComposeUtils.updateChangedFlags(i or 1))
            Unit
        }
    }
}

/**
 * Shows a loading indicator. A full-screen skeleton 250 tall is used when nothing is shown yet,
 * otherwise an inline page spinner.
 */
fun ReviewsLoadingItem(
    isFullScreen: Boolean,
    nl: Composer?,
    i: Int
) {
    val sl = nl as ComposerImpl
    sl.startRestartGroup(1310619758)
    var changed = i
    if ((i and 14) == 0) {
        changed = changed or (if (sl.changed(isFullScreen)) 4 else 2)
    }
    if ((changed and 11) == 2 && sl.skipping) {
        sl.skipToGroupEnd()
    } else {
        val paddingModifier = ModifierCompanion.INSTANCE
        if (isFullScreen) {
            sl.startReplaceGroup(-1064119828)
            ReviewsScreenLoading(
                androidx.compose.foundation.layout.c.e(
                    androidx.compose.foundation.layout.c.d(
                        paddingModifier,
                        1.0f
                    ),
                    250f
                ),
                sl, 6, 0
            )
            sl.end(false)
        } else {
            sl.startReplaceGroup(-1063971896)
            // Only the third palette color, d2, is kept; it becomes the spinner background.
            ColorUtils.color(4294967295L)
            ColorUtils.color(4294769916L)
            val d2 = ColorUtils.color(4294309365L)
            ColorUtils.color(4293322470L)
            ColorUtils.color(4290624957L)
            ColorUtils.color(4286743170L)
            ColorUtils.color(4287731353L)
            ColorUtils.color(4283387727L)
            ColorUtils.color(4281545523L)
            ColorUtils.color(4294967295L)
            ColorUtils.color(4278190080L)
            ColorUtils.color(4294376695L)
            ColorUtils.color(4293851887L)
            ColorUtils.color(4292145878L)
            ColorUtils.color(4289324204L)
            ColorUtils.color(4285058158L)
            ColorUtils.color(4283681114L)
            ColorUtils.color(4282292035L)
            ColorUtils.color(4280902957L)
            ColorUtils.color(4279843867L)
            ColorUtils.color(4294966255L)
            ColorUtils.color(4294966255L)
            ColorUtils.color(4294964438L)
            ColorUtils.color(4294896046L)
            ColorUtils.color(4294494543L)
            ColorUtils.color(4294890338L)
            ColorUtils.color(4293963310L)
            ColorUtils.color(4286540081L)
            ColorUtils.color(4283252765L)
            ColorUtils.color(4287661567L)
            ColorUtils.color(4294339824L)
            ColorUtils.color(4291922164L)
            ColorUtils.color(4292467161L)
            ColorUtils.color(4293388287L)
            ColorUtils.color(4280163870L)
            ColorUtils.color(4294278464L)
            ColorUtils.color(4294788152L)
            ColorUtils.color(4294788152L)
            ColorUtils.color(4278601810L)
            BrushKt.linearGradient(
                4279551579L, 4290891865L, 1295793219
            )
            BrushKt.radialGradient(
                440846560,
                441636984,
                4278414265L
            )
            ColorUtils.color(4278240639L)
            PageLoading(
                androidx.compose.foundation.a.b(
                    paddingModifier,
                    d2,
                    ColorPalette2.rectangleShape
                ),
                null,
                sl, 0, 2
            )
            sl.end(false)
        }
    }
    val endRestartGroup = sl.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.block = { nl2: Composer?, i2: Int ->
            ReviewsLoadingItem(
                isFullScreen,
                nl2,
                ComposeUtils.updateChangedFlags(i or 1)
            )
            Unit
        }
    }
}
