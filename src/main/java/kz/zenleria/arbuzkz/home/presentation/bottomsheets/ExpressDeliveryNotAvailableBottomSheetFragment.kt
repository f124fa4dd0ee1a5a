/*
 * Builds the bottom sheet shown when express delivery cannot be used. The title is fixed and the
 * body depends on the reason in the Args. Both buttons send OnBackPressed to
 * ExpressDeliveryViewModel with that reason and Source.MainPage, differing only in the boolean.
 */
package kz.zenleria.arbuzkz.home.presentation.bottomsheets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.parcelize.Parcelize
import kz.zenleria.arbuzkz.analytics.Source
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.BaseComposeFragment
import unnamed.PrimaryButton
import unnamed.ScreenArgs
import unnamed.SecondaryButton
import unnamed.StringKey
import unnamed.ViewModelContract
import unnamed.appTypography
import unnamed.getFragmentArgs
import unnamed.localizedString

/**
 * Why express delivery is off just now (night hours or high demand, with its hours): the user
 * either takes delivery at a chosen time from the nearby store (result true) or waits (false).
 */
class ExpressDeliveryNotAvailableBottomSheetFragment : BaseComposeFragment() {

    /**
     * startAt and endAt are read only for NIGHT_TIME; a null one shows as an empty string in the
     * text.
     */
    @Parcelize
    data class Args(
        val reason: ExpressNotAvailableReason,
        val startAt: String?,
        val endAt: String?,
    ) : ScreenArgs()

    override val args: Args by getFragmentArgs()

    override val viewmodel: ViewModelContract? = null

    private val viewModel: ExpressDeliveryViewModel by viewModel()

    @Composable
    override fun ComposeScreenContent() {
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(text = localizedString(StringKey.HybridPolygonTemporarilyUnavailable), style = appTypography().heading)
            // The when has no else branch, so a new ExpressNotAvailableReason value has to be
            // given its text here before the code compiles.
            val text = when (args.reason) {
                ExpressNotAvailableReason.HIGH_DEMAND -> localizedString(StringKey.BasketExpressAwaitingBanner)
                ExpressNotAvailableReason.NIGHT_TIME ->
                    localizedString(StringKey.ExpressDuringPeriod, args.startAt.orEmpty(), args.endAt.orEmpty())
            }
            Text(text = text, style = appTypography().body)
            // The primary button sends true and the secondary false; what true leads to is decided
            // by the view model.
            PrimaryButton(text = localizedString(StringKey.OrderCheckoutToBasket), onClick = {
                viewModel.dispatch(ExpressDeliveryAction.OnBackPressed(true, args.reason, Source.MainPage))
            })
            SecondaryButton(text = localizedString(StringKey.RemindMeLater), onClick = {
                viewModel.dispatch(ExpressDeliveryAction.OnBackPressed(false, args.reason, Source.MainPage))
            })
        }
    }
}
