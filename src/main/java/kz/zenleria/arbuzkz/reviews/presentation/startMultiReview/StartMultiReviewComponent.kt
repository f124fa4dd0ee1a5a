/*
 * Draws the profile card from a ready list of products and forwards the button tap; the card holds
 * no state of its own. A second overload takes a nullable modifier and an explicit Composer,
 * substitutes Modifier for null and composes the first.
 */
package kz.zenleria.arbuzkz.reviews.presentation.startMultiReview

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import kotlinx.collections.immutable.ImmutableList
import kz.zenleria.arbuzkz.reviews.domain.model.ProductForMultiReview
import unnamed.PrimaryButton
import unnamed.StringKey
import unnamed.appTypography
import unnamed.localizedString

/**
 * The profile's card offering to rate recently bought products: the question, the products'
 * pictures and the "Rate" button.
 */
@Composable
fun StartMultiReviewComponent(
    modifier: Modifier = Modifier,
    products: ImmutableList<ProductForMultiReview>,
    onRateClick: () -> Unit,
) {
    // clip comes before background so the white fill gets the rounded corners, and padding comes
    // after it so the inner spacing stays white. The card has no horizontal padding, so the
    // picture row can scroll to its edges.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(Color.White)
            .padding(vertical = 16.dp)
            .testTag("card_multi_review"),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // The title and the button carry their own 16dp horizontal padding so they line up with
        // the first picture.
        Text(
            text = localizedString(StringKey.DidYouLikeProducts),
            modifier = Modifier.padding(horizontal = 16.dp),
            style = appTypography().title,
        )
        // This uses contentPadding rather than a padding modifier, so the first and last pictures
        // sit 16dp in while scrolled pictures still pass under the card's edge.
        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // Each picture is loaded from productImage as a 64dp rounded, cropped square with no
            // content description.
            items(products) { product ->
                Image(
                    painter = rememberAsyncImagePainter(product.productImage),
                    contentDescription = null,
                    modifier = Modifier.size(64.dp).clip(RoundedCornerShape(12.dp)),
                    contentScale = ContentScale.Crop,
                )
            }
        }
        // The tap goes straight to onRateClick; which rating flow opens is up to the caller.
        PrimaryButton(
            text = localizedString(StringKey.Rate),
            modifier = Modifier.padding(horizontal = 16.dp),
            onClick = onRateClick,
        )
    }
}

/**
 * The compiled-form entry of [StartMultiReviewComponent] that the profile's compiled closures call
 * (explicit composer, changed and default masks): it runs the source-form composable through a
 * cast, since at run time a `@Composable () -> Unit` is a `(Composer, Int) -> Unit`.
 */
@Suppress("UNCHECKED_CAST")
@JvmName("StartMultiReviewComponentCompiled")
fun StartMultiReviewComponent(
    modifier: Modifier?,
    products: ImmutableList<ProductForMultiReview>,
    onRateClick: () -> Unit,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    val content: @Composable () -> Unit = {
        StartMultiReviewComponent(modifier ?: Modifier, products, onRateClick)
    }
    (content as (Composer, Int) -> Unit).invoke(composer, 0)
}
