/*
 * Renders a full-width, tappable home banner whose background, icon, text and trailing element all
 * come from a Component.CustomBannerComponent. The banner's promo code is compared with the
 * current Discount to get an applied flag. That flag turns off the click and the ripple, swaps the
 * text for the apply message and hides the promo badge. PromoCodeContent draws an optional title
 * and the uppercased code on a yellow badge while a promo exists but is not applied. Banners
 * without a promo code show an arrow instead.
 */
package kz.zenleria.arbuzkz.home.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import kz.zenleria.arbuzkz.R
import kz.zenleria.arbuzkz.core.util.DrawableResources
import kz.zenleria.arbuzkz.home.domain.component.Component
import kz.zenleria.arbuzkz.home.domain.component.ComponentAction
import kz.zenleria.arbuzkz.home.domain.entity.Discount

import unnamed.AppTheme
import unnamed.ColorParser
import unnamed.appTypography

@Composable
fun HomeCustomBannerComponent(
    data: Component.CustomBannerComponent,
    onClick: (ComponentAction) -> Unit,
    discount: Discount?,
    modifier: Modifier = Modifier
) {
    // Recomputed whenever the banner's promo code or the discount's code or active flag changes.
    val isPromoApplied by remember(data.promoCode, discount?.promocode, discount?.active) {
        // True only when the codes match and active is exactly true. A null discount gives false,
        // and even a null banner code beside a null discount stays false because active is then
        // null, not true.
        mutableStateOf(data.promoCode == discount?.promocode && discount?.active == true)
    }
    // A null or blank backgroundColor falls back to 0xFF9085FF. Any other string goes through
    // ColorParser.parseHexOrDefault.
    Box(modifier = modifier
        .fillMaxWidth()
        .padding(start = 16.dp, end = 16.dp)
        .clip(RoundedCornerShape(12.dp))
        .background(
            color = data.backgroundColor.orEmpty()
                .ifBlank { null }
                ?.let(ColorParser::parseHexOrDefault)
                ?: Color(0xFF9085FF),
            shape = RectangleShape
        )
        .clickable(
            interactionSource = remember { MutableInteractionSource() },
            // No ripple once the promo code has been applied
            indication = if (isPromoApplied) null else ripple()
        ) {
            // Taps on an applied banner are ignored, and a null action also makes the tap a no-op.
            if (!isPromoApplied) {
                data.action?.let(onClick)
            }
        }) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The leading icon appears only when toDrawable returns a resource; otherwise the row
            // starts with the text.
            DrawableResources.Companion.valueOf(data.iconName).toDrawable()?.let {
                Image(
                    painter = painterResource(it),
                    contentDescription = null
                )
            }
            Text(
                text = if (isPromoApplied && data.promoApplyMessage != null) {
                    data.promoApplyMessage
                } else {
                    data.text
                },
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .weight(1f),
                style = appTypography().body.copy(color = Color.White),
            )
            // There are three trailing states: no code shows an arrow, an unapplied code shows the
            // badge, and an applied code shows nothing, leaving the weighted text the full
            // remaining width.
            if (data.promoCode == null) {
                Image(
                    painter = painterResource(id = R.drawable.ic_arrow_right_white),
                    contentDescription = null
                )
            } else if (isPromoApplied.not()) {
                PromoCodeContent(
                    promoCodeTitle = data.promoCodeTitle,
                    promo = data.promoCode.uppercase()
                )
            }
        }
    }
}

@Composable
private fun PromoCodeContent(promoCodeTitle: String?, promo: String) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null title drops the line, so only the badge is shown.
        promoCodeTitle?.let {
            Text(
                text = it,
                style = appTypography().body.copy(color = Color.White)
            )
        }
        Box(
            modifier = Modifier.background(Color(0xFFFED362), RoundedCornerShape(4.dp))
        ) {
            // The code keeps the theme's body text color on the fixed yellow fill, unlike the
            // white text elsewhere.
            Text(
                text = promo,
                style = appTypography().body,
                modifier = Modifier.padding(horizontal = 6.dp, vertical = 3.dp)
            )
        }
    }
}

@Preview
@Composable
private fun HomeCustomBannerComponentPreview() {
    // The preview body is empty, so it shows only the theme wrapper and no banner.
    AppTheme {
    }
}
