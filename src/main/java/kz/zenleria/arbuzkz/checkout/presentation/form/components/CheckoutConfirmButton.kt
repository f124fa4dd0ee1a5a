/*
 * Renders the closing section of the checkout form from a FormModel.Confirm snapshot and turns
 * taps into UiAction values sent through the single onAction callback. Small private helpers wrap
 * fixed CheckoutViewModel actions for the confirm button and the Friends bonus banner, so the
 * composable keeps no state beyond one remembered click lambda. The Freedom banner's visibility
 * changes go to an analytics helper that logs only when the banner becomes visible. The model's
 * flags and bonus amount decide which blocks appear, always in the same order: banner, button,
 * bonus row, subscription block, alcohol note.
 */
package kz.zenleria.arbuzkz.checkout.presentation.form.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import kz.zenleria.arbuzkz.R
import kz.zenleria.arbuzkz.analytics.BannerType
import kz.zenleria.arbuzkz.checkout.presentation.form.CheckoutViewModel
import kz.zenleria.arbuzkz.checkout.presentation.form.FormModel
import kz.zenleria.arbuzkz.common.presentation.view.compose.LabelView
import kz.zenleria.arbuzkz.core.trackers.VisibilityTracker
import kz.zenleria.arbuzkz.freedom.FreedomAnalyticsLogger
import kz.zenleria.arbuzkz.freedom.domain.entity.CashbackBanner
import kz.zenleria.arbuzkz.subscription.presentation.banners.DiscountText
import unnamed.AppTypography
import unnamed.PrimaryButton
import unnamed.StringKey
import unnamed.UiAction
import unnamed.localizedString

/**
 * The bottom of the checkout form: the Freedom cashback banner (when the form has one), the
 * "confirm" button (tagged "button_confirm"; a tap reaches the confirm action only while
 * [FormModel.Confirm.isConfirmButtonEnabled]), then, for a positive bonus amount, the bonuses the
 * order earns: a subscriber sees a smile and the Friends benefit caption, anyone else a banner
 * with the Friends bonus that opens the subscription flow; alcohol in the cart adds its note.
 */
@Composable
fun CheckoutConfirmButton(
    model: FormModel.Confirm,
    modifier: Modifier = Modifier,
    onAction: (UiAction) -> Unit,
) {
    // The caller's modifier comes before fillMaxWidth and the grey background, so any padding the
    // caller passes sits outside the grey fill.
    Box(modifier = modifier.fillMaxWidth().background(Color(0xFFF5F5F5))) {
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            // Copying the property into a local val lets the null check below cover both the
            // analytics lambda and the copy call; with a null banner no tracker is composed and no
            // view event is logged.
            val freedomBanner: CashbackBanner? = model.freedomCashback
            if (freedomBanner != null) {
                // Visibility changes are forwarded for analytics; the banner is passed as a copy
                // with isCompact set, so the model's own banner keeps its flag.
                VisibilityTracker(
                    threshold = 0.0f,
                    block = { isVisible -> onCashbackBannerVisibilityChanged(freedomBanner, isVisible) },
                ) {
                    // The component gets a copy with isClickable = true, while the analytics
                    // callback above still receives the unmodified freedomBanner.
                    CashbackFreedomBannerComponent(
                        modifier = Modifier,
                        banner = freedomBanner.copy(isClickable = true),
                        onAction = onAction,
                    )
                }
            }
            // Keyed on onAction, the lambda instance survives recompositions, so PrimaryButton
            // keeps the same onClick until the parent passes a new callback, which rebuilds it.
            val onConfirm = remember(onAction) { { confirmCheckoutAction(onAction) } }
            PrimaryButton(
                text = localizedString(StringKey.CheckoutConfirm),
                modifier = Modifier
                    .padding(top = 16.dp)
                    .align(Alignment.CenterHorizontally)
                    .testTag("button_confirm"),
                enabled = model.isConfirmButtonEnabled,
                onClick = onConfirm,
            )
            // The alcohol note is nested in this branch, so a bonusAmount of zero or less hides it
            // too; for example, bonusAmount 0 with hasAlcohol true leaves only the button and the
            // bottom spacer.
            if (model.bonusAmount > 0) {
                Spacer(Modifier.height(16.dp))
                Row(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = localizedString(StringKey.CheckoutBonusFmt, model.bonusAmount),
                        color = Color(0xFF193C1B),
                        style = AppTypography.body,
                    )
                    // The same isSubscribed flag is checked again below to pick either the caption
                    // or the tappable banner, so exactly one of them follows this row.
                    if (model.isSubscribed) {
                        Spacer(Modifier.width(4.dp))
                        Icon(
                            painter = painterResource(R.drawable.icons_system_friends_smile),
                            contentDescription = null,
                            tint = Color(0xFF53C95A),
                        )
                    }
                }
                if (model.isSubscribed) {
                    Spacer(Modifier.height(12.dp))
                    Text(
                        text = localizedString(StringKey.CheckoutBonusSubscriptionBenefit),
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        color = Color(0xFF828282),
                        style = AppTypography.caption,
                    )
                } else {
                    Spacer(Modifier.height(12.dp))
                    // clip comes before background and clickable, so the tap ripple stays inside
                    // the rounded corners; clickable comes before padding, so the 16dp padded
                    // margin also accepts taps.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(16.dp))
                            .background(Color(0xFFEEFAEF), RoundedCornerShape(16.dp))
                            .clickable { navigateToSubscriptionFlowAction(onAction) }
                            .padding(16.dp)
                            .testTag("friends_bonus_banner"),
                    ) {
                        // The text column and the arrow icon are placed by alignment inside the
                        // same Box rather than in a Row, one at the start edge and one at the end
                        // edge.
                        Column(modifier = Modifier.align(Alignment.CenterStart)) {
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                Text(
                                    text = localizedString(StringKey.CheckoutBonusSubscriptionEarnedBonus, model.friendsBonusAmount),
                                    style = AppTypography.body,
                                )
                                Spacer(Modifier.width(4.dp))
                                LabelView.Friends()
                            }
                            // The discount line appears only when the discount is active;
                            // otherwise the column holds just the bonus row.
                            if (model.discount.active) {
                                DiscountText(model.discount)
                            }
                        }
                        Icon(
                            painter = painterResource(R.drawable.icons_system_next),
                            contentDescription = null,
                            modifier = Modifier.align(Alignment.CenterEnd),
                        )
                    }
                }
                if (model.hasAlcohol) {
                    Spacer(Modifier.height(20.dp))
                    Text(
                        text = localizedString(StringKey.CheckoutBonusAlcoholInfo),
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        color = Color(0xFF828282),
                        style = AppTypography.caption,
                    )
                }
            }
            // This spacer sits outside the bonus branch, so the 24dp bottom gap is present even
            // when no bonus is shown.
            Spacer(Modifier.height(24.dp))
        }
    }
}

/**
 * Adapter for the tracker's block lambda; it only swaps the argument order for the logger helper.
 */
private fun onCashbackBannerVisibilityChanged(freedomBanner: CashbackBanner, isVisible: Boolean) {
    logViewFreedomCashback(isVisible, freedomBanner)
}

private fun navigateToSubscriptionFlowAction(onAction: (UiAction) -> Unit) {
    // BannerType.BONUSES marks this banner as the source of the subscription navigation.
    onAction(CheckoutViewModel.Action.NavigateToSubscriptionFlow(BannerType.BONUSES))
}

/**
 * Sends ConfirmCheckout with no payload; disabled taps are filtered by PrimaryButton's enabled
 * flag, not here.
 */
private fun confirmCheckoutAction(onAction: (UiAction) -> Unit) {
    onAction(CheckoutViewModel.Action.ConfirmCheckout)
}

private fun logViewFreedomCashback(isVisible: Boolean, freedomBanner: CashbackBanner) {
    // Only a change to visible is logged; becoming invisible is ignored, so each appearance can
    // log a fresh view.
    if (isVisible) {
        // Comparing with == true turns a null isBankClient into false.
        FreedomAnalyticsLogger.viewCheckoutConfirmBanner(freedomBanner.isBankClient == true, freedomBanner)
    }
}
