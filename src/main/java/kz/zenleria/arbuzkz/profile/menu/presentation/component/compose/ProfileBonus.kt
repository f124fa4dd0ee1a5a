/*
 * Renders the bonuses section of the profile screen and the shimmer placeholders that stand in for
 * it while loading. ProfileBonus reads one ProfileBonusComponent and chooses the banners to emit.
 * The freedom cashback and referral banners appear only when present. After them comes either the
 * subscription management card or the bonus balance row plus the subscription offer. Taps leave
 * through the callbacks, and no state is held here. The shimmers reuse the loaded banners' fixed
 * heights, so the layout changes little when content replaces them.
 */
package kz.zenleria.arbuzkz.profile.menu.presentation.component.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import kz.zenleria.arbuzkz.R
import kz.zenleria.arbuzkz.checkout.presentation.form.components.CashbackBannerType
import kz.zenleria.arbuzkz.checkout.presentation.form.components.CashbackFreedomBannerComponent
import kz.zenleria.arbuzkz.common.presentation.view.compose.LabelView
import kz.zenleria.arbuzkz.common.presentation.view.compose.Shimmer
import kz.zenleria.arbuzkz.home.domain.entity.Discount
import kz.zenleria.arbuzkz.home.presentation.components.FriendsBenefitsBanner
import kz.zenleria.arbuzkz.home.presentation.components.FriendsCashbackBanner
import kz.zenleria.arbuzkz.home.presentation.components.FriendsDiscountBanner
import kz.zenleria.arbuzkz.profile.menu.presentation.component.model.ProfileBonusComponent
import kz.zenleria.arbuzkz.profile.referral.domain.entity.Referral
import kz.zenleria.arbuzkz.subscription.domain.entity.SubscriptionStatus

import androidx.compose.ui.graphics.Color
import unnamed.PrimaryButton
import unnamed.UiAction
import unnamed.appTypography
import unnamed.ButtonStyle
import unnamed.StringKey
import unnamed.formatAmount
import unnamed.localizedPluralString
import unnamed.localizedString
import unnamed.rememberInteractionSource

/**
 * Shows the bonus balance in a fixed 48 dp grey row. The balance string is parsed as a Double
 * first, so an empty or non-numeric value is formatted as 0.0; for example "1500" becomes 1500.0
 * and "abc" becomes 0.0.
 */
@Composable
internal fun BonusAmountBanner(
    modifier: Modifier = Modifier,
    bonusAmount: String
)
{
    // The background comes before the padding, so the grey rounded fill covers the 12 dp side
    // insets as well as the content.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(48.dp)
            .background(
                color = Color(0xFFF5F5F5),
                shape = RoundedCornerShape(12.dp)
            )
            .padding(horizontal = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(R.drawable.icons_system_cashback),
            contentDescription = null,
            tint = Color(0xFF828282)
        )
        Text(
            text = localizedString(StringKey.ProfileBonusTitle, formatAmount(bonusAmount.toDoubleOrNull() ?: 0.0)),
            color = Color(0xFF828282),
            style = appTypography().body
        )
    }
}

/**
 * Uses the same full width and 48 dp height as BonusAmountBanner, so the row does not jump when
 * the real balance arrives.
 */
@Composable
fun BonusAmountBannerShimmer(
    modifier: Modifier = Modifier
)
{
    Shimmer(
        modifier = modifier
            .fillMaxWidth()
            .height(48.dp),
    )
}

/**
 * Stands in for the freedom cashback banner at 156 dp tall with 10 dp corners.
 */
@Composable
fun FreedomCashbackBannerShimmer(
    modifier: Modifier = Modifier
) {
    Shimmer(
        modifier = modifier
            .fillMaxWidth()
            .height(156.dp),
        cornerRadius = 10.dp
    )
}

/**
 * Emits the bonuses headline and then a column of banners, with 10 dp between each banner.
 */
@Composable
fun ProfileBonus(
    modifier: Modifier = Modifier,
    item: ProfileBonusComponent,
    onSubscriptionClicked: () -> Unit,
    onOpenReferralClicked: () -> Unit,
    onAction: (UiAction) -> Unit
) {
    // The headline and the column are siblings, and both receive the caller's modifier, so a
    // passed modifier is applied to each of them separately.
    Text(
        text = localizedString(StringKey.ProfileBonuses),
        style = appTypography().headline,
        modifier = modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp)
    )
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // The banner is copied with isClickable set to true and the ProfileBanner type. Whatever
        // values the model carried, the profile variant is therefore clickable, and its actions
        // are passed to onAction.
        item.freedomCashbackBanner?.also { freedomBanner ->
            CashbackFreedomBannerComponent(
                banner = freedomBanner.copy(
                    isClickable = true,
                    bannerType = CashbackBannerType.ProfileBanner
                ),
                onAction = onAction
            )
        }
        // Nothing is drawn for the referral when the model has none.
        item.referral?.also { referral ->
            ReferralBanner(
                referral = referral,
                onOpenReferralClicked = onOpenReferralClicked
            )
        }
        // Exactly one branch runs. The balance is shown either way: inside the management card
        // here, or as its own row in the else branch.
        if (item.isSubscriptionManagementVisible) {
            SubscriptionManagementBanner(
                status = item.status,
                bonusAmount = item.bonusAmount,
                onSubscriptionClicked = onSubscriptionClicked
            )
        } else {
            BonusAmountBanner(
                bonusAmount = item.bonusAmount
            )
            // The purchase offer appears only when subscription management is hidden.
            SubscriptionBanner(
                discount = item.discount,
                onSubscriptionClicked = onSubscriptionClicked
            )
        }
    }
}

/**
 * Mirrors ProfileBonus with fixed spacers: 16 dp stands in for the headline's top padding and 8 dp
 * for the gaps. It always stacks the freedom, referral, balance and offer shimmers, whichever
 * banners will actually load.
 */
@Composable
fun ProfileBonusShimmer(
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
    ) {
        Spacer(modifier = Modifier.size(16.dp))
        // Placeholder for the headline text, 100 by 22 dp.
        Shimmer(modifier = Modifier.size(100.dp, 22.dp))
        Spacer(modifier = Modifier.size(8.dp))
        FreedomCashbackBannerShimmer()
        Spacer(modifier = Modifier.size(8.dp))
        ReferralBannerShimmer()
        Spacer(modifier = Modifier.size(8.dp))
        BonusAmountBannerShimmer()
        Spacer(modifier = Modifier.size(8.dp))
        SubscriptionBannerShimmer()
    }
}

/**
 * Draws a lavender card with the referral title, subtitle, a dark pill showing the button text,
 * and a gift image. The whole card is the click target, and the pill has no handler of its own.
 */
@Composable
internal fun ReferralBanner(
    modifier: Modifier = Modifier,
    referral: Referral,
    onOpenReferralClicked: () -> Unit
)
{
    // Clipping comes before clickable, so the ripple stays inside the 12 dp rounded corners.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = Color(0xFFEEEAFB),
                shape = RoundedCornerShape(12.dp)
            )
            .clip(RoundedCornerShape(12.dp))
            .clickable(
                interactionSource = rememberInteractionSource(),
                indication = ripple(),
                onClick = onOpenReferralClicked
            )
            .padding(horizontal = 12.dp, vertical = 16.dp)
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(
                referral.title,
                style = appTypography().title.copy(
                    fontSize = 15.sp
                )
            )
            Row {
                // A weight of 1 lets the text column take the width that remains after the gift
                // image is measured at its own size.
                Column(
                    modifier = Modifier.weight(1.0f, fill = true),
                    verticalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    Text(
                        referral.subtitle,
                        style = appTypography().body
                    )
                    Box(
                        modifier = Modifier
                            .background(
                                color = Color(0xFF333333),
                                shape = RoundedCornerShape(16.dp)
                            )
                            .clip(RoundedCornerShape(16.dp))
                    ) {
                        Text(
                            referral.buttonText,
                            modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
                            style = appTypography().button
                        )
                    }
                }
                Image(
                    painter = painterResource(R.drawable.ic_referal_gift),
                    contentDescription = null
                )
            }
        }
    }
}

/**
 * Uses a fixed 140 dp height, while the real referral banner is as tall as its content.
 */
@Composable
fun ReferralBannerShimmer(
    modifier: Modifier = Modifier
)
{
    Shimmer(
        modifier = modifier
            .fillMaxWidth()
            .height(140.dp),
        cornerRadius = 12.dp
    )
}

/**
 * Lays out two equal-width benefit tiles above a full-width buy button that calls
 * onSubscriptionClicked.
 */
@Composable
internal fun SubscriptionBanner(
    modifier: Modifier = Modifier,
    discount: Discount,
    onSubscriptionClicked: () -> Unit
) {
    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            FriendsCashbackBanner(Modifier.weight(1.0f, fill = true))
            Spacer(modifier = Modifier.size(8.dp))
            // An active discount shows its value in the second tile. Otherwise a generic benefits
            // tile takes that place.
            if (discount.active) {
                FriendsDiscountBanner(
                    discount.value,
                    Modifier.weight(1.0f, fill = true)
                )
            } else {
                FriendsBenefitsBanner(Modifier.weight(1.0f, fill = true))
            }
        }
        Spacer(modifier = Modifier.size(8.dp))
        PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            style = ButtonStyle.Primary,
            text = localizedString(StringKey.CheckoutSubscriptionBuy),
            onClick = onSubscriptionClicked
        )
    }
}

/**
 * Matches SubscriptionBanner's shape: two 125 dp tiles with an 8 dp gap, then a 56 dp pill.
 */
@Composable
fun SubscriptionBannerShimmer(
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            Shimmer(
                modifier = Modifier
                    .height(125.dp)
                    .weight(1.0f, fill = true),
                cornerRadius = 10.dp
            )

            Spacer(modifier = Modifier.size(8.dp))

            Shimmer(
                modifier = Modifier
                    .height(125.dp)
                    .weight(1.0f, fill = true),
                cornerRadius = 10.dp
            )
        }

        Spacer(modifier = Modifier.size(8.dp))

        // requiredHeight keeps the pill at 56 dp even if the parent offers less height, and the 28
        // dp radius makes its ends fully round.
        Shimmer(
            modifier = Modifier
                .requiredHeight(56.dp)
                .fillMaxWidth(),
            cornerRadius = 28.dp
        )
    }
}

/**
 * Draws a fixed 140 dp white card with the bonus amount, a cashback caption, a membership label
 * and the subscription status. A melon image sits in its bottom-right corner, and any tap calls
 * onSubscriptionClicked.
 */
@Composable
fun SubscriptionManagementBanner(
    modifier: Modifier = Modifier,
    status: SubscriptionStatus,
    bonusAmount: String,
    onSubscriptionClicked: () -> Unit
) {
    // Padding is applied only at the start, so the image aligned to BottomEnd touches the card's
    // right and bottom edges.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = Color(0xFFFFFFFF),
                shape = RoundedCornerShape(10.dp)
            )
            .height(140.dp)
            .clip(RoundedCornerShape(10.dp))
            .clickable(
                interactionSource = rememberInteractionSource(),
                indication = ripple(),
                onClick = onSubscriptionClicked
            )
            .padding(start = 14.dp)
    ) {
        // With fillMaxHeight and 12 dp vertical padding, SpaceBetween spreads the four rows over
        // 116 dp, that is 140 minus 24.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .padding(vertical = 12.dp)
                .align(Alignment.CenterStart),
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            // Amounts that are not whole numbers use 100 as the plural quantity
            val amount = bonusAmount.toIntOrNull()
            // For example, "7" gives a quantity of 7 and "12.5" gives 100. The text argument is
            // always the original string.
            Text(
                text = localizedPluralString(
                    key = StringKey.ProductBonusFormat,
                    args = arrayOf(bonusAmount),
                    quantity = amount ?: 100
                ),
                style = appTypography().headline
            )
            Text(
                text = localizedString(StringKey.BonusCashback),
                color = Color(0xFF828282),
                style = appTypography().caption
            )
            Row(
                modifier = Modifier.height(20.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = localizedString(StringKey.Membership),
                    color = Color(0xFF828282),
                    style = appTypography().caption
                )
                LabelView.Friends()
            }
            // Every status value is covered. Unknown yields an empty string, but its Text still
            // takes a slot in the SpaceBetween layout.
            val text = when(status.value) {
                SubscriptionStatus.Value.Active -> localizedString(StringKey.SubscriptionStatusActive)
                SubscriptionStatus.Value.InActive -> localizedString(StringKey.SubscriptionStatusInactive)
                SubscriptionStatus.Value.Grace -> localizedString(StringKey.SubscriptionStatusGrace)
                SubscriptionStatus.Value.Suspend -> localizedString(StringKey.SubscriptionStatusSuspended)
                SubscriptionStatus.Value.Unknown -> ""
            }
            Text(
                text = text,
                color = Color(0xFFFFC700),
                style = appTypography().caption
            )
        }
        // Declared after the column, so the image is drawn on top of any text it overlaps.
        Image(
            painter = painterResource(R.drawable.ic_bonus_melon),
            contentDescription = null,
            modifier = Modifier.align(Alignment.BottomEnd)
        )
    }
}

/**
 * Has the same full width, 140 dp height and 10 dp corners as SubscriptionManagementBanner.
 */
@Composable
fun SubscriptionManagementShimmer(
    modifier: Modifier = Modifier
)
{
    Shimmer(
        modifier = modifier
            .fillMaxWidth()
            .height(140.dp),
        cornerRadius = 10.dp
    )
}

