/*
 * Renders the subscription plans screen as a single column of header image, promo code field,
 * benefit cards and a plan section chosen by the plans load state. All state arrives as parameters
 * and every user action leaves through a callback, so the caller owns the selected plan, promo
 * code and button state. Loading and Idle show a shimmer skeleton, Success shows a radio group of
 * plans with a confirm button and terms, and Failure shows an error with a retry button. One-shot
 * events are routed by a LaunchedEffect to their callbacks, and onEventHandled is reported after
 * each one.
 */
package kz.zenleria.arbuzkz.subscription.presentation.plans

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import java.util.Locale
import kz.zenleria.arbuzkz.R
import kz.zenleria.arbuzkz.checkout.domain.entity.PromoCode
import kz.zenleria.arbuzkz.common.presentation.view.compose.LabelView
import kz.zenleria.arbuzkz.common.presentation.view.compose.PromoCodeField
import kz.zenleria.arbuzkz.common.presentation.view.compose.Shimmer
import kz.zenleria.arbuzkz.subscription.domain.entity.SubscriptionInfo
import kz.zenleria.arbuzkz.subscription.domain.entity.SubscriptionPlan
import kz.zenleria.arbuzkz.subscription.presentation.plans.SubscriptionPlansViewModel.Event
import unnamed.AppTheme as ZenleriaTheme
import unnamed.PrimaryButton
import unnamed.RadioIndicator as Radio
import unnamed.RateTextKeys
import unnamed.TabState
import unnamed.TabState.Failure
import unnamed.TabState.Idle
import unnamed.TabState.Loading
import unnamed.TabState.Success
import unnamed.formatPrice
import unnamed.screenInsetsPadding
import unnamed.stringResource

@Composable
fun SubscriptionPlansScreen(
    plansState: TabState,
    promoCode: PromoCode,
    event: Event,
    selectedSubscription: SubscriptionPlan,
    confirmButtonState: TabState,
    onPromoCodeChanged: (String) -> Unit,
    onPromoCodeSubmit: (String) -> Unit,
    onPromoCodeCanceled: (String) -> Unit,
    onRetryClick: () -> Unit,
    onConfirmClick: () -> Unit,
    onSelectPlan: (SubscriptionPlan) -> Unit,
    onOpenPaymentSheet: (info: SubscriptionInfo, provider: String) -> Unit,
    onConfirmFailed: (cause: Throwable?) -> Unit,
    onError: (cause: Exception) -> Unit,
    onEventHandled: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .screenInsetsPadding()
            .testTag("screen_friends_plans")
    ) {
        Spacer(modifier = Modifier.size(32.dp))
        Header(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
        )
        Spacer(modifier = Modifier.size(16.dp))
        PromoCodeField(
            promoCode = promoCode,
            onPromoCodeChanged = onPromoCodeChanged,
            onPromoCodeSubmit = onPromoCodeSubmit,
            onPromoCodeCanceled = onPromoCodeCanceled
        )
        Spacer(modifier = Modifier.size(20.dp))
        InfoComponent()
        Spacer(modifier = Modifier.size(25.dp))
        // Success must carry a List of SubscriptionPlan; the cast is unchecked, so an element of
        // another type only fails later when it is read. TabState values outside these four draw
        // nothing here.
        when (plansState) {
            is Loading -> SubscriptionPlansLoading()
            is Idle -> SubscriptionPlansLoading()
            is Success -> SubscriptionPlansContent(
                plans = @Suppress("UNCHECKED_CAST") (plansState.data as List<SubscriptionPlan>),
                confirmButtonState = confirmButtonState,
                selectedSubscription = selectedSubscription,
                onConfirmClick = onConfirmClick,
                onSelectPlan = onSelectPlan
            )

            is Failure -> SubscriptionPlansFailed(
                onRetryClick = onRetryClick
            )

            else -> Unit
        }
    }
    // Keyed on the event, so the effect reruns only when a new, unequal event arrives; re-sending
    // an equal event does not trigger it again.
    LaunchedEffect(event) {
        when (event) {
            is Event.OpenPaymentSheet -> {
                onOpenPaymentSheet(event.info, event.provider)
            }

            is Event.ConfirmFailed -> {
                onConfirmFailed(event.throwable)
            }

            is Event.ShowError -> onError(event.cause)
            is Event.Idle -> {
            }
        }
        // Runs after every branch, Idle included, so each delivered event is reported back as
        // handled exactly once per effect run.
        onEventHandled()
    }
}

/**
 * Shows the screen in light and dark themes with plans still loading, so the preview draws the
 * shimmer skeleton and an empty promo code.
 */
@PreviewLightDark
@Composable
private fun SubscriptionPlansScreenPreview() {
    ZenleriaTheme {
        SubscriptionPlansScreen(
            plansState = Loading,
            promoCode = PromoCode.empty,
            event = Event.Idle,
            selectedSubscription = SubscriptionPlan.EMPTY,
            confirmButtonState = Idle,
            onPromoCodeChanged = {},
            onPromoCodeSubmit = {},
            onPromoCodeCanceled = {},
            onRetryClick = {},
            onConfirmClick = {},
            onSelectPlan = {},
            onOpenPaymentSheet = { _, _ -> },
            onConfirmFailed = {},
            onError = {},
            onEventHandled = {}
        )
    }
}

/**
 * Placeholder that mirrors the plan content layout: three rows with a radio-sized box and two text
 * lines, then a button placeholder and a short line where the terms go.
 */
@Composable
private fun ColumnScope.SubscriptionPlansLoading() {
    // Each repetition stands in for one plan row, followed by the same 25.dp gap.
    repeat(3) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
        ) {
            Shimmer(
                Modifier
                    .size(24.dp)
                    .align(Alignment.CenterVertically)
            )
            Spacer(modifier = Modifier.size(16.dp))
            Column {
                Shimmer(
                    Modifier
                        .fillMaxWidth(0.5f)
                        .height(18.dp)
                )
                Spacer(modifier = Modifier.size(3.dp))
                Shimmer(
                    Modifier
                        .fillMaxWidth(0.7f)
                        .height(15.dp)
                )
            }
        }
        Spacer(modifier = Modifier.size(25.dp))
    }
    LoadingButton()
    Spacer(modifier = Modifier.size(16.dp))
    Shimmer(
        Modifier
            .align(Alignment.CenterHorizontally)
            .height(10.dp)
            .fillMaxWidth(0.25f)
    )
    Spacer(modifier = Modifier.size(16.dp))
}

/**
 * Shown when loading the plans failed; the retry button hands control back to the caller through
 * onRetryClick.
 */
@Composable
private fun ColumnScope.SubscriptionPlansFailed(
    onRetryClick: () -> Unit
) {
    Text(
        text = stringResource(RateTextKeys.ErrorDataTitle),
        modifier = Modifier.align(Alignment.CenterHorizontally),
        style = ZenleriaTheme.typography.headline
    )
    Spacer(modifier = Modifier.size(25.dp))
    RetryButton(onClick = onRetryClick)
    Spacer(modifier = Modifier.size(16.dp))
}

/**
 * The radio group highlights the plan whose id equals the selected plan's id; the confirm button
 * label and the terms text below both come from that same selected plan.
 */
@Composable
private fun ColumnScope.SubscriptionPlansContent(
    plans: List<SubscriptionPlan>,
    confirmButtonState: TabState,
    selectedSubscription: SubscriptionPlan,
    onConfirmClick: () -> Unit,
    onSelectPlan: (SubscriptionPlan) -> Unit
) {
    val coroutineScope = rememberCoroutineScope()
    // The selection callback runs inside a coroutine launched from this composition's scope, which
    // is cancelled when the content leaves composition.
    SubscriptionRadioGroup(
        plans = plans,
        selectedItemId = selectedSubscription.id,
        onClick = { coroutineScope.launch { onSelectPlan(it) } }
    )
    Spacer(modifier = Modifier.size(25.dp))
    // A button is drawn only for Loading, as a spinner, and for Success, as the confirm action;
    // the other states leave just the surrounding spacers.
    when (confirmButtonState) {
        is Loading -> {
            LoadingButton()
        }

        is Success -> {
            ConfirmButton(
                subscription = selectedSubscription,
                onClick = onConfirmClick
            )
        }

        is Failure -> {
        }

        is Idle -> {
        }

        else -> {
        }
    }
    Spacer(modifier = Modifier.size(16.dp))
    SubscriptionTerms(
        plan = selectedSubscription,
        modifier = Modifier.align(Alignment.CenterHorizontally)
    ) {
    }
    Spacer(modifier = Modifier.size(16.dp))
}

/**
 * Three benefit cards in one row; weight(1f) splits the width equally, and each card is at least
 * 136.dp tall with its icon above a centred caption.
 */
@Composable
private fun InfoComponent() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        val benefits = listOf(
            painterResource(id = R.drawable.ic_subscription_benefits_cashback) to
                stringResource(RateTextKeys.SubscriptionBenefitsCashback),
            painterResource(id = R.drawable.ic_subscription_benefits_discount) to
                stringResource(RateTextKeys.SubscriptionBenefitsDiscount),
            painterResource(id = R.drawable.ic_subscription_benefits_delivery) to
                stringResource(RateTextKeys.SubscriptionBenefitsDelivery)
        )
        // The caption also serves as the icon's content description, so screen readers read the
        // same benefit text.
        benefits.forEach { (icon, text) ->
            Column(
                modifier = Modifier
                    .background(Color(0xFFFCFCFC), RoundedCornerShape(16.dp))
                    .heightIn(min = 136.dp)
                    .weight(1f),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                Image(
                    painter = icon,
                    contentDescription = text,
                    modifier = Modifier
                        .padding(start = 18.dp, top = 10.dp, end = 18.dp)
                        .height(74.dp)
                        .align(Alignment.CenterHorizontally)
                )
                Text(
                    text = text,
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    color = Color(0xFF4F4F4F),
                    textAlign = TextAlign.Center,
                    style = ZenleriaTheme.typography.body
                )
            }
        }
    }
}

/**
 * Picks a header image by language code and centres it through the modifier passed in by the
 * screen.
 */
@Composable
private fun Header(modifier: Modifier = Modifier) {

    // Falls back to the device language when no app language is stored
    val language = ""
        .ifEmpty { Locale.getDefault().language }

    // "kk" and "ru" each select their own drawable; any other language code falls through to the
    // _en variant.
    val Painter = when (language) {

        "kk" -> {
            painterResource(id = R.drawable.ic_membership_friends_header_kk)
        }

        "ru" -> {
            painterResource(id = R.drawable.ic_membership_friends_header)
        }

        else -> {
            painterResource(id = R.drawable.ic_membership_friends_header_en)
        }

    }

    Image(
        painter = Painter,
        contentDescription = null,
        modifier = modifier
    )

}

/**
 * Lists each plan as a tappable row; a row counts as selected when its id equals selectedItemId,
 * and taps pass the whole plan to onClick.
 */
@Composable
private fun SubscriptionRadioGroup(
    plans: List<SubscriptionPlan>,
    selectedItemId: String,
    onClick: (SubscriptionPlan) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        plans.forEach { plan ->
            val selected = selectedItemId == plan.id
            // The highlight fades in for the selected plan and out for the others
            val backgroundColor by animateColorAsState(
                targetValue = Color(0xFFF6FCF7).copy(alpha = if (selected) 1f else 0f)
            )
            // clip comes before clickable and background, so both the ripple and the highlight
            // stay inside the 8.dp rounded corners; padding comes last, so the highlight also
            // covers the padded area.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(8.dp))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(),
                        onClick = { onClick(plan) }
                    )
                    .background(backgroundColor)
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Row {
                    Radio(
                        selected = selected,
                        modifier = Modifier.align(Alignment.CenterVertically)
                    )
                    Spacer(modifier = Modifier.size(16.dp))
                    Column {
                        Row {
                            Text(
                                text = plan.title,
                                color = if (plan.promoApplied) {
                                    colorResource(id = R.color.orange_friends)
                                } else {
                                    Color(0xFF333333)
                                },
                                style = ZenleriaTheme.typography.title
                            )
                            // The struck-through old price appears only when it is strictly
                            // higher, e.g. oldPrice 2000 and price 1500 shows it, while equal
                            // prices show nothing.
                            if (plan.oldPrice > plan.price) {
                                Spacer(modifier = Modifier.size(3.dp))
                                Text(
                                    text = AnnotatedString(
                                        formatPrice(plan.oldPrice),
                                        SpanStyle(textDecoration = TextDecoration.LineThrough)
                                    ),
                                    modifier = Modifier.align(Alignment.Bottom),
                                    color = Color(0xFF333333),
                                    style = ZenleriaTheme.typography.caption
                                )
                            }
                        }
                        Text(
                            text = plan.subtitle,
                            color = Color(0xFF333333),
                            style = ZenleriaTheme.typography.body
                        )
                    }
                }
                // Only the first badge is shown; the isNotEmpty check means the empty-string
                // fallback is never used.
                if (plan.badges.isNotEmpty()) {
                    LabelView(
                        modifier = Modifier.align(Alignment.CenterVertically),
                        text = plan.badges.firstOrNull() ?: "",
                        color = Color.White,
                        backgroundColor = colorResource(id = R.color.orange_friends)
                    )
                }
            }
        }
    }
}

@Composable
private fun RetryButton(onClick: () -> Unit) {
    PrimaryButton(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        text = stringResource(RateTextKeys.ActionRetry),
        onClick = onClick
    )
}

/**
 * Blank-labelled button in loading mode, used both by the skeleton and while the confirm action is
 * in progress.
 */
@Composable
private fun LoadingButton() {
    PrimaryButton(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        text = "",
        isLoading = true,
    )
}

/**
 * Prices above 0 show the buy label and a price of 0 or less shows the free-trial label.
 */
@Composable
private fun ConfirmButton(
    subscription: SubscriptionPlan,
    onClick: () -> Unit
) {
    // remember has no key, so the label is chosen when this button first composes and is kept
    // across later recompositions.
    val label by remember {
        mutableStateOf(
            if (subscription.price > 0f) {
                RateTextKeys.SubscriptionBuy
            } else {
                RateTextKeys.SubscriptionTryFree
            }
        )
    }
    PrimaryButton(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("button_confirm_plan"),
        text = stringResource(label),
        onClick = onClick
    )
}

/**
 * Joins the name and formatted price; for a price of 0 the price part is empty and trim drops the
 * trailing space, leaving just the name.
 */
private val SubscriptionPlan.title: String
    get() {
        val price = if (price > 0.0) formatPrice(price) else ""
        return "$name $price".trim()
    }

/**
 * The terms under the plans: the selected plan's own description.
 */
@Composable
private fun SubscriptionTerms(
    plan: SubscriptionPlan,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // Shows the same subtitle the radio row prints under the plan title, centred in grey caption
    // style.
    Text(
        text = plan.subtitle,
        modifier = modifier.clickable(onClick = onClick),
        color = Color(0xFF828282),
        textAlign = TextAlign.Center,
        style = ZenleriaTheme.typography.caption
    )
}
