/*
 * Shows a prompt asking the user to review several products: two texts, a horizontal strip of
 * product thumbnails, and two buttons that report the user's choice through onAction. The strip
 * shares one remembered LazyListState with a coroutine started when the content enters
 * composition. That coroutine nudges the strip sideways in small steps until the composable leaves
 * composition and the coroutine is cancelled.
 */
package kz.zenleria.arbuzkz.reviews.presentation.startMultiReview

import androidx.compose.foundation.Image
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.rememberAsyncImagePainter

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.delay

import kz.zenleria.arbuzkz.reviews.domain.model.ProductForMultiReview

import unnamed.AppTheme
import unnamed.PrimaryButton
import unnamed.SecondaryButton
import unnamed.StringKey
import unnamed.appTypography
import unnamed.buildImageUrl
import unnamed.localizedString

/**
 * Together these move the row 1 pixel per step with an 8 ms pause, so at most about 125 pixels per
 * second, and less once the time each step takes is added.
 */
private const val DELAY_BETWEEN_SCROLL_MS = 8L
private const val SCROLL_DX = 1.0f

@Composable
fun StartReviewMultipleProductsContent(
    itemsToRate: ImmutableList<ProductForMultiReview>,
    onAction: (StartReviewMultipleProductsAction) -> Unit
) {
    // navigationBarsPadding and imePadding keep the buttons clear of the system navigation bar and
    // an open keyboard.
    Column(
        modifier = Modifier.navigationBarsPadding().imePadding(),
        verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = localizedString(StringKey.DidYouLikeProducts),
            modifier = Modifier.padding(horizontal = 16.dp).padding(top = 16.dp),
            style = appTypography().bodyMedium
        )

        Text(
            text = localizedString(StringKey.YourReviewsHelpUs),
            modifier = Modifier.padding(horizontal = 16.dp).padding(top = 12.dp),
            style = appTypography().body.copy(
                fontSize = 16.sp
            )
        )

        // LazyRow reads this state and autoScroll drives it; remembering it keeps the scroll
        // position across recompositions.
        val listState = rememberLazyListState()
        LazyRow(
            state = listState,
            modifier = Modifier.padding(vertical = 12.dp),
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each product becomes an 82 dp square thumbnail built from 360 by 360 passed to
            // buildImageUrl, and Crop trims images whose aspect ratio differs; an empty list
            // renders nothing.
            items(itemsToRate) { product ->
                Image(
                    painter = rememberAsyncImagePainter(
                        buildImageUrl(product.productImage, 360, 360)
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .size(82.dp)
                        .clip(RoundedCornerShape(16.dp)),
                    contentScale = ContentScale.Crop
                )
            }
        }

        // Keyed on Unit, the effect starts once and is not restarted when itemsToRate changes;
        // leaving composition cancels it, ending the infinite loop.
        LaunchedEffect(Unit) {
            autoScroll(listState)
        }

        SecondaryButton(
            modifier = Modifier.fillMaxWidth()
                .padding(horizontal = 16.dp),
            text = localizedString(StringKey.RemindMeLater),
            onClick = { onAction(StartReviewMultipleProductsAction.onRemindLaterClick()) }
        )
        PrimaryButton(
            modifier = Modifier.fillMaxWidth()
                .padding(start = 16.dp, top = 12.dp, end = 16.dp,  bottom = 16.dp),
            text = localizedString(StringKey.Rate),
            onClick = { onAction(StartReviewMultipleProductsAction.onStartRateClick()) }
        )
    }
}

// Slowly scrolls the row forever, blocking user scrolling while each step runs.
private suspend fun autoScroll(lazyListState: LazyListState) {
    while (true) {
        // PreventUserInput lets this step win over a user drag; keeping each step to one pixel
        // keeps that window short.
        lazyListState.scroll(scrollPriority = MutatePriority.PreventUserInput) {
            scrollBy(SCROLL_DX)
        }
        // Cancellation takes effect here; at the row's end scrollBy moves nothing and the loop
        // keeps waking.
        delay(DELAY_BETWEEN_SCROLL_MS)
    }
}

@Preview
@Composable
private fun StartReviewMultipleProductsContentPreview() {
    AppTheme {
        StartReviewMultipleProductsContent(
            itemsToRate = persistentListOf(),
            onAction = {}
        )
    }
}
