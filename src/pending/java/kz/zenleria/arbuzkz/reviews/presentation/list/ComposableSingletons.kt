/*
 * Defines four reusable composable lambdas for the reviews list. Two are lazy-list item bodies: a
 * full-width title row and a fixed-height spacer strip. The other two render ReviewsScreen with
 * hard-coded ReviewListState.Data values. Because the item bodies take LazyItemScope as receiver,
 * they can only be invoked inside a lazy list item. Both screen lambdas pass an empty onAction, so
 * any action the screen emits is ignored.
 */
package kz.zenleria.arbuzkz.reviews.presentation.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.res.stringResource
import kz.zenleria.arbuzkz.R
import kz.zenleria.arbuzkz.product.entity.ProductRating
import kz.zenleria.arbuzkz.reviews.domain.model.ProductReviews
import kz.zenleria.arbuzkz.reviews.domain.model.UserReview
import kz.zenleria.arbuzkz.reviews.domain.model.UserReviewData

/**
 * themedBackground is applied before padding(16.dp), so whatever it draws covers the 16dp inset
 * around the text and not just the text bounds.
 */
internal val `lambda-1`: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = stringResource(R.string.AllReviews),
        modifier = Modifier
            .fillMaxWidth()
            .themedBackground()
            .padding(16.dp),
        textAlign = TextAlign.Start,
        style = appTypography.title,
    )
}
/**
 * Padding comes first, so the background is drawn inside the end and bottom insets. With 16dp
 * bottom padding and height 20dp, the Spacer takes 36dp but only the top 20dp is filled. Its
 * filled width is the available width minus 16dp.
 */
internal val `lambda-2`: @Composable LazyItemScope.() -> Unit = {
    Spacer(
        modifier =
        Modifier
            .padding(
                PaddingValues(
                    end = 16.dp,
                    bottom = 16.dp
                )
            )
            .background(Color(0xFFFFFFFF), RectangleShape)
            .fillMaxWidth()
            .height(20.dp)
    )
}
/**
 * Populated case: the same sample review appears in both lists given to ProductReviews, with a
 * filled ProductRating and isNeedToUpdate set to true.
 */
internal val `lambda-3`: @Composable () -> Unit = {
    ReviewsScreen(
        state = ReviewListState.Data(
            reviews = ProductReviews(
                listOf(
                    UserReview(
                        id = "2826397a-39a0-4bc8-9916-8fe8a867e5e4",
                        date = "25.07.24",
                        author = UserReviewData(id = "123", name = "Тестовый пользователь"),
                        rate = 5,
                        text = "Дыня сладкая, как моя жизнь в день зарплаты!",
                        photo = null,
                    )
                ),
                listOf(
                    UserReview(
                        id = "2826397a-39a0-4bc8-9916-8fe8a867e5e4",
                        date = "25.07.24",
                        author = UserReviewData(id = "123", name = "Тестовый пользователь"),
                        rate = 5,
                        text = "Дыня сладкая, как моя жизнь в день зарплаты!",
                        photo = null,
                    )
                ),
            ),
            isPersonalReviews = false,
            productRating = ProductRating(
                rate = "3,7",
                count = "57 оценок",
                intRate = 3.7,
            ),
            isNeedToUpdate = true,
        ),
        onAction = {},
    )
}
/**
 * Empty case: both lists are empty, the rating is ProductRating.empty and isNeedToUpdate is false.
 */
internal val `lambda-4`: @Composable () -> Unit = {
    ReviewsScreen(
        state = ReviewListState.Data(
            reviews = ProductReviews(
                listOf(),
                listOf(),
            ),
            isPersonalReviews = false,
            productRating = ProductRating.empty,
            isNeedToUpdate = false,
        ),
        onAction = {},
    )
}
