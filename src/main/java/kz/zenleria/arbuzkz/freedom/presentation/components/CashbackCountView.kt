/*
 * Shows the price a product would cost after the user's cashback, in a short or long badge, and
 * opens the cashback information screen when tapped. The entry composable collects the user's
 * cashback data from a use-case flow as state. It reports each emitted visibility check to the
 * caller and draws nothing while that check fails. Both layouts share two gradient brushes and
 * fade between price texts. A tap logs an analytics event, then navigates through the router with
 * a source tag that matches the layout.
 */
package kz.zenleria.arbuzkz.freedom.presentation.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.flow.onEach
import kz.zenleria.arbuzkz.R
import kz.zenleria.arbuzkz.analytics.Source
import kz.zenleria.arbuzkz.freedom.calculatePriceAfterCashback
import kz.zenleria.arbuzkz.freedom.FreedomAnalyticsLogger
import kz.zenleria.arbuzkz.freedom.domain.entity.FreedomCashbackData
import kz.zenleria.arbuzkz.freedom.domain.entity.checkVisibility
import kz.zenleria.arbuzkz.freedom.domain.usecase.GetFreedomCashbackForUserUseCase
import kz.zenleria.arbuzkz.freedom.presentation.CashbackCounterViewType
import kz.zenleria.arbuzkz.freedom.presentation.infoDialog.FreedomCashbackInformationBottomSheetFragment
import kz.zenleria.arbuzkz.freedom.presentation.infoDialog.navigation.FreedomScreens
import org.koin.compose.koinInject
import unnamed.Router
import unnamed.StringKey
import unnamed.CounterText
import unnamed.appTypography
import unnamed.formatPrice
import unnamed.gradientBrush
import unnamed.localizedString
import unnamed.orZero

/**
 * Entry point. The use case and router default to Koin injection, so callers only pass them to
 * override. Only the short layout uses isSelectCounter and analyticsSource.
 */
@Composable
fun CashbackCountView(
    price: Double,
    isSelectCounter: Boolean = true,
    modifier: Modifier = Modifier,
    analyticsSource: Source? = null,
    type: CashbackCounterViewType = CashbackCounterViewType.ShortCashbackCounter,
    getFreedomCashbackForUserUseCase: GetFreedomCashbackForUserUseCase = koinInject(),
    router: Router = koinInject(),
    onVisibilityChanged: (Boolean) -> Unit = ::noOpVisibilityChanged,
) {
    // onEach runs for every value the flow emits, so onVisibilityChanged fires for each real
    // emission. It never fires for the initial null, which exists only in composition state.
    val cashbackFlow by getFreedomCashbackForUserUseCase.invokeFlow()
        .onEach { onVisibilityChanged(it.checkVisibility()) }
        .collectAsState(initial = null)

    // checkVisibility is called on the nullable state, including the initial null before the first
    // emission. When it returns false, the early return skips building the brushes and both
    // layouts.
    if (cashbackFlow.checkVisibility().not()) return

    // The 0x1A alpha makes the background a faint tint of the same two hues that the opaque text
    // brush below uses.
    val backgroundGradientBrush = gradientBrush(listOf(Color(0x1A46C8E0), Color(0x1A52D878)), false)
    val textColorBrush = gradientBrush(listOf(Color(0xFF036BB9), Color(0xFF00C57F)), false)

    when (type) {
        CashbackCounterViewType.ShortCashbackCounter -> {
            // The short layout's click forwards the caller's analyticsSource to logging. The long
            // layout's click has no such argument.
            ShortCashbackCounter(
                price = price,
                isSelectCounter = isSelectCounter,
                modifier = modifier,
                data = cashbackFlow,
                textColorBrush = textColorBrush,
                backgroundGradientBrush = backgroundGradientBrush,
                onClick = { onCompactCardClick(analyticsSource, router, cashbackFlow) },
            )
        }

        CashbackCounterViewType.LongCashbackCounter -> {
            LongCashbackCounter(
                price = price,
                modifier = modifier,
                data = cashbackFlow,
                textColorBrush = textColorBrush,
                backgroundGradientBrush = backgroundGradientBrush,
                onClick = { onProductCardClick(router, cashbackFlow) },
            )
        }
    }
}

/**
 * Used as a function reference default, so callers that don't track visibility can omit the
 * callback.
 */
private fun noOpVisibilityChanged(@Suppress("UNUSED_PARAMETER") visible: Boolean) {}

/**
 * Logs the tap with the caller's source and the badge, which is null when no data has arrived. It
 * then always opens the info screen tagged Source.CompactCard, whatever analyticsSource was.
 */
private fun onCompactCardClick(
    analyticsSource: Source?,
    router: Router,
    data: FreedomCashbackData?,
) {
    FreedomAnalyticsLogger.clickCompactCardFreedomCashbackCounter(analyticsSource, data?.cashbackBadge)
    router.navigateTo(
        FreedomScreens.CashbackInformationScreen(
            FreedomCashbackInformationBottomSheetFragment.Args(
                source = Source.CompactCard
            )
        )
    )
}

/**
 * Mirrors onCompactCardClick, except that no caller source is logged and navigation is tagged
 * Source.ProductCard.
 */
private fun onProductCardClick(
    router: Router,
    data: FreedomCashbackData?,
) {
    FreedomAnalyticsLogger.clickProductCardFreedomCashbackCounter(data?.cashbackBadge)
    router.navigateTo(
        FreedomScreens.CashbackInformationScreen(
            FreedomCashbackInformationBottomSheetFragment.Args(
                source = Source.ProductCard
            )
        )
    )
}

@Composable
private fun LongCashbackCounter(
    price: Double,
    modifier: Modifier = Modifier,
    data: FreedomCashbackData?,
    textColorBrush: Brush,
    backgroundGradientBrush: Brush,
    onClick: () -> Unit,
) {
    // Full-width strip whose top corners are 2dp and bottom corners 8dp. The remembered
    // interaction source keeps ripple state across recompositions.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(
                brush = backgroundGradientBrush,
                shape = RoundedCornerShape(2.dp, 2.dp, 8.dp, 8.dp)
            )
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = onClick
            )
            .padding(horizontal = 12.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // When data is null, orZero passes zero for both the percent and the limit, so the price
        // is still computed rather than skipped.
        val priceText = formatPrice(
            price.calculatePriceAfterCashback(data?.cashbackPercent.orZero(), data?.limitAmount.orZero())
        )
        Text(
            text = localizedString(StringKey.PriceAfterCashback),
            modifier = Modifier,
            style = appTypography().bodyText.copy(
                brush = textColorBrush,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold
            )
        )
        // The weighted spacer takes all leftover width, pushing the price and icon to the row's
        // end while the label stays at the start.
        Spacer(Modifier.weight(1f))
        // Keying on the formatted string means the fade runs only when the displayed text actually
        // changes, not on every recomposition.
        AnimatedContent(
            targetState = priceText,
            transitionSpec = { longCounterContentTransform() },
            label = ""
        ) { targetCount ->
            CounterText(
                text = targetCount,
                textSize = 14,
                style = appTypography().bodyText.copy(
                    brush = textColorBrush,
                    fontWeight = FontWeight.SemiBold
                )
            )
        }

        // contentDescription is null, so accessibility services treat the icon as decorative. The
        // tint matches the text gradient's end colour.
        Icon(
            painter = painterResource(id = R.drawable.icons_system_info_checkout),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 8.dp, end = 2.dp)
                .size(14.dp),
            tint = Color(0xFF00C57F)
        )
    }
}

/**
 * The new price fades in while the old one fades out at the same time.
 */
private fun longCounterContentTransform() =
    fadeIn() togetherWith fadeOut()

@Composable
private fun ShortCashbackCounter(
    price: Double,
    isSelectCounter: Boolean,
    modifier: Modifier = Modifier,
    data: FreedomCashbackData?,
    textColorBrush: Brush,
    backgroundGradientBrush: Brush,
    onClick: () -> Unit,
) {
    // Only the top-start corner depends on isSelectCounter: 10dp when true, 2dp when false. The
    // other three corners stay at 10dp.
    Row(
        modifier = modifier
            .background(
                brush = backgroundGradientBrush,
                shape = RoundedCornerShape(
                    if (isSelectCounter) 10.dp else 2.dp,
                    10.dp,
                    10.dp,
                    10.dp
                )
            )
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = onClick
            )
            .padding(6.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The target state is the whole localized sentence with the price inserted, so a change in
        // either the price or the localized string triggers the fade.
        AnimatedContent(
            targetState = localizedString(
                StringKey.FreedomCashbackCounterTextFormat,
                formatPrice(
                    price.calculatePriceAfterCashback(data?.cashbackPercent.orZero(), data?.limitAmount.orZero())
                )
            ),
            transitionSpec = { shortCounterContentTransform() },
            label = ""
        ) { targetCount ->
            CounterText(
                text = targetCount,
                modifier = Modifier.padding(end = 2.dp),
                style = appTypography().bodyText.copy(
                    brush = textColorBrush,
                    fontWeight = FontWeight.SemiBold
                )
            )
        }
    }
}

/**
 * Same fade pairing as the long layout. It is kept as a separate function, so changing one
 * layout's animation leaves the other untouched.
 */
private fun shortCounterContentTransform() =
    fadeIn() togetherWith fadeOut()
