/*
 * Lays out the title block of the details screen as a column: an icon and title row, the price,
 * then an optional tappable rating. The only event it sends is ProductReviewsClicked with
 * isMiniRating true. The rating model is imported under an alias so the name ProductRating stays
 * free for the rating composable.
 */
package kz.zenleria.arbuzkz.product.details.presentation.ui.layout.elements

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import kz.zenleria.arbuzkz.product.details.presentation.ProductUiEvent
import kz.zenleria.arbuzkz.product.entity.ProductRating as ProductRatingModel

/**
 * The title block of the details screen: the title with its optional icon, the price line and,
 * when the product has ratings, the mini rating that opens the reviews.
 */
@Composable
fun ProductDetailsTitle(
    title: String,
    titleIcon: String?,
    price: String,
    rating: ProductRatingModel?,
    onUiEvent: (ProductUiEvent) -> Unit,
) {
    // Horizontal padding only, so the parent controls the vertical spacing around the block.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .testTag("product_details_title")
    ) {
        // The icon and title are centred vertically against each other.
        Row(verticalAlignment = Alignment.CenterVertically) {
            // A null or empty icon address skips both the image and its spacer, so the title
            // starts at the edge.
            if (!titleIcon.isNullOrEmpty()) {
                // Coil loads the icon asynchronously into a fixed 24 dp square, with no content
                // description.
                AsyncImage(model = titleIcon, contentDescription = null, modifier = Modifier.size(24.dp))
                Spacer(Modifier.width(8.dp))
            }
            // The title is bold and dark, and tagged for tests.
            Text(
                text = title,
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold,
                color = Color(0xFF333333),
                modifier = Modifier.testTag("product_title"),
            )
        }
        Spacer(Modifier.height(4.dp))
        // The price is passed in as finished text; nothing is formatted here.
        Text(
            text = price,
            fontSize = 16.sp,
            color = Color(0xFF757575),
            modifier = Modifier.testTag("product_price"),
        )
        // Both the rating object and its average must be non-null. A rating without an average
        // shows nothing, not even the spacer.
        if (rating != null && rating.ratingsAverage != null) {
            // This spacer exists only together with the rating, so the price ends the block when
            // no rating is shown.
            Spacer(Modifier.height(8.dp))
            // The mini rating opens the reviews and is logged as a mini-rating tap.
            ProductRating(
                rating = rating,
                modifier = Modifier
                    .testTag("product_mini_rating")
                    .clickable { onUiEvent(ProductUiEvent.ProductReviewsClicked(isMiniRating = true)) },
            )
        }
    }
}
