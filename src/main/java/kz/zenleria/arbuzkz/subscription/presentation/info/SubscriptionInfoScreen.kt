/*
 * Renders the subscription details page from a TabState and drives the cancel and restore flows.
 * When the Success data is a SubscriptionInfo, it fills a list with the benefits, the info card,
 * the payment card row and the settings buttons; Failure shows an error view with retry, and any
 * other state shows a spinner. Four remembered states hold the cancel dialog's step and
 * visibility, along with the styles of its Yes button and of the toggle button. A click sets a
 * button to loading and calls out, and the matching success or error event that arrives in uiEvent
 * resets these states before the event is reported handled.
 */
package kz.zenleria.arbuzkz.subscription.presentation.info

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import kz.zenleria.arbuzkz.home.domain.entity.Discount
import kz.zenleria.arbuzkz.subscription.domain.entity.PaymentCardInfo
import kz.zenleria.arbuzkz.subscription.domain.entity.Subscription
import unnamed.ActionButton
import unnamed.ActionButtonStyle
import unnamed.ButtonEnabledStyle
import unnamed.ButtonLoadingStyle
import unnamed.DateFormatStyle
import unnamed.ErrorView
import unnamed.LocalStringProvider
import unnamed.PrimaryButton
import unnamed.SecondaryButton
import unnamed.StringKey
import unnamed.TabState
import unnamed.appTypography
import unnamed.errorMessage
import unnamed.formatDate
import unnamed.localizedString

/**
 * "My subscription": status, end date, payment card and the auto-renewal settings. Events of the
 * view model are handed to the callbacks once and then reported handled.
 */
@Composable
fun SubscriptionInfoScreen(
    subscriptionInfoResource: TabState,
    uiEvent: SubscriptionInfoViewModel.Event?,
    friendsDiscount: Discount?,
    onBackPressed: () -> Unit,
    onRetry: () -> Unit,
    onStateHandled: () -> Unit,
    onCancelSubscriptionClick: () -> Unit,
    onRestoreSubscriptionClick: () -> Unit,
    onCancelSubscriptionSuccess: () -> Unit,
    onRestoreSubscriptionSuccess: () -> Unit,
    onError: (Exception) -> Unit,
    onCancelSubscriptionError: (Exception) -> Unit,
    onRestoreSubscriptionError: (Exception) -> Unit,
    onChangeSubscriptionPlanClicked: () -> Unit,
    onPaymentTypeClicked: () -> Unit,
    onSubscriptionPayment: (kz.zenleria.arbuzkz.subscription.domain.entity.SubscriptionInfo, Subscription, String, String?) -> Unit,
) {
    // This starts at AskUser and changes to Success only when CancelSubscriptionSuccess arrives.
    // It is held with remember, not rememberSaveable, so a configuration change resets it.
    val cancelSubscriptionDialogState: MutableState<CancelSubscriptionDialogState> =
        remember { mutableStateOf(CancelSubscriptionDialogState.AskUser) }
    // Set to true by the toggle when the subscription is recurrent; set back to false on dismiss
    // or on a cancel error.
    val cancelSubscriptionDialogVisible: MutableState<Boolean> = remember { mutableStateOf(false) }
    // The Yes button in the dialog is loading from the moment it is tapped until a cancel event
    // arrives.
    val cancelSubscriptionButtonState: MutableState<ActionButtonStyle> = remember { mutableStateOf(ButtonEnabledStyle) }
    // The toggle button is loading while a restore request runs; a restore or cancel event puts it
    // back to enabled.
    val toggleSubscriptionState: MutableState<ActionButtonStyle> = remember { mutableStateOf(ButtonEnabledStyle) }

    // Keyed on uiEvent, so the block restarts only when the event differs by equals from the
    // previous key; an event equal to the last one does not run again.
    LaunchedEffect(uiEvent) {
        when (val event = uiEvent) {
            // Returning here skips onStateHandled below, because there is nothing to report for
            // null or Idle.
            null, SubscriptionInfoViewModel.Event.Idle -> return@LaunchedEffect
            SubscriptionInfoViewModel.Event.CancelSubscriptionSuccess -> {
                cancelSubscriptionDialogState.value = CancelSubscriptionDialogState.Success
                // The dialog first switches to its success text. The rest of this event's handling
                // is done by the closure object built from the success callback and the four
                // states, which is invoked with this coroutine scope.
                SubscriptionInfoScreenSubscriptionInfoScreenClosure2x1(
                    onCancelSubscriptionSuccess,
                    cancelSubscriptionDialogState,
                    cancelSubscriptionDialogVisible,
                    cancelSubscriptionButtonState,
                    toggleSubscriptionState,
                ).invoke(this)
            }
            is SubscriptionInfoViewModel.Event.CancelSubscriptionError -> {
                // Hides the dialog and re-enables both buttons before reporting, so the user can
                // try cancelling again.
                cancelSubscriptionDialogVisible.value = false
                cancelSubscriptionButtonState.value = ButtonEnabledStyle
                toggleSubscriptionState.value = ButtonEnabledStyle
                onCancelSubscriptionError(event.cause)
            }
            SubscriptionInfoViewModel.Event.RestoreSubscriptionSuccess -> {
                // Only the toggle was loading during a restore, so it is the only state reset
                // here.
                toggleSubscriptionState.value = ButtonEnabledStyle
                onRestoreSubscriptionSuccess()
            }
            is SubscriptionInfoViewModel.Event.RestoreSubscriptionError -> {
                toggleSubscriptionState.value = ButtonEnabledStyle
                onRestoreSubscriptionError(event.cause)
            }
            is SubscriptionInfoViewModel.Event.Error -> onError(event.cause)
            is SubscriptionInfoViewModel.Event.SubscriptionPayment ->
                onSubscriptionPayment(event.info, event.subscription, event.provider, event.selectedCardId)
        }
        // Runs after every branch except the early return, so each non-idle event is reported
        // handled exactly once per launch of the effect.
        onStateHandled()
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFFFFFFF)),
    ) {
        Box(modifier = Modifier.fillMaxWidth()) {
            IconButton(onClick = onBackPressed, modifier = Modifier.align(Alignment.CenterStart)) {
                Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
            }
            Text(
                text = localizedString(StringKey.Friends),
                modifier = Modifier.align(Alignment.Center),
                style = appTypography().headline,
            )
        }
        // TabState.Success with matching data shows the content, Failure shows the error view, and
        // every other state falls through to the spinner in else.
        when (subscriptionInfoResource) {
            is TabState.Success -> {
                // A safe cast: if Success carries some other type, only the header row is shown,
                // with neither a list nor a dialog.
                val subscriptionInfo = subscriptionInfoResource.data as? SubscriptionInfo
                if (subscriptionInfo != null) {
                    LazyColumn(modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp)) {
                        // The benefits are drawn at full opacity only while the subscription is
                        // active; otherwise they are at half.
                        item { InfoBenefits(statusOpacity(subscriptionInfo)) }
                        item {
                            Spacer(modifier = Modifier.height(16.dp))
                            SubscriptionInfoCard(subscriptionInfo)
                        }
                        item {
                            Spacer(modifier = Modifier.height(24.dp))
                            SubscriptionPaymentType(subscriptionInfo.paymentCardInfo, onPaymentTypeClicked)
                        }
                        item {
                            Spacer(modifier = Modifier.height(24.dp))
                            SubscriptionSettings(
                                discount = friendsDiscount,
                                subscriptionInfo = subscriptionInfo,
                                toggleSubscriptionState = toggleSubscriptionState.value,
                                onRestoreSubscriptionClick = { isRecurrent ->
                                    // A recurrent (auto-renewing) subscription asks before it is
                                    // cancelled; a cancelled one is restored directly.
                                    if (isRecurrent) {
                                        // This only opens the dialog; no cancel request is sent
                                        // until Yes is tapped there.
                                        cancelSubscriptionDialogVisible.value = true
                                    } else {
                                        // Set to loading before the call, so the spinner shows at
                                        // once; RestoreSubscriptionSuccess or
                                        // RestoreSubscriptionError sets it back.
                                        toggleSubscriptionState.value = ButtonLoadingStyle
                                        onRestoreSubscriptionClick()
                                    }
                                },
                                onChangeSubscriptionPlanClick = onChangeSubscriptionPlanClicked,
                            )
                        }
                    }
                    // The dialog is composed only inside the Success branch. If the resource
                    // leaves Success, the dialog disappears even though the visible flag stays
                    // true, and it comes back once Success returns.
                    if (cancelSubscriptionDialogVisible.value) {
                        CancelSubscriptionDialog(
                            cancelSubscriptionDialogState = cancelSubscriptionDialogState.value,
                            subscriptionInfo = subscriptionInfo,
                            cancelSubscriptionButtonState = cancelSubscriptionButtonState.value,
                            onCancelSubscriptionClick = {
                                cancelSubscriptionButtonState.value = ButtonLoadingStyle
                                onCancelSubscriptionClick()
                            },
                            onDismissClick = { cancelSubscriptionDialogVisible.value = false },
                        )
                    }
                }
            }

            is TabState.Failure -> ErrorView(
                message = errorMessage(subscriptionInfoResource.cause, LocalStringProvider.current, null),
                onRetryClicked = onRetry,
            )

            else -> Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                // Shown for every TabState that is neither Success nor Failure.
                CircularProgressIndicator(color = Color(0xFF53C95A))
            }
        }
    }
}

/** Benefits are shown dimmed while the subscription is not active. */
internal fun statusOpacity(subscriptionInfo: SubscriptionInfo): Float =
    if (subscriptionInfo.isActive) 1f else 0.5f

/**
 * Three fixed benefit lines are drawn in a dark grey whose alpha is the given opacity; for
 * example, 0.5 draws them at half strength.
 */
@Composable
internal fun InfoBenefits(opacity: Float) {
    Column(modifier = Modifier.fillMaxWidth().padding(top = 12.dp)) {
        // The order of this list is the order shown on screen.
        listOf(
            StringKey.SubscriptionBenefitsDelivery,
            StringKey.SubscriptionBenefitsDiscount,
            StringKey.SubscriptionBenefitsCashback,
        ).forEach { key ->
            Text(
                text = localizedString(key),
                modifier = Modifier.padding(vertical = 4.dp),
                color = Color(0xFF333333).copy(alpha = opacity),
                style = appTypography().body,
            )
        }
    }
}

@Composable
internal fun SubscriptionInfoCard(subscriptionInfo: SubscriptionInfo) {
    // The background is drawn before the padding, so the grey rounded card spans the whole width
    // with 16 dp of space inside it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(0xFFF5F5F5), RoundedCornerShape(12.dp))
            .padding(16.dp)
            .testTag("subscription_info_card"),
    ) {
        Text(text = subscriptionInfo.name, style = appTypography().title)
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = subscriptionInfo.status.label,
            modifier = Modifier.testTag("subscription_status"),
            color = Color(0xFF53C95A),
            style = appTypography().body,
        )
        Text(
            text = subscriptionInfo.expiration.formatDate(DateFormatStyle.DAY_MONTH_SPELLING_YEAR),
            color = Color(0xFF828282),
            style = appTypography().caption,
        )
        // Skipped when the description is empty, so no blank caption line takes up space.
        if (subscriptionInfo.status.description.isNotEmpty()) {
            Text(text = subscriptionInfo.status.description, style = appTypography().caption)
        }
    }
}

@Composable
internal fun SubscriptionPaymentType(paymentCardInfo: PaymentCardInfo, onPaymentTypeClicked: () -> Unit) {
    // The whole row is the click target, and it only reports the click; this composable does not
    // change the card.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onPaymentTypeClicked)
            .padding(vertical = 8.dp)
            .testTag("subscription_payment_type"),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // An empty pan falls back to the localized no-card text; a pan that is not empty is shown
        // as it is.
        Text(
            text = paymentCardInfo.pan.ifEmpty { localizedString(StringKey.SubscriptionInfoNoPaymentCard) },
            style = appTypography().body,
        )
        // When paymentStateLabel is null, no second text is drawn.
        paymentCardInfo.paymentStateLabel?.let { Text(text = it, style = appTypography().caption) }
    }
}

@Composable
internal fun SubscriptionSettings(
    discount: Discount?,
    subscriptionInfo: SubscriptionInfo,
    toggleSubscriptionState: ActionButtonStyle,
    onRestoreSubscriptionClick: (Boolean) -> Unit,
    onChangeSubscriptionPlanClick: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // The discount reason is shown only for a non-null discount whose active flag is set.
        if (discount != null && discount.active) {
            Text(text = discount.reason, style = appTypography().caption)
            Spacer(modifier = Modifier.height(8.dp))
        }
        // Without isAvailable, the toggle and its spacer are left out, and only the change-plan
        // button remains.
        if (subscriptionInfo.isAvailable) {
            // The value passed back is isActive, so an active subscription counts as recurrent:
            // its click opens the cancel dialog, while an inactive one's click restores the
            // subscription at once.
            ActionButton(
                text = localizedString(
                    if (subscriptionInfo.isActive) StringKey.SubscriptionCancelTitle else StringKey.SubscriptionRestoreSuccess
                ),
                modifier = Modifier.testTag("subscription_toggle"),
                style = toggleSubscriptionState,
                onClick = { onRestoreSubscriptionClick(subscriptionInfo.isActive) },
            )
            Spacer(modifier = Modifier.height(8.dp))
        }
        // Shown whatever the subscription's state, and it only calls
        // onChangeSubscriptionPlanClick.
        SecondaryButton(
            text = localizedString(StringKey.SubscriptionBuy),
            modifier = Modifier.testTag("subscription_change_plan"),
            onClick = onChangeSubscriptionPlanClick,
        )
    }
}

/**
 * Asks before the auto-renewal is turned off (Yes / No), then tells it was turned off.
 */
@Composable
fun CancelSubscriptionDialog(
    cancelSubscriptionDialogState: CancelSubscriptionDialogState,
    subscriptionInfo: SubscriptionInfo,
    cancelSubscriptionButtonState: ActionButtonStyle,
    onCancelSubscriptionClick: () -> Unit,
    onDismissClick: () -> Unit,
) {
    // A back press or a tap outside the dialog calls onDismissClick, which in
    // SubscriptionInfoScreen hides the dialog.
    Dialog(onDismissRequest = onDismissClick) {
        Column(
            modifier = Modifier
                .background(Color.White, RoundedCornerShape(16.dp))
                .padding(24.dp)
                .testTag("cancel_subscription_dialog"),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Any state other than AskUser shows only the success title, with no buttons, so the
            // dialog then closes only through a dismiss.
            if (cancelSubscriptionDialogState == CancelSubscriptionDialogState.AskUser) {
                Text(
                    text = localizedString(StringKey.SubscriptionCancelTitle),
                    textAlign = TextAlign.Center,
                    style = appTypography().title,
                )
                Spacer(modifier = Modifier.height(8.dp))
                // The expiration date, formatted like the one on the info card, is put into the
                // description's format string.
                Text(
                    text = localizedString(
                        StringKey.SubscriptionCancelDescFmt,
                        subscriptionInfo.expiration.formatDate(DateFormatStyle.DAY_MONTH_SPELLING_YEAR),
                    ),
                    textAlign = TextAlign.Center,
                    style = appTypography().body,
                )
                Spacer(modifier = Modifier.height(16.dp))
                // The button shows a spinner exactly when the style passed in equals
                // ButtonLoadingStyle.
                PrimaryButton(
                    text = localizedString(StringKey.Yes),
                    modifier = Modifier.testTag("cancel_subscription_yes"),
                    isLoading = cancelSubscriptionButtonState == ButtonLoadingStyle,
                    onClick = onCancelSubscriptionClick,
                )
                Spacer(modifier = Modifier.height(8.dp))
                // No just dismisses the dialog, without any request.
                SecondaryButton(text = localizedString(StringKey.No), onClick = onDismissClick)
            } else {
                Text(
                    text = localizedString(StringKey.SubscriptionCancelSuccess),
                    textAlign = TextAlign.Center,
                    style = appTypography().title,
                )
            }
        }
    }
}
