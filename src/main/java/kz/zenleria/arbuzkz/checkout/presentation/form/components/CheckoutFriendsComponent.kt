/*
 * Shows the Friends offer card in the checkout form. The banner type is worked out once from the
 * discount state. That one value picks the description and is passed up on a tap, so the text and
 * the reported banner always agree.
 */
package kz.zenleria.arbuzkz.checkout.presentation.form.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import kz.zenleria.arbuzkz.analytics.BannerType
import kz.zenleria.arbuzkz.checkout.presentation.form.FormModel
import unnamed.AppTypography
import unnamed.StringKey
import unnamed.localizedString

/**
 * The Friends offer for a user without the subscription: its nearest Friends delivery and, when a
 * Friends discount is active, the discount. A tap opens the subscription flow for that banner.
 */
@Composable
fun CheckoutFriendsComponent(
    item: FormModel.Friends,
    onFriendCheckedChanged: (BannerType) -> Unit,
) {
    // An active discount gives DISCOUNT, and anything else gives DELIVERY.
    val bannerType = if (item.discount.active) BannerType.DISCOUNT else BannerType.DELIVERY
    Column(
        modifier = Modifier
            .testTag("friends_component")
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .background(Color(0xFFEEFAEF), RoundedCornerShape(12.dp))
            .clickable { onFriendCheckedChanged(bannerType) }
            .padding(12.dp)
    ) {
        Text(text = localizedString(StringKey.FriendsBenefitsBannerTitle), style = AppTypography.subtitle, color = Color(0xFF193C1B))
        // The delivery date text comes from the model's delivery.
        Text(text = item.delivery.getDeliveryDateText(), color = Color(0xFF333333))
        Text(
            text = localizedString(
                if (item.discount.active) StringKey.FriendsDiscountBannerDescription else StringKey.FriendsBenefitsBannerDescription
            ),
            color = Color(0xFF828282),
        )
    }
}
