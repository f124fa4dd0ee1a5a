/*
 * Lazy-list item content for the subscription settings block: a 24 dp spacer followed by
 * SubscriptionSettings. The two delegated fields read and write MutableState that lives outside
 * this item, so the button style passed down and the cancel dialog flag are shared with the rest
 * of the screen. The click handler built here uses the isRecurrent flag it receives to choose
 * between toggling the dialog and restoring right away.
 */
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

        // A recurrent subscription flips the cancel dialog visibility, so it asks before it is
        // cancelled; otherwise the toggle button goes into loading and the subscription restores
        // directly.
        val onRestoreSubscriptionClickLocal = { isRecurrent: Boolean ->
            if (isRecurrent) {
                // This toggles instead of setting true, so a second click while the dialog is open
                // hides it again.
                cancelSubscriptionDialogVisible =  !cancelSubscriptionDialogVisible
            } else {
                // The style is set before the callback runs, so SubscriptionSettings receives the
                // loading style on the next recomposition.
                toggleSubscriptionState = ButtonLoadingStyle
                onRestoreSubscriptionClick()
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
