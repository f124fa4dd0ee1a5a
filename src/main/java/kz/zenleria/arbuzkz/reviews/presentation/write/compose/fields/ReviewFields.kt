/*
 * Draws the review form's three input fields. Each is a stateless composable that reads
 * WriteReviewState.Data and reports every user gesture as a WriteReviewsAction through onAction.
 * None of them changes anything itself: a new rating, text or photo list shows up only after the
 * view model puts it into the next state, so the fields stay in step with that state.
 */
package kz.zenleria.arbuzkz.reviews.presentation.write.compose.fields

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import kz.zenleria.arbuzkz.R
import kz.zenleria.arbuzkz.reviews.presentation.common.compose.StarButtons
import kz.zenleria.arbuzkz.reviews.presentation.dvo.PhotoDVO
import kz.zenleria.arbuzkz.reviews.presentation.write.REVIEW_MAX_PHOTOS
import kz.zenleria.arbuzkz.reviews.presentation.write.WriteReviewsAction
import kz.zenleria.arbuzkz.reviews.presentation.write.model.WriteReviewState
import unnamed.StringKey
import unnamed.appTypography
import unnamed.stringResource

/**
 * The five stars of the form; a tap sends the new rating. Submitting without a rating turns the
 * stars' caption red.
 */
@Composable
fun ReviewRatingPicker(
    state: WriteReviewState.Data,
    onAction: (WriteReviewsAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth().padding(vertical = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Animation is on here. The tapped rating goes out as RatingChanged, and the stars follow
        // state.rating rather than the tap itself.
        StarButtons(
            modifier = Modifier.testTag("rating_picker"),
            rating = state.rating,
            animated = true,
            onRatingChanged = { onAction(WriteReviewsAction.RatingChanged(it)) },
        )
        // The caption shows only while ratingErrorVisible is set and no star is chosen. Picking a
        // star hides it even if the flag stays set.
        if (state.ratingErrorVisible && state.rating == null) {
            Text(
                text = stringResource(StringKey.HowYouLikeProduct),
                color = Color(0xFFEB5757),
                style = appTypography().caption,
            )
        }
    }
}

/**
 * The review's photos: one cell per photo (uploaded: the picture with its remove icon; being
 * uploaded: a spinner; failed: tap to retry) and, below the limit, the add-photo cell.
 */
@Composable
fun ReviewPhotoPickerField(
    state: WriteReviewState.Data,
    onAction: (WriteReviewsAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Photos and the add cell share one horizontally scrolling row of 64dp rounded cells.
    LazyRow(
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp).testTag("photo_picker"),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The add cell comes first, and only below the limit. Once photos.size reaches
        // REVIEW_MAX_PHOTOS it is not drawn, so no further AddPhoto can be sent from here. Each
        // tap sends a new AddPhoto instance.
        if (state.photos.size < REVIEW_MAX_PHOTOS) {
            item {
                Box(
                    modifier = Modifier
                        .size(64.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .border(1.dp, Color(0xFFE0E0E0), RoundedCornerShape(8.dp))
                        .clickable { onAction(WriteReviewsAction.AddPhoto()) }
                        .testTag("button_add_photo"),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        painter = painterResource(R.drawable.icons_system_plus),
                        contentDescription = null,
                        tint = Color(0xFF828282),
                    )
                }
            }
        }
        // itemsIndexed gives the photo's position in state.photos, which the add cell before it
        // does not affect, so RemovePhoto's index matches the list the view model holds.
        itemsIndexed(state.photos) { index, photo ->
            Box(
                modifier = Modifier
                    .size(64.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(Color(0xFFF5F5F5)),
                contentAlignment = Alignment.Center,
            ) {
                // The cell depends on the upload state. An Uploaded photo can be opened or
                // removed. A LocallyChoosed one only shows a spinner and takes no taps. An Error
                // one retries with the same PhotoDVO when tapped anywhere in the cell.
                when (photo) {
                    is PhotoDVO.Uploaded -> {
                        // The picture fills the cell and opens the photo on tap. The remove icon
                        // is drawn after it in the same Box, so it sits on top and takes the taps
                        // in its corner.
                        Image(
                            painter = rememberAsyncImagePainter(photo.url),
                            contentDescription = null,
                            contentScale = ContentScale.Crop,
                            modifier = Modifier
                                .fillMaxSize()
                                .clickable { onAction(WriteReviewsAction.ViewPhoto(photo)) },
                        )
                        // Removal is by index, not by photo, so it relies on state.photos keeping
                        // the same order between drawing and the tap.
                        Icon(
                            painter = painterResource(R.drawable.icons_system_close),
                            contentDescription = null,
                            tint = Color.White,
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                .size(20.dp)
                                .clickable { onAction(WriteReviewsAction.RemovePhoto(index)) },
                        )
                    }

                    is PhotoDVO.LocallyChoosed -> CircularProgressIndicator(
                        modifier = Modifier.size(24.dp),
                        color = Color(0xFF53C95A),
                    )

                    is PhotoDVO.Error -> Text(
                        text = "↻",
                        modifier = Modifier
                            .fillMaxSize()
                            .clickable { onAction(WriteReviewsAction.RetryPhotoUpload(photo)) },
                        color = Color(0xFFEB5757),
                        textAlign = TextAlign.Center,
                        style = appTypography().title,
                    )
                }
            }
        }
    }
}

/**
 * The review text with its character counter (red once the limit is reached) and, when enabled,
 * the link to the publication rules.
 */
@Composable
fun ReviewCommentTextField(
    state: WriteReviewState.Data,
    onAction: (WriteReviewsAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        // The field shows state.reviewText and only reports changes, so typed text appears once
        // the view model stores it; if the view model did not store it, typing would show nothing.
        OutlinedTextField(
            value = state.reviewText,
            onValueChange = { onAction(WriteReviewsAction.ReviewTextChanged(it)) },
            modifier = Modifier.fillMaxWidth().heightIn(min = 120.dp).testTag("field_review_text"),
            placeholder = { Text(text = stringResource(StringKey.OrderRateCommentTitle)) },
        )
        // The counter text and its exceeded flag both come from the state; this code only
        // right-aligns the label and picks its colour.
        Text(
            text = state.wordCountLabel,
            modifier = Modifier.fillMaxWidth().padding(top = 4.dp),
            textAlign = TextAlign.End,
            color = if (state.isWordCountExceeded) Color(0xFFEB5757) else Color(0xFF828282),
            style = appTypography().caption,
        )
        // The rules link appears only when the state enables it, and a tap sends
        // NavigateToPublicationRules and nothing else.
        if (state.writeReviewRulesEnabled) {
            Text(
                text = stringResource(StringKey.YourReviewsHelpUs),
                modifier = Modifier
                    .padding(top = 8.dp)
                    .clickable { onAction(WriteReviewsAction.NavigateToPublicationRules()) }
                    .testTag("button_review_rules"),
                color = Color(0xFF53C95A),
                textDecoration = TextDecoration.Underline,
                style = appTypography().caption,
            )
        }
    }
}
