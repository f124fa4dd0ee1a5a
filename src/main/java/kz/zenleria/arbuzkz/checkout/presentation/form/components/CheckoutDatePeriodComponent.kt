/*
 * Renders the checkout step where the user picks a delivery date and then a time period, plus a
 * shimmer placeholder with the same layout for while that data loads. The date row shows the
 * active dates from model.shippingData. Tapping a date stores it in local state, clears the chosen
 * period and reports the date through onDateSelect. The period row is rebuilt with a fade whenever
 * the date changes and lists that date's active periods, and an effect preselects the first active
 * one when none is chosen. Two Date extensions at the end build the chip labels.
 */
package kz.zenleria.arbuzkz.checkout.presentation.form.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import java.util.Date
import java.util.Locale

import kotlinx.coroutines.launch

import kz.zenleria.arbuzkz.checkout.domain.entity.ShippingDate
import kz.zenleria.arbuzkz.checkout.domain.entity.ShippingPeriod
import kz.zenleria.arbuzkz.checkout.presentation.form.FormModel
import kz.zenleria.arbuzkz.checkout.presentation.view.compose.ExpressAwaitingBanner
import kz.zenleria.arbuzkz.session.domain.entity.ExpressState

import unnamed.AppTypography
import unnamed.DateFormatStyle
import unnamed.DateUtils
import unnamed.StringKey
import unnamed.StringNormalizer
import unnamed.stringResource
import unnamed.formatDateWithLocale
import unnamed.shimmerEffect
import unnamed.RateTextKeys
import unnamed.localizedString
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.platform.LocalConfiguration
import kz.zenleria.arbuzkz.checkout.presentation.view.compose.PeriodTab

/**
 * The date and period picks live in local Compose state and are reported outward through the two
 * callbacks. The callbacks never feed back into that state, so only a new model can overwrite it.
 */
@Composable
internal fun CheckoutDatePeriodComponent(
    model: FormModel.Periods,
    modifier: Modifier = Modifier,
    onDateSelect: (date: ShippingDate) -> Unit,
    onPeriodSelect: (period: ShippingPeriod) -> Unit
) {
    Column(modifier = modifier.fillMaxWidth()) {
        CheckoutTitleComponent(
            modifier = Modifier.padding(16.dp),
            title = stringResource(StringKey.CheckoutPeriodDateTitle)
        )

        Spacer(modifier = Modifier.height(12.dp))

        // remember(model) compares its key with equals, so a model that differs from the previous
        // one throws away the local picks and starts again from the model's selectedDate and
        // selectedPeriod.
        var selectedDate: ShippingDate? by remember(model) { mutableStateOf(model.selectedDate) }

        var selectedPeriod: ShippingPeriod? by remember(model) { mutableStateOf(model.selectedPeriod) }

        // This scope is tied to the composition, so callbacks launched in it are cancelled if the
        // component leaves the screen before they finish.
        val scope = rememberCoroutineScope()
        // The scroll state is created outside AnimatedContent so it is not rebuilt each time the
        // date changes and the period row is recreated.
        val periodsScrollState = rememberLazyListState()

        LazyRow(
            modifier = Modifier.testTag("list_delivery_dates"),
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Inactive dates are filtered out, not shown as disabled. The index is ignored.
            itemsIndexed(
                model.shippingData.dates.filter { it.isActive }
            ) { _: Int, item: ShippingDate ->
                val isSelected = (selectedDate == item)

                // The padding comes after clickable, so the whole padded chip takes taps.
                // indication = null turns off the press ripple.
                Box(
                    modifier = Modifier
                        .testTag("item_delivery_date")
                        .clip(RoundedCornerShape(8.dp))
                        .background(
                            color = if (isSelected) Color(0xFFFFAC1E) else Color(0xFFFAFAFA),
                            shape = RoundedCornerShape(8.dp)
                        )
                        .border(
                            width = 1.dp,
                            color = if (isSelected) Color(0xFFFFAC1E) else Color.Black.copy(0.1f),
                            shape = RoundedCornerShape(8.dp)
                        )
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                        ) {
                            selectedDate = item

                            // The period is cleared so the LaunchedEffect below finds it null and
                            // preselects one for the new date. For example, with date A and period
                            // P chosen, tapping date B sets the period to null. The effect then
                            // picks B's first active period and sends it through onPeriodSelect.
                            // Without this step P would stay selected under B.
                            selectedPeriod = null

                            // onDateSelect runs in a launched coroutine rather than inside the
                            // click handler itself.
                            scope.launch {
                                onDateSelect(item)
                            }
                        }
                        .padding(
                            horizontal = 16.dp,
                            vertical = 8.dp
                        )
                ) {
                    Text(
                        // Today's chip reads "Today, <day month>"; any other date shows its weekday title.
                        text = if (item.isToday()) {
                            stringResource(StringKey.Today) + ", " + item.date.getTodayTitle()
                        } else {
                            item.date.periodDateTitle()
                        },
                        fontSize = 14.sp,
                        color = if (isSelected) Color.White else Color(0xFF262626),
                        fontWeight = FontWeight.W600,
                        lineHeight = 19.6.sp
                    )
                }
            }
        }

        Spacer(modifier = Modifier.height(16.dp))

        CheckoutTitleComponent(
            modifier = Modifier.padding(16.dp),
            title = stringResource(StringKey.CheckoutPeriodTimeTitle)
        )

        Spacer(modifier = Modifier.height(12.dp))

        // When selectedDate changes, the old row fades out over 500 ms while the new one waits 300
        // ms and then fades in over 500 ms. The two overlap from 300 to 500 ms. SizeTransform(clip
        // = false) lets content draw past the bounds while the size animates.
        AnimatedContent(
            targetState = selectedDate,
            transitionSpec = {
                fadeIn(
                    animationSpec = tween(
                        durationMillis = 500,
                        delayMillis = 300
                    )
                ).togetherWith(
                    fadeOut(
                        animationSpec = tween(durationMillis = 500)
                    )
                ).using(SizeTransform(clip = false))
            }
        ) { date: ShippingDate? ->
            LazyRow(
                modifier = Modifier.testTag("list_delivery_periods"),
                state = periodsScrollState,
                contentPadding = PaddingValues(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // With no date selected the list is empty and no period tabs are drawn.
                itemsIndexed(
                    date?.periods?.filter { it.isActive } ?: emptyList()
                ) { _: Int, period: ShippingPeriod ->
                    val isSelected = (selectedPeriod == period)

                    // Express periods replace their title when express is night-unavailable or
                    // overloaded; inactive express periods show no subtitle.
                    val periodTitle = if (period.isExpress && model.expressState == ExpressState.NIGHT_UNAVAILABLE) {
                        localizedString(RateTextKeys.HybridPolygonOpensIn, "07:00")
                    } else if (period.isExpress && model.expressState == ExpressState.OVERLOADED) {
                        localizedString(RateTextKeys.HybridPolygonTemporarilyUnavailable)
                    } else {
                        period.title
                    }
                    // Each tab is capped at half the screen width minus 40dp. On a 360dp screen
                    // that is (360 − 40) / 2 = 160dp, so about two tabs fit side by side.
                    PeriodTab(
                        modifier = Modifier.widthIn(
                            min = 0.dp,
                            max = (LocalConfiguration.current.screenWidthDp.dp - 40.dp) / 2
                        ),
                        text = periodTitle,
                        subtitle = if (period.isExpressActive || !period.isExpress) period.subTitle else null,
                        isExpress = period.isExpress,
                        enabled = period.isActive,
                        selected = isSelected,
                        onClick = {
                            selectedPeriod = period

                            scope.launch {
                                onPeriodSelect(period)
                            }
                        }
                    )
                }
            }

            // The effect is keyed on the outer selectedDate state. It therefore runs when first
            // composed and again on each date change. This also covers a model that arrives with a
            // date but no period.
            LaunchedEffect(selectedDate) {
                // Preselects the first active period of the chosen date when none is selected
                val firstPeriod = selectedDate?.periods?.firstOrNull { it.isActive }
                // The preselection happens only when no period is held, so the user's choice and
                // the model's own selectedPeriod are kept. A date with no active period leaves the
                // selection null and calls nothing.
                if (selectedPeriod == null && firstPeriod != null) {
                    selectedPeriod = firstPeriod

                    // onPeriodSelect is called directly from the effect's coroutine, so the parent
                    // hears about an automatic pick just as it hears about a tap.
                    onPeriodSelect(firstPeriod)
                }
            }
        }

        // A warning is needed only when the chosen period is express and express is not active for
        // it. Any other period, or no period at all, gives null and hides the banner.
        val timeWarning = selectedPeriod?.takeIf {
            it.isExpress && !it.isExpressActive
        }

        if (timeWarning != null) {
            // The banner is told only whether express is overloaded. Any other express state shows
            // it with overloaded = false.
            ExpressAwaitingBanner(
                overloaded = model.expressState == ExpressState.OVERLOADED
            )
        }

        // The disclaimer text appears only when the shipping data carries one.
        if (model.shippingData.alcoDisclaimer != null) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                text = model.shippingData.alcoDisclaimer,
                style = AppTypography.caption
            )
        }
    }
}

/**
 * The placeholder keeps the real component's titles, spacers, paddings and item spacing, so
 * replacing it with loaded content causes little layout shift.
 */
@Composable
internal fun CheckoutDatePeriodLoadingComponent() {
    Column(modifier = Modifier.fillMaxWidth()) {
        CheckoutTitleComponent(
            modifier = Modifier.padding(16.dp),
            title = stringResource(StringKey.CheckoutPeriodDateTitle)
        )

        Spacer(modifier = Modifier.height(12.dp))

        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // repeat adds six separate items to the LazyRow, each a fixed 80 by 36dp shimmer block
            // in the shape of a date chip.
            repeat(6) {
                item {
                    Box(
                        modifier = Modifier
                            .size(width = 80.dp, height = 36.dp)
                            .clip(RoundedCornerShape(8.dp))
                            .shimmerEffect(8.dp)
                    )
                }
            }
        }

        Spacer(modifier = Modifier.height(16.dp))

        CheckoutTitleComponent(
            modifier = Modifier.padding(16.dp),
            title = stringResource(StringKey.CheckoutPeriodTimeTitle)
        )

        Spacer(modifier = Modifier.height(12.dp))

        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Six 120 by 86dp shimmer blocks stand in for the period tabs, using the same 12dp
            // spacing as the real period row.
            repeat(6) {
                item {
                    Box(
                        modifier = Modifier
                            .size(width = 120.dp, height = 86.dp)
                            .clip(RoundedCornerShape(12.dp))
                            .shimmerEffect(8.dp)
                    )
                }
            }
        }
    }
}

@Composable
private fun CheckoutDatePeriodLoadingComponentPreview() {
    CheckoutDatePeriodLoadingComponent()
}

/**
 * Formats the date in DAY_MONTH style with the device's default locale, read at each call. The
 * result follows the "Today, " prefix on today's chip.
 */
fun Date.getTodayTitle(): String =
    formatDateWithLocale(DateFormatStyle.DAY_MONTH, Locale.getDefault())

/**
 * Builds "<Weekday>, <day month>" from two formats in the default locale. Only the weekday part is
 * capitalized through StringNormalizer.
 */
fun Date.periodDateTitle(): String {
    val weekDay = StringNormalizer.capitalize(formatDateWithLocale(DateFormatStyle.WEEK, Locale.getDefault()))
    return "$weekDay, ${formatDateWithLocale(DateFormatStyle.DAY_MONTH, Locale.getDefault())}"
}
