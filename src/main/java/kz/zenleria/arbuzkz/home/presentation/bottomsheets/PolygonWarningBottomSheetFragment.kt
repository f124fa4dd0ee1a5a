/*
 * Builds the bottom sheet telling the user how the cart changed after a delivery-type switch. The
 * Args type picks both the message and the delivery type for analytics. Either button sends
 * OnBackPressed to PolygonWarningViewModel, which stores the choice as a result, logs it and
 * closes the sheet.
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
import kz.zenleria.arbuzkz.analytics.ECommerceEvent
import kz.zenleria.arbuzkz.analytics.Source
import kz.zenleria.arbuzkz.home.presentation.bottomsheets.entity.UpdatedQuantitiesPolygonMessageType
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
 * The sheet shown after a switch between express and regular delivery changed the cart: which
 * items went away or were reduced, and a way to the cart.
 */
class PolygonWarningBottomSheetFragment : BaseComposeFragment() {

    @Parcelize
    data class Args(val type: UpdatedQuantitiesPolygonMessageType) : ScreenArgs()

    override val args: Args by getFragmentArgs()

    override val viewmodel: ViewModelContract? = null

    private val viewModel: PolygonWarningViewModel by viewModel()

    /**
     * The three EXPRESS_ types map to EXPRESS; any other type, for example ON_TIME_CHANGED, maps
     * to CERTAIN_TIME. The value is never null, so the view model always logs.
     */
    private val deliveryType: ECommerceEvent.DeliveryType
        get() = when (args.type) {
            UpdatedQuantitiesPolygonMessageType.EXPRESS_CHANGED,
            UpdatedQuantitiesPolygonMessageType.EXPRESS_QUANTITY_REDUCED,
            UpdatedQuantitiesPolygonMessageType.EXPRESS_CHANGED_AND_REDUCED -> ECommerceEvent.DeliveryType.EXPRESS
            else -> ECommerceEvent.DeliveryType.CERTAIN_TIME
        }

    /**
     * Plain CHANGED types say items disappeared and QUANTITY_REDUCED types say items were reduced;
     * every other type, for example EXPRESS_CHANGED_AND_REDUCED, gets the combined message.
     */
    private val messageKey: StringKey
        get() = when (args.type) {
            UpdatedQuantitiesPolygonMessageType.ON_TIME_CHANGED,
            UpdatedQuantitiesPolygonMessageType.EXPRESS_CHANGED -> StringKey.UpdatedQuantitiesDisappearedMessage
            UpdatedQuantitiesPolygonMessageType.ON_TIME_QUANTITY_REDUCED,
            UpdatedQuantitiesPolygonMessageType.EXPRESS_QUANTITY_REDUCED -> StringKey.UpdatedQuantitiesReducedMessage
            else -> StringKey.UpdatedQuantitiesDisappearedAndReducedMessage
        }

    @Composable
    override fun ComposeScreenContent() {
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(text = localizedString(messageKey), style = appTypography().body)
            // true asks for the cart and false is the plain OK; both getters are read from args at
            // tap time.
            PrimaryButton(text = localizedString(StringKey.OrderCheckoutToBasket), onClick = {
                viewModel.dispatch(Action.OnBackPressed(true, deliveryType, Source.MainPage))
            })
            SecondaryButton(text = localizedString(StringKey.Ok), onClick = {
                viewModel.dispatch(Action.OnBackPressed(false, deliveryType, Source.MainPage))
            })
        }
    }
}
