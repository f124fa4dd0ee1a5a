/*
 * Shows a checkout screen where the user picks one of several existing orders, reviews the sum
 * breakdown and the bonus to be accrued, and confirms. The view model exposes two observed states,
 * one for loading the checkout data and one for the confirmation request. Content chooses loading,
 * data or error UI from the first state. DataContent keeps the chosen order locally and sends its
 * id to the view model on confirm. A LaunchedEffect reacts to the confirmation state by showing an
 * error snackbar or by dispatching navigation to the success page.
 */
package kz.zenleria.arbuzkz.checkout.presentation.supplement

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import kotlinx.coroutines.launch
import kz.zenleria.arbuzkz.R
import kz.zenleria.arbuzkz.checkout.domain.entity.CheckoutConfirmation
import kz.zenleria.arbuzkz.checkout.domain.entity.OrderSupplementCheckout
import kz.zenleria.arbuzkz.checkout.domain.usecase.NoEditableOrdersException
import kz.zenleria.arbuzkz.checkout.presentation.form.FormModel
import kz.zenleria.arbuzkz.checkout.presentation.form.components.CheckoutSumBreakdownComponent
import kz.zenleria.arbuzkz.order.domain.entity.Order
import org.koin.androidx.viewmodel.ext.android.viewModel
import coil.compose.rememberAsyncImagePainter
import unnamed.AppTheme
import unnamed.BaseMviFragment
import unnamed.DateFormatStyle
import unnamed.ErrorScreen
import unnamed.ErrorSnackbarStyle
import unnamed.LocalStringProvider
import unnamed.PrimaryButton
import unnamed.ScreenArgs
import unnamed.StringKey
import unnamed.TabState
import unnamed.ViewModelContract
import unnamed.formatAmount
import unnamed.formatDate
import unnamed.formatPrice
import unnamed.pluralStringResource
import unnamed.showMessageSnackbar
import unnamed.stringResource
import unnamed.toErrorMessage

/**
 * Fragment hosting the Compose UI; all data loading, confirmation and navigation are delegated to
 * the view model, and the fragment only renders states and forwards user actions.
 */
class OrderSupplementCheckoutFragment : BaseMviFragment(0) {

    /**
     * This screen has no arguments and no MVI view model; it uses viewModel below instead.
     */
    override val args: ScreenArgs? = null

    override val viewmodel: ViewModelContract? = null

    /**
     * Koin lazy delegate resolved on first access, which happens during composition; the instance
     * is scoped to the fragment's view model store, so it survives configuration changes.
     */
    val viewModel: OrderSupplementCheckoutViewModel by viewModel()

    @Composable
    override fun ComposeScreenContent() {
        // Each new value of either state triggers recomposition of the readers below; both are
        // needed because the confirm button and the LaunchedEffect depend on the confirmation
        // state as well.
        val checkout = viewModel.checkout.collectAsState()
        val confirmation = viewModel.confirmation.collectAsState()
        // Read here because the LaunchedEffect body is not a composable context and cannot access
        // composition locals itself; the captured provider is used to turn a failure cause into a
        // message.
        val stringProvider = LocalStringProvider.current

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .testTag("screen_order_supplement_checkout"),
        ) {
            // Back navigation here goes straight to the fragment, unlike the no-orders error
            // button, which dispatches an action to the view model.
            Header(onBackClick = { onBackPressed() })
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color(0xFFF5F5F5)),
            ) {
                Content(
                    state = checkout.value,
                    confirmationState = confirmation.value,
                    viewModel = viewModel,
                )
            }
        }
        // Keyed on the confirmation value, so the block restarts only when that value changes,
        // cancelling any previous run; Loading and any other state fall through to the no-op
        // branch.
        LaunchedEffect(confirmation.value) {
            when (val state = confirmation.value) {
                is TabState.Failure -> showMessageSnackbar(
                    this@OrderSupplementCheckoutFragment,
                    this@OrderSupplementCheckoutFragment,
                    toErrorMessage(state.cause, stringProvider, null),
                    null,
                    snackbarStyle = ErrorSnackbarStyle,
                )
                is TabState.Success -> navigateToSuccessPage(state.value as CheckoutConfirmation)
                else -> Unit
            }
        }
    }

    /**
     * BoxScope receiver lets the error screen be centered inside the parent Box. The confirmation
     * state is only passed through for the footer button.
     */
    @Composable
    private fun BoxScope.Content(
        state: TabState,
        confirmationState: TabState,
        viewModel: OrderSupplementCheckoutViewModel,
    ) {
        when (state) {
            is TabState.Success -> DataContent(
                checkout = state.value as OrderSupplementCheckout,
                confirmationState = confirmationState,
                onConfirmClick = viewModel::onConfirmClicked,
            )

            // Loading is matched by equality rather than with is, so it is compared as a single
            // instance.
            TabState.Loading -> LoadingState()

            is TabState.Failure -> {
                // The Triple is destructured into the message, the button label and the button
                // action chosen from the failure cause.
                val (title, buttonText, onClick) = getErrorStateParams(state.cause, viewModel)
                ErrorScreen(
                    text = title,
                    modifier = Modifier.align(alignment = Alignment.Center),
                    buttonText = buttonText,
                    onButtonClick = onClick,
                )
            }

            else -> Unit
        }
    }

    /**
     * Owns the order selection for the data view and wires it to both the list, which changes it,
     * and the footer, which reads it on confirm.
     */
    @Composable
    private fun DataContent(
        checkout: OrderSupplementCheckout,
        confirmationState: TabState,
        onConfirmClick: (orderId: String) -> Unit,
    ) {
        // remember has no key, so the first order is chosen only once; if a new checkout arrives
        // while this stays composed, the earlier selection is kept. first() throws on an empty
        // list, so the data view needs at least one order.
        val selectedOrder = remember { mutableStateOf(checkout.orders.first()) }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(0xFFF5F5F5)),
        ) {
            OrdersComponent(
                checkout = checkout,
                selectedOrder = selectedOrder.value,
                onOrderClick = { order ->
                    selectedOrder.value = order
                },
            )
            Column(modifier = Modifier.background(Color(0xFFF5F5F5))) {
                // Express delivery is always reported as not selected in this flow.
                CheckoutSumBreakdownComponent(
                    model = FormModel.SumBreakdown(
                        sumBreakdown = checkout.sumBreakdown,
                        isExpressDeliverySelected = false,
                    ),
                )
                FooterComponent(
                    checkout = checkout,
                    confirmationState = confirmationState,
                    onConfirmClick = { onConfirmClick(selectedOrder.value.id) },
                )
            }
        }
    }

    /**
     * Emits three sibling blocks (the payment disclaimer, the confirm button and the bonus line)
     * into the caller's Column.
     */
    @Composable
    private fun FooterComponent(
        checkout: OrderSupplementCheckout,
        confirmationState: TabState,
        onConfirmClick: () -> Unit,
    ) {
        Text(
            text = stringResource(StringKey.OrderSupplementCheckoutPaymentDisclaimer),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 12.dp, end = 36.dp, bottom = 12.dp),
            color = Color(0xFF828282),
            style = AppTheme.typography.caption,
        )

        Row(
            modifier = Modifier
                .fillMaxWidth(),
        ) {
            // The button shows its loading indicator while the confirmation state is Loading.
            PrimaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 15.dp, end = 16.dp)
                    .testTag("button_confirm"),
                text = stringResource(StringKey.CheckoutConfirm),
                isLoading = confirmationState is TabState.Loading,
                onClick = { onConfirmClick() },
            )
        }

        Row(
            modifier = Modifier
                .fillMaxWidth(),
        ) {
            // The formatted bonus amount is used twice, as the text argument and, parsed back to
            // an integer, as the plural quantity. A formatted value such as "150" gives quantity
            // 150; if the formatted text is not a plain integer, for example "1 500" or "12.5",
            // toIntOrNull returns null and quantity 0 picks the plural form.
            Text(
                text = pluralStringResource(
                    StringKey.ProductBonusFormat,
                    checkout.sumBreakdown.bonusAccrual.formatAmount(),
                    quantity = checkout.sumBreakdown.bonusAccrual.formatAmount().toIntOrNull() ?: 0,
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 15.dp),
                color = Color(0xFF53C95A),
                textAlign = TextAlign.Center,
                style = AppTheme.typography.title,
            )
        }
    }

    /**
     * Fixed 44dp bar; the title is centered across the full width, not in the space left after the
     * back button.
     */
    @Composable
    private fun Header(onBackClick: () -> Unit) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(44.dp),
        ) {
            IconButton(
                onClick = onBackClick,
                modifier = Modifier.align(Alignment.CenterStart),
            ) {
                Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
            }
            Text(
                text = stringResource(StringKey.CheckoutTitle),
                modifier = Modifier.align(Alignment.Center),
                color = Color(0xFF333333),
                textAlign = TextAlign.Center,
                style = AppTheme.typography.title,
            )
        }
    }

    /**
     * The composition loads asynchronously from a raw resource and is null until ready, so the
     * animation draws nothing at first, then loops forever on a white full-size background.
     */
    @Composable
    private fun LoadingState() {
        val composition by rememberLottieComposition(
            LottieCompositionSpec.RawRes(R.raw.animation_logo_sign_loader),
        )
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White),
            contentAlignment = Alignment.Center,
        ) {
            LottieAnimation(
                composition = composition,
                iterations = LottieConstants.IterateForever,
            )
        }
    }

    /**
     * One selectable card for an order; a selected card gets the accent border and a light green
     * background.
     */
    @Composable
    private fun OrderItem(
        modifier: Modifier = Modifier,
        order: Order,
        selected: Boolean,
        onClick: (Order) -> Unit,
    ) {
        // Border and background colors animate to their targets whenever selected flips instead of
        // changing instantly.
        val borderColor by animateColorAsState(
            targetValue = if (selected) {
                colorResource(R.color.accent_40)
            } else {
                Color(0xFFF5F5F5)
            },
        )
        val backgroundColor by animateColorAsState(
            targetValue = if (selected) Color(0xFFEEFAEF) else Color.White,
        )
        // Scope tied to this composable; a launched click job is cancelled if the item leaves
        // composition first.
        val coroutineScope = rememberCoroutineScope()

        // Modifier order matters: the border and background are drawn first, clip keeps the ripple
        // inside the rounded corners, and padding comes last so the whole card, padding included,
        // reacts to taps.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .border(BorderStroke(2.dp, borderColor), RoundedCornerShape(10.dp))
                .background(color = backgroundColor, shape = RoundedCornerShape(10.dp))
                .clip(RoundedCornerShape(10.dp))
                .selectable(
                    selected = selected,
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(),
                    role = Role.RadioButton,
                    onClick = { coroutineScope.launch { onClick(order) } },
                )
                .padding(start = 13.dp, top = 16.dp, end = 16.dp, bottom = 16.dp),
        ) {
            OrderItemContent(order = order)
        }
    }

    /**
     * Lays out two rows: the address with the order total, then the order number with the delivery
     * date and period on the left and product thumbnails on the right.
     */
    @Composable
    private fun OrderItemContent(order: Order) {
        Row(modifier = Modifier.fillMaxWidth()) {
            // The address takes the remaining width and is cut to two lines with an ellipsis, so
            // the price is never pushed off.
            Text(
                text = order.address.orEmpty(),
                modifier = Modifier.weight(1f),
                color = Color(0xFF4F4F4F),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = AppTheme.typography.body,
            )
            Spacer(modifier = Modifier.size(16.dp))
            Text(
                text = order.summary?.formatPrice().orEmpty(),
                color = Color(0xFF4F4F4F),
                style = AppTheme.typography.subtitle,
            )
        }

        Row(modifier = Modifier.fillMaxWidth()) {
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = stringResource(
                        StringKey.OrderSupplementOrderFmt,
                        order.id,
                    ),
                    modifier = Modifier.padding(top = 8.dp),
                    color = Color(0xFF828282),
                    style = AppTheme.typography.caption,
                )
                Text(
                    text = "${
                        order.deliveryDate.formatDate(DateFormatStyle.DAY_MONTH)
                    } ${order.deliveryPeriod}",
                    modifier = Modifier.padding(top = 4.dp),
                    color = Color(0xFF828282),
                    style = AppTheme.typography.caption,
                )
            }

            Column {
                Spacer(modifier = Modifier.size(11.dp))
                Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    // A null product list becomes empty, and products without an image are dropped
                    // before take(3). For example, with five products of which two have no image,
                    // the three remaining images are shown.
                    val products =
                        order.products?.mapNotNull { it.product.image }.orEmpty()
                    products.take(3).forEach {
                        Image(
                            painter = rememberAsyncImagePainter(it),
                            contentDescription = null,
                            modifier = Modifier.size(40.dp),
                        )
                    }
                }
            }
        }
    }

    /**
     * A titled, lazily built list of the checkout's orders; the selection itself is held by the
     * caller.
     */
    @Composable
    private fun OrdersComponent(
        checkout: OrderSupplementCheckout,
        selectedOrder: Order,
        onOrderClick: (Order) -> Unit,
    ) {
        Column(
            modifier = Modifier
                .background(Color.White)
                .testTag("orders_container"),
        ) {
            Text(
                text = stringResource(StringKey.OrderSupplementTitle),
                modifier = Modifier.padding(16.dp),
                color = Color(0xFF333333),
                style = AppTheme.typography.headline,
            )

            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 24.dp)
                    .testTag("list_orders"),
                verticalArrangement = Arrangement.spacedBy(14.dp),
            ) {
                // No item keys are given, so items are identified by position; the index argument
                // is unused.
                itemsIndexed(
                    items = checkout.orders,
                ) { _, order ->
                    OrderItem(
                        order = order,
                        selected = order == selectedOrder,
                        onClick = onOrderClick,
                    )
                }
            }
        }
    }

    /**
     * Composable only because stringResource needs a composition. NoEditableOrdersException leads
     * to a go-back action dispatched to the view model; any other failure offers a retry that asks
     * the view model to fetch the checkout again.
     */
    @Composable
    private fun getErrorStateParams(
        e: Throwable,
        viewModel: OrderSupplementCheckoutViewModel,
    ): Triple<String, String, () -> Unit> = when (e) {
        is NoEditableOrdersException -> {
            Triple(
                first = stringResource(StringKey.CheckoutOrderSupplementErrorNoOrders),
                second = stringResource(StringKey.CheckoutOrderSupplementGoBack),
                third = { viewModel.dispatch(OrderSupplementCheckoutViewModel.Action.OnBackPressed) },
            )
        }

        else -> {
            Triple(
                first = stringResource(StringKey.CheckoutOrderSupplementErrorFailedToGetData),
                second = stringResource(StringKey.CheckoutOrderSupplementTryAgain),
                third = viewModel::onFetchCheckoutRequested,
            )
        }
    }

    /**
     * Navigation is carried out by the view model through a dispatched action; the fragment does
     * not navigate itself.
     */
    private fun navigateToSuccessPage(confirmation: CheckoutConfirmation) {
        viewModel.dispatch(OrderSupplementCheckoutViewModel.Action.NavigateToSuccessPage(confirmation))
    }
}
