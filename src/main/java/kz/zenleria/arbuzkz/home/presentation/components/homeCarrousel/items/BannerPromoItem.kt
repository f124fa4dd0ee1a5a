/*
 * Renders one promo slide of the home carousel: a cropped background image, a spinner that fades
 * in while the image loads, a bottom gradient, and centered title, promo code, description and an
 * action button. The image painter helper sends its load state back through a callback, and that
 * callback flips the spinner flag held by the slide. The button label and enabled state depend on
 * two inputs: whether the promo code is still active and whether the promo type is a subscription.
 * A click sends an activation action, then a timer restart, then a banner click, in that order.
 */
package kz.zenleria.arbuzkz.home.presentation.components.homeCarrousel.items

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Scale
import kz.zenleria.arbuzkz.R
import kz.zenleria.arbuzkz.home.data.entity.new_.PromoBannerContent
import kz.zenleria.arbuzkz.home.presentation.components.homeCarrousel.theme.HomeCarrouselTheme
import kz.zenleria.arbuzkz.home.presentation.components.homeCarrousel.utils.getPromoCarrouselHeightDp
import kz.zenleria.arbuzkz.home.presentation.components.homeCarrousel.viewmodel.BannerActions
import unnamed.AppButton
import unnamed.StringKey
import unnamed.localizedString
import unnamed.typography

@Composable
fun BannerPromoItem(
    data: PromoBannerContent.PromoBannerItem,
    actions: (BannerActions) -> Unit,
    modifier: Modifier = Modifier
) {
    // true while the banner image is loading
    var isPromoConfirmed by remember { mutableStateOf(false) }
    // Keyed on the item's confirmed flag, so the state is rebuilt when that flag changes. A
    // confirmed promo starts inactive, and an unconfirmed one starts active.
    var isActivePromoCode by remember(data.isPromoConfirmed) { mutableStateOf(!data.isPromoConfirmed) }


    // The loading callback writes straight into the spinner flag above. Coil's load events
    // therefore drive the AnimatedVisibility below without any other wiring.
    val painter = homeBannerImagePainter(
        model = data.media.image,
        isLoading = { isPromoConfirmed = it }
    )

    // Recomputed only when activity or promo type changes. Active plus subscription gives
    // CheckoutSubscriptionBuy, and active plus any other type gives ActivatePromocode. Inactive
    // plus subscription gives PromocodeActivated, and inactive plus any other type gives
    // PromocodeActiveInBasket.
    val promoTitle = remember(isActivePromoCode, data.promoType) {
        if (isActivePromoCode && isSubscription(data.promoType)) {
            StringKey.CheckoutSubscriptionBuy
        } else if (isActivePromoCode) {
            StringKey.ActivatePromocode
        } else if (!isActivePromoCode && isSubscription(data.promoType)) {
            StringKey.PromocodeActivated
        } else {
            StringKey.PromocodeActiveInBasket
        }
    }

    Box(modifier = modifier) {
        // Drawn first so that the spinner, gradient and text are layered on top of it. The clip
        // keeps the cropped image inside the box bounds.
        Image(
            painter = painter,
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .fillMaxSize()
                .graphicsLayer { clip = true }
        )
        // Both fades take 100 ms, so the spinner appears and disappears quickly as the load state
        // toggles.
        AnimatedVisibility(
            visible = isPromoConfirmed,
            enter = fadeIn(tween(100, easing = FastOutLinearInEasing)),
            exit = fadeOut(tween(100, easing = LinearOutSlowInEasing))
        ) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(color = Color(0xFFD9D9D9))
            }
        }
        // The theme block hands its colors and text styles to the content as it. The gradient and
        // every text below take their colors from it.
        HomeCarrouselTheme(data.theme) {

            // Covers the bottom half of the carousel height and fades from transparent to the
            // theme's background color. For a height value of 400 the strip is 200 dp tall.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .height((getPromoCarrouselHeightDp() / 2).dp)
                    .background(
                        Brush.verticalGradient(
                            listOf(
                                Color.Transparent,
                                it.colors.backgroundBrushColor
                            )
                        )
                    )
            )

            // Anchored to the bottom with 68 dp of bottom padding, so the text stack grows upward
            // over the gradient.
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top,
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 68.dp)
            ) {
                // The title is limited to one line, the promo code to two and the description to
                // three. Longer text is cut with an ellipsis.
                Text(
                    text = data.title,
                    modifier = Modifier
                        .fillMaxWidth(),
                    style = typography().body.copy(color = it.colors.titleColor, fontWeight = FontWeight.W900),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                Text(
                    text = data.promo,
                    modifier = Modifier
                        .fillMaxWidth(),
                    style = it.titleStyle.copy(fontSize = 28.sp),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
                Spacer(modifier = Modifier.height(12.dp))
                Text(
                    text = data.description,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    style = it.descriptionStyle,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3
                )
                Spacer(modifier = Modifier.height(16.dp))
                // The click order is fixed: the activation action first, then
                // RestartAutoSlideTimer, then OnBannerClick with isPromoButtonClick set to true.
                AppButton(
                    text = localizedString(promoTitle),
                    onClick = {
                        if (isSubscription(data.promoType)) {
                            // Both branches pass the promo code string. The only difference is
                            // which action type carries it.
                            actions(BannerActions.ActiveSubscriptionPromoCode(data.promo))
                        } else {
                            actions(BannerActions.ActivePromoCode(data.promo))
                        }
                        actions(BannerActions.RestartAutoSlideTimer)
                        actions(BannerActions.OnBannerClick(data, isPromoButtonClick = true))
                    },
                    // subscriptions keep the button clickable even after activation
                    enabled = isSubscription(data.promoType) || isActivePromoCode,
                    modifier = Modifier
                        .wrapContentWidth(unbounded = true)
                        .padding(horizontal = 24.dp)
                )
            }
        }
    }
}

/**
 * Wraps Coil so that load progress is reported to the caller as a single boolean.
 */
@Composable
fun homeBannerImagePainter(
    model: Any?,
    isLoading: (Boolean) -> Unit
): AsyncImagePainter {
    // One placeholder drawable is used for the loading, error and null-model cases, so the image
    // slot is never left blank.
    val request = ImageRequest.Builder(LocalContext.current)
        .data(model)
        .scale(Scale.FILL)
        .placeholder(R.drawable.promo_banner_placeholder)
        .error(R.drawable.promo_banner_placeholder)
        .fallback(R.drawable.promo_banner_placeholder)
        .build()
    // The onLoading callback reports true, and onSuccess and onError report false. The caller uses
    // this flag to show or hide the spinner.
    return rememberAsyncImagePainter(
        model = request,
        onLoading = { isLoading(true) },
        onSuccess = { isLoading(false) },
        onError = { isLoading(false) }
    )
}

/**
 * Compares the promo type by equality against the Subscription enum's value. Any other string,
 * including an unknown type, counts as not a subscription.
 */
private fun isSubscription(promoType: String?): Boolean =
    promoType == PromoBannerContent.PromoType.Subscription.value
