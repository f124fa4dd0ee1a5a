package kz.zenleria.arbuzkz.subscription.presentation.info

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kz.zenleria.arbuzkz.home.domain.entity.Discount

/**
 * Lazy list item that renders the subscription settings block; the two MutableState delegates are
 * shared with the screen, so writes here recompose the screen.
 */
internal class SubscriptionInfoScreenSubscriptionInfoScreenClosure1x1x4(
    private val discount: Discount?,
    private val subscriptionInfo: SubscriptionInfo,
    private val onRestoreSubscriptionClick: () -> Unit,
    private val onChangeSubscriptionPlanClicked: () -> Unit,
    toggleSubscriptionStateDelegate: MutableState<ButtonStyle>,
    cancelSubscriptionDialogVisibleDelegate: MutableState<Boolean>
): @Composable LazyItemScope.() -> Unit {

    private var toggleSubscriptionState: ButtonStyle by toggleSubscriptionStateDelegate
    private var cancelSubscriptionDialogVisible: Boolean by cancelSubscriptionDialogVisibleDelegate

    @Composable
    override fun invoke(scope: LazyItemScope) {

        Spacer(modifier = Modifier.height(24.dp))

        // Any tap first puts the toggle button into loading. A recurrent subscription restores
        // directly; otherwise the cancel dialog visibility is flipped instead.
        val onRestoreSubscriptionClickLocal = { isRecurrent: Boolean ->
            toggleSubscriptionState = ButtonLoadingStyle
            if (isRecurrent) {
                onRestoreSubscriptionClick()
            } else {
                cancelSubscriptionDialogVisible =  !cancelSubscriptionDialogVisible
            }
        }
        SubscriptionSettings(
            discount = discount,
            subscriptionInfo = subscriptionInfo,
            toggleSubscriptionState = toggleSubscriptionState,
            onRestoreSubscriptionClick = onRestoreSubscriptionClickLocal,
            onChangeSubscriptionPlanClick = onChangeSubscriptionPlanClicked
        )
    }
}
