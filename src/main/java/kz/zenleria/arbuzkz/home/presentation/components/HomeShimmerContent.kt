/*
 * Draws placeholder skeletons for home screen sections while their content loads. Each one is a
 * composable with no parameters, built from Shimmer blocks and loading product cards. None share
 * state, so they can be called in any order; the caller picks which to show and arranges them.
 * Item and row counts are fixed, so each skeleton always has the same size no matter how many real
 * items arrive later.
 */
package kz.zenleria.arbuzkz.home.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kz.zenleria.arbuzkz.common.presentation.view.compose.Shimmer
import kz.zenleria.arbuzkz.product.view.CardType
import kz.zenleria.arbuzkz.product.view.LoadingLargeProductCard
import kz.zenleria.arbuzkz.product.view.LoadingRegularProductCard

/**
 * Number of large loading cards in the carousel placeholder; the LazyRow scrolls sideways if four
 * do not fit the width.
 */
private const val CARROUSEL_ITEM_COUNT = 4

/**
 * A full-width 72 dp shimmer block, inset 16 dp on the sides and top.
 */
@Composable
fun AddressBarShimmer() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 16.dp, end = 16.dp),
    ) {
        Shimmer(
            modifier = Modifier
                .fillMaxWidth()
                .height(72.dp),
        )
    }
}

/**
 * Same layout as AddressBarShimmer, but 40 dp tall with a 10 dp top inset.
 */
@Composable
fun SearchBarShimmer() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 10.dp, end = 16.dp),
    ) {
        Shimmer(
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp),
        )
    }
}

@Composable
fun StoriesShimmer() {
    // contentPadding rather than modifier padding keeps the 16 dp gap at both scroll ends while
    // items can still scroll under the edges.
    LazyRow(
        modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        content = {
            items(count = 5) {
                NewStoryShimmer()
            }
        }
    )
}

/**
 * A white-backed, horizontally scrolling row of CARROUSEL_ITEM_COUNT large loading cards, inset 16
 * dp on the sides.
 */
@Composable
fun CarrouselProductListShimmer() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(0xFFFFFFFF))
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp),
    ) {
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            content = {
                items(count = CARROUSEL_ITEM_COUNT) {
                    LoadingLargeProductCard()
                }
            }
        )
    }
}

/**
 * Emits a Row and a Column with no wrapping container, so the caller's layout places them; inside
 * a Column they stack as a header line above a card grid.
 */
@Composable
fun ProductListShimmer() {
    Row(
        modifier = Modifier.padding(start = 16.dp, top = 47.dp, end = 16.dp)
            .fillMaxWidth(),
    ) {
        Shimmer(
            modifier = Modifier
                .size(146.dp, 24.dp),
        )
        // Bottom alignment lines this 16 dp block up with the lower edge of the 24 dp block beside
        // it.
        Shimmer(
            modifier = Modifier
                .size(53.dp, 16.dp)
                .align(Alignment.Bottom),
        )
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp, 10.dp, 16.dp, 24.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp),
    ) {
        // Five rows of three regular loading cards, 15 in total, with 20 dp between rows.
        repeat(5) {
            Row(
                modifier = Modifier.fillMaxWidth(),
            ) {
                repeat(3) {
                    LoadingRegularProductCard()
                }
            }
        }
    }
}

/**
 * Two rows of two large loading cards, four in total, on white with 16 dp side padding.
 */
@Composable
fun Grid2ProductListShimmer() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(0xFFFFFFFF))
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp),
    ) {
        repeat(2) {
            Row(
                modifier = Modifier.fillMaxWidth(),
            ) {
                repeat(2) {
                    LoadingLargeProductCard()
                }
            }
        }
    }
}

@Preview
@Composable
private fun ShimmerPreview() {
    Grid2ProductListShimmer()
}

/**
 * Two rows of three regular loading cards, six in total, with the same background and padding as
 * Grid2ProductListShimmer.
 */
@Composable
fun Grid3ProductListShimmer() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(0xFFFFFFFF))
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp),
    ) {
        repeat(2) {
            Row(
                modifier = Modifier.fillMaxWidth(),
            ) {
                repeat(3) {
                    LoadingRegularProductCard()
                }
            }
        }
    }
}

@Composable
fun NewStoryShimmer() {
    val storyCard = CardType.NewRegular
    // Takes its width and three-by-two height from CardType.NewRegular. The 12 dp radius is given
    // both to clip and to Shimmer's cornerRadius.
    Shimmer(
        modifier = Modifier
            .width(storyCard.getWidth().dp)
            .height(storyCard.getHeightThreeByTwo().dp)
            .clip(RoundedCornerShape(12.dp)),
        cornerRadius = 12.dp
    )
}
