/*
 * Builds the product rating card. When there is no average rating, it shows a centered no-reviews
 * message. Otherwise it shows a row with the rating on the left and, when a remote config flag is
 * on, an all-reviews link on the right that calls the caller's click callback. The two previews
 * cover the empty and the filled states.
 */
package kz.zenleria.arbuzkz.product.details.presentation.ui.layout.elements

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kz.zenleria.arbuzkz.core.config.RemoteConfig
import kz.zenleria.arbuzkz.product.details.presentation.ui.RoundedCardContainer
import kz.zenleria.arbuzkz.product.entity.ProductRating
import unnamed.ArbuzkzTheme
import unnamed.RateTextKeys
import unnamed.appTypography
import unnamed.stringResource
import androidx.compose.foundation.clickable
import androidx.compose.ui.platform.testTag

@Composable
fun ProductDetailsRatingView(
	modifier: Modifier = Modifier,
	rating: ProductRating?,
	onReviewsClick: () -> Unit,
) {
	RoundedCardContainer(
		modifier = modifier.fillMaxWidth(),
	) {
		// A null rating and a rating whose ratingsAverage is null are handled the same way: both
		// show the no-reviews text.
		if (rating?.ratingsAverage == null)
			Text(
				text = stringResource(RateTextKeys.NoReviews),
				modifier = Modifier
					.align(Alignment.CenterHorizontally)
					.padding(vertical = 30.dp),
				style = appTypography().titleSmall.copy(color = Color(0xFF828282)),
			)
		else {
			Row(
				modifier = Modifier
					.padding(horizontal = 16.dp)
					.fillMaxWidth(),
				horizontalArrangement = Arrangement.SpaceBetween,
				verticalAlignment = Alignment.CenterVertically,
			) {
				ProductRating(
					rating = rating,
				)

				// The flag is read each time this row recomposes. When it is false, only the
				// rating is shown and onReviewsClick is never attached.
				if (RemoteConfig.getBoolean(RemoteConfig.Key.ProductReviewsListEnabled))
					// Passing null makes ReviewsList fall back to a plain Modifier.
					ReviewsList(
						modifier = null,
						onReviewsClick = onReviewsClick,
					)
			}
		}
	}
}

@Composable
@Preview
private fun ProductDetailsRatingViewPreview() {
	ArbuzkzTheme {
		ProductDetailsRatingView(
			rating = null,
			onReviewsClick = {},
		)
	}
}

@Composable
@Preview
private fun ProductDetailsRatingViewPreview2() {
	ArbuzkzTheme {
		ProductDetailsRatingView(
			rating = ProductRating(
				ratingsAverage = "6.5",
				ratingsTotalAmountText = "89",
				ratingsAverageDouble = 6.5,
			),
			onReviewsClick = {},
		)
	}
}

/** The "all reviews" link of the rating card. */
@Composable
private fun ReviewsList(
	modifier: Modifier?,
	onReviewsClick: () -> Unit,
) {
	// Because clickable comes before padding, the 16dp vertical padding is part of the tap target.
	// The test tag lets UI tests find the link.
	Text(
		text = stringResource(RateTextKeys.AllReviews),
		modifier = (modifier ?: Modifier)
			.testTag("button_all_reviews")
			.clickable(onClick = onReviewsClick)
			.padding(vertical = 16.dp),
		style = appTypography().titleSmall.copy(color = Color(0xFF2BB34B)),
	)
}
