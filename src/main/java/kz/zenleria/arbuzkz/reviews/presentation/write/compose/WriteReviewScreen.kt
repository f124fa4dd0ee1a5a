/*
 * Builds the write-review screen from one WriteReviewState value and sends user intents back
 * through the single onAction callback. The header's back tap sends OnBackPressed and the error
 * retry sends Reload. The Data body gets onAction itself, so its fields send their own actions.
 */
package kz.zenleria.arbuzkz.reviews.presentation.write.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import kz.zenleria.arbuzkz.reviews.presentation.common.compose.Header
import kz.zenleria.arbuzkz.reviews.presentation.list.composable.ReviewsScreenLoading
import kz.zenleria.arbuzkz.reviews.presentation.write.WriteReviewsAction
import kz.zenleria.arbuzkz.reviews.presentation.write.model.WriteReviewState
import unnamed.ErrorScreen
import unnamed.StringKey
import unnamed.stringResource

/**
 * Top-level write-review screen: a column with a header, then exactly one body for Data, Error or
 * Loading. Moving to the next product fades the form out and the next one in.
 */
@Composable
fun WriteReviewScreen(
    state: WriteReviewState,
    onAction: (WriteReviewsAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first in the chain, and fillMaxSize, the white background and
    // the test tag are added after it; UI tests find the root by that tag.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(Color.White)
            .testTag("screen_write_review"),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The header sits outside the state switch, so back navigation stays available while
        // loading and after an error.
        Header(
            stringResource(StringKey.WriteReview),
            Modifier.background(Color.White),
            { onAction(WriteReviewsAction.OnBackPressed()) },
        )
        // Only the branch that matches the current state is composed. For Data,
        // navigationAnimationActive = true fades the form out, and a return to false fades it back
        // in.
        when (state) {
            is WriteReviewState.Data -> AnimatedVisibility(
                visible = !state.navigationAnimationActive,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                // The form gets the whole Data state and the callback unchanged, so it renders
                // from state and reports edits as actions.
                WriteReviewData(state, onAction)
            }

            is WriteReviewState.Error -> ErrorScreen(
                modifier = Modifier.fillMaxWidth(),
                error = stringResource(StringKey.ReviewScreenError),
                onClick = { onAction(WriteReviewsAction.Reload()) },
            )

            is WriteReviewState.Loading -> ReviewsScreenLoading()
        }
    }
}
