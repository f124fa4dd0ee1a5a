/*
 * Draws a tappable, rounded promo card for the subscription. It picks one of two variants from the
 * saving amount. At or above a threshold, the card shows a savings title with the formatted amount
 * and one icon. Below it, the card shows a bonus title and another icon. Title and icon animate
 * when the variant flips, and every tap reports the current variant's BannerType to the caller.
 */
package kz.zenleria.arbuzkz.subscription.presentation.banners

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kz.zenleria.arbuzkz.R
import kz.zenleria.arbuzkz.analytics.BannerType
import kz.zenleria.arbuzkz.common.presentation.view.compose.LabelView
import kz.zenleria.arbuzkz.home.domain.entity.Discount
import kz.zenleria.arbuzkz.subscription.domain.entity.SavingAmount
import unnamed.AppButton
import unnamed.ButtonOptions
import unnamed.ButtonType
import unnamed.StringKey
import unnamed.StringResources
import unnamed.formatAmount
import unnamed.formatDiscount
import unnamed.spanStyles
import unnamed.textStyles

/**
 * Inclusive cutoff for the savings variant: a value of 199 gives the bonus variant, and 200 gives
 * the savings variant.
 */
private const val MIN_VALUE_TO_DISPLAY_SUBSCRIPTION_BONUS = 200

@Composable
fun SubscriptionBannerComponent(
    savingAmount: SavingAmount,
    discount: Discount,
    onClick: (BannerType) -> Unit,
) {
    // Keyed on savingAmount.value, so the flag is recomputed only when the amount changes. Nothing
    // writes to this state afterwards.
    val isDiscount by remember(savingAmount.value) {
        mutableStateOf(savingAmount.value >= MIN_VALUE_TO_DISPLAY_SUBSCRIPTION_BONUS)
    }
    // Both click handlers read this at tap time, so the reported type always matches the variant
    // currently on screen.
    val bannerType by remember(isDiscount) {
        derivedStateOf { if (isDiscount) BannerType.DISCOUNT else BannerType.BONUSES }
    }
    // The background and the clip use the same rounded shape, so the ripple stays inside the
    // corners. The outer padding insets the card from the screen edges. The inner padding comes
    // after clickable, so the whole card surface is tappable while the content sits 16dp inside
    // it.
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .height(146.dp)
            .background(Color(0xFFFFF4D6), RoundedCornerShape(10.dp))
            .clip(RoundedCornerShape(10.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = { onClick(bannerType) },
            )
            .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // fillMaxHeight with SpaceBetween pushes the title to the top, the button to the bottom
        // and the discount row between them.
        Column(
            modifier = Modifier.fillMaxHeight(),
            verticalArrangement = Arrangement.SpaceBetween,
        ) {
            // The transition runs only when the boolean flips. If the amount changes but stays
            // above 200, the title text updates in place without animating.
            AnimatedContent(
                targetState = isDiscount,
                label = "AnimatedBannerTitleContent",
            ) { targetIsDiscount ->
                val title = if (targetIsDiscount) {
                    StringResources.getString(
                        StringKey.SubscriptionBannerDescriptionSavings,
                        formatAmount(savingAmount.value),
                    )
                } else {
                    StringResources.getString(StringKey.SubscriptionBannerDescriptionBonus)
                }
                Text(text = title, style = textStyles().title)
            }
            // The fixed 18dp height keeps this row the same size whichever branch DiscountText
            // takes.
            Row(
                modifier = Modifier.height(18.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                DiscountText(discount)
                Spacer(Modifier.width(4.dp))
                LabelView.Friends()
            }
            // The text button uses the same callback as the card, so both taps report the same
            // banner type.
            AppButton(
                options = ButtonOptions(false),
                type = ButtonType.Text,
                text = StringResources.getString(StringKey.SubscriptionBannerReadMore),
                onClick = { onClick(bannerType) },
            )
        }
        // Uses the same flag as the title, so the icon and the title always switch together.
        AnimatedContent(
            targetState = isDiscount,
            label = "AnimatedBannerIconContent",
        ) { targetIsDiscount ->
            val painter = if (targetIsDiscount) {
                painterResource(R.drawable.ic_friends_benefit1)
            } else {
                painterResource(R.drawable.ic_friends_benefit3)
            }
            // A null description marks the image as decorative, so accessibility services skip it.
            Image(painter = painter, contentDescription = null)
        }
    }
}

/**
 * When the discount is active, it builds a three-span string: the prefix, the percentage in the
 * orange colour, then the postfix. Otherwise it shows a single caption string.
 */
@Composable
fun DiscountText(discount: Discount) {
    if (discount.active) {
        val text = buildAnnotatedString {
            withStyle(spanStyles().body) {
                append(StringResources.getString(StringKey.SubscriptionBannerDescriptionDiscountPrefix))
                append(" ")
            }
            withStyle(spanStyles().body.copy(color = colorResource(R.color.orange_friends))) {
                // A literal percent sign follows the formatted value, and the trailing space
                // separates it from the postfix span.
                append(formatDiscount(discount.value) + "%")
                append(" ")
            }
            withStyle(spanStyles().body) {
                append(StringResources.getString(StringKey.SubscriptionBannerDescriptionDiscountPostfix))
            }
        }
        // Alignment only; the span styles set the text appearance.
        Text(text = text, textAlign = TextAlign.Center)
    } else {
        Text(
            text = StringResources.getString(StringKey.SubscriptionBannerWithSubscription),
            style = textStyles().caption,
        )
    }
}


// Preview

@Composable
@Preview
private fun FriendsBannerPreview() {
    // Shows both variants together: 0 is below 200 and gives the bonus variant, while 300 reaches
    // the threshold and gives the savings title with the formatted 300.
    Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
        SubscriptionBannerComponent(
            savingAmount = SavingAmount(0),
            discount = Discount.empty,
            onClick = {},
        )
        SubscriptionBannerComponent(
            savingAmount = SavingAmount(300),
            discount = Discount.empty,
            onClick = {},
        )
    }
}
