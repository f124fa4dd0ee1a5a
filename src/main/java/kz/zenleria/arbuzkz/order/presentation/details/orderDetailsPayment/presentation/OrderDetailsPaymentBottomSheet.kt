/*
 * Shows a bottom sheet where the user picks a payment method for an existing order and starts the
 * payment, and closes itself when the order's payment deadline runs out. The fragment builds its
 * view model from the Args it was opened with. It then shows either a loading skeleton or the list
 * of methods, depending on the view model's paymentMethods state. One-shot events (open a
 * deeplink, show an error) come through uiState, and each is acknowledged with OnEventHandled once
 * it has been acted on. The chosen method lives in local Compose state and goes to the view model
 * only when the confirm button is pressed.
 */
package kz.zenleria.arbuzkz.order.presentation.details.orderDetailsPayment.presentation

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp

import java.util.Date
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.parcelize.Parcelize

import kz.zenleria.arbuzkz.analytics.Source
import kz.zenleria.arbuzkz.checkout.domain.entity.OrderInfo
import kz.zenleria.arbuzkz.checkout.domain.entity.PaymentMethod
import kz.zenleria.arbuzkz.checkout.presentation.form.components.PaymentMethodsLoadingState
import kz.zenleria.arbuzkz.core.util.rememberViewInteropNestedScrollConnection

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import unnamed.BaseComposeFragment
import unnamed.ConfirmButtonPrimary
import unnamed.LocalStringProvider
import unnamed.RateTextKeys
import unnamed.ScreenArgs
import unnamed.StringKey
import unnamed.bottomSheetModifier
import unnamed.getFragmentArgs
import unnamed.launchWithLifecycle
import unnamed.openDeeplink
import unnamed.stringResource
import unnamed.toErrorMessage
import unnamed.ViewModelContract
import unnamed.AppColors
import unnamed.AppTypography
import unnamed.RadioIndicator
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource

class OrderDetailsPaymentBottomSheet : BaseComposeFragment(0) {

    /**
     * The screen's working view model is the Koin-provided one below, not this property.
     */
    override val viewmodel: ViewModelContract? = null

    override val args: Args by getFragmentArgs()

    /**
     * Koin gets the fragment's Args as the construction parameter, so the view model sees the same
     * order info and source the sheet was opened with.
     */
    private val viewModel by viewModel<OrderDetailsPaymentViewModel> {
        parametersOf(args)
    }

    @Composable
    override fun ComposeScreenContent() {
        val textProvider = LocalStringProvider.current
        val paymentMethodsState by viewModel.paymentMethods.collectAsState()
        // Idle is the initial value, so the first composition has an event before uiState emits
        // anything.
        val uiEvent by viewModel.uiState.collectAsState(OrderDetailsPaymentViewModel.Event.Idle)

        Surface(
            modifier = Modifier
                .bottomSheetModifier()
                .nestedScroll(rememberViewInteropNestedScrollConnection())
        ) {
            when (val state = paymentMethodsState) {
                is OrderDetailsPaymentViewModel.PaymentMethodsState.Loading -> {
                    OrderDetailsPaymentBottomSheetLoadingState()
                }

                is OrderDetailsPaymentViewModel.PaymentMethodsState.Success -> {
                    OrderDetailsPaymentBottomSheetContent(state)
                }
            }
        }

        // Keyed on the event, so this effect restarts for each new event the view model publishes;
        // the final OnEventHandled call tells the view model the event has been consumed, whatever
        // its type.
        LaunchedEffect(uiEvent) {
            when (val event = uiEvent) {
                is OrderDetailsPaymentViewModel.Event.OpenDeeplink -> {
                    openDeeplink(event.deeplink)
                }

                is OrderDetailsPaymentViewModel.Event.Error -> {
                    // The throwable's own message is preferred; toErrorMessage with the string
                    // provider is only the fallback when that message is null.
                    val message = event.cause.message ?: event.cause.toErrorMessage(textProvider, null)
                    Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
                }

                OrderDetailsPaymentViewModel.Event.Idle -> Unit
            }
            viewModel.handleAction(OrderDetailsPaymentViewModel.Action.OnEventHandled)
        }

        // Runs once for this composition. The remaining time is deadline minus now, truncated to
        // whole seconds, e.g. a deadline 90,500 ms away gives 90. onStart emits 90 at once, then
        // each value of 90 downTo 0 passes after a one-second delay, so 0 arrives about 91 seconds
        // later. conflate lets a slow collector skip to the latest value. Collection goes through
        // launchWithLifecycle with the view's lifecycle owner.
        LaunchedEffect(Unit) {
            // Countdown in seconds until the order's payment deadline
            val secondsLeft = TimeUnit.MILLISECONDS.toSeconds(
                args.orderInfo.paymentDeadline.time - Date().time
            )
            (secondsLeft downTo 0)
                .asFlow()
                .onEach { delay(1000) }
                .onStart { emit(secondsLeft) }
                .conflate()
                .onEach { seconds ->
                    if (seconds == 0L) {
                        // Reaching zero means the deadline has passed, so the sheet closes itself
                        // instead of letting the user pay late.
                        dismiss()
                    }
                }
                .launchWithLifecycle(viewLifecycleOwner)
        }
    }

    /**
     * Used by both the loading and the loaded states, so the title stays in the same place when
     * the content swaps.
     */
    @Composable
    private fun Header() {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 32.dp)
        ) {
            Text(
                modifier = Modifier.align(Alignment.Center),
                text = stringResource(StringKey.Payment),
                style = AppTypography.heading2,
                color = AppColors.textPrimary
            )
        }
    }

    @Composable
    private fun OrderDetailsPaymentBottomSheetLoadingState() {
        Column {
            Header()

            Spacer(modifier = Modifier.size(32.dp))

            // Two placeholder blocks stand in for the method list while it loads.
            PaymentMethodsLoadingState()
            PaymentMethodsLoadingState()

            Spacer(modifier = Modifier.size(40.dp))
        }
    }

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    private fun OrderDetailsPaymentBottomSheetContent(
        state: OrderDetailsPaymentViewModel.PaymentMethodsState.Success
    ) {
        val paymentMethods = state.paymentMethods
        // remember has no key, so the selection is seeded from the first Success state only. A
        // later Success with a different selectedPaymentMethod does not overwrite what the user
        // picked while this composable stays in place.
        var selectedPaymentMethod by remember {
            mutableStateOf(
                state.selectedPaymentMethod
            )
        }
        // Feeds isLoading on the confirm button, so it shows progress while a payment request is
        // running.
        val paymentIsProcess by viewModel.confirmButtonLoading.collectAsState()
        val orderTotalSum by viewModel.orderTotalSum.collectAsState()

        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = AppColors.backgroundPrimary)
        ) {
            item {
                Header()
            }
            item {
                Spacer(modifier = Modifier.size(32.dp))
            }
            // Every row gets the same current selection and writes the tapped method back into it,
            // which recomposes all rows and the button below.
            items(paymentMethods) {
                PaymentMethodItem(
                    modifier = Modifier
                        .fillMaxWidth(),
                    paymentMethod = it,
                    selectedPaymentMethod = selectedPaymentMethod,
                    onPaymentMethodSelected = { paymentMethodSelected ->
                        selectedPaymentMethod = paymentMethodSelected
                    }
                )
            }
            item {
                Spacer(modifier = Modifier.size(24.dp))
            }
            item {
                // Animates between button variants when the selection changes, including to and
                // from the case with no button.
                AnimatedContent(targetState = selectedPaymentMethod) {
                    // Freedom gets a "Next" label and the listed types get a "Payment" label, both
                    // followed by the order total. Any other type, or no selection (type is null),
                    // shows no button, so nothing can be paid.
                    when (val paymentMethod = selectedPaymentMethod?.type) {
                        PaymentMethod.Type.Freedom -> {
                            // The !! relies on this branch only being reached with a non-null
                            // selection, and rows only ever set a non-null method.
                            ConfirmButtonPrimary(
                                modifier = Modifier.padding(horizontal = 32.dp),
                                onClick = {
                                    viewModel.handleAction(
                                        OrderDetailsPaymentViewModel.Action.OnPayClicked(selectedPaymentMethod!!)
                                    )
                                },
                                title = "${stringResource(StringKey.Next)} • $orderTotalSum",
                                isLoading = paymentIsProcess
                            )
                        }

                        // These types share one label and action; adding a new PaymentMethod.Type
                        // that should be payable here means listing it in one of these branches.
                        PaymentMethod.Type.QuasaVia,
                        PaymentMethod.Type.PayBox,
                        PaymentMethod.Type.SavedCard,
                        PaymentMethod.Type.CardCourier,
                        PaymentMethod.Type.NewCard -> {
                            ConfirmButtonPrimary(
                                modifier = Modifier.padding(horizontal = 32.dp),
                                onClick = {
                                    viewModel.handleAction(
                                        OrderDetailsPaymentViewModel.Action.OnPayClicked(selectedPaymentMethod!!)
                                    )
                                },
                                title = "${stringResource(StringKey.Payment)} • $orderTotalSum",
                                isLoading = paymentIsProcess
                            )
                        }

                        else -> Unit
                    }
                }
            }
            item {
                Spacer(modifier = Modifier.size(40.dp))
            }
        }
    }

    /** One payment method: its icon and name, with a radio mark when it is the chosen one. */
    @Composable
    private fun PaymentMethodItem(
        paymentMethod: PaymentMethod,
        selectedPaymentMethod: PaymentMethod?,
        onPaymentMethodSelected: (PaymentMethod) -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // The whole row is the tap target. The test tag is built from the method type's value, so
        // each type gets its own tag.
        Row(
            modifier = modifier
                .clickable { onPaymentMethodSelected(paymentMethod) }
                .padding(horizontal = 16.dp, vertical = 12.dp)
                .testTag("payment_method_${paymentMethod.type.value}"),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon is optional; without one the row starts straight with the spacer and text.
            paymentMethod.iconRes?.let {
                Image(painter = painterResource(it), contentDescription = null, modifier = Modifier.size(24.dp))
            }
            Spacer(modifier = Modifier.size(14.dp))
            // A saved card shows its own display name instead of the generic method name.
            Text(
                text = paymentMethod.savedCard?.displayName ?: paymentMethod.name,
                modifier = Modifier.weight(1f),
                style = AppTypography.body,
            )
            // The selection is matched with ==, so this depends on PaymentMethod's equals, not on
            // object identity.
            RadioIndicator(selected = paymentMethod == selectedPaymentMethod)
        }
    }

    /**
     * Parcelable so it can travel in the fragment arguments; orderInfo also supplies the
     * paymentDeadline that drives the auto-dismiss countdown.
     */
    @Parcelize
    data class Args(val orderInfo: OrderInfo, val source: Source) : ScreenArgs()
}
