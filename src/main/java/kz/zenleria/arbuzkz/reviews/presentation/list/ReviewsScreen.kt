/*
 * Renders a product's reviews as a fixed header above one scrolling list made of white cards on a
 * grey background. Two inputs feed it: the state supplies the rating, whether the user may review,
 * and the user's own review, while the paging flow supplies the pages of all other reviews. The
 * screen keeps no state of its own beyond the collected paging items and the nested-scroll
 * connection. Every click leaves only as a ReviewsAction passed to onAction.
 */
package kz.zenleria.arbuzkz.reviews.presentation.list

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import kotlinx.coroutines.flow.Flow
import kz.zenleria.arbuzkz.R
import kz.zenleria.arbuzkz.product.details.presentation.UserCanReviewProductState
import kz.zenleria.arbuzkz.product.details.presentation.ui.layout.elements.ProductRating
import kz.zenleria.arbuzkz.reviews.domain.model.ProductReviews
import kz.zenleria.arbuzkz.reviews.presentation.common.compose.Header
import kz.zenleria.arbuzkz.reviews.presentation.common.compose.ProductReviewSuggestion
import kz.zenleria.arbuzkz.reviews.presentation.common.compose.ReviewItem
import kz.zenleria.arbuzkz.reviews.presentation.common.compose.ThanksForReview
import kz.zenleria.arbuzkz.reviews.presentation.list.composable.ReviewsPagingFooter
import unnamed.StringKey
import unnamed.appTypography
import unnamed.stringResource

/**
 * The reviews of one product (R1): the header with back, the rating summary, the suggestion to
 * write a review (or the thanks once written), the user's own review with its edit button, then
 * all reviews page by page with the paging footer (loading, error with retry, "no reviews").
 * Every user interaction is reported through onAction.
 */
@Composable
fun ReviewsScreen(
    state: ReviewListState,
    reviews: Flow<PagingData<ProductReviews>>,
    onAction: (ReviewsAction) -> Unit,
) {
    // Each paging item is a whole ProductReviews page holding a list of reviews, so itemCount
    // below counts pages, not single reviews.
    val reviewsLazyList = reviews.collectAsLazyPagingItems()
    // The interop connection lets this Compose tree take part in nested scrolling with a
    // surrounding View-based scrolling parent (the bottom sheet).
    val nestedScrollConnection = rememberNestedScrollInteropConnection()

    // The grey background shows only in the gaps that the cards leave through their bottom
    // padding.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFF5F5F5))
            .testTag("screen_reviews"),
    ) {
        // The header is placed outside the LazyColumn, so it stays in place while the reviews
        // scroll under it.
        Header(
            stringResource(StringKey.ReviewsTitle),
            Modifier.background(Color.White),
            { onAction(ReviewsAction.OnBackPressed) },
        )

        // Item order builds the cards: the summary card, the optional personal card, then the
        // title, the pages, the footer and the closing strip, which together look like one white
        // card.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .nestedScroll(nestedScrollConnection),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            item {
                // Padding comes before clip and background, so the 16dp gap below the card stays
                // grey. Only the bottom corners are rounded because the card joins the header
                // above it.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 16.dp)
                        .clip(RoundedCornerShape(bottomStart = 16.dp, bottomEnd = 16.dp))
                        .background(Color.White),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The summary is skipped when the average is null or empty, so the card may
                    // hold only the suggestion or nothing at all.
                    if (!state.rating.ratingsAverage.isNullOrEmpty()) {
                        ProductRating(state.rating, Modifier.padding(16.dp))
                    }
                    // CanReview shows the suggestion and passes the value it reports into
                    // WriteReviewClicked. ThanksForReview shows the thanks, and any other state
                    // adds nothing to the card.
                    when (state.userCanReviewProduct) {
                        is UserCanReviewProductState.CanReview -> ProductReviewSuggestion(
                            Modifier
                                .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp)
                                .fillMaxWidth(),
                            { onAction(ReviewsAction.WriteReviewClicked(it)) },
                        )

                        is UserCanReviewProductState.ThanksForReview -> ThanksForReview()
                        else -> Unit
                    }
                }
            }

            // The user's own review, with the button that opens it for editing.
            val personalReview = state.personalReview
            // Copying the property into a local val lets this null check smart-cast it for
            // ReviewItem inside the item lambda.
            if (personalReview != null) {
                item {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 16.dp)
                            .clip(RoundedCornerShape(16.dp))
                            .background(Color.White),
                    ) {
                        // The weight on the title takes all the free width, which pushes the edit
                        // image to the end of the row.
                        Row(
                            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Text(
                                text = stringResource(StringKey.YourReview),
                                modifier = Modifier.weight(1f),
                                style = appTypography().title,
                            )
                            // Each click reports a new OnEditUserReviewClick built with its
                            // default arguments. The test tag lets UI tests find this button.
                            Image(
                                painter = painterResource(R.drawable.edit_rounded_button),
                                contentDescription = null,
                                modifier = Modifier
                                    .clickable { onAction(ReviewsAction.OnEditUserReviewClick()) }
                                    .testTag("button_edit_review"),
                            )
                        }
                        HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp), color = Color(0xFFF2F2F2))
                        ReviewItem(review = personalReview)
                    }
                }
            }

            // The padding comes after the background, so the space around the title stays white.
            // The rounded top corners open the card that the final strip closes.
            item {
                Text(
                    text = stringResource(StringKey.AllReviews),
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                        .background(Color.White)
                        .padding(16.dp),
                    style = appTypography().title,
                )
            }

            // Reading reviewsLazyList[index] also tells paging which position is shown, and that
            // is how the next pages get loaded. For example, with 3 pages and 2 reviews on the
            // last, every review on pages 0 and 1 gets a divider, and on page 2 only the first one
            // does.
            items(count = reviewsLazyList.itemCount) { index ->
                val page = reviewsLazyList[index]
                Column(modifier = Modifier.fillMaxWidth().background(Color.White)) {
                    // A page that is not loaded yet comes back null and draws as an empty white
                    // column.
                    val pageReviews = page?.productReviews.orEmpty()
                    pageReviews.forEachIndexed { i, review ->
                        // Every review but the very last one gets a divider under it.
                        ReviewItem(
                            review = review,
                            showDivider = i != pageReviews.lastIndex || index != reviewsLazyList.itemCount - 1,
                        )
                    }
                }
            }

            item {
                // The footer receives the whole paging items object so it can read their load
                // states and retry. Being the last item before the strip, it appears only after
                // every loaded page.
                ReviewsPagingFooter(reviewsLazyList)
            }

            item {
                // A white strip with its bottom corners rounded closes the card of reviews.
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(bottomStart = 16.dp, bottomEnd = 16.dp))
                        .background(Color.White)
                        .height(20.dp),
                )
            }
        }
    }
}
