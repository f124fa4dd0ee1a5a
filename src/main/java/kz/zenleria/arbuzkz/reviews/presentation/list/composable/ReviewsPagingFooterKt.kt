/*
 * Picks what is drawn after the reviews list from its paging load states: a loading indicator, an
 * error screen with retry, a "no reviews" message, or nothing. It reads the refresh, append and
 * prepend states of the given LazyPagingItems, and loading outranks error. The empty message
 * appears only when all three states are neither loading nor failed. ReviewsLoadingItem picks
 * between a full skeleton from ReviewsScreenLoading and a small spinner.
 */
package kz.zenleria.arbuzkz.reviews.presentation.list.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import kz.zenleria.arbuzkz.common.presentation.view.compose.Shimmer
import unnamed.ErrorScreen
import unnamed.StringKey
import unnamed.appTypography
import unnamed.stringResource

/**
 * The branches are checked in a fixed order, so if one direction is loading while another has
 * failed, the indicator is shown, not the error. With items present and nothing loading or failed,
 * nothing is emitted.
 */
@Composable
fun ReviewsPagingFooter(reviewsLazyList: LazyPagingItems<*>) {
    val loadStates = reviewsLazyList.loadState
    // The first page counts as loading too, so an empty list does not flash "no reviews" first.
    val isLoading = loadStates.refresh is LoadState.Loading ||
        loadStates.append is LoadState.Loading ||
        loadStates.prepend is LoadState.Loading
    // A failure in any direction counts, so a failed append after a good first page still shows
    // the error screen even though items are loaded.
    val isError = loadStates.refresh is LoadState.Error ||
        loadStates.append is LoadState.Error ||
        loadStates.prepend is LoadState.Error

    if (isLoading) {
        // With no items loaded yet, the full-screen skeleton replaces a small spinner.
        ReviewsLoadingItem(isFullScreen = reviewsLazyList.itemCount == 0)
    } else if (isError) {
        // Retry goes to LazyPagingItems.retry, which re-runs the failed loads; once a state turns
        // to Loading, the loading branch above takes over.
        ErrorScreen(
            modifier = Modifier.fillMaxWidth().background(Color.White),
            error = stringResource(StringKey.ReviewScreenError),
            onClick = reviewsLazyList::retry,
        )
    } else if (reviewsLazyList.itemCount == 0) {
        // Reached only when itemCount is 0 and no direction is loading or failed; the test tag
        // lets UI tests find this state.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 200.dp)
                .background(Color.White, RoundedCornerShape(16.dp))
                .testTag("reviews_empty"),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = stringResource(StringKey.NoReviews),
                modifier = Modifier.padding(16.dp),
                style = appTypography().body,
            )
        }
    }
}

/**
 * When true, it draws a skeleton with a fixed 250 dp height; when false, a compact spinner row.
 * The footer passes true only while the list has zero items.
 */
@Composable
fun ReviewsLoadingItem(isFullScreen: Boolean) {
    if (isFullScreen) {
        ReviewsScreenLoading(Modifier.fillMaxWidth().height(250.dp))
    } else {
        Box(
            modifier = Modifier.fillMaxWidth().background(Color(0xFFF5F5F5)).padding(16.dp),
            contentAlignment = Alignment.Center,
        ) {
            CircularProgressIndicator(color = Color(0xFF53C95A))
        }
    }
}

/** The skeleton of a reviews screen: a few shimmering review blocks. */
@Composable
fun ReviewsScreenLoading(modifier: Modifier = Modifier) {
    // The padding sits inside the caller's modifier, so with the 250 dp height from
    // ReviewsLoadingItem, 218 dp remain. Three 56 dp blocks plus two 12 dp gaps need 192 dp, so
    // they fit.
    Column(
        modifier = modifier.padding(16.dp).testTag("reviews_loading"),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        repeat(3) {
            Shimmer(modifier = Modifier.fillMaxWidth().height(56.dp))
        }
    }
}
