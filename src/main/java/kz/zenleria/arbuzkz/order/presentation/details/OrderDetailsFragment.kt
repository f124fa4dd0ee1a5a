/*
 * Shows one order as a Compose screen with loading, error and loaded states, backed by a view
 * model that Koin builds from the fragment's Args. The body collects the view model's flows: the
 * order, the "order again" selection, one-shot events and the changed delivery date. When the
 * order has loaded, the body becomes a pull-to-refresh list with the status and delivery
 * description, a product list, the sums, document downloads and a sliding add-to-cart bar. A
 * remote config flag picks which of two product list layouts is used. User taps go back to the
 * view model as direct calls or as dispatched OrderDetailsAction values. Results come back as
 * events that open dialogs, toasts, the rate flow or a downloaded PDF, and each event is
 * acknowledged with onEventHandled.
 */
package kz.zenleria.arbuzkz.order.presentation.details

import android.widget.Toast
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Checkbox
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import java.util.Date
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import kz.zenleria.arbuzkz.R
import kz.zenleria.arbuzkz.analytics.ECommerceEvent
import kz.zenleria.arbuzkz.analytics.ECommerceKit
import kz.zenleria.arbuzkz.analytics.Source
import kz.zenleria.arbuzkz.checkout.presentation.form.components.CashbackBannerType
import kz.zenleria.arbuzkz.checkout.presentation.form.components.CashbackFreedomBannerComponent
import kz.zenleria.arbuzkz.common.presentation.view.compose.LabelView
import kz.zenleria.arbuzkz.common.presentation.view.compose.Shimmer
import kz.zenleria.arbuzkz.core.config.RemoteConfig
import kz.zenleria.arbuzkz.home.domain.component.RecommendationType
import kz.zenleria.arbuzkz.main.RateOrderRouter
import kz.zenleria.arbuzkz.order.domain.entity.Order
import kz.zenleria.arbuzkz.order.domain.entity.OrderProduct
import kz.zenleria.arbuzkz.order.domain.entity.OrderStatus
import kz.zenleria.arbuzkz.order.list.OrderCancelingTimerEffect
import kz.zenleria.arbuzkz.order.presentation.details.components.DeliveryStatusComponent
import kz.zenleria.arbuzkz.product.details.presentation.ProductDetailsFragment
import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.product.entity.ProductSource
import kz.zenleria.arbuzkz.product.view.OrderDetailsProductCardView
import kz.zenleria.arbuzkz.product.view.OrderDetailsProductCardViewLoading
import kz.zenleria.arbuzkz.profile.contacts.presentation.ContactsUtils
import kz.zenleria.arbuzkz.profile.menu.presentation.component.compose.SubscriptionBanner
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.ActionButton
import unnamed.AppDialog
import unnamed.AppTextStyles
import unnamed.AppTypography
import unnamed.BaseMviFragment
import unnamed.Button
import unnamed.ButtonEnabledStyle
import unnamed.ButtonLoadingStyle
import unnamed.DateFormatStyle
import unnamed.LocalStringProvider
import unnamed.OrderState
import unnamed.PrimaryButton
import unnamed.RateTextKeys
import unnamed.ScreenArgs
import unnamed.SecondaryButton
import unnamed.StringKey
import unnamed.StringProvider
import unnamed.Strings
import unnamed.ViewModelContract
import unnamed.appTypography
import unnamed.formatDate
import unnamed.formatPrice
import unnamed.getErrorMessage
import unnamed.getFragmentArgs
import unnamed.localizedString
import unnamed.openLink
import unnamed.shimmer
import unnamed.stringResource

/**
 * The order details screen: status, delivery and payment, products ("order again" selection),
 * sums, documents and support contacts, with cancel and delivery-date change dialogs.
 */
@OptIn(ExperimentalLayoutApi::class)
class OrderDetailsFragment : BaseMviFragment(0) {

    /**
     * Read from the fragment's arguments. orderId feeds the header title, the clipboard copy and
     * the analytics events, and the whole object is handed to the view model definition.
     */
    override val args: Args by getFragmentArgs()

    /**
     * The base class's contract slot is left null. Every call this screen makes goes through
     * viewModel below instead.
     */
    override val viewmodel: ViewModelContract? = null

    /** The args are handed to the view model's definition as its parameters. */
    internal val viewModel: OrderDetailsViewModel by viewModel { parametersOf(args) }

    /**
     * The base fragment renders this. It only delegates to OrderDetailsFragmentContent.
     */
    @Composable
    override fun ComposeScreenContent() {
        OrderDetailsFragmentContent()
    }

    /**
     * Collects every top-level flow once and keeps the two dialog flags. It chooses the body by
     * orderState and reacts to one-shot events in a LaunchedEffect, so the header and dialogs
     * exist in every state.
     */
    @Composable
    private fun OrderDetailsFragmentContent() {
        val orderState by viewModel.order.collectAsState()
        val orderAgainState by viewModel.orderAgainState.collectAsState()
        // Idle is the value shown until the flow emits anything. The effect below returns early
        // for Idle and does nothing.
        val event by viewModel.event.collectAsState(OrderDetailsViewModel.Event.Idle)
        // Holds the proposed new delivery slot. Its formatted day and period are read only while
        // the transfer dialog is on screen.
        val changedDate by viewModel.changedOrderDate.collectAsState()
        val textProvider = LocalStringProvider.current
        // remember keeps both flags across recompositions but not across recreation of the
        // fragment's view. The dialogs close by setting their flag back to false.
        var isCancelDialogVisible by remember { mutableStateOf(false) }
        var isTransferDialogVisible by remember { mutableStateOf(false) }
        // Only OrderSuccess carries an Order. order is null while loading or after an error, which
        // hides the header menu and blocks the transfer dialog.
        val order = (orderState as? OrderState.OrderSuccess)?.order

        // The header sits above the body in every state. Only the part below it is swapped between
        // the success, error and loading content.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0xFFFFFFFF))
                .testTag("screen_order_details")
        ) {
            // Cancelling is offered only for an order that is still waiting.
            Header(
                showMenu = order?.status is OrderStatus.Waiting,
                onBackClick = { viewModel.dispatch(OrderDetailsAction.OnBackPressed) },
                onCancelOrderClick = { isCancelDialogVisible = true },
                title = localizedString(StringKey.OrderNumberFmt, args.orderId),
                textProvider = textProvider,
            )
            // Any state other than success or error, including the first one before a result
            // arrives, shows the shimmer skeleton.
            when (val state = orderState) {
                is OrderState.OrderSuccess -> OrderDataContent(state.order, orderAgainState)
                is OrderState.OrderError -> OrderErrorContent(viewModel::fetchOrderClick)
                else -> OrderLoadingContent()
            }
        }

        // Confirming closes the dialog first, then asks the view model to cancel the order.
        // Dismissing only closes the dialog.
        if (isCancelDialogVisible) {
            CancelOrderConfirmationDialog(
                onDismiss = { isCancelDialogVisible = false },
                onConfirm = {
                    isCancelDialogVisible = false
                    viewModel.onCancelOrderClick()
                },
            )
        }

        // Needs a loaded order, because the old slot is built from its deliveryDate and
        // deliveryPeriod. Both slot strings have the same shape: the formatted day and month, a
        // space, then the delivery period.
        if (isTransferDialogVisible && order != null) {
            TransferOrderDateConfirmationDialog(
                oldDate = order.deliveryDate.formatDate(DateFormatStyle.DAY_MONTH) + " " + order.deliveryPeriod,
                newDate = changedDate.deliveryDateFormatted + " " + changedDate.deliveryPeriod,
                onDismiss = { isTransferDialogVisible = false },
                onConfirm = {
                    isTransferDialogVisible = false
                    viewModel.changeOrderDeliveryDate()
                },
            )
        }

        // Each one-shot event is handled once and then cleared through onEventHandled.
        LaunchedEffect(event) {
            // The when covers each event case shown. Apart from Idle, every branch falls through
            // to onEventHandled after its action.
            when (val e = event) {
                // Idle leaves the effect before onEventHandled, so a resting value is never
                // reported back as handled.
                OrderDetailsViewModel.Event.Idle -> return@LaunchedEffect
                // This event only opens the confirmation dialog. The change itself is sent later,
                // through changeOrderDeliveryDate, when the user confirms.
                OrderDetailsViewModel.Event.ChangeOrderDeliveryDate -> isTransferDialogVisible = true
                is OrderDetailsViewModel.Event.OpenRate -> (activity as? RateOrderRouter)?.rateOrder(e.rateId)
                // The failure toast reuses the generic order-details load error text and stays up
                // for the long duration.
                OrderDetailsViewModel.Event.InvoiceDownloadFailed ->
                    Toast.makeText(requireContext(), textProvider.getString(StringKey.OrderDetailsLoadError), Toast.LENGTH_LONG).show()
                is OrderDetailsViewModel.Event.InvoiceDownloadSuccess -> openDocument(e.file)
                is OrderDetailsViewModel.Event.ShowException ->
                    Toast.makeText(requireContext(), getErrorMessage(e.exception, textProvider, null), Toast.LENGTH_LONG).show()
            }
            // The effect is keyed on event, so it restarts only when the value changes. Reporting
            // each event as handled lets the view model move off it, so an equal event can be
            // shown again later.
            viewModel.onEventHandled()
        }
    }

    /**
     * A modal confirmation for cancelling. Yes calls onConfirm; No and any dismiss request from
     * the dialog call onDismiss, so the caller decides what closing means.
     */
    @Composable
    private fun CancelOrderConfirmationDialog(
        onDismiss: () -> Unit,
        onConfirm: () -> Unit
    ) {
        AppDialog(onDismissRequest = onDismiss) {
            Column {
                Spacer(Modifier.height(32.dp))
                Text(
                    text = localizedString(StringKey.OrderDetailsCancelOrder),
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    textAlign = TextAlign.Center,
                    style = appTypography().title,
                )
                Spacer(Modifier.height(12.dp))
                Text(
                    text = localizedString(StringKey.OrderDetailsCancelOrderConfirmation),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = Color(0xFF828282),
                    textAlign = TextAlign.Center,
                    style = appTypography().body,
                )
                Spacer(Modifier.height(10.dp))
                // Both buttons have the same fixed width. Each is centred through align, which
                // works because they sit directly in the dialog's Column.
                PrimaryButton(
                    modifier = Modifier.width(220.dp).align(Alignment.CenterHorizontally),
                    text = localizedString(StringKey.Yes),
                    onClick = onConfirm,
                )
                Spacer(Modifier.height(10.dp))
                SecondaryButton(
                    modifier = Modifier.width(220.dp).align(Alignment.CenterHorizontally),
                    text = localizedString(StringKey.No),
                    onClick = onDismiss,
                )
                Spacer(Modifier.height(30.dp))
            }
        }

    }

    /**
     * A two-line row with a caption above a body text. Taps are handled only when isClickable is
     * true. clickable stays in the modifier chain either way, so padding and layout do not change
     * between tappable and plain rows.
     */
    @Composable
    private fun ClickableTopBottomText(
        topText: String,
        bottomText: String,
        isClickable: Boolean,
        modifier: Modifier = Modifier,
        setTopBold: Boolean = false,
        onClick: () -> Unit = {}
    ) {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(),
                    enabled = isClickable,
                    onClick = onClick
                )
                .padding(horizontal = 2.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The text column takes 85% of the row width. SpaceBetween pushes the optional arrow
            // to the far end of the remaining space.
            Column(
                modifier = Modifier.fillMaxWidth(0.85f),
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                // setTopBold only adds bold weight. Passing null keeps the caption style's own
                // weight.
                Text(
                    text = topText,
                    style = appTypography().caption.copy(
                        color = Color(0xFF828282),
                        fontWeight = if (setTopBold) FontWeight.Bold else null,
                    )
                )
                Text(
                    text = bottomText,
                    style = appTypography().body
                )
            }
            // The arrow is only shown for rows that can be tapped
            if (isClickable) {
                Image(
                    painter = painterResource(R.drawable.icons_system_next),
                    contentDescription = null
                )
            }
        }
    }

    /**
     * A boxed payment prompt: the countdown text above a pay button. isLoading controls the
     * button's loading look, and the tap is forwarded unchanged.
     */
    @Composable
    private fun CompletePaymentContent(
        countDownTimerText: AnnotatedString,
        isLoading: Boolean,
        onCompleteOrderPaymentClicked: () -> Unit
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
                .background(color = Color(0xFFF5F5F5), shape = RoundedCornerShape(10.dp))
                .padding(vertical = 22.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The countdown arrives as an AnnotatedString, so any styling inside it comes from
            // whoever builds it, which here is the cancel-timer effect.
            Text(
                text = countDownTimerText,
                modifier = Modifier.padding(horizontal = 14.dp),
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(12.dp))
            PrimaryButton(
                modifier = Modifier.padding(horizontal = 40.dp, vertical = 6.dp),
                text = localizedString(StringKey.HistoryOrderCompletePayment),
                isLoading = isLoading,
                onClick = onCompleteOrderPaymentClicked
            )
        }
    }

    /**
     * Builds the top bar inside one Box: the back button at the start, the title in the centre,
     * and the overflow menu at the end only when showMenu is true.
     */
    @Composable
    private fun Header(
        showMenu: Boolean,
        onBackClick: () -> Unit,
        onCancelOrderClick: () -> Unit,
        title: String,
        textProvider: StringProvider
    ) {
        // The clipboard is read from the composition here and used later by the title's click
        // handler.
        val clipboardManager = LocalClipboardManager.current
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 10.dp)
        ) {
            IconButton(
                onClick = onBackClick,
                modifier = Modifier.align(Alignment.CenterStart)
            ) {
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
            // Underlined order id, copied to the clipboard when the title is tapped
            val orderIdText = buildAnnotatedString {
                // The underline spans from 0 to the id's length, so it covers the whole id. An
                // empty id gives an empty, unstyled string.
                append(args.orderId)
                addStyle(SpanStyle(textDecoration = TextDecoration.Underline), 0, args.orderId.length)
            }
            // The whole formatted title is the tap target, yet only the bare order id is copied to
            // the clipboard and echoed in the short toast.
            Text(
                text = title,
                modifier = Modifier
                    .align(Alignment.Center)
                    .clip(RoundedCornerShape(4.dp))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(),
                        onClick = {
                            clipboardManager.setText(orderIdText)
                            Toast.makeText(requireContext(), args.orderId, Toast.LENGTH_SHORT).show()
                        }
                    ),
                style = appTypography().title
            )
            // The menu and its cancel item exist only when the caller allows cancelling. That
            // caller passes true only for a waiting order.
            if (showMenu) {
                HeaderMenu(Modifier.align(Alignment.CenterEnd), onCancelOrderClick)
            }
        }
    }



    /**
     * Two shimmer bars stand in for the order-again header while loading. They are 34 dp apart and
     * centred as a group.
     */
    @Composable
    private fun OrderAgainLoadingHeader() {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(34.dp, Alignment.CenterHorizontally),
        ) {
            Shimmer(
                modifier = Modifier.size(146.dp, 30.dp),
            )

            Shimmer(
                modifier = Modifier.size(163.dp, 24.dp),
            )
        }
    }

    /**
     * The loaded-order body. It collects the per-order flows (product components, document loading
     * flags, refresh, subscription data) only while an order is on screen, and it lays out the
     * list, the bottom bar and the refresh indicator in one Box.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    private fun OrderDataContent(
        order: Order,
        orderAgainState: OrderAgainState,
    ) {
        val productComponents = viewModel.productComponents.collectAsState()
        val receiptLoading = viewModel.receiptLoading.collectAsState()
        val invoiceLoading = viewModel.invoiceLoading.collectAsState()
        val isRefreshing by viewModel.isRefreshing.collectAsState()
        val discount = viewModel.friendsDiscount.collectAsState()
        val isSubscribed = viewModel.isFriends.collectAsState()
        // The spinner is driven by the view model's isRefreshing. A swipe calls refreshOrder, and
        // the spinner stays until the view model sets the flag back to false.
        val refreshState = rememberPullRefreshState(
            refreshing = isRefreshing,
            onRefresh = viewModel::refreshOrder,
        )
        // navigationBarsPadding keeps both the list and the bottom bar clear of the system
        // navigation bar. pullRefresh makes the whole area react to the pull gesture.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .navigationBarsPadding()
                .pullRefresh(refreshState),
        ) {
            // Each section is its own lazy item and is composed only near the viewport. The
            // conditions below add or drop items rather than hiding them.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
            ) {
                item { Spacer(Modifier.height(8.dp)) }

                // The header item follows the selection mode. Disabled shows the entry icon, and
                // Enabled shows the select-all toggle and the close icon.
                when (orderAgainState) {
                    OrderAgainState.Disabled -> item {
                        OrderAgainDisabledHeader {
                            // The repeat-order event is logged with this order's id before the
                            // view model turns the selection mode on.
                            ECommerceKit.log(ECommerceEvent.RepeatOrder(args.orderId))
                            viewModel.toggleOrderAgainState()
                        }
                    }

                    is OrderAgainState.Enabled -> item {
                        // The select-all check comes from the Enabled state itself rather than
                        // from counting products here. Both callbacks go straight to the view
                        // model.
                        OrderAgainEnabledHeader(
                            orderAgainState.toggleAllProducts,
                            { viewModel.toggleAllProducts() },
                            { viewModel.toggleOrderAgainState() },
                        )
                    }
                }

                // Only express orders get the live delivery card. Missing delivery data falls back
                // to 0 minutes, an empty accuracy text and 0 progress.
                if (order.isExpress) {
                    item {
                        DeliveryStatusComponent(
                            order.status.statusText ?: "",
                            order.deliveryState?.remainingMinutes ?: 0,
                            order.deliveryState?.timeInaccuracy ?: "",
                            order.deliveryState?.progressPercent ?: 0f,
                        )
                    }
                }

                item { Spacer(Modifier.size(20.dp)) }

                // The description sits between two 20 dp spacers and carries the payment prompt,
                // the support contacts and the delivery rows.
                item { OrderDescription(order) }

                item { Spacer(Modifier.size(20.dp)) }

                // The remote flag is read on every composition of this list. The new branch
                // renders view-model components, while the old branch groups order.products
                // itself. Each branch then adds its own SumBreakdown, passing true or false to
                // match.
                if (RemoteConfig.getBoolean(RemoteConfig.Key.FreshOrderDetailsEnabled)) {
                    item {
                        // In normal mode a tap opens the product's page with history as its source
                        // and the order-history recommendation type. In selection mode the same
                        // tap toggles the product. The when reads the orderAgainState passed into
                        // this composition.
                        ProductListNewVersion(productComponents.value, orderAgainState) { orderProduct ->
                            when (orderAgainState) {
                                OrderAgainState.Disabled -> viewModel.navigateToProductDetails(
                                    ProductDetailsFragment.Args(
                                        orderProduct.product.id,
                                        ProductSource.History,
                                        recommendationType = RecommendationType.ORDER_HISTORY,
                                    )
                                )

                                is OrderAgainState.Enabled -> viewModel.toggleProduct(orderProduct.product)
                            }
                        }
                    }
                    item { Spacer(Modifier.size(40.dp)) }
                    item { SumBreakdown(order, true) }
                } else {
                    item {
                        // The old list hands back a Product rather than an OrderProduct. Its
                        // details navigation leaves out the recommendation type.
                        ProductListOldVersion(order, orderAgainState) { product ->
                            when (orderAgainState) {
                                OrderAgainState.Disabled -> viewModel.navigateToProductDetails(
                                    ProductDetailsFragment.Args(product.id, ProductSource.History)
                                )

                                is OrderAgainState.Enabled -> viewModel.toggleProduct(product)
                            }
                        }
                    }
                    item { Spacer(Modifier.size(40.dp)) }
                    item { SumBreakdown(order, false) }
                }

                item {
                    // The banner is shown when isFriends is false or null. Only an explicit true
                    // hides it.
                    if (isSubscribed.value != true) {
                        SubscriptionBanner(discount = discount.value, onSubscriptionClicked = {
                            viewModel.dispatch(OrderDetailsAction.NavigateToSubscriptionPlans(Source.PastOrder))
                        })
                    }
                }

                item {
                    Spacer(Modifier.height(34.dp).fillMaxWidth().background(Color(0xFFF5F5F5)))
                }

                // The invoice row appears only when the invoice URL is non-blank. The download
                // runs in the view model, and its outcome returns as InvoiceDownloadSuccess or
                // InvoiceDownloadFailed.
                if (!order.invoiceUrl.isNullOrBlank()) {
                    item {
                        OrderDetailDocDownloadButton(
                            localizedString(StringKey.OrderDetailsDownloadInvoice),
                            invoiceLoading.value,
                        ) { viewModel.onDownloadInvoiceClick() }
                    }
                }

                // Only the first receipt is checked; a null or empty receipts list hides the row.
                val pdfUrl = order.receipts?.firstOrNull()?.pdfUrl
                // The receipt item carries its own 16 dp filler on top, so that gap appears only
                // when a receipt can be downloaded.
                if (!pdfUrl.isNullOrBlank()) {
                    item {
                        Spacer(
                            Modifier
                                .height(16.dp)
                                .fillMaxWidth()
                                .background(Color(0xFFF5F5F5))
                        )
                        OrderDetailDocDownloadButton(
                            localizedString(StringKey.OrderDetailsDownloadReceipt),
                            receiptLoading.value,
                        ) { viewModel.onDownloadReceiptClick() }
                    }
                }

                item {
                    Spacer(Modifier.height(24.dp).fillMaxWidth().background(Color(0xFFF5F5F5)))
                }

                // In selection mode a 70 dp filler ends the list. The add-to-cart bar, a 56 dp
                // button plus a 20 dp spacer, overlays this end of the list.
                if (orderAgainState is OrderAgainState.Enabled) {
                    item {
                        Spacer(Modifier.height(70.dp).fillMaxWidth().background(Color(0xFFF5F5F5)))
                    }
                }
            }

            // The bar slides by its own full height, entering from below and leaving downward,
            // and overlays the list at the bottom of the Box.
            AnimatedVisibility(
                visible = orderAgainState is OrderAgainState.Enabled,
                modifier = Modifier.align(Alignment.BottomCenter),
                enter = slideInVertically(initialOffsetY = { it }),
                exit = slideOutVertically(targetOffsetY = { it }),
            ) {
                Column {
                    // The add-to-cart event is logged first, and then the view model adds the
                    // selected products. The alpha of 0.9 lets the list show faintly through the
                    // button.
                    PrimaryButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(56.dp)
                            .alpha(0.9f)
                            .padding(horizontal = 16.dp),
                        text = localizedString(StringKey.AddToCart),
                        onClick = {
                            ECommerceKit.log(ECommerceEvent.HistoryAddToCart)
                            viewModel.addProductsToBasket()
                        },
                    )
                    Spacer(Modifier.size(20.dp))
                }
            }

            // The indicator is declared after the list and the bar, so it draws above both.
            PullRefreshIndicator(
                refreshing = isRefreshing,
                state = refreshState,
                modifier = Modifier.align(Alignment.TopCenter),
                contentColor = Color(0xFF53C95A),
            )
        }
    }



    /**
     * Builds the status, creation date and payment rows, the optional payment prompt with its
     * countdown, the support contacts, the delivery and address rows, and the replacement and
     * comment blocks. It also starts the cancel-timer effect that feeds the prompt.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    private fun OrderDescription(order: Order) {
        // The notice applies only to an online payment that is not yet paid. For example, an
        // unpaid order with another payment type never gets the payment prompt.
        val showUnpaidNotice = !order.isPaid && order.isOnlinePayment()
        // True only while the deadline is still ahead of the device clock, and false when there is
        // no deadline. The clock is read during composition, so the value changes only when this
        // recomposes.
        val cancelTimer = order.paymentDeadline?.let { it.time > Date().time } ?: false

        // Holds the countdown text that the timer effect writes. It starts empty, so the prompt's
        // text stays blank until the first update.
        val showExpandInfo = remember { mutableStateOf(AnnotatedString("")) }
        // Recomputed for each new order. It is true when the order is shipping, has a non-blank
        // comment or is express, and its only use is to bold the delivery-date caption.
        val expandInfo by remember(order) {
            derivedStateOf {
                order.isActivelyDelivering ||
                        !order.comment.isNullOrBlank() ||
                        order.isExpress
            }
        }
        // Requires both an unpaid online payment and a deadline that has not passed yet.
        val showCancelTimer by remember(showUnpaidNotice, cancelTimer) {
            derivedStateOf { showUnpaidNotice && cancelTimer }
        }
        // This state is reset to showCancelTimer whenever that flag or the deadline changes. The
        // effect's first lambda sets it to false. The pay button's loading flag is its negation,
        // so the button shows as loading once the state has been set to false.
        val showCancelTimerState = remember(showCancelTimer, order.paymentDeadline) {
            mutableStateOf(showCancelTimer)
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .testTag("screen_order_details_description"),
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(RateTextKeys.OrderDetailsDeliveryStatus),
                    color = Color(0xFF828282),
                    style = AppTypography.caption,
                )
                // A missing status text shows an empty label, still painted in the status's own
                // background colour.
                LabelView(
                    text = order.status.statusText ?: "",
                    color = Color(0xFFFFFFFF),
                    backgroundColor = order.status.backgroundColor,
                )
            }
            Spacer(modifier = Modifier.height(6.dp))
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(RateTextKeys.OrderDetailsCreatedDateFmt),
                    color = Color(0xFF828282),
                    style = AppTypography.caption,
                )
                // A null creation date leaves the value empty, while the caption stays in place.
                Text(
                    text = order.createdAt?.formatDate(DateFormatStyle.DAY_MONTH_NAME_YEAR_HOUR_MINUTE)
                        ?: "",
                    style = AppTextStyles.body,
                )
            }
            Spacer(modifier = Modifier.height(6.dp))
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(RateTextKeys.OrderDetailsPaymentStatusTitle),
                    color = Color(0xFF828282),
                    style = AppTypography.caption,
                )
                if (order.isPaid) {
                    LabelView.Paid()
                } else {
                    LabelView.Unpaid()
                }
            }
            // Slides the payment prompt in or out as showCancelTimer changes. A tap logs the
            // finish-payment event and hands the whole order to the view model.
            AnimatedVisibility(visible = showCancelTimer) {
                Box {
                    CompletePaymentContent(showExpandInfo.value, !showCancelTimerState.value) {
                        ECommerceKit.log(ECommerceEvent.FinishPayment)
                        viewModel.completePayment(order)
                    }
                }
            }
            SupportContent()
            Spacer(modifier = Modifier.height(16.dp))

            Divider(color = Color(0xFFF5F5F5))
            // The delivery row is always tappable and leads to the date change. Express orders
            // show the express label in place of the period, and the caption turns bold when
            // expandInfo is true.
            ClickableTopBottomText(
                modifier = Modifier.testTag("button_change_delivery_date"),
                topText = stringResource(RateTextKeys.OrderDetailsDeliveryDateTimeTitle),
                bottomText = stringResource(
                    RateTextKeys.OrderDetailsDeliveryDateTimeContent,
                    order.deliveryDate.formatDate(DateFormatStyle.DAY_MONTH_SPELLING_YEAR),
                    if (order.isExpress) stringResource(RateTextKeys.ExpressDelivery) else order.deliveryPeriod,
                ),
                isClickable = true,
                setTopBold = expandInfo,
                onClick = { onDeliveryDateClick(order) }
            )

            Divider(color = Color(0xFFF5F5F5))
            // The address row is never tappable, so it has no arrow. A null address shows an empty
            // line.
            ClickableTopBottomText(
                modifier = Modifier.testTag("button_change_address"),
                topText = stringResource(RateTextKeys.OrderDetailsAddressTitle),
                bottomText = order.address ?: "",
                isClickable = false,
                setTopBold = false,
            )
            Divider(color = Color(0xFFF5F5F5))

            // The extra 14 dp gap depends only on a drop-off label or a comment being present.
            if (order.dropOffOptionLabel.isNotBlank() || !order.comment.isNullOrBlank()) {
                Spacer(modifier = Modifier.height(14.dp))
            }

            // The replacement and comment blocks sit 50 dp apart and wrap onto a new line when
            // they do not fit side by side. Each block is left out when its text is blank.
            FlowRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(50.dp),
            ) {
                if (order.replacementOptionLabel.isNotBlank()) {
                    TopBottomText(
                        stringResource(RateTextKeys.CheckoutProductReplacementScreenTitle),
                        order.replacementOptionLabel,
                        Modifier.padding(bottom = 18.dp),
                    )
                }
                val comment = order.comment
                if (comment != null && comment.isNotBlank()) {
                    TopBottomText(
                        stringResource(RateTextKeys.OrderDetailsCommentsTitle),
                        comment,
                        Modifier.padding(bottom = 18.dp),
                    )
                }
            }
        }

        // Receives the same flag and deadline as the states above. The first lambda clears
        // showCancelTimerState, and the second stores each new countdown text for the payment
        // prompt.
        OrderCancelingTimerEffect(
            showCancelTimer,
            order.paymentDeadline,
            { showCancelTimerState.value = false },
            { showExpandInfo.value = it }
        )
    }



    // Placeholder shown while the order description is loading
    @Composable
    private fun OrderDescriptionLoading() {
        Column(
            modifier = Modifier
                .background(Color(0xFFFCFCFC), RoundedCornerShape(10.dp))
                .fillMaxWidth()
                .padding(14.dp, 18.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Shimmer(modifier = Modifier.size(150.dp, 14.dp))
            Spacer(modifier = Modifier.height(3.dp))
            Shimmer(modifier = Modifier.size(160.dp, 14.dp))
            Spacer(modifier = Modifier.height(3.dp))

            Divider(color = Color(0xFFF5F5F5))

            Spacer(modifier = Modifier.height(16.dp))

            // A single narrow shimmer inside a FlowRow stands in for the replacement and comment
            // blocks.
            FlowRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(50.dp)
            ) {
                Shimmer(
                    modifier = Modifier
                        .width(50.dp)
                        .padding(4.dp)
                )
            }
        }
    }

    /**
     * A centred download button with a down-arrow icon on a filled strip. isLoading switches the
     * button between its loading and enabled styles.
     */
    @Composable
    private fun OrderDetailDocDownloadButton(
        title: String, isLoading: Boolean, onClick: () -> Unit
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(0xFFF5F5F5))
        ) {
            Row(modifier = Modifier.align(Alignment.Center), verticalAlignment = Alignment.CenterVertically) {
                ActionButton(
                    modifier = Modifier.widthIn(min = 214.dp),
                    style = if (isLoading) ButtonLoadingStyle else ButtonEnabledStyle,
                    text = title,
                    onClick = onClick
                )
                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_down),
                    contentDescription = null
                )
            }
        }
    }



  /**
   * The whole body becomes one full-size button that shows the load error. A tap anywhere retries
   * through the passed callback.
   */
  @Composable
  private fun OrderErrorContent(
    onRetryClick: () -> Unit
  ) {
    Button(
      modifier = Modifier.fillMaxSize(),
      text = localizedString(RateTextKeys.OrderDetailsLoadError),
      onClick = onRetryClick,
    )
  }

  /**
   * A skeleton of the loaded layout: the header, the description, a section-title bar and product
   * card placeholders, all under one shimmer modifier.
   */
  @Composable
  private fun OrderLoadingContent() {
    Column(
      modifier = Modifier
        .fillMaxSize()
        .padding(horizontal = 16.dp)
        .shimmer(0.dp)
    ) {
      OrderAgainLoadingHeader()

      Spacer(modifier = Modifier.height(8.dp))

      OrderDescriptionLoading()

      Spacer(modifier = Modifier.height(20.dp))

      Shimmer(
        modifier = Modifier
          .size(width = 180.dp, height = 20.dp),
      )

      // Eight placeholder cards are placed in a plain Column, so all of them are composed at once.
      repeat(8) {
        OrderDetailsProductCardViewLoading()
      }
    }
  }
  /**
   * Renders the view model's component list in its given order. SectionTitle entries resolve their
   * string key here, and product entries become selectable rows. An empty list leaves only the
   * padded column.
   */
  @Composable
  internal fun ProductListNewVersion(components: List<OrderDetailsProductListComponent>, state: OrderAgainState, onClick: (OrderProduct) -> Unit) {
      Column(
        modifier = Modifier
          .testTag("products_list_content")
          .fillMaxWidth()
          .padding(horizontal = 16.dp)
      ) {
        components.forEach { component ->
          when (component) {
            is OrderDetailsProductListComponent.Product -> {
              ProductSectionListNew(
                product = component.product,
                state = state,
                onClick = onClick
              )
            }

            is OrderDetailsProductListComponent.SectionTitle -> {
              Text(
                text = localizedString(component.stringTitle),
                modifier = Modifier.padding(top = 20.dp),
                color = Color(0xFF333333),
                style = AppTypography.sectionTitle
              )
            }
          }
        }
      }
  }

  /**
   * Groups order.products itself. A cancelled order gets one section holding every product.
   * Otherwise, available products (Regular and WeightChanged), replaced products and not-found
   * products each get their own titled section, which is skipped when empty. A product of any
   * other kind appears in none of these sections.
   */
  @Composable
  internal fun ProductListOldVersion(order: Order, state: OrderAgainState, onClick: (Product) -> Unit) {
    Column(
      modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 16.dp),
      verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
      // The check matches only OrderStatus.Cancelled.
      val isCanceledOrDeclined = isCanceledOrDeclined(order)

      // A canceled or declined order lists all its products in one section
      if (isCanceledOrDeclined) {
        // Even a cancelled order's single section uses the available-items title.
        ProductSectionList(
          title = localizedString(RateTextKeys.OrderDetailsAvailableItemTitle),
          productsList = order.products.orEmpty(),
          onClick = onClick,
          state = state
        )
      } else {
        // any decides whether the section is drawn, and filter then picks its rows with the same
        // predicate. A null products list counts as empty.
        if (order.products.orEmpty().any { isAvailableInOrder(it) }) {
          ProductSectionList(
            title = localizedString(RateTextKeys.OrderDetailsAvailableItemTitle),
            productsList = order.products.orEmpty().filter { isAvailableInOrder(it) },
            onClick = onClick,
            state = state
          )
        }

        if (order.products.orEmpty().any { isReplacedInOrder(it) }) {
          ProductSectionList(
            title = localizedString(RateTextKeys.OrderDetailsReplacedItemTitle),
            productsList = order.products.orEmpty().filter { isReplacedInOrder(it) },
            onClick = onClick,
            state = state
          )
        }

        if (order.products.orEmpty().any { isMissedInOrder(it) }) {
          ProductSectionList(
            title = localizedString(RateTextKeys.OrderDetailsMissingItemTitle),
            productsList = order.products.orEmpty().filter { isMissedInOrder(it) },
            onClick = onClick,
            state = state
          )
        }
      }
    }
  }

    /**
     * Shows a contact-us text and one icon button per support contact. A tap opens that contact's
     * link.
     */
    @Composable
    internal fun SupportContent() {
        // The contact list is read once and kept across recompositions of this block.
        val contacts = remember {
            ContactsUtils.orderDetailSupport
        }
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = stringResource(Strings.HistoryOrderContactUs),
                color = Color(0xFF4F4F4F),
                textAlign = TextAlign.Center,
                style = AppTypography.body,
            )
            Spacer(modifier = Modifier.height(8.dp))
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                for (data in contacts) {
                    IconButton(
                        onClick = {
                            openLink(data.contact.getLink())
                        },
                    ) {
                        Image(painter = painterResource(data.imageRes), contentDescription = null)
                    }
                }
            }
        }
    }

    /**
     * A plain label and value pair. Unlike ClickableTopBottomText it has no click handling and no
     * arrow, and the body style is on top with the caption below.
     */
    @Composable
    internal fun TopBottomText(
        topText: String,
        bottomText: String,
        modifier: Modifier = Modifier,
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(5.dp),
        ) {
            Text(
                text = topText,
                color = Color(0xFF828282),
                style = AppTypography.body,
            )
            Text(
                text = bottomText,
                color = Color(0xFF4F4F4F),
                style = AppTypography.caption,
            )
        }
    }

    /**
     * Shows the old and new delivery slots in one confirmation sentence. Verify calls onConfirm,
     * while Cancel and any dismiss request call onDismiss.
     */
    @Composable
    private fun TransferOrderDateConfirmationDialog(
        oldDate: String,
        newDate: String,
        onDismiss: () -> Unit,
        onConfirm: () -> Unit
    ) {
        AppDialog(onDismissRequest = onDismiss) {
            Column(
                modifier = Modifier
                    .testTag("dialog_change_date")
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 30.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(text = localizedString(StringKey.Confirmation), style = appTypography().title)
                Spacer(modifier = Modifier.height(12.dp))
                // The description string receives oldDate first and newDate second as its format
                // arguments.
                Text(
                    text = localizedString(StringKey.OrderDateTransferConfirmationDescription, oldDate, newDate),
                    textAlign = TextAlign.Center,
                    style = appTypography().body.copy(color = Color(0xFF828282)),
                )
                Spacer(modifier = Modifier.height(12.dp))
                PrimaryButton(
                    text = localizedString(StringKey.Verify),
                    onClick = onConfirm,
                    modifier = Modifier
                        .width(222.dp)
                        .testTag("button_change_delivery_date_confirmation"),
                )
                Spacer(modifier = Modifier.height(12.dp))
                SecondaryButton(
                    text = localizedString(StringKey.Cancel),
                    onClick = onDismiss,
                    modifier = Modifier.width(222.dp),
                )
            }
        }

    }

    /**
     * Uses an exact comparison with 0.0. For example, 0.0 shows the free text, while 0.004 goes to
     * formatPrice.
     */
    @Composable
    private fun getPriceString(price: Double): String {
        // A zero price is shown as "free"
        return if (price == 0.0) stringResource(Strings.Free) else formatPrice(price)
    }


    /** The overflow menu of the header: its only item cancels the order. */
    @Composable
    private fun HeaderMenu(modifier: Modifier, onCancelOrderClick: () -> Unit) {
        // Menu expansion is local to this composable. The item calls the cancel callback first,
        // then closes the menu.
        val dropdownExpanded = remember { mutableStateOf(false) }
        Box(modifier = modifier) {
            IconButton(onClick = { dropdownExpanded.value = true }) {
                Icon(
                    painter = painterResource(R.drawable.ic_baseline_more_vert_24),
                    contentDescription = null,
                    tint = Color(0xFF333333),
                )
            }
            DropdownMenu(
                expanded = dropdownExpanded.value,
                onDismissRequest = { dropdownExpanded.value = false },
            ) {
                Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    DropdownMenuItem(
                        onClick = {
                            onCancelOrderClick()
                            dropdownExpanded.value = false
                        },
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        Text(localizedString(StringKey.OrderDetailsCancelOrder))
                    }
                }
            }
        }
    }

    /** The "order again" entry: a refresh icon that turns the product selection on. */
    @Composable
    private fun OrderAgainDisabledHeader(onOrderAgainClick: () -> Unit) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The test tag lets UI tests find the entry icon that starts the selection mode.
            IconButton(onClick = onOrderAgainClick, modifier = Modifier.testTag("button_order_again")) {
                Icon(
                    painter = painterResource(R.drawable.icons_system_refresh),
                    contentDescription = null,
                    tint = Color(0xFF53C95A),
                )
            }
        }
    }

    /**
     * The header while products are being selected to order again: a "select all" toggle and a
     * close icon that leaves the selection. The toggle waits 200 ms so its ripple can show.
     */
    @Composable
    private fun OrderAgainEnabledHeader(
        isAllSelected: Boolean,
        onAllSelectedToggle: () -> Unit,
        onCloseClick: () -> Unit,
    ) {
        // The scope is tied to this header. If the header leaves composition within the 200 ms,
        // the pending toggle is cancelled with it.
        val scope = rememberCoroutineScope()
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(
                modifier = Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(),
                    onClick = {
                        scope.launch {
                            delay(200)
                            onAllSelectedToggle()
                        }
                    }
                ),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Shows the select-all flag handed in from the Enabled state. The whole row, not
                // the checkbox, takes the tap.
                ToggleIndicator(isAllSelected)
                Spacer(Modifier.width(8.dp))
                Text(localizedString(StringKey.OrderDetailsAvailableItemTitle), style = AppTypography.body)
            }
            IconButton(onClick = onCloseClick) {
                Icon(
                    painter = painterResource(R.drawable.icons_system_close),
                    contentDescription = null,
                    tint = Color(0xFF333333),
                )
            }
        }
    }

    /** The check mark of a product (or of "select all") in the "order again" selection. */
    @Composable
    private fun ToggleIndicator(isChecked: Boolean) {
        // With onCheckedChange set to null, the checkbox only displays its state. Taps go to the
        // enclosing clickable row.
        Checkbox(checked = isChecked, onCheckedChange = null)
    }

    /** The thin line under an ordered product that was replaced by another one. */
    @Composable
    private fun ReplacedProductDivider(modifier: Modifier = Modifier) {
        Divider(modifier = modifier.fillMaxWidth(), color = Color(0xFFBDBDBD))
    }

    /**
     * The order's sums: each explication row (title and value), the total, and the Freedom
     * cashback banner when the order carries one.
     */
    @Composable
    private fun SumBreakdown(order: Order, isNewVersion: Boolean) {
        // The summary rows are spaced 8 dp apart under a 16 dp side padding. The cashback banner
        // is placed after this column, outside it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Each row puts the title and optional subtitle in a weighted column on the left, so
            // long titles wrap while the price on the right keeps its width.
            order.explication.orEmpty().forEach { item ->
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                    Column(Modifier.weight(1f)) {
                        Text(item.title, style = AppTypography.body)
                        item.subtitle?.let { Text(it, color = Color(0xFF828282), style = AppTypography.caption) }
                    }
                    Text(getPriceString(item.value), style = AppTypography.body)
                }
            }
            // totalCost is used when present, and summary is the fallback. With both null, the
            // total row and its divider are left out.
            val total = order.totalCost ?: order.summary
            if (total != null) {
                Divider(color = Color(0xFFF5F5F5))
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                    Text(localizedString(StringKey.SumTotalTitle), style = AppTypography.title)
                    Text(getPriceString(total), style = AppTypography.title)
                }
            }
        }
        // The banner is copied with clicking on, this order's id and the order banner type. Its
        // actions return through viewModel.dispatch.
        val banner = order.cashbackBanner
        if (banner != null) {
            CashbackFreedomBannerComponent(
                Modifier.padding(start = 16.dp, top = 20.dp, end = 16.dp),
                banner.copy(
                    isClickable = true,
                    orderId = order.id,
                    bannerType = CashbackBannerType.OrderBanner,
                ),
                viewModel::dispatch,
            )
        }
    }

    /** One section of the old product list: its title, then a card per product with a divider. */
    @Composable
    private fun ProductSectionList(
        title: String,
        productsList: List<OrderProduct>,
        state: OrderAgainState,
        onClick: (Product) -> Unit,
    ) {
        val coroutineScope = rememberCoroutineScope()
        // An empty list renders nothing, not even the section title.
        if (productsList.isNotEmpty()) {
            Text(
                title,
                modifier = Modifier.padding(top = 20.dp),
                color = Color(0xFF333333),
                style = AppTypography.sectionTitle,
            )
            // Both the row and the card schedule onClick after 200 ms, each in its own coroutine
            // from the shared scope.
            for (product in productsList) {
                Row(
                    modifier = Modifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(),
                        onClick = {
                            // The click is delivered after 200 ms so the ripple can show.
                            coroutineScope.launch {
                                delay(200L)
                                onClick(product.product)
                            }
                        }
                    ),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The check mark slides in only in selection mode. Here it is checked by
                    // product id alone, while the new list also requires the product to be
                    // available.
                    AnimatedVisibility(
                        visible = state is OrderAgainState.Enabled,
                        modifier = Modifier.align(Alignment.CenterVertically),
                    ) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            ToggleIndicator(isCheckedProduct(product.product, state))
                            Spacer(Modifier.width(23.dp))
                        }
                    }
                    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                        OrderDetailsProductCardView(true, state, product) { _ ->
                            coroutineScope.launch {
                                delay(200L)
                                onClick(product.product)
                            }
                        }
                        Divider(color = Color(0xFFF5F5F5))
                    }
                }
            }
        }
    }

    /** One product row of the new product list, with its "order again" check mark. */
    @Composable
    private fun ProductSectionListNew(
        product: OrderProduct,
        state: OrderAgainState,
        onClick: (OrderProduct) -> Unit,
    ) {
        // Shared by the row's click and the card's click, each of which delays 200 ms before
        // forwarding the product.
        val coroutineScope = rememberCoroutineScope()
        Column(modifier = Modifier.testTag("products_list")) {
            Row(
                modifier = Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(),
                    onClick = {
                        coroutineScope.launch {
                            delay(200L)
                            onClick(product)
                        }
                    }
                ),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                AnimatedVisibility(
                    visible = state is OrderAgainState.Enabled,
                    modifier = Modifier.align(Alignment.CenterVertically),
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Outside selection mode the toggled set is empty. A product is checked
                        // only when it is available and its id is in the set.
                        val toggledIds = (state as? OrderAgainState.Enabled)?.toggledProductsIds ?: emptySet()
                        ToggleIndicator(product.product.isAvailable && toggledIds.contains(product.product.id))
                        Spacer(Modifier.width(23.dp))
                    }
                }
                Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                    OrderDetailsProductCardView(true, state, product) { _ ->
                        coroutineScope.launch {
                            delay(200L)
                            onClick(product)
                        }
                    }
                }
            }
            // A product that was ordered and then replaced gets ReplacedProductDivider with 4 dp
            // below it. Every other product gets the plain divider.
            if (product is OrderProduct.Replaced.Ordered) {
                ReplacedProductDivider(Modifier.padding(bottom = 4.dp))
            } else {
                Divider(color = Color(0xFFF5F5F5))
            }
        }
    }

    /** An order is being delivered while it is on its way to the customer. */
    private val Order.isActivelyDelivering: Boolean
        get() = status is OrderStatus.Shipping

    /**
     * Returns false outside selection mode. Inside it, returns true when the product's id is in
     * the toggled set.
     */
    private fun isCheckedProduct(product: Product, state: OrderAgainState): Boolean =
        (state as? OrderAgainState.Enabled)?.toggledProductsIds?.contains(product.id) == true

    private fun isCanceledOrDeclined(order: Order): Boolean = order.status is OrderStatus.Cancelled

    /**
     * WeightChanged counts as available, so those products are listed with the regular ones.
     */
    private fun isAvailableInOrder(product: OrderProduct): Boolean =
        product is OrderProduct.Regular || product is OrderProduct.WeightChanged

    /**
     * Every Replaced subtype matches, Replaced.Ordered included.
     */
    private fun isReplacedInOrder(product: OrderProduct): Boolean = product is OrderProduct.Replaced

    private fun isMissedInOrder(product: OrderProduct): Boolean = product is OrderProduct.NotFound

    /** Tapping the delivery date opens the date change for the order. */
    private fun onDeliveryDateClick(order: Order) {
        // The payment type travels with the order id. A null type is sent as an empty string.
        viewModel.dispatch(
            OrderDetailsAction.NavigateToChangeDeliveryDateDialogScreen(
                ChangeDeliveryDateFragment.Args(order.id, order.paymentType.orEmpty())
            )
        )
    }

    /** Opens a downloaded invoice or receipt with the app that handles its type. */
    private fun openDocument(file: java.io.File) {
        // Failures while building the URI or starting the activity are caught and dropped. A
        // missing viewer or a file outside the provider's paths leaves the screen unchanged, with
        // no message.
        runCatching {
            // The authority must match a FileProvider that the app declares, and the file must lie
            // under one of that provider's configured paths, otherwise this call throws.
            val uri = androidx.core.content.FileProvider.getUriForFile(
                requireContext(),
                "kz.zenleria.arbuzkz.provider",
                file,
            )
            // The type is always PDF, for both invoices and receipts. The read grant lets the
            // receiving app open the content URI.
            val intent = android.content.Intent(android.content.Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/pdf")
                .addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivity(intent)
        }
    }

    /**
     * orderId is required; statusIndex is the list's status (for its item key) and
     * openCompletePaymentFirst opens the payment sheet once the order has loaded.
     */
    @Parcelize
    data class Args(
        val orderId: String,
        val statusIndex: Int? = null,
        val openCompletePaymentFirst: Boolean = false,
    ) : ScreenArgs() {
        /** The same arguments, with the payment flag under the name the profile flow uses. */
        constructor(orderId: String, openWaitingPayment: Boolean) : this(orderId, null, openWaitingPayment)
    }
}
