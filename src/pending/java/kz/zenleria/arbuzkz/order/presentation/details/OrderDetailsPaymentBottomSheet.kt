/*
 * Shows a bottom sheet for choosing how to pay an existing order, and reacts to the payment
 * outcome. The order comes from the fragment arguments and is handed to the view model as a
 * creation parameter. A lazy list shows a header, one row per payment method, and a final item fed
 * by the selected method, the order total and the loading flag. Changes in the view model's
 * uiState start one-shot effects: an error toast, navigation to the provider's new-card screen, or
 * navigation to the success screen. Each of these effects ends by calling onEventHandled. A second
 * effect counts down the seconds until the order's payment deadline.
 */
package kz.zenleria.arbuzkz.order.presentation.details

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import kz.zenleria.arbuzkz.checkout.domain.entity.OrderInfo
import kz.zenleria.arbuzkz.checkout.domain.entity.Provider
import kz.zenleria.arbuzkz.core.ui.theme.AppTheme
import kz.zenleria.arbuzkz.core.util.launchWithLifecycle
import kz.zenleria.arbuzkz.core.util.rememberViewInteropNestedScrollConnection
import kz.zenleria.arbuzkz.order.payment.PaymentMethod
import kz.zenleria.arbuzkz.order.payment.card.ui.cloud.payments.CloudPaymentCardFragment
import kz.zenleria.arbuzkz.order.payment.card.ui.paybox.PayBoxPaymentCardFragment
import kz.zenleria.arbuzkz.order.payment.card.ui.paybox.PayBoxPaymentMode
import kz.zenleria.arbuzkz.order.success.Operation
import kz.zenleria.arbuzkz.order.success.OrderOperationSuccessFragment
import kz.zenleria.arbuzkz.screens.CheckoutScreens
import kz.zenleria.arbuzkz.screens.PaymentScreens
import org.koin.core.parameter.parametersOf
import unnamed.AppRouter
import unnamed.BaseArgs
import unnamed.BaseComposeBottomSheet
import unnamed.DatePattern
import unnamed.LocalTextProvider
import unnamed.SelectionIndicator
import unnamed.TextKey
import unnamed.formatDate
import unnamed.localizedString
import unnamed.sheetBackground
import unnamed.toErrorMessage

/**
 * Fragment-hosted Compose sheet; it keeps no state of its own beyond lazily created dependencies,
 * and all selection and payment state lives in viewModel.
 */
class OrderDetailsPaymentBottomSheet : BaseComposeBottomSheet(0) {

    /**
     * Parcelable arguments carrying the single order this sheet pays for.
     */
    @Parcelize
    data class Args(
        val orderInfo: OrderInfo,
    ) : BaseArgs()

    override lateinit var viewmodel: Void

    override val args: Args by lazy(OrderDetailsPaymentBottomSheetSpecialInlinedGetFragmentArgsClosure(this))

    /**
     * Created on first access under a lock; only the navigation helpers at the bottom use it.
     */
    private val router: AppRouter by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        OrderDetailsPaymentBottomSheetSpecialInlinedInjectDefaultClosure(this, null, null),
    )

    /**
     * Read once from args and then reused by the view model parameters, both navigation helpers
     * and the deadline countdown, so all of them see the same order instance.
     */
    private val orderInfo: OrderInfo by lazy {
        args.orderInfo
    }

    /**
     * Unsynchronized lazy, so first access must come from the main thread; orderInfo is only
     * resolved when the view model is first requested, inside the parametersOf lambda.
     */
    internal val viewModel: OrderDetailsPaymentViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        OrderDetailsPaymentBottomSheetSpecialInlinedViewModelDefaultClosure2(
            this,
            null,
            OrderDetailsPaymentBottomSheetSpecialInlinedViewModelDefaultClosure(this),
            null,
            { parametersOf(orderInfo) },
        ),
    )

    @Composable
    override fun ComposeScreenContent() {
        // The nested scroll connection is attached around the whole content so the inner
        // LazyColumn's scroll events reach the hosting sheet through nestedScroll.
        Surface(
            modifier = Modifier
                .sheetBackground()
                .nestedScroll(rememberViewInteropNestedScrollConnection()),
        ) {
            OrderDetailsPaymentBottomSheetContent()
        }
    }

    @Composable
    private fun OrderDetailsPaymentBottomSheetContent() {

        // Only paymentMethods is unwrapped with by here; the other flows stay as State objects and
        // are passed into item content, so their values are read where they are shown.
        val paymentMethods by viewModel.paymentMethods.collectAsState()
        val selectedPaymentMethod = viewModel.selectedPaymentMethod.collectAsState()
        val paymentIsProcess = viewModel.confirmButtonLoading.collectAsState()
        // uiState has an explicit Idle initial value, so the event effect below first runs with
        // Idle and still calls onEventHandled.
        val uiState by viewModel.uiState.collectAsState(initial = OrderDetailsPaymentViewModel.State.Idle)
        val orderTotalSum = viewModel.orderTotalSum.collectAsState()

        val textProvider = LocalTextProvider.current

        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppTheme.colors.white),
        ) {
            item(content = OrderDetailsPaymentBottomSheetOrderDetailsPaymentBottomSheetContentClosure1x1x1(this@OrderDetailsPaymentBottomSheet))

            item { Spacer(modifier = Modifier.height(16.dp)) }

            // A local copy lets the item count and the item content use the same list within this
            // composition.
            val methods = paymentMethods
            // One row per method, with a null key so rows are identified by position; the row
            // content also receives selectedPaymentMethod to mark the chosen one.
            items(
                methods.size,
                null,
                OrderDetailsPaymentBottomSheetOrderDetailsPaymentBottomSheetContentLambdaLambdaInlinedItemsDefaultClosure11x10x3(
                    OrderDetailsPaymentBottomSheetOrderDetailsPaymentBottomSheetContentLambdaLambdaInlinedItemsDefaultClosure11x10x1,
                    methods,
                ),
                OrderDetailsPaymentBottomSheetOrderDetailsPaymentBottomSheetContentLambdaLambdaInlinedItemsDefaultClosure11x10x4(
                    methods,
                    this@OrderDetailsPaymentBottomSheet,
                    selectedPaymentMethod,
                ),
            )

            item { Spacer(modifier = Modifier.height(16.dp)) }

            item(
                content = OrderDetailsPaymentBottomSheetOrderDetailsPaymentBottomSheetContentClosure1x1x3(
                    this@OrderDetailsPaymentBottomSheet,
                    selectedPaymentMethod,
                    orderTotalSum,
                    paymentIsProcess,
                ),
            )

            item { Spacer(modifier = Modifier.height(16.dp)) }
        }

        // Restarts only when uiState changes to a value that is not equal to the previous one;
        // every branch, Idle included, falls through to onEventHandled.
        LaunchedEffect(uiState) {
            when (val state = uiState) {
                is OrderDetailsPaymentViewModel.State.Error -> {
                    // The message is built from the error's cause using the text provider captured
                    // during composition.
                    showToast(toErrorMessage(state.cause, textProvider, null), 1)
                }

                is OrderDetailsPaymentViewModel.State.NewCardSelected -> {
                    // Which screen opens depends on the order's payment provider; see
                    // navigateToNewCardPayment.
                    navigateToNewCardPayment()
                }

                is OrderDetailsPaymentViewModel.State.PaymentSuccess -> {
                    navigateToPaymentSuccess()
                }

                OrderDetailsPaymentViewModel.State.Idle -> Unit
            }
            viewModel.onEventHandled()
        }

        // The remaining time is computed once per deadline value. With a deadline 90,500 ms ahead,
        // toSeconds is 90, so the flow emits 90 at once, 90 again after one second, then 89 down
        // to 0 once per second. If the deadline has already passed, the range is empty and only
        // the negative start value is emitted. Collection runs through launchWithLifecycle on the
        // view lifecycle owner, not inside this effect's coroutine.
        LaunchedEffect(orderInfo.paymentDeadline) {
            // Seconds left until the payment deadline, counted down to zero
            val toSeconds = TimeUnit.MILLISECONDS.toSeconds(orderInfo.paymentDeadline.time - Date().time)
            (toSeconds downTo 0)
                .asFlow()
                .onEach { delay(1000) }
                .onStart { emit(toSeconds) }
                .conflate()
                .onEach(OrderDetailsPaymentBottomSheetOrderDetailsPaymentBottomSheetContentClosure3x1x1(this@OrderDetailsPaymentBottomSheet))
                .launchWithLifecycle(viewLifecycleOwner)
        }
    }

    /**
     * Full-width box with 32.dp top padding and the localized payment title centred in it.
     */
    @Composable
    internal fun Header() {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 32.dp),
        ) {
            Text(
                text = localizedString(TextKey.Payment),
                modifier = Modifier.align(Alignment.Center),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.title,
            )
        }
    }

    /**
     * One 56.dp tall clickable row showing an icon, a name, an optional card expiry, a selection
     * mark and a bottom divider.
     */
    @Composable
    internal fun PaymentMethodRow(
        method: PaymentMethod,
        selected: Boolean,
        onClick: (PaymentMethod) -> Unit,
    ) {

        // Clicks run onClick in a coroutine bound to this row's composition, so the coroutine is
        // cancelled when the row leaves composition.
        val coroutineScope = rememberCoroutineScope()

        // Exhaustive over the three method kinds: saved cards use their own displayName, and the
        // new-card and courier-card options use localized labels.
        val displayName = when (method) {
            is PaymentMethod.Card -> method.card.displayName
            PaymentMethod.NewCard -> localizedString(TextKey.SubscriptionPaymentNewCard)
            PaymentMethod.CourierCard -> localizedString(TextKey.SubscriptionPaymentCourierCard)
        }

        // Shared by the icon spacer and the divider inset, which keeps the divider lined up with
        // the text column.
        val iconSpacing = 14.dp

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(),
                    onClick = {
                        coroutineScope.launch(block = OrderDetailsPaymentBottomSheetPaymentMethodRowClosure1x1x1(onClick, method))
                    },
                )
                .padding(horizontal = 16.dp),
        ) {

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.Center),
            ) {
                Row {
                    Image(
                        painter = painterResource(method.iconRes),
                        contentDescription = null,
                        modifier = Modifier.align(Alignment.CenterVertically),
                    )

                    Spacer(modifier = Modifier.width(iconSpacing))

                    Column {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                        ) {
                            Text(
                                text = displayName,
                                modifier = Modifier.align(Alignment.CenterVertically),
                                color = AppTheme.colors.textPrimary,
                                style = AppTheme.typography.body,
                            )
                        }

                        // An expiry line appears only for saved cards whose isExpirationDateExist
                        // is true; a null expirationDate then renders as an empty caption.
                        if (method is PaymentMethod.Card && method.card.isExpirationDateExist) {

                            val expirationDate = method.card.expirationDate
                            val displayExpDate: String = expirationDate?.let { date ->
                                formatDate(date, DatePattern.MONTH_YEAR)
                            }.orEmpty()

                            Text(
                                text = displayExpDate,
                                color = AppTheme.colors.textSecondary,
                                style = AppTheme.typography.caption,
                            )
                        }
                    }
                }

                // Drawn in the same box as the content row and pinned to its end edge, on top of
                // any space the text leaves free.
                SelectionIndicator(Modifier.align(Alignment.CenterEnd), selected)
            }

            // Sits on the bottom edge of the 56.dp row, inset from the start by 24.dp plus
            // iconSpacing, 38.dp in total.
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .padding(start = 24.dp + iconSpacing),
                color = AppTheme.colors.divider,
            )
        }
    }

    /**
     * Opens the success screen with the same orderInfo wrapped as an order operation.
     */
    private fun navigateToPaymentSuccess() {
        router.navigateTo(
            CheckoutScreens.OrderOperationSuccessScreen(
                OrderOperationSuccessFragment.Args(Operation.Order(orderInfo)),
            ),
        )
    }

    /**
     * Picks the card-entry screen from the payment provider recorded on the order.
     */
    private fun navigateToNewCardPayment() {
        val orderInfo = orderInfo

        val payment = orderInfo.payment

        when (payment.provider) {
            // QuasaVia orders go to the cloud payment card screen with the whole order.
            Provider.QuasaVia -> router.navigateTo(
                PaymentScreens.CloudPaymentScreen(
                    CloudPaymentCardFragment.Args(orderInfo),
                ),
            )

            // PayBox orders go to the PayBox card screen in order mode.
            Provider.PayBox -> router.navigateTo(
                PaymentScreens.PayBoxPaymentScreen(
                    PayBoxPaymentCardFragment.Args(
                        PayBoxPaymentMode.Order(orderInfo),
                    ),
                ),
            )

            // For these providers nothing opens, but the caller still marks the event as handled.
            Provider.Internal, Provider.Web -> Unit
        }
    }
}
