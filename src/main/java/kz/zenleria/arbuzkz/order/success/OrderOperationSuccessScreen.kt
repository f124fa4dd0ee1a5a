/*
 * Renders the screen shown after an order or subscription payment succeeds, choosing between a
 * standard thank-you layout and a cashback-banner layout. OrderOperationSuccessScreen reads the
 * optional banners from an Order operation, picks one branch, and composes either
 * DefaultThankYouComponent or the banner layout; both reuse HeaderSection for the title and the
 * delivery or subscription text. User input leaves the screen only through onAction: the close
 * icon and the default button send OrderOperationSuccessViewModel.Action.OnCloseClick, while the
 * banner buttons get onAction passed to CashbackDialogButtons. Two previews draw a static,
 * hand-built copy of the default layout with fixed sample strings.
 */
package kz.zenleria.arbuzkz.order.success

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import kz.zenleria.arbuzkz.R
import kz.zenleria.arbuzkz.freedom.presentation.infoDialog.components.CashbackDialogButtons

import unnamed.AppColors
import unnamed.DateFormatStyle
import unnamed.OrderSuccessScope
import unnamed.ProductImage
import unnamed.RateTextKeys
import unnamed.TextBlock
import unnamed.Therapy48Theme
import unnamed.Ui48Button
import unnamed.appFontFamily
import unnamed.applyScreenModifier
import unnamed.deprecatedTextStyles
import unnamed.formatDate
import unnamed.stringResource

/**
 * Stateless entry composable: all data comes in through operation and every event goes out through
 * onAction, so the caller decides what closing or pressing a banner button does.
 */
@Composable
internal fun OrderOperationSuccessScreen(
    operation: Operation,
    onAction: (OrderSuccessScope) -> Unit,
) {
    // Both banners exist only on Operation.Order. For a Subscription the safe cast yields null, so
    // both values are null and the when below falls through to its else branch.
    val cashbackBanner = (operation as? Operation.Order)?.orderInfo?.cashbackBanner
    val thankYouCashbackBanner = (operation as? Operation.Order)?.orderInfo?.thankYouCashbackBanner

    // The Box lets the close button pin to the top-end corner while the content column is centred
    // on its own, independent of the button.
    Box(
        modifier =
            Modifier
                .fillMaxSize()
                .applyScreenModifier()
                .background(AppColors.Therapy48.light.backgroundPageDouble)
                .padding(top = 8.dp),
    ) {
        // Sends the same OnCloseClick action that the primary button in DefaultThankYouComponent
        // sends, so both exits reach one handler.
        CloseButton(
            modifier =
                Modifier
                    .align(Alignment.TopEnd),
            onCloseClick = { onAction(OrderOperationSuccessViewModel.Action.OnCloseClick) },
        )

        Column(
            modifier =
                Modifier
                    .align(Alignment.Center)
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Branch order matters here. A bank client always gets the default layout, even when a
            // thank-you banner is also present; for example, isBankClient true with a non-null
            // thankYouCashbackBanner still takes the first branch. A null cashbackBanner makes the
            // first test false rather than failing, so the thank-you banner is checked next.
            when {
                cashbackBanner?.isBankClient == true -> {
                    DefaultThankYouComponent(
                        operation = operation,
                        onAction = onAction,
                    )
                }

                // Smart cast: inside this branch thankYouCashbackBanner is non-null, so its image,
                // texts and buttons are read without null checks.
                thankYouCashbackBanner != null -> {
                    Image(
                        painter = painterResource(id = R.drawable.icons_check_freedom),
                        contentDescription = null,
                        modifier = Modifier.size(100.dp),
                    )

                    // The header gets 4 dp top padding here, against 12 dp in
                    // DefaultThankYouComponent, and sits under a different check icon.
                    HeaderSection(
                        modifier = Modifier.padding(top = 4.dp),
                        operation = operation,
                    )

                    // The banner image is drawn as a fixed 261 dp square whatever the screen
                    // width.
                    ProductImage(
                        thankYouCashbackBanner.image,
                        modifier =
                            Modifier
                                .padding(top = 32.dp)
                                .size(261.dp),
                    )

                    // Title, description and hint are each capped at three lines, so longer banner
                    // text is cut rather than pushing the buttons down.
                    TextBlock(
                        modifier = Modifier.padding(top = 12.dp),
                        text = thankYouCashbackBanner.title,
                        maxLines = 3,
                        style = deprecatedTextStyles().display24SemiBold,
                    )

                    TextBlock(
                        modifier = Modifier.padding(top = 12.dp),
                        text = thankYouCashbackBanner.description,
                        maxLines = 3,
                        style = deprecatedTextStyles().title28Bold.copy(fontFamily = appFontFamily()),
                    )

                    // The banner buttons receive the screen's onAction unchanged, so any scope
                    // values they emit reach the same handler as the close action.
                    CashbackDialogButtons(
                        modifier =
                            Modifier.padding(top = 20.dp),
                        buttons = thankYouCashbackBanner.buttons,
                        onAction = onAction,
                    )

                    TextBlock(
                        modifier = Modifier.padding(top = 12.dp),
                        text = thankYouCashbackBanner.hint,
                        maxLines = 3,
                        style =
                            deprecatedTextStyles().title28Bold.copy(
                                color = AppColors.Therapy48.light.textSecondary,
                                fontWeight = FontWeight.SemiBold,
                                fontFamily = appFontFamily(),
                            ),
                    )
                }

                else -> {
                    // Reached for every Subscription, and for orders that have neither a
                    // bank-client flag nor a thank-you banner.
                    DefaultThankYouComponent(
                        operation = operation,
                        onAction = onAction,
                    )
                }
            }
        }
    }
}

/**
 * Bank-client preview. It does not call OrderOperationSuccessScreen but rebuilds a similar column
 * by hand, so it only approximates the default layout and does not follow edits to the real
 * composables.
 */
@Preview
@Composable
private fun ClientThankYouPagePreview() {
    Therapy48Theme {
        Column(
            modifier =
                Modifier
                    .background(AppColors.Therapy48.light.backgroundPageDouble)
                    .padding(8.dp),
        ) {
            Icon(
                modifier = Modifier.size(100.dp),
                painter = painterResource(id = R.drawable.ic_success_payment),
                contentDescription = null,
                tint = androidx.compose.ui.graphics.Color.Unspecified,
            )

            Text(
                modifier = Modifier.padding(top = 12.dp),
                text = stringResource(RateTextKeys.OrderCheckoutThankYou),
                style = deprecatedTextStyles().title28Bold,
            )

            Text(
                modifier = Modifier.padding(top = 18.dp),
                text = stringResource(RateTextKeys.SubscriptionPaymentCatalog),
                style = deprecatedTextStyles().title18SemiBold,
            )

            Ui48Button(
                modifier =
                    Modifier
                        .padding(top = 12.dp),
                kind = Ui48Button.Kind.Primary(true),
                text = stringResource(RateTextKeys.OrderPaymentSuccessStatus),
                onClick = {},
            )
        }
    }
}

/**
 * Non-client preview built the same way. Fixed sample arguments fill the placeholders of the
 * order-details string, and the text is tinted with textPrimarySelectedInButton.
 */
@Preview
@Composable
private fun NotClientThankYouPagePreview() {
    Therapy48Theme {
        Column(
            modifier =
                Modifier
                    .background(AppColors.Therapy48.light.backgroundPageDouble)
                    .padding(8.dp),
        ) {
            Icon(
                modifier = Modifier.size(100.dp),
                painter = painterResource(id = R.drawable.ic_success_payment),
                contentDescription = null,
                tint = androidx.compose.ui.graphics.Color.Unspecified,
            )

            Text(
                modifier = Modifier.padding(top = 12.dp),
                text = stringResource(RateTextKeys.OrderCheckoutThankYou),
                style = deprecatedTextStyles().title28Bold,
                color = AppColors.Therapy48.light.textPrimarySelectedInButton,
            )

            Text(
                modifier =
                    Modifier
                        .padding(top = 18.dp),
                text =
                    stringResource(
                        RateTextKeys.OrderPaymentSuccessDetails,
                        "123456",
                        "9:00 AM",
                        "6:00 PM",
                    ),
                color = AppColors.Therapy48.light.textPrimarySelectedInButton,
                style = deprecatedTextStyles().title18SemiBold,
            )

            Ui48Button(
                modifier =
                    Modifier
                        .padding(top = 12.dp),
                kind = Ui48Button.Kind.Primary(true),
                text = stringResource(RateTextKeys.OrderPaymentSuccessStatus),
                onClick = {},
            )
        }
    }
}

/**
 * Emits three children straight into the caller's Column and relies on that column's horizontal
 * centring. The click always closes the screen; only the button label varies.
 */
@Composable
private fun DefaultThankYouComponent(
    operation: Operation,
    onAction: (OrderSuccessScope) -> Unit,
) {
    Image(
        painter = painterResource(id = R.drawable.ic_success_payment),
        contentDescription = null,
        modifier = Modifier.size(100.dp),
    )

    HeaderSection(
        modifier = Modifier.padding(top = 12.dp),
        operation = operation,
    )

    // The label when has no else, so it compiles only while it covers every Operation subtype;
    // adding a new subtype requires a label here.
    Ui48Button(
        modifier =
            Modifier
                .padding(top = 18.dp),
        kind = Ui48Button.Kind.Primary(true),
        text =
            when (operation) {
                is Operation.Order -> stringResource(RateTextKeys.OrderPaymentSuccessStatus)
                is Operation.Subscription -> stringResource(RateTextKeys.SubscriptionPaymentCatalog)
            },
        onClick = { onAction(OrderOperationSuccessViewModel.Action.OnCloseClick) },
    )
}

/**
 * Shows the shared thank-you title first, then a type-specific subtitle, centred inside its own
 * Column so the caller's modifier positions the whole block.
 */
@Composable
private fun HeaderSection(
    modifier: Modifier = Modifier,
    operation: Operation,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(RateTextKeys.OrderCheckoutThankYou),
            textAlign = TextAlign.Center,
            style =
                deprecatedTextStyles().title28Bold.copy(
                    color = AppColors.Therapy48.light.textPrimarySelectedInButton,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = appFontFamily(),
                ),
        )

        // This when is also exhaustive over Operation, so Subscription and Order are the only
        // subtitle cases it handles.
        when (operation) {
            is Operation.Subscription -> {
                Text(
                    modifier =
                        Modifier
                            .padding(top = 15.dp),
                    text = stringResource(RateTextKeys.SubscriptionPaymentSuccessSubtitle),
                    textAlign = TextAlign.Center,
                    style = deprecatedTextStyles().title18SemiBold.copy(fontFamily = appFontFamily()),
                )
            }

            is Operation.Order -> {
                // The remember has no key, so the date is formatted once when HeaderSection enters
                // composition and then kept for as long as it stays there.
                val deliveryDate by remember {
                    derivedStateOf { formatDate(operation.orderInfo.deliveryDate, DateFormatStyle.DAY_MONTH) }
                }

                // The appended empty part keeps `end` available when the period has no '-'
                val (start, end) =
                    operation
                        .orderInfo
                        .deliveryPeriodTime
                        .split('-') + ""

                // The delivery period is split on '-'. For "10:00-12:00" the list becomes
                // ["10:00", "12:00", ""], giving start "10:00" and end "12:00". An empty period
                // gives ["", ""], so both are empty, and for "a-b-c" only the first two parts are
                // used.
                Text(
                    modifier =
                        Modifier
                            .padding(top = 15.dp),
                    text = stringResource(RateTextKeys.OrderPaymentSuccessDetails, deliveryDate, start, end),
                    color = AppColors.Therapy48.light.textSecondary,
                    textAlign = TextAlign.Center,
                    style = deprecatedTextStyles().subtitle18,
                )
            }
        }
    }
}

/**
 * Stateless wrapper around IconButton: the caller supplies both its placement, through modifier,
 * and the click handler. The close icon is tinted textSecondary and has no content description.
 */
@Composable
private fun CloseButton(
    modifier: Modifier = Modifier,
    onCloseClick: () -> Unit,
) {
    IconButton(
        modifier = modifier,
        onClick = onCloseClick,
        content = {
            Icon(
                painter = painterResource(id = R.drawable.ic_icon_close_basket),
                contentDescription = null,
                tint = AppColors.Therapy48.light.textSecondary,
            )
        },
    )
}
