/*
 * Composable banners for the friends section of the home screen. HomeFriendsBenefitsComponent lays
 * out a row of two cards of equal width. The cashback card is always first. The second card is the
 * discount card when the Discount is active, and the benefits card otherwise. Every card is 125dp
 * tall on the same rounded background, and all of its text comes from localizedString lookups by
 * StringKey.
 */
package kz.zenleria.arbuzkz.home.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kz.zenleria.arbuzkz.R
import kz.zenleria.arbuzkz.common.presentation.view.compose.LabelView
import kz.zenleria.arbuzkz.home.domain.entity.Discount
import unnamed.AppSpanStyles
import unnamed.AppTextStyles
import unnamed.AppTheme
import androidx.compose.foundation.layout.Spacer
import unnamed.StringKey
import unnamed.formatNumber
import unnamed.localizedString

/**
 * Sample percentage used only by the preview; the banner shows it as given, with a percent sign
 * after it.
 */
private const val PREVIEW_DISCOUNT_PERCENT = 90.0

/**
 * Tooling-only preview that stacks the discount and benefits banners 16dp apart; PreviewLightDark
 * renders it once in light mode and once in dark mode.
 */
@PreviewLightDark
@Composable
private fun FriendsBannersPreview() {
    AppTheme {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp),

            verticalArrangement = Arrangement.Top
        ) {
            FriendsDiscountBanner(PREVIEW_DISCOUNT_PERCENT)
            Spacer(modifier = Modifier.height(16.dp))
            FriendsBenefitsBanner()
        }
    }
}

/**
 * Takes value as a ready percentage and does not scale it. SpaceBetween in this 125dp column
 * pushes the heading block to the top and the promo row to the bottom. The column has no bottom
 * padding, so only the promo text column gets an 8dp bottom inset and the gift image reaches the
 * card's bottom edge.
 */
@Composable
fun FriendsDiscountBanner(value: Double, modifier: Modifier = Modifier) {
    // Each banner declares this same colour literal, so the cards match only while all three
    // copies stay equal.
    val backgroundColorExtended = Color(0xFFF5F5F5)


    Column(
       modifier = modifier
            .height(125.dp)
            .background(
                color = backgroundColorExtended,
                shape = RoundedCornerShape(10.dp)
            )
            .padding(start = 8.dp, end = 8.dp, top = 12.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {
        Column {
            val orangeFriends = colorResource(R.color.orange_friends)
            val discountPrefix = localizedString(StringKey.SubscriptionBannerDescriptionDiscountPrefix)
            Text(
                text = buildAnnotatedString {
                    // Both spans use 19sp so the prefix and the number share one size, and only
                    // the second span changes colour. The separating space sits inside the first
                    // span.
                    withStyle(style = AppSpanStyles.default.copy(fontSize = 19.sp)) {
                        append(discountPrefix)
                        append(" ")
                    }
                    withStyle(
                        style = AppSpanStyles.default.copy(
                            color = orangeFriends,
                            fontSize = 19.sp
                        )
                    ) {
                        // With value 90.0 this appends formatNumber(90.0) followed by "%", so the
                        // exact digits shown depend on formatNumber.
                        append("${formatNumber(value)}%")
                    }
                }
            )
            // spacedBy(2dp) keeps the postfix text right next to the friends label, and the two
            // are centred on each other vertically.
            Row(
                horizontalArrangement = Arrangement.spacedBy(2.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    localizedString(StringKey.SubscriptionBannerDescriptionDiscountPostfix),
                    style = AppTextStyles.body
                )
                LabelView.Friends()
            }
        }
        // SpaceBetween puts the promo text column at the left and the gift image at the right, and
        // Alignment.Bottom lines up their bottom edges.
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Bottom
        ) {
            Column(
                modifier = Modifier
                    .padding(bottom = 8.dp)
            ) {
                // Kotlin's lowercase() uses invariant case rules, so the device locale does not
                // change the result. The background comes before the padding, so the colour fills
                // the padded badge as well.
                Text(
                    localizedString(StringKey.Promocode).lowercase(),
                    modifier = Modifier
                        .background(
                            color = colorResource(R.color.orange_friends),
                            shape = RoundedCornerShape(4.dp)
                        )
                        .padding(horizontal = 4.dp),
                    color = Color.White,
                    style = AppTextStyles.h2
                )
                Text(
                    localizedString(StringKey.FriendsDiscountBannerDescription),
                    color = Color(0xFF4F4F4F),
                    style = AppTextStyles.body
                )
            }
            // A null contentDescription makes the image decorative, so accessibility services skip
            // it.
            Image(painter = painterResource(R.drawable.icon_gift), contentDescription = null)
        }
    }

}

/**
 * The padding is on the inner Column and not on the Box, so the background covers the whole 125dp
 * card. The inner column fills the Box and uses SpaceBetween to pin the title row to the top and
 * the description to the bottom.
 */
@Composable
fun FriendsCashbackBanner(
    modifier: Modifier = Modifier
) {
    val backgroundColorExtended = Color(0xFFF5F5F5)
    Box(
        modifier = modifier
            .height(125.dp)
            .background(
                color = backgroundColorExtended,
                shape = RoundedCornerShape(10.dp)
            )

    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 8.dp, end = 8.dp, top = 12.dp, bottom = 8.dp),
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(1f),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The explicit fontSize overrides the size that comes from the h3 style, which
                // matches the 19sp headings of the other banners.
                Text(
                    localizedString(StringKey.FriendsCashbackBannerTitle),
                    fontSize = 19.sp,
                    style = AppTextStyles.h3
                )
                Image(
                    painter = painterResource(R.drawable.ic_subscription_benefits_cashback),
                    contentDescription = null
                )
            }
            Text(
                localizedString(StringKey.FriendsCashbackBannerDescription),
               color = colorResource(R.color.orange_friends),
                style = AppTextStyles.caption
            )
        }
    }
}

/**
 * Fallback card that HomeFriendsBenefitsComponent shows in place of the discount banner when the
 * discount is not active.
 */
@Composable
fun FriendsBenefitsBanner(
    modifier: Modifier = Modifier
) {
    val backgroundColorExtended = Color(0xFFF5F5F5)
    Column(
        modifier = modifier
            .height(125.dp)
            .background(
                color = backgroundColorExtended,
                shape = RoundedCornerShape(10.dp)
            )
            .padding(horizontal = 8.dp, vertical = 12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            localizedString(StringKey.FriendsBenefitsBannerTitle),
            fontSize = 19.sp,
            style = AppTextStyles.h3,
        )
        Text(
            localizedString(StringKey.FriendsBenefitsBannerDescription),
            style = AppTextStyles.h2

        )

        // The weighted spacer takes all leftover height, which pushes the friends label to the
        // bottom of the fixed-height card.
        Spacer(Modifier.weight(1f))
        LabelView.Friends()

    }

}

@Composable
fun HomeFriendsBenefitsComponent(discount: Discount, modifier: Modifier = Modifier) {

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(1f),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // Both cards get weight(1f), so each takes half the row. Together they fill the whole
            // width, which means SpaceBetween leaves no gap between them.
            FriendsCashbackBanner(Modifier.weight(1f))
            // discount.value is read only when discount.active is true; otherwise the benefits
            // banner takes the second slot.
            if (discount.active)
                FriendsDiscountBanner(
                    value = discount.value,
                    modifier = Modifier.weight(1f)
                )
            else
                FriendsBenefitsBanner(Modifier.weight(1f))
        }
    }


}
