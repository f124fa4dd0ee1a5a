/*
 * Shows a product-details banner about a subscription in one of two forms, chosen by a single flag
 * in SubscriptionBannerRow. When the flag is true, a fixed-height yellow strip shows the discount
 * percent. When it is false, a gray card holds a clickable yellow pill with the special price next
 * to the regular price. Only the pill reacts to taps, and it forwards them to the caller's
 * onClick. Shapes, colors and text styles come from the app theme helpers.
 */
package kz.zenleria.arbuzkz.product.details.presentation.ui.layout.elements

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.util.Locale
import kz.zenleria.arbuzkz.R
import kz.zenleria.arbuzkz.common.presentation.view.compose.SubscriptionProductPrice
import unnamed.AppColors
import unnamed.AppTheme
import unnamed.StringKey
import unnamed.appFontFamily
import unnamed.appTypography
import unnamed.baseTextStyle
import unnamed.formatPrice
import unnamed.localizedString
import unnamed.rememberClickInteractionSource

/**
 * Renders a 60dp-high light-yellow strip with the localized discount message centered beside a
 * decorative smile icon, so it has no content description.
 */
@Composable
private fun SubscribedBanner(discountPercent: Int) {
    // Padding comes before background, so the 16dp side margin stays outside the rounded yellow
    // fill; remember keeps one shape instance across recompositions.
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .height(60.dp)
            .background(AppColors().lightYellow, remember { RoundedCornerShape(10.dp) }),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = localizedString(StringKey.SubscriptionBannerYouGotDiscount, discountPercent),
            style = appTypography().body
        )
        Icon(
            painter = painterResource(R.drawable.icons_system_friends_smile),
            contentDescription = null
        )
    }
}

/**
 * The flag is false here, so the preview draws the unsubscribed card: 900 in the pill, 1000 as the
 * price and 1200 struck through.
 */
@Preview
@Composable
private fun SubscriptionBannerPreview() {
    AppTheme {
        SubscriptionBannerRow(
            shouldShowSubscriptionOffer = false,
            discountPercent = 10,
            price = SubscriptionProductPrice(actual = 1000.0, special = 900.0, previous = 1200.0, specialDiscountAmount = 100.0),
            onClick = {}
        )
    }
}

/**
 * A true shouldShowSubscriptionOffer shows the discount strip and ignores price and onClick; false
 * shows the price card and ignores discountPercent.
 */
@Composable
fun SubscriptionBannerRow(
    shouldShowSubscriptionOffer: Boolean,
    discountPercent: Int,
    price: SubscriptionProductPrice,
    onClick: () -> Unit
) {
    if (shouldShowSubscriptionOffer) {
        SubscribedBanner(discountPercent)
    } else {
        UnsubscribedBanner(onClick, price)
    }
}

/**
 * Draws a gray card whose left part is a tappable yellow pill with the special price and a "for
 * friends" label, and whose right part shows the regular price.
 */
@Composable
private fun UnsubscribedBanner(
    onClick: () -> Unit,
    price: SubscriptionProductPrice
) {
    // The first padding is the outer margin and the final padding(8.dp) is the inset inside the
    // gray background, because modifiers apply in order.
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .background(AppColors().lightGray, remember { RoundedCornerShape(10.dp) })
            .padding(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Clip comes before background and clickable, so both the yellow fill and the ripple stay
        // inside the rounded corners.
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(10.dp))
                .background(AppColors().yellow)
                .clickable(
                    interactionSource = rememberClickInteractionSource(),
                    indication = ripple(),
                    onClick = onClick
                )
                .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column {
                // A null special price renders as an empty string, so the pill keeps its layout.
                Text(
                    text = price.special?.let { formatPrice(it) } ?: "",
                    style = appTypography().title
                )
                // The first word and a trailing space use the base style. The friends word is bold
                // italic in the app font family.
                Text(
                    text = buildAnnotatedString {
                        withStyle(baseTextStyle.toSpanStyle()) {
                            append(localizedString(StringKey.ForSmth))
                            append(" ")
                        }
                        val style = baseTextStyle
                        withStyle(
                            style.toSpanStyle().copy(
                                fontFamily = appFontFamily(),
                                fontWeight = FontWeight.Bold,
                                fontStyle = FontStyle.Italic
                            )
                        ) {
                            // Locale.ROOT lowercases the same way on every device locale.
                            append(localizedString(StringKey.Friends).lowercase(Locale.ROOT))
                        }
                    }
                )
            }
            Icon(
                painter = painterResource(R.drawable.icons_system_next),
                contentDescription = null,
                tint = AppColors().darkGray
            )
        }
        Spacer(Modifier.width(16.dp))
        Column {
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = formatPrice(price.actual),
                    style = appTypography().title
                )
                // Previous price is shown struck through
                if (price.previous != 0.0) {
                    Text(
                        text = AnnotatedString(
                            price.previous?.let { formatPrice(it) } ?: "",
                            SpanStyle(fontSize = 12.sp, textDecoration = TextDecoration.LineThrough)
                        )
                    )
                }
            }
            // This caption labels the price row above it as the price for people without a
            // subscription.
            Text(
                text = localizedString(StringKey.SubscriptionBannerPriceForUnsibscripbers),
                style = appTypography().caption
            )
        }
    }
}
