/*
 * Renders a product card's description block: a title of up to two lines, optionally led by an
 * icon loaded from the titleIcon URL, then an optional row with a star rating and a weight.
 * ProductDescriptionNew builds the title as an annotated string whose inline icon slot is filled
 * from a map keyed by the same id. RatingText and TextDotSeparator are the small pieces that this
 * row is assembled from. A rating shows with a comma as its decimal separator, whichever separator
 * it arrives with.
 */
@file:JvmName("ProductDescriptionDataKt")

package kz.zenleria.arbuzkz.product.view.regularProductCardNew

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kz.zenleria.arbuzkz.R
import kz.zenleria.arbuzkz.product.view.ProductCard

/**
 * The column's height comes from ProductCard.descriptionHeightNew, so it is the same whether or
 * not the rating row is shown.
 */
@Composable
fun ProductDescriptionNew(modifier: Modifier = Modifier, data: ProductDescriptionData) {
    Column(
        modifier = modifier.height(ProductCard.descriptionHeightNew)
    ) {
        // The "titleIconId" id must match the key in inlineContent, or the icon slot stays empty;
        // the icon and the space after it are added only when titleIcon is non-null.
        val inlineText = buildAnnotatedString {
            if (data.titleIcon != null) {
                appendInlineContent("titleIconId", "[icon]")
                append(" ")
            }
            append(data.title)
        }

        // The map is remembered per titleIcon, so a later change to titleIcon for the same
        // composition rebuilds it with the new icon.
        val inlineContent = remember(data.titleIcon) {
            mapOf(
                "titleIconId" to InlineTextContent(
                    Placeholder(
                        width = 20.sp,
                        height = 20.sp,
                        placeholderVerticalAlign = PlaceholderVerticalAlign.Center
                    )
                ) {
                    // Coil loads titleIcon as the painter's data, and the image is drawn at 24dp
                    // with Crop inside the 20sp placeholder slot.
                    val painter = coil.compose.rememberAsyncImagePainter(data.titleIcon)
                    Image(
                        painter = painter,
                        modifier = Modifier
                            .size(24.dp),
                        contentDescription = null,
                        contentScale = ContentScale.Crop
                    )
                }
            )
        }

        Text(
            text = inlineText,
            modifier = Modifier.padding(end = 10.dp),
            style = MaterialTheme.typography.labelMedium.copy(
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium
            ),
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            inlineContent = inlineContent
        )

        // The row appears when either value is non-null, even if that value is an empty string.
        if (data.rating != null || data.weight != null) {
            Row(
                modifier = Modifier
                    .padding(top = 2.dp)
            ) {
                val rating = data.rating
                if (rating != null) {
                    RatingText(rating)
                }

                // The dot goes in only when both values are non-empty. A rating of "4.8" with
                // weight "1 kg" shows a dot, but "4.8" with an empty weight shows none.
                if (data.weight != null && data.weight.isNotEmpty() && !rating.isNullOrEmpty()) {
                    TextDotSeparator()
                }

                // The weight is shown whenever it is non-null, including when it is empty, with no
                // rating beside it.
                data.weight?.let {
                    Text(
                        modifier = Modifier
                            .padding(top = 1.dp),
                        text = it,
                        style = MaterialTheme.typography.labelSmall.copy(fontSize = 12.sp),
                        maxLines = 1
                    )
                }
            }
        }
    }
}

@Composable
fun RatingText(rating: String) {
    Row {
        Image(
            modifier = Modifier.padding(end = 2.dp),
            painter = painterResource(id = R.drawable.ic_star),
            contentDescription = null
        )
        // First turns every comma into a dot and then every dot into a comma, so both "4.5" and
        // "4,5" display as "4,5".
        Text(
            modifier = Modifier
                .padding(top = 1.dp),
            text = rating.latinizeDot().replace('.', ','),
            style = MaterialTheme.typography.labelSmall.copy(fontSize = 12.sp),
            maxLines = 1
        )
    }
}

/**
 * Puts spaces on both sides of the bullet so the rating and weight texts need no padding of their
 * own.
 */
@Composable
fun TextDotSeparator() {
    Text(
        modifier = Modifier
            .padding(top = 1.dp),
        text = " • ",
        style = MaterialTheme.typography.labelSmall
    )
}

/** The rating with a latin dot as its decimal separator, whatever separator it came with. */
private fun String.latinizeDot(): String = replace(',', '.')
