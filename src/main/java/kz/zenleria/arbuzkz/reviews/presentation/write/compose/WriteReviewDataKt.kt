/*
 * Renders the write-review form from a WriteReviewState.Data snapshot and reports every user
 * interaction back through onAction as a WriteReviewsAction, keeping no state of its own. A
 * scrolling column shows the product picture, a prompt that turns into a thank-you, the title, the
 * rating picker, an optional photo picker and the comment field. A row of skip and submit buttons
 * sits over the bottom of that list. The thanksForReviewVisible flag drives both the success
 * overlay on the picture and the text swap below it. A non-null rating reveals the photo and
 * comment fields and the submit button.
 */
package kz.zenleria.arbuzkz.reviews.presentation.write.compose

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.testTag
import kz.zenleria.arbuzkz.R
import kz.zenleria.arbuzkz.core.config.RemoteConfig
import kz.zenleria.arbuzkz.core.util.rememberViewInteropNestedScrollConnection
import kz.zenleria.arbuzkz.reviews.presentation.write.WriteReviewsAction
import kz.zenleria.arbuzkz.reviews.presentation.write.model.WriteReviewState
import androidx.compose.foundation.Image
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import kz.zenleria.arbuzkz.reviews.presentation.write.compose.fields.ReviewCommentTextField
import kz.zenleria.arbuzkz.reviews.presentation.write.compose.fields.ReviewPhotoPickerField
import kz.zenleria.arbuzkz.reviews.presentation.write.compose.fields.ReviewRatingPicker
import unnamed.PrimaryButton
import unnamed.SecondaryButton
import unnamed.StringKey
import unnamed.appTypography
import unnamed.stringResource

/**
 * Top-level constant fixing five as the photo limit for one review.
 */
const val MAX_AMOUNT_OF_PHOTOS_IN_REVIEW = 5

@Composable
private fun SuccessReviewOverlay() {
    // The dark fill at half alpha dims the product picture without hiding it, and it fills
    // whatever box it is placed in.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFF333333).copy(alpha = 0.5f), RectangleShape),
        contentAlignment = Alignment.TopStart,
    ) {
        // The explicit Center alignment overrides the box's TopStart default, so the 72dp icon
        // sits in the middle of the picture.
        Icon(
            painter = painterResource(R.drawable.st_success),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.Center)
                .size(72.dp),
            tint = Color(0xFF53C95A),
        )
    }
}

/**
 * Stateless: all data comes from state, so the caller must pass a new state to change anything on
 * screen.
 */
@Composable
fun WriteReviewData(
    state: WriteReviewState.Data,
    onAction: (WriteReviewsAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The outer Box lets the button Row be drawn on top of the list instead of below it.
    Box(modifier = modifier.fillMaxSize()) {
        LazyColumn(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .fillMaxWidth()
                .nestedScroll(rememberViewInteropNestedScrollConnection()),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Clipping this box rounds both the picture and the overlay drawn inside it to the
            // same 16dp corners.
            item {
                Box(
                    modifier = Modifier
                        .padding(top = 16.dp, bottom = 8.dp)
                        .size(160.dp)
                        .clip(RoundedCornerShape(16.dp)),
                    contentAlignment = Alignment.TopStart,
                ) {
                    NetworkImage(
                        url = state.productPicture ?: "",
                        modifier = Modifier.fillMaxSize(),
                        contentDescription = null,
                    )
                    // Declared after the image, so when the flag turns true the overlay fades in
                    // on top of it.
                    AnimatedVisibility(
                        visible = state.thanksForReviewVisible,
                        enter = fadeIn(),
                        exit = fadeOut(),
                    ) {
                        SuccessReviewOverlay()
                    }
                }
            }
            item {
                // When the flag flips, the old text animates out while the new one animates in,
                // using the default transition.
                AnimatedContent(
                    targetState = state.thanksForReviewVisible,
                    label = "",
                ) { visible ->
                    ThanksText(visible)
                }
            }
            // Copied into a local so the null check smart-casts it; a null title drops the item
            // entirely rather than leaving a blank row.
            val productTitle = state.productTitle
            if (productTitle != null) {
                item {
                    // A 220dp width with two lines and an ellipsis keeps long titles from
                    // stretching the column.
                    Text(
                        text = productTitle,
                        modifier = Modifier
                            .width(220.dp)
                            .padding(start = 8.dp, end = 8.dp),
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = appTypography().title.copy(color = Color(0xFF333333)),
                    )
                }
            }
            item {
                ReviewRatingItem(state, onAction)
            }
            // The photos block is shown only when enabled in the remote config
            if (RemoteConfig.getBoolean(RemoteConfig.Key.PhotosInReviewFormVisible)) {
                item {
                    ReviewPhotosItem(state, onAction)
                }
            }
            item {
                ReviewCommentItem(state, onAction)
            }
            // An 80dp tail lets the comment field scroll clear of the button row that overlays the
            // bottom of the list.
            item {
                Spacer(Modifier.height(80.dp))
            }
        }
        // Action buttons pinned to the bottom over the list
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .padding(horizontal = 16.dp, vertical = 14.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Skip is disabled while a submit is loading, so the user cannot skip in the middle of
            // sending a review.
            if (state.isSkippable) {
                SecondaryButton(
                    modifier = Modifier.weight(1f),
                    enabled = !state.writeReviewButtonLoading,
                    text = stringResource(StringKey.Skip),
                    onClick = { onAction(WriteReviewsAction.SkipReview()) },
                )
            }
            // Submit appears only after a rating is picked. Each button has weight 1f, so two
            // buttons split the width around the 12dp gap, and a single button fills the row. If
            // the form is neither skippable nor rated, the row stays empty.
            if (state.rating != null) {
                PrimaryButton(
                    modifier = Modifier.weight(1f).testTag("button_submit_review"),
                    isLoading = state.writeReviewButtonLoading,
                    text = stringResource(StringKey.MakeReview),
                    onClick = { onAction(WriteReviewsAction.SubmitReviewForm()) },
                )
            }
        }
    }
}

/** The product picture of the form. */
@Composable
private fun NetworkImage(url: String, modifier: Modifier = Modifier, contentDescription: String? = null) {
    // Coil loads the url asynchronously; Crop fills the 160dp square and trims any overflow
    // instead of letterboxing.
    Image(
        painter = rememberAsyncImagePainter(url),
        contentDescription = contentDescription,
        contentScale = ContentScale.Crop,
        modifier = modifier,
    )
}

/** "How do you like the product?" under the picture, and the thanks once the review is sent. */
@Composable
private fun ThanksText(isReviewSent: Boolean) {
    // The 240dp width wraps the prompt and thanks text to the same centred block.
    Text(
        text = if (isReviewSent) stringResource(StringKey.ThankYouForReview) else stringResource(StringKey.HowYouLikeProduct),
        modifier = Modifier.width(240.dp).padding(bottom = 6.dp),
        textAlign = TextAlign.Center,
        style = appTypography().title.copy(color = Color(0xFF333333), fontSize = 18.sp),
    )
}

/**
 * The picker is always visible, unlike the photo and comment items, since choosing a rating is
 * what reveals the rest of the form.
 */
@Composable
private fun ReviewRatingItem(state: WriteReviewState.Data, onAction: (WriteReviewsAction) -> Unit) {
    ReviewRatingPicker(state, onAction)
}

/** The photo picker appears only once a rating is chosen. */
@Composable
private fun ReviewPhotosItem(state: WriteReviewState.Data, onAction: (WriteReviewsAction) -> Unit) {
    // If the rating goes back to null, the picker fades out and collapses again.
    AnimatedVisibility(visible = state.rating != null, modifier = Modifier.fillMaxWidth(), enter = fadeIn(), exit = fadeOut()) {
        ReviewPhotoPickerField(state, onAction)
    }
}

/** The comment field appears together with the photo picker, once a rating is chosen. */
@Composable
private fun ReviewCommentItem(state: WriteReviewState.Data, onAction: (WriteReviewsAction) -> Unit) {
    // Uses the same rating condition and fade as the photo item, so both fields appear and
    // disappear together.
    AnimatedVisibility(visible = state.rating != null, modifier = Modifier.fillMaxWidth(), enter = fadeIn(), exit = fadeOut()) {
        ReviewCommentTextField(state, onAction)
    }
}
