package kz.zenleria.arbuzkz.reviews.presentation.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList

import kz.zenleria.arbuzkz.product.details.presentation.ui.layout.elements.ProductRating
import kz.zenleria.arbuzkz.reviews.domain.model.UserReview
import kz.zenleria.arbuzkz.reviews.presentation.common.compose.Header
import kz.zenleria.arbuzkz.reviews.presentation.common.compose.ProductReviewSuggestion

import unnamed.Strings

/**
 * Renders the loaded state of the reviews list. Every user interaction is reported through
 * onAction, and this composable keeps no state of its own beyond the scroll connection.
 */
@Composable
fun ReviewsScreen(state: ReviewListState.Data, onAction: (ReviewsAction) -> Unit) {
    // The interop connection lets this Compose tree take part in nested scrolling with a
    // surrounding View-based scrolling parent. It is remembered so that the same connection
    // survives recomposition.
    val nestedScrollConnection = rememberNestedScrollInteropConnection()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ZenleriaTheme.colors.background)
            .nestedScroll(nestedScrollConnection),
    ) {
        Header(
            stringResource(Strings.ReviewsTitle),
            { onAction(ReviewsAction.OnBackPressed) },
        )

        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // This first item is always present, even when it contains no rating, thank-you text
            // or suggestion.
            item {
                Column(
                    modifier = Modifier.wrapContentHeight(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // A rating counts as empty when its average text is null or "". The rating
                    // block and the divider that follows it are both gated on this flag, so a
                    // divider never appears without a rating above it.
                    val emptyRating =
                        state.rating.ratingsAverage.isNullOrEmpty()
                    if (!emptyRating) {
                        ProductRating(state.rating)
                    }

                    // A review that was just submitted takes priority over the suggestion to write
                    // one. When both flags are true, only the thank-you text is shown.
                    if (state.isJustReviewedByUser) {
                        if (!emptyRating) {
                            Divider(
                                modifier = Modifier.width(240.dp),
                            )
                        }

                        Text(
                            modifier = Modifier
                                .padding(vertical = 18.dp),
                            text = stringResource(Strings.ThankYouForReview),
                            style = ZenleriaTheme.typography.bodyRegularLarge.copy(
                                color = ZenleriaTheme.colors.primary,
                                fontWeight = FontWeight.SemiBold,
                            ),
                        )
                    } else if (state.userCanReviewProduct) {
                        // Unlike the thank-you branch, this divider is not gated on emptyRating.
                        // It is drawn even when no rating block sits above it.
                        Divider(
                            modifier = Modifier.width(240.dp),
                        )

                        ProductReviewSuggestion(
                            Modifier
                                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 24.dp)
                                .fillMaxWidth(),
                            { onAction(ReviewsAction.WriteReviewClicked(it)) },
                        )
                    }
                }
            }

            // The user-review section is left out entirely when the list is empty, so no empty
            // padded column is added.
            if (state.reviewsData.userReviews.isNotEmpty()) {
                item {
                    // This inner column attaches the same nested scroll connection as the outer
                    // column, so one interop connection is shared by two nested scroll modifiers.
                    Column(
                        modifier = Modifier
                            .padding(start = 16.dp, end = 16.dp)
                            .nestedScroll(nestedScrollConnection),
                    ) {
                        // All of the user's own reviews render inside this single lazy item, so
                        // they are composed together rather than lazily, and the divider logic can
                        // rely on indexes within one loop.
                        state.reviewsData.userReviews.forEachIndexed { i, userReview ->
                            UserReviewCard(
                                userReview = userReview,
                                onUserReviewCardClick = { review ->
                                    onAction(
                                        ReviewsAction.UserReviewCardClicked(
                                            review = review,
                                        ),
                                    )
                                },
                                onHelpfulClick = { review ->
                                    onAction(
                                        ReviewsAction.SetHelpfulClicked(
                                            id = review.id.toString(),
                                            isPositive = true,
                                        ),
                                    )
                                },
                                onUnhelpfulClick = { review ->
                                    onAction(
                                        ReviewsAction.SetHelpfulClicked(
                                            id = review.id.toString(),
                                            isPositive = false,
                                        ),
                                    )
                                },
                                onReplyClick = { reply ->
                                    onAction(
                                        ReviewsAction.UserReviewReplyClicked(reply = reply),
                                    )
                                },
                            )

                            // Draws a divider only between consecutive user reviews, never after
                            // the last one. With 3 reviews (size 3), i = 0 and i = 1 get a divider
                            // and i = 2 does not.
                            if (i < state.reviewsData.userReviews.size - 1) {
                                Divider(
                                    modifier = Modifier
                                        .padding(vertical = 16.dp)
                                        .width(206.dp),
                                )
                            }
                        }
                    }
                }
            }

            // The header, the reviews and the bottom spacer all depend on productReviews being
            // non-empty. With no product reviews, none of them is added.
            if (state.reviewsData.productReviews.isNotEmpty()) {
                item {
                    Divider(
                        modifier = Modifier
                            .fillMaxWidth(),
                    )

                    Text(
                        modifier = Modifier
                            .padding(start = 0.dp, top = 16.dp, end = 16.dp),
                        text = stringResource(Strings.ReviewsCustomerReviews),
                        style = ZenleriaTheme.typography.bodyMedium,
                    )
                }

                // Each product review is its own lazy item, so long lists compose on demand. The
                // index argument is ignored.
                itemsIndexed(state.reviewsData.productReviews) { _, userReview ->
                    UserReviewCard(
                        userReview = userReview,
                        canAnswer = state.canAnswerProductReviews,
                        modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                    )
                }

                item {
                    // Adds 24dp of space after the last product review at the bottom of the list.
                    Spacer(modifier = Modifier.height(24.dp))
                }
            }
        }
    }
}

/**
 * Preview with a rating, one user review, two product reviews and the write-review suggestion
 * shown.
 */
@Preview
@Composable
private fun ReviewsScreenPreview() {
    ZenleriaKzTheme {
        ReviewsScreen(
            state = ReviewListState.Data(
                rating = ProductRatingUi(
                    ratingsAverage = "4,6",
                    ratingSum = 5,
                    ratingCount = 4,
                    ratingOneCount = 1,
                    ratingTwoCount = 0,
                    ratingThreeCount = 0,
                    ratingFourCount = 0,
                    ratingFiveCount = 4,
                ),
                isJustReviewedByUser = false,
                reviewsData = ProductReviewsDataUi(
                    recommends = 100,
                    notRecommends = 10,
                    userReviews = listOf(
                        UserReview(
                            id = 1,
                            userName = "Иван Петров",
                            userIcon = ZenleriaSvgUri(
                                url = "https://images.example/filebox/5250/original/7306dce70287f89ef997c87379ebb0a2.svg",
                            ),
                            ratingsAverage = "4,6",
                            isHelpful = true,
                            date = "23 сентября 2021",
                            comment = "Большой выбор, по самой оптимальной цене",
                            replies = persistentListOf(),
                            reviewPhotos = persistentListOf(
                                "https://images.example/upload/s/125/0x0/1/1150252904.png",
                                "https://images.example/upload/s/125/0x0/1/1150598258.png",
                            ).map {
                                ZenleriaWebUri(
                                    url = it,
                                )
                            }.toPersistentList(),
                        ),
                    ).toPersistentList(),
                    productReviews = listOf(
                        UserReview(
                            id = 1,
                            userName = "Иван Петров",
                            userIcon = ZenleriaSvgUri(
                                url = "https://images.example/filebox/5250/original/7306dce70287f89ef997c87379ebb0a2.svg",
                            ),
                            ratingsAverage = "4,6",
                            isHelpful = true,
                            date = "23 сентября 2021",
                            comment = "Большой выбор, по самой оптимальной цене",
                            replies = persistentListOf(),
                            reviewPhotos = persistentListOf(
                                "https://images.example/upload/s/125/0x0/1/1150252904.png",
                                "https://images.example/upload/s/125/0x0/1/1150598258.png",
                            ).map {
                                ZenleriaWebUri(
                                    url = it,
                                )
                            }.toPersistentList(),
                        ),
                        UserReview(
                            id = 2,
                            userName = "Пётр Сидоров",
                            userIcon = ZenleriaSvgUri(
                                url = "https://images.example/filebox/5250/original/5df893b593a8512e8788e3f8ed67c2ed.svg",
                            ),
                            ratingsAverage = "2,2",
                            isHelpful = true,
                            date = "14 октября 2020",
                            comment = "Хороший набор продуктов, состав и вкус меня порадовали.",
                            replies = persistentListOf(),
                            reviewPhotos = persistentListOf(),
                        ),
                    ).toPersistentList(),
                ),
                userCanReviewProduct = true,
                canAnswerProductReviews = false,
            ),
            onAction = {},
        )
    }
}

/**
 * Preview with a rating but no reviews and no suggestion. Only the header and the rating block
 * render.
 */
@Preview
@Composable
private fun ReviewsScreenEmptyPreview() {
    ZenleriaKzTheme {
        ReviewsScreen(
            state = ReviewListState.Data(
                rating = ProductRatingUi(
                    ratingsAverage = "4,6",
                    ratingSum = 5,
                    ratingCount = 4,
                    ratingOneCount = 1,
                    ratingTwoCount = 0,
                    ratingThreeCount = 0,
                    ratingFourCount = 0,
                    ratingFiveCount = 4,
                ),
                isJustReviewedByUser = false,
                reviewsData = ProductReviewsDataUi(
                    recommends = 100,
                    notRecommends = 10,
                    userReviews = persistentListOf(),
                    productReviews = persistentListOf(),
                ),
                userCanReviewProduct = false,
                canAnswerProductReviews = false,
            ),
            onAction = {},
        )
    }
}
