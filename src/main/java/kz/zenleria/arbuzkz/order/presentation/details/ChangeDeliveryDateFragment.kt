/*
 * Shows the Compose screen for moving an order's delivery to another date and period. Args come
 * from the fragment bundle and are passed to a Koin-built view model. Every date, period, transfer
 * and reload callback becomes an action dispatched to that view model, and a transfer tap first
 * logs a reschedule analytics event. Each collected event is acknowledged by dispatching
 * OnEventHandled.
 */
package kz.zenleria.arbuzkz.order.presentation.details

import android.os.Build
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import kotlinx.parcelize.Parcelize
import kz.zenleria.arbuzkz.analytics.ECommerceEvent
import kz.zenleria.arbuzkz.analytics.ECommerceKit
import kz.zenleria.arbuzkz.analytics.Source
import kz.zenleria.arbuzkz.checkout.domain.entity.ShippingDate
import kz.zenleria.arbuzkz.checkout.domain.entity.ShippingPeriod
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.BaseComposeFragment
import unnamed.ScreenArgs
import unnamed.ViewModelContract

class ChangeDeliveryDateFragment : BaseComposeFragment(0) {
    /**
     * Left null, since the screen works through its own view model declared below.
     */
    override val viewmodel: ViewModelContract? = null

    // Arguments are stored in the bundle under the fragment's class name.
    override val args: Args by lazy {
        val bundle = requireArguments()
        val key = javaClass.name
        // API 33 and later use the typed lookup, and older versions fall back to the deprecated
        // untyped call.
        val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable(key, Parcelable::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable(key)
        }
        // A missing value, or one of another type, throws IllegalStateException when args is first
        // read.
        parcelable as? Args ?: throw IllegalStateException("$this has null arguments")
    }

    private val viewModel: ChangeDeliveryDateViewModel by viewModel {
        // Passes Args to the view model's Koin definition when the view model is first created.
        parametersOf(args)
    }

    @Composable
    override fun ComposeScreenContent() {
        val state by viewModel.uiState.collectAsState()
        // Idle is the value until the view model emits an event.
        val event by viewModel.event.collectAsState(ChangeDeliveryDateEvent.Idle)

        ChangeDeliveryDateScreen(
            state = state,
            onDateSelect = { date: ShippingDate ->
                viewModel.dispatch(ChangeDeliveryDateAction.DateSelected(date))
            },
            onPeriodSelect = { period: ShippingPeriod ->
                viewModel.dispatch(ChangeDeliveryDateAction.PeriodSelected(period))
            },
            onTransferClicked = {
                ECommerceKit.log(
                    ECommerceEvent.RescheduleOrder(
                        source = Source.PastOrder,
                        orderId = args.orderId,
                        paymentMethod = args.paymentMethod,
                    ),
                )
                viewModel.dispatch(ChangeDeliveryDateAction.ChangeDeliveryDate)
            },
            onReloadClick = {
                viewModel.dispatch(ChangeDeliveryDateAction.LoadDeliveryDates)
            },
        )

        // Reruns each time event changes. OnEventHandled is dispatched even for Idle, so it is
        // also sent on the first composition.
        LaunchedEffect(event) {
            when (event) {
                ChangeDeliveryDateEvent.Idle -> Unit
            }
            viewModel.dispatch(ChangeDeliveryDateAction.OnEventHandled)
        }
    }

    @Parcelize
    data class Args(val orderId: String, val paymentMethod: String) : ScreenArgs()

    companion object {
        const val CHANGE_DELIVERY_DATE_RESULT = "changeDeliveryDateResult"
    }
}
