/*
 * Renders the screen for moving an order's delivery to another date and time slot, switching
 * between placeholders, the pickers and an error view according to the given state. In the picker
 * view, the chosen date and slot live in two remembered states local to the composable. Tapping a
 * date chip stores the date, clears the slot and reports the date. An effect keyed on the date
 * then picks that date's first active slot and reports it too. Only active dates and active slots
 * are shown, and the slot row cross-fades whenever the date changes. The transfer and reload taps
 * go straight to the caller's callbacks, so no loading or saving happens here.
 */
package kz.zenleria.arbuzkz.order.presentation.details

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.time.ZoneOffset

import kz.zenleria.arbuzkz.checkout.domain.entity.ShippingDate
import kz.zenleria.arbuzkz.checkout.domain.entity.ShippingPeriod

import unnamed.ComposeUtils
import unnamed.RateTextKeys
import unnamed.AppColors as Colorss
import unnamed.ErrorView
import unnamed.LocalStringProvider
import unnamed.PrimaryButton
import unnamed.stringResource
import unnamed.toErrorMessage
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * The caller owns the state and every action; this function only chooses which body to draw for
 * the current state. The full-size Box gives each body the whole screen to lay out in.
 */
@Composable
fun ChangeDeliveryDateScreen(
    state: ChangeDeliveryDateState,
    onDateSelect: (date: ShippingDate) -> Unit,
    onPeriodSelect: (period: ShippingPeriod) -> Unit,
    onTransferClicked: () -> Unit,
    onReloadClick: () -> Unit,
) {
    Box(
        modifier = Modifier.fillMaxSize(),
    ) {
        when (state) {
            ChangeDeliveryDateState.Loading -> {
                ContentLoading()
            }

            is ChangeDeliveryDateState.Dates -> {
                ContentData(
                    shippingDates = state.dates,
                    onDateSelect = onDateSelect,
                    onPeriodSelect = onPeriodSelect,
                    onTransferClicked = onTransferClicked,
                )
            }

            is ChangeDeliveryDateState.Error -> {
                ContentError(
                    cause = state.cause,
                    onReloadClick = onReloadClick,
                )
            }
        }
    }
}

/**
 * Seeds the date and slot selection from the list on first composition. Because remember has no
 * key, a later call with a different shippingDates list keeps the earlier selection. If no date is
 * active, both states start as null and both rows are empty.
 */
@Composable
private fun ContentData(
    shippingDates: List<ShippingDate>,
    onDateSelect: (date: ShippingDate) -> Unit,
    onPeriodSelect: (period: ShippingPeriod) -> Unit,
    onTransferClicked: () -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()
    val selectedDate = remember {
        mutableStateOf(
            shippingDates.firstOrNull { it.isActive }
        )
    }
    // Derived once from the initial date; after that it is rewritten only by slot taps, by date
    // taps that clear it, and by the effect below.
    val selectedPeriod = remember {
        mutableStateOf(
            selectedDate.value?.periods?.firstOrNull { it.isActive }
        )
    }
    Column(
        modifier = Modifier.fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 30.dp)
            .testTag("screen_change_delivery_date"),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(RateTextKeys.OrderDateTransferTitle),
            textAlign = TextAlign.Center,
            style = ComposeUtils.headlineStyles().title,
        )
        Spacer(modifier = Modifier.height(32.dp))
        Text(
            text = stringResource(RateTextKeys.CheckoutPeriodDateTitle),
            style = ComposeUtils.headlineStyles().subtitle,
        )
        Spacer(modifier = Modifier.height(20.dp))
        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            addActiveDateItems(
                shippingDates = shippingDates,
                selectedDate = selectedDate,
                coroutineScope = coroutineScope,
                onDateSelect = onDateSelect,
                selectedPeriod = selectedPeriod,
            )
        }
        Spacer(modifier = Modifier.height(32.dp))
        Text(
            text = stringResource(RateTextKeys.CheckoutPeriodTimeTitle),
            style = ComposeUtils.headlineStyles().subtitle,
        )
        Spacer(modifier = Modifier.height(20.dp))
        // The lambda's date is the value being animated in or out, so during a transition the old
        // and new slot rows are both composed, each built from its own date.
        AnimatedContent(
            targetState = selectedDate.value,
            transitionSpec = { createDateTransitionSpec() },
            label = "AnimatedSelectedDateContent"
        ) { date ->
            LazyRow(
                contentPadding = PaddingValues(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                addPeriodItems(
                    date = date,
                    selectedPeriod = selectedPeriod,
                    coroutineScope = coroutineScope,
                    onPeriodSelect = onPeriodSelect,
                )
            }
            // Picks the first active period whenever the selected date changes
            LaunchedEffect(selectedDate.value) {
                // This also runs on first composition, so the caller receives the default slot
                // without any tap. When the new date has no active slot, the value becomes null
                // and no callback is made.
                selectedPeriod.value = selectedDate.value?.periods?.firstOrNull { it.isActive }
                selectedPeriod.value?.let(onPeriodSelect)
            }
        }
        Spacer(modifier = Modifier.height(32.dp))
        PrimaryButton(
            modifier = Modifier.testTag("button_select_new_date"),
            text = stringResource(RateTextKeys.OrderDateTransferButton),
            onClick = onTransferClicked,
        )
    }
}

/**
 * The old slot row fades out over 0–500 ms, while the new one waits 300 ms and fades in over
 * 300–800 ms, so the two overlap for 200 ms. SizeTransform with clip = false lets the container
 * resize without cutting off content that is larger than its current bounds.
 */
private fun AnimatedContentTransitionScope<ShippingDate?>.createDateTransitionSpec(): ContentTransform {
    return fadeIn(
        animationSpec = tween(durationMillis = 500, delayMillis = 300)
    ) togetherWith fadeOut(
        animationSpec = tween(durationMillis = 500)
    ) using SizeTransform(clip = false)
}

/**
 * Adds one chip per active date; inactive dates are filtered out before indexing, and the index is
 * ignored. A chip is highlighted when its date equals the stored selection. The opt-in covers
 * animateItemPlacement, which slides chips for 500 ms when their positions change.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterialApi::class)
private fun LazyListScope.addActiveDateItems(
    shippingDates: List<ShippingDate>,
    selectedDate: MutableState<ShippingDate?>,
    coroutineScope: CoroutineScope,
    onDateSelect: (date: ShippingDate) -> Unit,
    selectedPeriod: MutableState<ShippingPeriod?>,
) = itemsIndexed(items = shippingDates.filter { it.isActive }) { _, shippingDate ->
    val modifier = Modifier.animateItemPlacement(tween(500))
        .width(96.dp).aspectRatio(1f)
    // Converts the date to a calendar value at UTC rather than in the device zone, so the weekday,
    // day and month shown are the UTC ones. remember keeps the conversion from running on every
    // recomposition of the item.
    val date = remember {
        shippingDate.date.toInstant().atZone(ZoneOffset.UTC).toLocalDateTime()
    }
    // Labels come from English enum names, not the locale: WEDNESDAY is sliced to WED, lowercased
    // to wed, then capitalised to Wed; SEPTEMBER becomes Sep the same way.
    ChipDate(
        selected = shippingDate == selectedDate.value,
        onClick = {
            coroutineScope.launch {
                // Clearing the slot before reporting the date means no slot from the previous date
                // stays highlighted while the effect keyed on the date picks the new default.
                selectedDate.value = shippingDate
                selectedPeriod.value = null
                onDateSelect(shippingDate)
            }
        },
        modifier = modifier,
        content = {
            Text(
                text = date.dayOfWeek.name
                    .slice(0..2)
                    .lowercase()
                    .replaceFirstChar(Char::uppercase),
                style = ComposeUtils.bodyStyles().bodyMedium,
                color = Colorss.textPrimary
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = date.dayOfMonth.toString(),
                style = ComposeUtils.displayStyles().heading2,
                color = Colorss.textPrimary
            )
            Spacer(modifier = Modifier.height(10.dp))
            Text(
                text = date.month.name
                    .slice(0..2)
                    .lowercase()
                    .replaceFirstChar(Char::uppercase),
                style = ComposeUtils.bodyStyles().bodySmall,
                color = Colorss.textSecondary
            )
        }
    )
}

/**
 * Adds one chip per active slot of the given date. A null date, or a date whose periods are null,
 * gives an empty row instead of failing.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterialApi::class)
private fun LazyListScope.addPeriodItems(
    date: ShippingDate?,
    selectedPeriod: MutableState<ShippingPeriod?>,
    coroutineScope: CoroutineScope,
    onPeriodSelect: (date: ShippingPeriod) -> Unit,
) = itemsIndexed(
    items = date?.periods?.filter { it.isActive } ?: emptyList()
) { _, period ->
    val modifier = Modifier
        .animateItemPlacement(tween(500))
        .width(135.dp).height(42.dp)
    ChoiceChip(
        modifier = modifier,
        selected = period == selectedPeriod.value,
        onClick = {
            coroutineScope.launch {
                // A slot tap only stores and reports the slot. Unlike a date tap, it starts no
                // follow-up effect, because the effect is keyed on the date alone.
                selectedPeriod.value = period
                onPeriodSelect(period)
            }
        },
        label = {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = period.title,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                textAlign = TextAlign.Center,
                style = ComposeUtils.bodyStyles().label
            )
        },
        elevation = null,
        interactionSource = remember(::MutableInteractionSource),
    )
}

/**
 * Adds six fixed placeholders sized like the date chips, 96 dp square, so the date row has about
 * its final height while loading.
 */
private fun LazyListScope.addFirstLoadingItems() {
    repeat(6) {
        item {
            Box(
                modifier = Modifier
                    .width(96.dp).aspectRatio(1f)
                    .clip(MaterialTheme.shapes.medium)
                    .then(
                        Modifier.background(
                            brush = linearGradientAnimateEffect(),
                            alpha = 1f,
                        )
                    )
            ) {}
        }
    }
}

/**
 * Adds six placeholders sized like the slot chips, 135 by 42 dp, with corners from the theme's
 * large shape.
 */
private fun LazyListScope.addSecondLoadingItems() {
    repeat(6) {
        item {
            Box(
                modifier = Modifier
                    .width(135.dp).height(42.dp)
                    .clip(MaterialTheme.shapes.large)
                    .then(
                        Modifier.background(
                            brush = linearGradientAnimateEffect(),
                            alpha = 1f,
                        )
                    )
            ) {}
        }
    }
}

/**
 * Repeats the picker layout with the same titles and outer padding, swapping chips for
 * placeholders, so little of the page moves when the data arrives.
 */
@Composable
private fun ContentLoading() {
    Column(
        modifier = Modifier.fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 30.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(RateTextKeys.OrderDateTransferTitle),
            textAlign = TextAlign.Center,
            style = ComposeUtils.headlineStyles().title,
        )
        Spacer(modifier = Modifier.height(32.dp))
        Text(
            text = stringResource(RateTextKeys.CheckoutPeriodDateTitle),
            style = ComposeUtils.headlineStyles().subtitle,
        )
        Spacer(modifier = Modifier.height(20.dp))
        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            addFirstLoadingItems()
        }
        Spacer(modifier = Modifier.height(32.dp))
        Text(
            text = stringResource(RateTextKeys.CheckoutPeriodTimeTitle),
            style = ComposeUtils.headlineStyles().subtitle,
        )
        Spacer(modifier = Modifier.height(20.dp))
        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            addSecondLoadingItems()
        }
        Spacer(modifier = Modifier.height(32.dp))
        PrimaryButton(
            text = stringResource(RateTextKeys.OrderDateTransferButton),
        )
    }
}

/**
 * Builds the message from the exception using the string provider taken from the composition, and
 * passes the retry tap to onReloadClick.
 */
@Composable
private fun ContentError(
    cause: Exception,
    onReloadClick: () -> Unit,
) {
    val provider = LocalStringProvider.current
    ErrorView(
        modifier = Modifier
            .fillMaxWidth(),
        message = cause.toErrorMessage(provider, null),
        onRetryClicked = onReloadClick
    )
}

/** A date chip: a square card with the week day, day and month, outlined green when selected. */
@Composable
private fun ChipDate(
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Modifier order matters here: clip comes before clickable, so the touch ripple stays inside
    // the rounded corners. Padding comes after clickable, so the 8 dp inset still responds to
    // taps. An unselected chip gets a light grey border rather than none.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(12.dp))
            .border(2.dp, if (selected) Color(0xFF53C95A) else Color(0xFFE0E0E0), RoundedCornerShape(12.dp))
            .clickable(onClick = onClick)
            .padding(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
        content = content,
    )
}

/** A period chip: the slot's title, filled green when selected. */
@Composable
private fun ChoiceChip(
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    label: @Composable () -> Unit,
    elevation: Any? = null,
    interactionSource: InteractionSource? = null,
) {
    // A 21 dp corner radius is half the 42 dp height the slot row gives these chips, which turns
    // them into pills. The selected state changes both the fill and the border colour, while the
    // border stays transparent when unselected.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(21.dp))
            .background(if (selected) Color(0xFFE9F8EA) else Color(0xFFF5F5F5))
            .border(1.dp, if (selected) Color(0xFF53C95A) else Color.Transparent, RoundedCornerShape(21.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 8.dp),
        contentAlignment = Alignment.Center,
    ) {
        label()
    }
}

/** The grey shimmer-like fill of the loading placeholders. */
@Composable
private fun linearGradientAnimateEffect(): Brush =
    Brush.linearGradient(listOf(Color(0xFFE6E6E6), Color(0xFFF5F5F5), Color(0xFFE6E6E6)))
