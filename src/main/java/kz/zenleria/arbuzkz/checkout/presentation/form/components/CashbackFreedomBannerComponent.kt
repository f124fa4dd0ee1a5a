/*
 * Renders a Freedom cashback promo banner as a rounded row with a gradient fill, with a text
 * column on the left and an image loaded from a URL-like string on the right. Spacing, image
 * scale, corner radius, text style and the subtitle block are each chosen by banner.bannerType.
 * Taps on the whole banner, and on the subtitle label for the profile and order types, go by type
 * to one of three private handlers. Each handler turns the tap into a UiAction passed to onAction:
 * a cashback info dialog for checkout, super app or info-screen navigation for profile, and an
 * analytics log plus super app navigation for order details. A null isBankClient counts as false,
 * and it changes the checkout ripple, the info icon and the profile action payload. Clicks do
 * nothing when banner.isClickable is false.
 */
package kz.zenleria.arbuzkz.checkout.presentation.form.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import kz.zenleria.arbuzkz.R
import kz.zenleria.arbuzkz.checkout.presentation.form.CheckoutViewModel
import kz.zenleria.arbuzkz.freedom.FreedomAnalyticsLogger
import kz.zenleria.arbuzkz.freedom.domain.entity.CashbackBanner
import kz.zenleria.arbuzkz.order.presentation.details.OrderDetailsAction
import kz.zenleria.arbuzkz.profile.menu.presentation.ProfileMenuAction

import unnamed.AppFontFamily
import unnamed.AppTheme
import unnamed.AppTypography
import unnamed.FormattedText
import unnamed.UiAction
import unnamed.createBrush
import unnamed.fromHex
import unnamed.gradientBackground
import coil.compose.rememberImagePainter

/**
 * Универсальный компонент для отображения баннера кэшбека от Freedom
 *
 * @param modifier Modifier для настройки размера и расположения
 * @param banner Данные баннера
 * @param onAction Callback для действий баннера
 */
@Composable
fun CashbackFreedomBannerComponent(
    modifier: Modifier = Modifier,
    banner: CashbackBanner,
    onAction: (UiAction) -> Unit
) {
    // Определяем, является ли пользователь клиентом банка
    val isBankClient = banner.isBankClient == true

    // Настройки отступов в зависимости от типа баннера
    val verticalPadding = when (banner.bannerType) {
        // Sets the space above and below the content. The order banner has none, so its height is
        // whichever is taller: the text column, or the 100dp image plus its 8dp top padding.
        CashbackBannerType.ProfileBanner -> 16.dp
        CashbackBannerType.CheckoutBanner -> 12.dp
        CashbackBannerType.OrderBanner -> 0.dp
    }

    val startPadding = when (banner.bannerType) {
        CashbackBannerType.ProfileBanner -> 12.dp
        CashbackBannerType.CheckoutBanner -> 16.dp
        CashbackBannerType.OrderBanner -> 16.dp
    }

    // Масштаб изображения
    val imageScale = when (banner.bannerType) {
        // Scale enlarges the drawn image around its center without changing its measured 100dp
        // height, so at 1.4 the profile image draws about 140dp tall. Anything past the row's
        // bounds is cut off by the row's rounded clip.
        CashbackBannerType.ProfileBanner -> 1.4f
        CashbackBannerType.CheckoutBanner -> 1.2f
        CashbackBannerType.OrderBanner -> 1.05f
    }

    // Отступ от правого края контейнера
    val endPadding = when (banner.bannerType) {
        // End padding is measured against the image's unscaled layout size, so a scaled image can
        // draw into this space.
        CashbackBannerType.ProfileBanner -> 20.dp
        CashbackBannerType.CheckoutBanner -> 12.dp
        CashbackBannerType.OrderBanner -> 10.dp
    }

    // Shared by every banner type; it shifts the image down inside the vertically centered row.
    val imageTopPadding = 8.dp

    // Стили
    val backGroundColor = remember {
        // Hex strings become colors in list order to form the banner gradient. remember has no
        // key, so the brush is built from the banner seen at first composition and reused on
        // recomposition.
        val colors = banner.backgroundColors.map {
            Color.fromHex(it)
        }
        createBrush(colors, false)
    }
    val subTitleBackGroundColor = remember {
        val colors = banner.subtitleLabelColors.map {
            Color.fromHex(it)
        }
        createBrush(colors, false)
    }
    // A single translucent black color, used only behind the checkout subtitle text.
    val labelBackGroundColor = remember {
        createBrush(listOf(Color.Black.copy(alpha = 0.2f)), false)
    }
    val roundedCornerSize = when (banner.bannerType) {
        CashbackBannerType.ProfileBanner -> 10.dp
        else -> 16.dp
    }
    // Скругление подписи в процентах
    val subTitleRoundedCornerSize = when (banner.bannerType) {
        CashbackBannerType.OrderBanner -> 8
        else -> 16
    }
    // At checkout a bank client sees no ripple on tap, but the click still fires when isClickable
    // is true. Every other case shows a ripple.
    val clickIndication = when (banner.bannerType) {
        CashbackBannerType.CheckoutBanner -> if (isBankClient) null else ripple()
        else -> ripple()
    }
    // Profile titles use title3 at 15sp. The other types use bold paragraph text in 80% black, and
    // the checkout hint reuses this same style.
    val textStyle = when (banner.bannerType) {
        CashbackBannerType.ProfileBanner -> AppTypography.title3.copy(
            fontSize = 15.sp
        )

        else -> {
            AppTypography.paragraphBold.copy(
                color = Color(0xFF000000).copy(alpha = 0.8f),
                fontFamily = AppFontFamily
            )
        }
    }
    // 1. Основной контейнер
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(roundedCornerSize))
            .background(backGroundColor)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = clickIndication,
                enabled = banner.isClickable,
                onClick = {
                    when (banner.bannerType) {
                        // The whole-banner tap dispatches by type. When isClickable is false the
                        // clickable is disabled and none of these handlers run.
                        CashbackBannerType.ProfileBanner -> {
                            handleProfileAction(isBankClient, banner, onAction)
                        }
                        CashbackBannerType.CheckoutBanner -> {
                            handleCheckoutAction(isBankClient, onAction)
                        }
                        CashbackBannerType.OrderBanner -> {
                            handleOrderAction(banner, onAction)
                        }
                    }
                }
            )
            .padding(start = startPadding, top = verticalPadding, end = endPadding, bottom = verticalPadding),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weights 2.2 and 0.8 split the row's inner width. For example, 300dp gives the text
        // column 220dp and the image 80dp.
        Column(
            modifier = Modifier.weight(2.2f, fill = true)
        ) {
            FormattedText(
                text = banner.title,
                style = textStyle
            )
            when (banner.bannerType) {
                CashbackBannerType.ProfileBanner -> {
                    if (banner.hint.isNotEmpty()) {
                        FormattedText(
                            text = banner.hint,
                            style = AppTypography.note.copy(
                                color = Color(0xFF4F4F4F),
                                fontSize = 14.sp
                            ),
                            modifier = Modifier.padding(top = 8.dp, bottom = 12.dp)
                        )
                    }
                    // The profile subtitle label is always shown, even when subtitle is empty. It
                    // gets 4dp top padding only when no hint sits above it, because the hint
                    // already adds 12dp below itself. A tap on this label goes to its own
                    // clickable and runs the same profile handler as the banner.
                    Box(
                        modifier = Modifier
                            .padding(
                                top = if (banner.hint.isNotEmpty()) 0.dp else 4.dp
                            )
                            .clip(RoundedCornerShape(subTitleRoundedCornerSize))
                            .background(subTitleBackGroundColor)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = ripple(),
                                enabled = banner.isClickable,
                                onClick = {
                                    handleProfileAction(isBankClient, banner, onAction)
                                }
                            )
                    ) {
                        Text(
                            text = banner.subtitle,
                            modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
                            style = AppTypography.caption
                        )
                    }
                }

                CashbackBannerType.CheckoutBanner -> {
                    // At checkout, the subtitle row and its info icon appear only when subtitle is
                    // not empty.
                    if (banner.subtitle.isNotEmpty()) {
                        Row(
                            modifier = Modifier.padding(top = 6.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The two gradientBackground calls apply in modifier order: the
                            // translucent black brush first, then the subtitle brush.
                            Text(
                                modifier = Modifier
                                    .gradientBackground(labelBackGroundColor)
                                    .gradientBackground(subTitleBackGroundColor),
                                text = banner.subtitle,
                                style = AppTypography.headline.copy(
                                    fontFamily = AppFontFamily
                                )
                            )
                            // The info icon appears only for clients who are not bank clients,
                            // which is the same case where the banner keeps its ripple.
                            if (!isBankClient) {
                                Image(
                                    modifier = Modifier
                                        .padding(start = 10.dp)
                                        .size(16.dp),
                                    painter = painterResource(R.drawable.icons_info_freedom),
                                    contentDescription = null
                                )
                            }
                        }
                    }
                    if (banner.hint.isNotEmpty()) {
                        FormattedText(
                            modifier = Modifier
                                .padding(top = 6.dp),
                            text = banner.hint,
                            style = textStyle
                        )
                    }
                }

                CashbackBannerType.OrderBanner -> {
                    // Unlike the profile label, the order label is left out when subtitle is
                    // empty. Its own clickable runs the same order handler, so one tap logs
                    // analytics once, whichever area is hit.
                    if (banner.subtitle.isNotEmpty()) {
                        Box(
                            modifier = Modifier
                                .padding(top = 8.dp)
                                .clip(RoundedCornerShape(subTitleRoundedCornerSize))
                                .background(subTitleBackGroundColor)
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = ripple(),
                                    enabled = banner.isClickable,
                                    onClick = {
                                        when (banner.bannerType) {
                                            CashbackBannerType.OrderBanner -> handleOrderAction(banner, onAction)
                                            else -> Unit
                                        }
                                    }
                                )
                        ) {
                            Text(
                                modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
                                text = banner.subtitle,
                                style = AppTypography.caption.copy(
                                    fontWeight = FontWeight.Bold
                                )
                            )
                        }
                    }
                }
            }
        }

        // rememberImagePainter loads banner.image asynchronously. The layout size stays 100dp high
        // with the width set by the weight, and scale applies only when drawing.
        Image(
            modifier = Modifier
                .padding(top = imageTopPadding)
                .height(100.dp)
                .weight(0.8f, fill = true)
                .scale(imageScale),
            painter = rememberImagePainter(banner.image),
            contentDescription = null
        )
    }
}

/**
 * The preview shows the checkout layout for a client who is not a bank client, so both the info
 * icon and the ripple appear.
 */
@Preview
@Composable
private fun CashbackFreedomBannerComponentPreview() {
    AppTheme {
        CashbackFreedomBannerComponent(
            banner = CashbackBanner(
                title = "Кэшбек",
                subtitle = "до 10%",
                hint = "",
                image = "",
                link = "",
                termsHeader = "",
                termsDescription = "",
                backgroundColors = listOf("#FF7A00", "#FFB800"),
                subtitleLabelColors = listOf("#FFFFFF", "#FFFFFF"),
                bannerType = CashbackBannerType.CheckoutBanner,
                isBankClient = false,
                isClickable = true
            ),
            onAction = {}
        )
    }
}

/**
 * Checkout taps raise the view model's cashback info dialog action, carrying isBankClient. No
 * analytics are logged here.
 */
private fun handleCheckoutAction(isBankClient: Boolean, onAction: (UiAction) -> Unit) {
    onAction(CheckoutViewModel.Action.HandleCashbackInfoDialog(isBankClient))
}

private fun handleOrderAction(
    banner: CashbackBanner,
    onAction: (UiAction) -> Unit
) {
    // The analytics event is logged before navigation is requested, on every tap, even when link
    // is empty.
    FreedomAnalyticsLogger.clickFreedomBannerInOrderDetails(banner)
    onAction(OrderDetailsAction.NavigateToFreedomSuperApp(banner.link))
}

private fun handleProfileAction(
    isBankClient: Boolean,
    banner: CashbackBanner,
    onAction: (UiAction) -> Unit
) {
    // A non-empty link takes priority and opens the super app. With an empty link, the info screen
    // opens instead, showing the banner's terms header and description.
    if (banner.link.isNotEmpty()) {
        onAction(ProfileMenuAction.NavigateToFreedomSuperApp(banner.link))
    } else {
        onAction(
            ProfileMenuAction.NavigateToFreedomCashbackInfoScreen(
                isBankClient,
                banner.termsHeader,
                banner.termsDescription
            )
        )
    }
}
