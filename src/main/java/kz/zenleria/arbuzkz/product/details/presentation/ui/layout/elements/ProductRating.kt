/*
 * Draws a product's rating block: the average rating as large bold text with a comma decimal
 * separator, beside a column holding a five-star row and the total-amount text. ProductRating
 * reads the nullable fields of the rating entity and falls back to empty text or zero stars.
 * RatingBarSlider only draws images and never calls its change callbacks, so the stars are
 * display-only.
 */
package kz.zenleria.arbuzkz.product.details.presentation.ui.layout.elements

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.Text
import kz.zenleria.arbuzkz.R
import kz.zenleria.arbuzkz.product.entity.ProductRating
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import unnamed.appTypography

@Composable
fun ProductRating(
    rating: ProductRating,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
    ) {
        // A null average gives empty text. Example: 4.25 becomes Math.round(42.5) = 43, then 43 /
        // 10.0 = 4.3, shown as "4,3".
        val ratingsText = rating.ratingsAverageDouble?.ratingToString().orEmpty()
        Text(
            text = ratingsText,
            style = appTypography().titleLarge.copy(
                fontSize = 42.sp,
                fontWeight = FontWeight.Bold,
            ),
            modifier = Modifier.padding(vertical = 18.dp)
        )
        Column(
            modifier = Modifier.padding(
                start = 8.dp,
                top = 24.dp,
                bottom = 18.dp
            )
        ) {
            // A null average becomes 0f, so all five stars are drawn with the unfilled painter.
            val ratingValue = rating.ratingsAverageDouble?.toFloat() ?: 0f
            // hideInactiveStars is false, so all five stars always appear. stepSize and the no-op
            // handlers are passed only to fill the parameters.
            RatingBarSlider(
                ratingValue,
                size = 16.dp,
                stepSize = null,
                hideInactiveStars = false,
                startImagePainter = painterResource(id = R.drawable.ic_rating_unfilled),
                endImagePainter = painterResource(id = R.drawable.ic_rating_filled),
                onRatingChange = ::ignoreRatingChange,
                onRatingChangeFinished = ::ignoreRatingChangeFinished
            )
            // A missing total shows empty text under the stars.
            val totalAmountText = rating.ratingsTotalAmountText.orEmpty()
            Text(
                text = totalAmountText,
                style = appTypography().body.copy(
                    color = Color(0xFF828282)
                ),
                modifier = Modifier.padding(top = 3.dp)
            )
        }
    }
}

// Shows the rating with a comma as the decimal separator
private fun Double.ratingToString(): String {
    // Rounded to one decimal place, e.g. 4.666… becomes "4,7" and 4.5 becomes "4,5".
    return (Math.round(this * 10) / 10.0).toString().replace('.', ',')
}

/**
 * Discards the value. Both handlers exist only to satisfy the callback types of RatingBarSlider.
 */
private fun ignoreRatingChange(rating: Float) = Unit

private fun ignoreRatingChangeFinished(rating: Float) = Unit

/**
 * Five stars, the first [value] of them (rounded to the nearest half and up) drawn with
 * [endImagePainter] and the rest with [startImagePainter]. Read-only here: the change callbacks
 * are kept for the call shape.
 */
@Composable
private fun RatingBarSlider(
    value: Float,
    size: Dp,
    stepSize: Float?,
    hideInactiveStars: Boolean,
    startImagePainter: Painter,
    endImagePainter: Painter,
    onRatingChange: (Float) -> Unit,
    onRatingChangeFinished: (Float) -> Unit,
) {
    Row {
        for (star in 1..5) {
            // Example: a value of 3.4 fills stars 1 to 3, because 3.4 < 3.5. A value of 3.5 fills
            // star 4 too.
            val filled = value >= star - 0.5f
            // When hideInactiveStars is true, unfilled stars are skipped, which makes the row
            // shorter.
            if (filled || !hideInactiveStars) {
                Image(
                    painter = if (filled) endImagePainter else startImagePainter,
                    contentDescription = null,
                    modifier = Modifier.size(size).padding(end = 2.dp),
                )
            }
        }
    }
}
