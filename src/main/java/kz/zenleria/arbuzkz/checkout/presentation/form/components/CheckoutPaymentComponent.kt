/*
 * Renders the payment section of the checkout form and forwards user taps as actions through the
 * caller's onAction callback. CheckoutPaymentComponent shows a title and one summary row for the
 * selected method. Tapping that row or its Edit button sends NavigateToPaymentTypeChangeScreen
 * with the express-delivery flag and the current selection. CheckoutPaymentMethodsComponent shows
 * either two shimmer placeholder rows while loading or the method list, which
 * getSortedPaymentMethods splits into an always-visible group and an expandable group. No state is
 * kept here: selection, loading and expansion all come from the passed model and flags, and they
 * change only when the receiver handles the actions sent out.
 */
package kz.zenleria.arbuzkz.checkout.presentation.form.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import kz.zenleria.arbuzkz.R
import kz.zenleria.arbuzkz.checkout.domain.entity.PaymentMethod
import kz.zenleria.arbuzkz.checkout.domain.entity.getSortedPaymentMethods
import kz.zenleria.arbuzkz.checkout.presentation.form.CheckoutViewModel
import kz.zenleria.arbuzkz.checkout.presentation.form.FormModel
import kz.zenleria.arbuzkz.common.presentation.view.compose.Shimmer

import unnamed.BaseExpandableList
import unnamed.BaseItemsRow
import unnamed.DateFormatStyle
import unnamed.GhostButton
import unnamed.GhostButtonStyle
import unnamed.StringKey
import unnamed.StringResources
import unnamed.UiAction
import unnamed.TwoLineText
import unnamed.formatPretty
import unnamed.rememberInteractionSource

@Composable
fun CheckoutPaymentComponent(
    model: FormModel.Payment,
    modifier: Modifier = Modifier,
    onAction: (UiAction) -> Unit,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
    ) {
        CheckoutTitleComponent(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
            title = StringResources.localizedString(StringKey.CheckoutPaymentTitle),
        )
        PaymentType(model = model, onAction = onAction)
    }
}

@Composable
private fun CheckoutPaymentMethods(
    model: FormModel.PaymentMethods,
    modifier: Modifier = Modifier,
    isItemClickActive: Boolean,
    onAction: (UiAction) -> Unit,
) {
    // The pair is destructured by position: the first list always goes into a plain row, and the
    // second is shown only inside the expandable section. For example, if getSortedPaymentMethods
    // returns an empty second list, no expander is drawn at all.
    val (visibleMethods, expandableMethods) = getSortedPaymentMethods(model.paymentMethods)
    BaseItemsRow(
        modifier = modifier.fillMaxWidth(),
        items = visibleMethods,
        content = { i, m -> CheckoutPaymentComponentCheckoutPaymentMethodsClosure(model, onAction).invoke(i, m) },
    )
    if (expandableMethods.isNotEmpty()) {
        // Expansion is driven entirely by isItemClickActive from the caller. The expand click only
        // emits OnExpandHiddenPaymentMethodsClick, so the hidden methods appear only after whoever
        // owns that flag reacts to the action.
        BaseExpandableList(
            isExpanded = isItemClickActive,
            onExpandClick = {
                onAction.invoke(CheckoutViewModel.Action.OnExpandHiddenPaymentMethodsClick)
            },
        ) {
            BaseItemsRow(
                items = expandableMethods,
                content = { i, m -> CheckoutPaymentComponentCheckoutPaymentMethodsClosure3x1(model, onAction).invoke(i, m) },
            )
        }
    }
}

@Composable
fun CheckoutPaymentMethodsComponent(
    model: FormModel.PaymentMethods,
    modifier: Modifier = Modifier,
    onAction: (UiAction) -> Unit,
    isItemClickActive: Boolean,
) {
    Column {
        // The loading state replaces the whole list, and the incoming modifier is applied only to
        // the loaded list, not to the placeholder.
        if (model.isLoading) {
            PaymentMethodsLoadingState()
        } else {
            CheckoutPaymentMethods(
                model = model,
                modifier = modifier,
                isItemClickActive = isItemClickActive,
                onAction = onAction,
            )
        }
    }
}

@Composable
fun PaymentMethodsLoadingState() {
    Column {
        // Two placeholder rows stand in for methods. Each has a 32dp square, a 24dp bar whose
        // weight(1f) takes the width left between the icons, and a 32dp circle.
        repeat(2) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 10.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Shimmer(modifier = Modifier.size(32.dp))
                Shimmer(modifier = Modifier.height(24.dp).weight(1f))
                Shimmer(
                    modifier = Modifier
                        .size(32.dp)
                        .clip(CircleShape),
                )
            }
        }
    }
}

@Composable
private fun PaymentType(
    model: FormModel.Payment,
    onAction: (CheckoutViewModel.Action) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        // A Box is used so the Edit button can sit at CenterEnd over the clickable summary row.
        // Both the row click and the button send the same NavigateToPaymentTypeChangeScreen
        // action, built from the model values at the time of the click.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    interactionSource = rememberInteractionSource(),
                    indication = ripple(),
                    onClick = {
                        onAction.invoke(
                            CheckoutViewModel.Action.NavigateToPaymentTypeChangeScreen(
                                model.isExpressDeliverySelected,
                                model.selectedMethod,
                            )
                        )
                    },
                ),
        ) {
            Row(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(16.dp),
                horizontalArrangement = Arrangement.spacedBy(14.dp),
            ) {
                // A null painter means no Image is emitted, so the text starts at the row's left
                // padding.
                val paymentIcon = getPaymentMethodIcon(model = model)
                paymentIcon?.let {
                    Image(
                        modifier = Modifier.align(Alignment.CenterVertically),
                        painter = it,
                        contentDescription = null,
                    )
                }

                // With no selected method, the top line falls back to the
                // CheckoutChoosePaymentMethod string and bottomText is null. With a selection,
                // both lines come from the helpers below.
                TwoLineText(
                    modifier = Modifier
                        .fillMaxWidth(0.9f)
                        .align(Alignment.CenterVertically),
                    topText = model.selectedMethod?.let { getPaymentTitle(paymentMethod = it) }
                        ?: StringResources.localizedString(StringKey.CheckoutChoosePaymentMethod),
                    bottomText = model.selectedMethod?.let { getPaymentSubtitle(paymentMethod = it) },
                )
            }

            GhostButton(
                modifier = Modifier
                    .padding(end = 16.dp)
                    .align(Alignment.CenterEnd),
                style = GhostButtonStyle(false),
                title = StringResources.localizedString(StringKey.Edit),
                onclick = {
                    onAction.invoke(
                        CheckoutViewModel.Action.NavigateToPaymentTypeChangeScreen(
                            model.isExpressDeliverySelected,
                            model.selectedMethod,
                        )
                    )
                },
            )
        }

        // The express payment label is shown only while express delivery is selected.
        // AnimatedVisibility animates its appearance and removal instead of toggling instantly.
        AnimatedVisibility(
            visible = model.isExpressDeliverySelected,
        ) {
            Text(
                modifier = Modifier
                    .padding(start = 13.dp, top = 4.dp, end = 16.dp, bottom = 16.dp),
                text = StringResources.localizedString(StringKey.ExpressPaymentLabel),
            )
        }

        Divider(
            modifier = Modifier
                .padding(start = 16.dp, top = 2.dp, end = 16.dp),
            color = Color(0xFFF5F5F5),
        )
    }
}

private fun getPaymentTitle(paymentMethod: PaymentMethod): String {
    // For a saved card, the title is the card's displayName. If isSavedCard is true but savedCard
    // or its displayName is null, the title becomes an empty string rather than falling back to
    // name.
    return if (paymentMethod.isSavedCard) {
        paymentMethod.savedCard?.displayName.orEmpty()
    } else {
        paymentMethod.name
    }
}

private fun getPaymentSubtitle(paymentMethod: PaymentMethod): String? {
    // Only a saved card with a non-null expirationDate gets a subtitle, formatted with
    // DateFormatStyle.MONTH_YEAR. Every other case returns null, which is passed on as bottomText.
    return if (paymentMethod.isSavedCard) {
        paymentMethod.savedCard?.expirationDate?.let {
            it.formatPretty(DateFormatStyle.MONTH_YEAR)
        }
    } else {
        null
    }
}

@Composable
private fun getPaymentMethodIcon(model: FormModel.Payment): Painter? {
    // Saved cards are checked first and return early, even when cardType or its icon id resolves
    // to null. A saved card therefore never reaches the type-based icons below.
    if (model.selectedMethod?.isSavedCard == true) {
        return model.selectedMethod?.savedCard?.cardType?.getIconResId()?.let { iconRes ->
            painterResource(iconRes)
        }
    }
    // When selectedMethod is null, its type is null and falls to else, so no icon is shown.
    // QuasaVia and PayBox share one drawable, and any type not listed also yields null.
    return when (model.selectedMethod?.type) {
        PaymentMethod.Type.CardCourier -> painterResource(R.drawable.icons_system_card_2)

        PaymentMethod.Type.Cash -> painterResource(R.drawable.icons_system_cash)

        PaymentMethod.Type.QuasaVia, PaymentMethod.Type.PayBox ->
            painterResource(R.drawable.icons_system_card)

        else -> null
    }
}
