/*
 * Draws a single UserReview as a padded column, optionally followed by a divider, for a caller to
 * place in a list. Each optional part is emitted only when its value is neither null nor empty:
 * the text, the photos, the disclaimer, and the shop reply with its icon. A review with only a
 * rating therefore takes up just the header and the stars. Photos and the reply icon are loaded
 * from their URLs through Coil's rememberAsyncImagePainter.
 */
package kz.zenleria.arbuzkz.reviews.presentation.common.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import kz.zenleria.arbuzkz.reviews.domain.model.UserReview
import unnamed.appTypography

/**
 * One review: author and date, the stars, the text, the photos, the notice about the review
 * (e.g. why it is not shown) and the shop's reply. [showDivider] draws a divider under it (every
 * review but the last of a list).
 */
@Composable
fun ReviewItem(
    modifier: Modifier = Modifier,
    review: UserReview,
    showDivider: Boolean = false,
) {
    // The caller's modifier applies to this column only, not to the divider. The test tag embeds
    // the review id, so each review in a list can be found on its own in UI tests.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .testTag("review_${review.reviewId}"),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        // SpaceBetween puts the author at the start edge of the row and the date at the end edge.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(text = review.user.name, style = appTypography().titleMedium, color = Color(0xFF333333))
            // updatedAt is shown exactly as the model holds it; no date formatting happens here.
            Text(text = review.updatedAt, style = appTypography().caption, color = Color(0xFF828282))
        }
        StarButtons(rating = review.rating)
        val text = review.reviewText
        if (!text.isNullOrEmpty()) {
            Text(text = text, style = appTypography().body, color = Color(0xFF333333))
        }
        val images = review.images
        // Photos scroll sideways in their own row of fixed 64dp cropped squares, so the item's
        // height stays the same however many photos there are.
        if (!images.isNullOrEmpty()) {
            LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                items(images) { url ->
                    Image(
                        painter = rememberAsyncImagePainter(url),
                        contentDescription = null,
                        contentScale = ContentScale.Crop,
                        modifier = Modifier.size(64.dp).clip(RoundedCornerShape(8.dp)),
                    )
                }
            }
        }
        val disclaimer = review.disclaimerText
        // The disclaimer uses the same caption style and colour as the date, which sets it apart
        // from the body text.
        if (!disclaimer.isNullOrEmpty()) {
            Text(text = disclaimer, style = appTypography().caption, color = Color(0xFF828282))
        }
        val respond = review.zenleriaRespondText
        // The reply box is shown only when the reply text exists; an icon without text draws
        // nothing.
        if (!respond.isNullOrEmpty()) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color(0xFFF5F5F5), RoundedCornerShape(10.dp))
                    .padding(12.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                val icon = review.zenleriaRespondIcon
                if (!icon.isNullOrEmpty()) {
                    Image(
                        painter = rememberAsyncImagePainter(icon),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                    )
                }
                Text(text = respond, style = appTypography().body, color = Color(0xFF333333))
            }
        }
    }
    // The divider is emitted after the column, as a second child of whatever layout calls
    // ReviewItem. It is inset by 16dp to line up with the review's content.
    if (showDivider) {
        HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp), color = Color(0xFFF2F2F2))
    }
}
