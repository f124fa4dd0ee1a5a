/*
 * Draws a vertical column of product characteristics, one row per entry, each with an icon loaded
 * asynchronously through Coil and the characteristic's name beside it. The preview composable
 * builds three sample entries and renders the list inside AppTheme. Every entry is drawn eagerly
 * in a Column rather than a lazy list, so this suits short lists.
 */
package kz.zenleria.arbuzkz.product.details.presentation.ui.layout.elements

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

import kz.zenleria.arbuzkz.R
import kz.zenleria.arbuzkz.product.entity.ProductCharacteristic

import unnamed.AppTheme
import unnamed.appTypography

/**
 * Preview of the [ProductDetailsCharacteristicsList].
 * */
@Preview
@Composable
private fun ProductCharacteristicsListPreview() {
    // Sample entries are converted to an ImmutableList because the list composable accepts only
    // that type.
    val testCharacteristics = listOf(
        ProductCharacteristic(
            id = "1",
            name = "Глубокая заморозка",
            iconPngUrl = ""
        ),
        ProductCharacteristic(
            id = "2",
            name = "Охлажденный продукт",
            iconPngUrl = ""
        ),
        ProductCharacteristic(
            id = "3",
            name = "Халал",
            iconPngUrl = ""
        )
    ).toImmutableList()
    // Wrapped in AppTheme so the preview renders with the app's theme.
    AppTheme {
        ProductDetailsCharacteristicsList(
            characteristics = testCharacteristics,
            modifier = Modifier
        )
    }
}

/**
 * Composable for displaying a list of product characteristics.
 * @param characteristics The list of characteristic about product.
 * @param modifier The modifier to be applied to the list.
 */
@Composable
fun ProductDetailsCharacteristicsList(
    characteristics: ImmutableList<ProductCharacteristic>,
    modifier: Modifier = Modifier
) {
    // The 10dp vertical padding frames the whole list, while each icon adds its own 8dp top and
    // bottom padding per row.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 10.dp)
    ) {
        // A plain loop emits one Row per characteristic with no laziness, so all entries are
        // composed at once. An empty list leaves only the padded, empty column.
        for (characteristic in characteristics) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.fillMaxWidth()
            ) {
                // The placeholder and error images use the same drawable, so an icon that is still
                // loading looks identical to one that failed.
                Image(
                    painter = rememberAsyncImagePainter(
                        ImageRequest.Builder(LocalContext.current)
                            .data(characteristic.iconPngUrl)
                            .placeholder(R.drawable.ic_product_card_placeholder)
                            .error(R.drawable.ic_product_card_placeholder)
                            .build()
                    ),
                    contentDescription = characteristic.toString(),
                    modifier = Modifier
                        .padding(start = 16.dp, top = 8.dp, end = 8.dp, bottom = 8.dp)
                        .size(24.dp, 24.dp)
                        .clip(RoundedCornerShape(8.dp))
                )

                // The 16dp end padding mirrors the icon's 16dp start inset, keeping the row
                // symmetric within the full width.
                Text(
                    text = characteristic.name,
                    modifier = Modifier
                        .padding(end = 16.dp, bottom = 2.dp),
                    style = appTypography().body
                )
            }
        }
    }
}
