/*
 * Draws a static placeholder for the product details screen while data loads. A scrollable grey
 * column stacks a spinner box, a wide shimmer bar, a centred row of pill shimmers and three empty
 * card containers with minimum heights. It holds no state and takes no parameters, so it can be
 * swapped in and out freely.
 */
package kz.zenleria.arbuzkz.product.details.presentation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kz.zenleria.arbuzkz.common.presentation.view.compose.Shimmer
import unnamed.AppTheme

/**
 * Number of pill shimmers drawn in the centred row.
 */
private const val LOADING_SHIMMERS_SIZE = 3

@Preview
@Composable
private fun ProductDetailsLoadingPreview() {
    AppTheme {
        ProductDetailsLoading()
    }
}

@Composable
fun ProductDetailsLoading() {
    // Fixed blocks plus five 16dp gaps total 375+38+24+320+108+240+80 = 1185dp, which can exceed
    // the screen height, hence the vertical scroll.
    Column(
        Modifier
            .fillMaxSize()
            .background(Color(0xFFF5F5F5))
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(375.dp)
                .background(Color(0xFFF5F5F5))
        ) {
            CircularProgressIndicator(color = Color(0xFFD9D9D9))
        }
        // Padding comes after the width and height modifiers, so it insets the bar inside the
        // full-width 38dp slot rather than widening it.
        Shimmer(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .fillMaxWidth()
                .height(38.dp)
                .padding(horizontal = 16.dp),
            color = Color(0xFFE6E6E6),
        )
        Row(
            Modifier.padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // The two weighted spacers split the leftover width equally, which centres the pills.
            // The 16dp spacing also applies next to the spacers: 3×80 + 4×16 = 304dp is fixed
            // before the split.
            Spacer(Modifier.weight(1f))
            repeat(LOADING_SHIMMERS_SIZE) {
                Shimmer(
                    modifier = Modifier
                        .size(80.dp, 24.dp)
                        .clip(RoundedCornerShape(8.dp)),
                    color = Color(0xFFE6E6E6),
                )
            }
            Spacer(Modifier.weight(1f))
        }
        // Each container gets empty content, so its minimum height alone reserves the space.
        RoundedCardContainer(
            Modifier
                .fillMaxWidth()
                .heightIn(min = 320.dp)
        ) {}
        RoundedCardContainer(
            Modifier
                .fillMaxWidth()
                .heightIn(min = 108.dp)
        ) {}
        RoundedCardContainer(
            Modifier
                .fillMaxWidth()
                .heightIn(min = 240.dp)
        ) {}
    }
}
