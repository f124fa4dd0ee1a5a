/*
 * Draws static placeholder rows that copy the layout of a basket product row. A row has an image
 * square on the left and a text column on the right.
 */
package kz.zenleria.arbuzkz.basket.presenetation.ui.elements

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import unnamed.shimmerEffect

/**
 * The number of placeholder rows stacked in the column.
 */
private const val SHIMMER_PRODUCT_COUNT = 3

// Placeholder product rows shown while the basket is loading.
@Composable
fun BasketShimmer() {
    Column {
        repeat(SHIMMER_PRODUCT_COUNT) {
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 10.dp),
            ) {
                // The square stands in for the 90dp product image.
                Box(modifier = Modifier.size(90.dp).shimmerEffect(10.dp))
                Spacer(modifier = Modifier.size(13.dp))
                // The fixed heights inside this column add up to 89dp (13 + 4 + 14 + 26 + 32),
                // close to the 90dp image. SpaceBetween pins the text block to the top and the
                // bottom bar to the bottom whenever extra height is available.
                Column(
                    modifier = Modifier.fillMaxHeight(),
                    verticalArrangement = Arrangement.SpaceBetween,
                ) {
                    // Two text-line bars, one full width and one 110dp wide, suggest a title and a
                    // second line.
                    Column(modifier = Modifier.fillMaxWidth()) {
                        Box(
                            modifier =
                                Modifier
                                    .fillMaxWidth()
                                    .height(13.dp)
                                    .shimmerEffect(20.dp),
                        )
                        Spacer(modifier = Modifier.size(4.dp))
                        Box(modifier = Modifier.size(110.dp, 14.dp).shimmerEffect(20.dp))
                    }
                    Spacer(modifier = Modifier.size(26.dp))
                    // A 110 by 32dp bar fills the place of the quantity control at the bottom of
                    // the row.
                    Box(modifier = Modifier.size(110.dp, 32.dp).shimmerEffect(16.dp))
                }
            }
        }
    }
}
