/*
 * Renders a rounded white card on a product page that compares what a shopper gets with and
 * without a subscription. FriendsBanner picks the subscribed or the not-subscribed layout. It also
 * works out isClubPromo, and each layout uses that flag to choose between showing prices and
 * showing cashback. In the not-subscribed layout, one of two private RowScope helpers fills the
 * top row with two equal-width columns, and a checkout button wired to onClick sits at the bottom.
 * Bonus amounts arrive as Double and are turned into Int counts with remember before they are used
 * to pick plural forms.
 */
package kz.zenleria.arbuzkz.product.details.presentation.ui.layout.elements

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kz.zenleria.arbuzkz.common.presentation.view.compose.LabelView
import unnamed.AppTheme
import unnamed.CheckoutButton
import unnamed.Currency
import unnamed.StringKey
import unnamed.appTypography
import unnamed.formatNumber
import unnamed.formatPrice
import unnamed.localizedPlural
import unnamed.localizedString

/**
 * Entry point that routes each parameter to the layout that uses it. The subscribed layout gets
 * the subscription bonus values and promoPrice, but not price, priceSubscription or onClick, so it
 * has no button. The not-subscribed layout gets both the payment and the subscription bonus so it
 * can show them side by side.
 */
@Composable
fun FriendsBanner(
    subscribed: Boolean,
    percentFriendDiscount: Int,
    promoPrice: Double?,
    percentBonusSubscription: Int,
    bonusSubscription: Double,
    percentBonusPayment: Int,
    bonusPayment: Double,
    price: Double,
    priceSubscription: Double?,
    onClick: () -> Unit,
) {
    // Promo prices are shown only when both prices are known
    val isClubPromo = priceSubscription != null && promoPrice != null
    // Within this function, isClubPromo true means priceSubscription and promoPrice are both
    // non-null, and the layouts below rely on that.
    if (subscribed) {
        FriendsSubscribedBanner(
            isClubPromo = isClubPromo,
            bonus = bonusSubscription,
            percentBonus = percentBonusSubscription,
            percentFriend = percentFriendDiscount,
            promoPrice = promoPrice,
        )
    } else {
        FriendsNotSubscribedBanner(
            isClubPromo = isClubPromo,
            percentBonus = percentBonusPayment,
            bonusSubscription = bonusSubscription,
            percentBonusSubscription = percentBonusSubscription,
            percentFriend = percentFriendDiscount,
            bonus = bonusPayment,
            price = price,
            priceSubscription = priceSubscription,
            onSubscribeClick = onClick,
        )
    }
}

/**
 * Both columns use weight(1f), which needs the RowScope receiver, so they split the row's width
 * equally. The left column shows the cashback without a subscription and the right column shows it
 * with one.
 */
@Composable
private fun RowScope.FriendsBonusesAdvantagesLabels(
    percentBonus: Int,
    percentBonusSubscription: Int,
    bonusSubscription: Int,
    bonus: Int,
) {
    Column(
        modifier = Modifier
            .weight(1f)
            .padding(16.dp)
    ) {
        Row {
            Text(
                localizedString(StringKey.YourCashback),
                modifier = Modifier
                    .padding(end = 4.dp),
                style = appTypography().caption,
            )
            LabelView.FriendsDiscountSimple("$percentBonus%", false)
        }
        // The same Int is both the plural selector and the quantity, so a bonus of 5 shows "+"
        // followed by the plural form chosen for 5.
        Text(
            "+" + localizedPlural(StringKey.ProductBonusFormat, bonus, quantity = bonus),
            style = appTypography().body.copy(color = Color(0xFF828282)),
        )
    }
    Column(
        modifier = Modifier
            .weight(1f)
            .padding(16.dp)
    ) {
        Row {
            Text(
                localizedString(StringKey.SubscriptionBannerWithSubscription),
                modifier = Modifier
                    .widthIn(max = 100.dp)
                    .padding(end = 4.dp),
                style = appTypography().caption.copy(color = Color(0xFF333333)),
            )
            LabelView.FriendsDiscountSimple("$percentBonusSubscription%")
        }
        Text(
            "+" + localizedPlural(StringKey.ProductBonusFormat, bonusSubscription, quantity = bonusSubscription),
            style = appTypography().body,
        )
    }
}

@Composable
fun FriendsNotSubscribedBanner(
    isClubPromo: Boolean,
    percentBonus: Int,
    bonusSubscription: Double,
    percentBonusSubscription: Int,
    percentFriend: Int,
    bonus: Double,
    price: Double,
    priceSubscription: Double?,
    onSubscribeClick: () -> Unit,
) {
    // remember is called without keys, so each Int is computed on first composition and reused on
    // later recompositions.
    val bonusSubscriptionValue = remember { formatNumber(bonusSubscription.toString()).toInt() }
    val bonusValue = remember { formatNumber(bonus.toString()).toInt() }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(20.dp))
            .background(Color(0xFFFFFFFF)),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row {
            // The fallback to price only matters when this composable is called directly with
            // isClubPromo true and a null priceSubscription. When it comes through FriendsBanner,
            // isClubPromo already guarantees a non-null value.
            if (isClubPromo) {
                FriendsPriceAdvantagesLabels(
                    price = price,
                    priceSubscription = priceSubscription ?: price,
                    percentFriend = percentFriend,
                )
            } else {
                FriendsBonusesAdvantagesLabels(
                    percentBonus = percentBonus,
                    percentBonusSubscription = percentBonusSubscription,
                    bonusSubscription = bonusSubscriptionValue,
                    bonus = bonusValue,
                )
            }
        }
        // The divider is inset 16dp on each side to separate the comparison row from the button,
        // without running edge to edge.
        Divider(
            modifier = Modifier
                .padding(horizontal = 16.dp),
            color = Color(0xFFE6E6E6),
        )
        // onSubscribeClick is the onClick that FriendsBanner passes down, so this button is the
        // only interactive element in either layout.
        CheckoutButton(
            localizedString(StringKey.CheckoutSubscriptionBuy),
            onSubscribeClick,
            Modifier
                .padding(vertical = 16.dp),
        )
    }
}

/**
 * The left column shows the regular price in grey. The right column shows the subscription price
 * with a badge that puts a Unicode minus sign before the friend discount percentage.
 */
@Composable
private fun RowScope.FriendsPriceAdvantagesLabels(
    price: Double,
    priceSubscription: Double,
    percentFriend: Int,
) {
    Column(
        modifier = Modifier
            .weight(1f)
            .padding(16.dp)
    ) {
        Text(
            localizedString(StringKey.CommonPrice),
            modifier = Modifier
                .padding(end = 4.dp),
            style = appTypography().caption.copy(color = Color(0xFF828282)),
        )
        Text(
            formatPrice(price.toString()),
            style = appTypography().body.copy(color = Color(0xFF828282)),
        )
    }
    Column(
        modifier = Modifier
            .weight(1f)
            .padding(16.dp)
    ) {
        Row {
            Text(
                localizedString(StringKey.SubscriptionBannerWithSubscription),
                modifier = Modifier
                    .widthIn(max = 100.dp),
                style = appTypography().caption.copy(color = Color(0xFF333333)),
            )
            // weight(1f, fill = false) lets the badge shrink into the space left after the
            // caption, which is capped at 100dp, without stretching to fill that space.
            LabelView.FriendsDiscountSimple(
                "\u2212$percentFriend%",
                modifier = Modifier
                    .padding(start = 4.dp)
                    .weight(1f, fill = false),
            )
        }
        Text(
            formatPrice(priceSubscription.toString()),
            style = appTypography().body,
        )
    }
}

@Composable
fun FriendsSubscribedBanner(
    isClubPromo: Boolean,
    bonus: Double,
    percentBonus: Int,
    percentFriend: Int,
    promoPrice: Double?,
) {
    // Same keyless remember as in the not-subscribed layout, so only the first bonus value is
    // converted.
    val bonusValue = remember { formatNumber(bonus.toString()).toInt() }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(20.dp))
            .background(Color(0xFFFFFFFF))
    ) {
        Text(
            localizedString(StringKey.YourAdvantages),
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp),
            style = appTypography().title,
        )
        Row {
            // With a promo, the row holds two columns of weight 1f, each taking half the width.
            // Without one, only the cashback column below is present, and its weight gives it the
            // full width.
            if (isClubPromo) {
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 16.dp, end = 16.dp, bottom = 20.dp)
                ) {
                    Row {
                        Text(
                            localizedString(StringKey.OrderPromoLabel),
                            modifier = Modifier
                                .padding(end = 4.dp),
                            style = appTypography().caption,
                        )
                        LabelView.FriendsDiscountSimple("\u2212$percentFriend%")
                    }
                    // Unlike the price columns, this one formats a number and appends Currency.KZT
                    // instead of calling formatPrice. Through FriendsBanner, promoPrice is
                    // non-null whenever this branch runs.
                    Text(
                        formatNumber(promoPrice.toString()) + " " + Currency.KZT,
                        style = appTypography().body,
                    )
                }
            }
            // The cashback column is shown in both cases, with the percentage badge padded 4dp
            // away from the caption.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 16.dp, end = 16.dp, bottom = 20.dp)
            ) {
                Row {
                    Text(
                        localizedString(StringKey.ProfileCashbackTitle2),
                        modifier = Modifier
                            .widthIn(max = 100.dp),
                        style = appTypography().caption,
                    )
                    LabelView.FriendsDiscountSimple(
                        "$percentBonus%",
                        modifier = Modifier
                            .padding(start = 4.dp),
                    )
                }
                Text(
                    "+" + localizedPlural(StringKey.ProductBonusFormat, bonusValue, quantity = bonusValue),
                    style = appTypography().body,
                )
            }
        }
    }
}

/**
 * Preview of the subscribed layout. Because priceSubscription is null, isClubPromo is false, so
 * only the cashback column renders, with every value at zero.
 */
@Preview
@Composable
private fun FriendsSubscribedBannerPreview() {
    AppTheme {
        FriendsBanner(
            subscribed = true,
            percentFriendDiscount = 0,
            promoPrice = 0.0,
            percentBonusSubscription = 0,
            bonusSubscription = 0.0,
            percentBonusPayment = 0,
            bonusPayment = 0.0,
            price = 0.0,
            priceSubscription = null,
            onClick = {},
        )
    }
}
