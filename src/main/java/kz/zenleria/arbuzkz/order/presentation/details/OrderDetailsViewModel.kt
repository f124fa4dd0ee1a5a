/*
 * Drives the order details screen: it keeps one order and its related UI state in StateFlows and
 * sends one-off results to the screen through a SharedFlow of Event values. User actions arrive as
 * public methods or through dispatch. Most of them either navigate with the router or launch a
 * coroutine in viewModelScope that calls a use case and writes the result back into the flows.
 * Turning on or editing the order-again selection requires _order to hold OrderSuccess with a
 * non-null order. Changing the delivery date takes two steps: the dialog result is stored first,
 * and changeOrderDeliveryDate sends it later.
 */
package kz.zenleria.arbuzkz.order.presentation.details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.io.File
import java.util.Date
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kz.zenleria.arbuzkz.analytics.ECommerceEvent
import kz.zenleria.arbuzkz.analytics.ECommerceKit
import kz.zenleria.arbuzkz.analytics.Source
import kz.zenleria.arbuzkz.basket.domain.usecase.AddToBasketUseCase
import kz.zenleria.arbuzkz.checkout.domain.entity.CheckoutOperationType
import kz.zenleria.arbuzkz.checkout.domain.entity.OrderInfo
import kz.zenleria.arbuzkz.checkout.domain.usecase.GetOrderCountUseCase
import kz.zenleria.arbuzkz.core.config.RemoteConfig
import kz.zenleria.arbuzkz.home.domain.entity.Discount
import kz.zenleria.arbuzkz.home.domain.usecase.GetFriendsDiscountUseCase
import kz.zenleria.arbuzkz.order.domain.entity.ChangedDeliveryDate
import kz.zenleria.arbuzkz.order.domain.entity.Order
import kz.zenleria.arbuzkz.order.domain.entity.OrderProduct
import kz.zenleria.arbuzkz.order.domain.usecase.CancelOrderUseCase
import kz.zenleria.arbuzkz.order.domain.usecase.ChangeDeliveryDateUseCase
import kz.zenleria.arbuzkz.order.domain.usecase.DocType
import kz.zenleria.arbuzkz.order.domain.usecase.DownloadOrderDetailDocsUseCase
import kz.zenleria.arbuzkz.order.domain.usecase.GetEditableOrdersUseCase
import kz.zenleria.arbuzkz.order.domain.usecase.GetOrderDetailsUseCase
import kz.zenleria.arbuzkz.order.presentation.details.orderDetailsPayment.presentation.OrderDetailsPaymentBottomSheet
import kz.zenleria.arbuzkz.order.rate.domain.usecase.ShowRateUseCase
import kz.zenleria.arbuzkz.product.details.presentation.ProductDetailsFragment
import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.product.entity.ProductSource
import kz.zenleria.arbuzkz.reviews.domain.model.ProductForMultiReview
import kz.zenleria.arbuzkz.reviews.presentation.write.WriteReviewFragment
import kz.zenleria.arbuzkz.reviews.presentation.write.model.WriteReviewBehavior
import kz.zenleria.arbuzkz.screens.ActivityScreens
import kz.zenleria.arbuzkz.screens.CheckoutScreens
import kz.zenleria.arbuzkz.screens.ProductScreens
import kz.zenleria.arbuzkz.screens.ProfileMenuScreens
import kz.zenleria.arbuzkz.screens.SubscriptionScreens
import kz.zenleria.arbuzkz.subscription.SubscriptionFlowFragment
import kz.zenleria.arbuzkz.user.domain.GetUserUseCase
import unnamed.OrderState
import unnamed.Router
import unnamed.UiAction

/**
 * The arguments supply the order id and the payment flag. getUserUseCase is used only to build
 * isFriends and is not kept as a field.
 */
class OrderDetailsViewModel(
    args: OrderDetailsFragment.Args,
    private val router: Router,
    private val addToBasketUseCase: AddToBasketUseCase,
    private val cancelOrderUseCase: CancelOrderUseCase,
    private val getEditableOrdersUseCase: GetEditableOrdersUseCase,
    private val downloadOrderDetailDocsUseCase: DownloadOrderDetailDocsUseCase,
    private val showOrderRateUseCase: ShowRateUseCase,
    private val changeDeliveryDateUseCase: ChangeDeliveryDateUseCase,
    internal val getOrderDetailsUseCase: GetOrderDetailsUseCase,
    private val getFriendsDiscountUseCase: GetFriendsDiscountUseCase,
    internal val getOrderCountUseCase: GetOrderCountUseCase,
    getUserUseCase: GetUserUseCase,
) : ViewModel() {

    /**
     * Both values are copied from the screen arguments once. orderId is the key passed to the
     * cancel, reschedule and document download use cases.
     */
    internal val orderId = args.orderId

    internal val openCompletePaymentFirst = args.openCompletePaymentFirst

    /**
     * Created with no replay and no buffer. Emit therefore suspends until every current collector
     * has taken the event, and an event emitted while nothing is collecting is dropped rather than
     * delivered later.
     */
    private val _event = MutableSharedFlow<Event>()
    val event = _event.asSharedFlow()

    /**
     * Stays Disabled until order-again mode is turned on. Enabled carries the selected product ids
     * and whether the selection covers every product counted by getAvailableProductIds.
     */
    internal val _orderAgainState: MutableStateFlow<OrderAgainState> = MutableStateFlow(OrderAgainState.Disabled)
    val orderAgainState = _orderAgainState.asStateFlow()

    /**
     * True only while an invoice download is running. The receipt download has its own flag below,
     * so the two can show progress independently.
     */
    private val _invoiceLoading = MutableStateFlow(false)
    val invoiceLoading = _invoiceLoading.asStateFlow()

    private val _receiptLoading = MutableStateFlow(false)
    val receiptLoading = _receiptLoading.asStateFlow()

    /**
     * Holds the date picked in the change-date dialog until changeOrderDeliveryDate sends it. It
     * starts as ChangedDeliveryDate.empty.
     */
    private val _changedDeliveryDate: MutableStateFlow<ChangedDeliveryDate> = MutableStateFlow(ChangedDeliveryDate.empty)
    val changedOrderDate: StateFlow<ChangedDeliveryDate> = _changedDeliveryDate.asStateFlow()

    /**
     * Starts as OrderEmpty. Successful cancel and reschedule calls replace it with OrderSuccess
     * wrapping the order the use case returned.
     */
    internal val _order: MutableStateFlow<OrderState> = MutableStateFlow(OrderState.OrderEmpty)
    val order = _order.asStateFlow()

    /**
     * Read by getProductsToRate, which keeps only the Product entries.
     */
    internal val _productComponents: MutableStateFlow<List<OrderDetailsProductListComponent>> = MutableStateFlow(emptyList())
    internal val productComponents = _productComponents.asStateFlow()

    internal val _isRefreshing = MutableStateFlow(false)
    val isRefreshing = _isRefreshing.asStateFlow()

    private val _friendsDiscount = MutableStateFlow(Discount.empty)
    val friendsDiscount = _friendsDiscount.asStateFlow()

    /**
     * Started eagerly in viewModelScope, so it collects the user flow from construction. It reads
     * false until the first mapped value arrives.
     */
    val isFriends = OrderDetailsViewModelSpecialInlinedMapClosure(getUserUseCase.invokeFlow())
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = false,
        )

    /**
     * Stays null until it is assigned. completePayment passes it to the payment dialog as the
     * order number.
     */
    internal var orderCount: Int? = null

    /**
     * The order and the friends discount load in two independent coroutines, so either may finish
     * first.
     */
    init {
        fetchOrder()
        loadFriendsDiscount()
    }

    private fun loadFriendsDiscount() = viewModelScope.launch {
        _friendsDiscount.value = getFriendsDiscountUseCase()
    }

    /**
     * Waits one second before asking showOrderRateUseCase whether this rate should be shown.
     * OpenRate is emitted only when the use case answers true.
     */
    internal fun checkOrderRate(rateId: String) = viewModelScope.launch {
        delay(1000)

        if (showOrderRateUseCase(rateId)) {
            _event.emit(Event.OpenRate(rateId))
        }
    }

    /**
     * Builds the list for the multi-product review flow from the loaded components. Non-product
     * entries are skipped, and a missing image becomes an empty string.
     */
    private fun getProductsToRate(): List<ProductForMultiReview> {
        return productComponents.value.mapNotNull { component ->
            (component as? OrderDetailsProductListComponent.Product)?.product?.product?.let { orderProduct ->
                val imageUrl = orderProduct.image.orEmpty()
                ProductForMultiReview(
                    productId = orderProduct.id,
                    productImage = imageUrl,
                    productTitle = orderProduct.title,
                )
            }
        }
    }

    /**
     * An action of any other type matches no branch of the when and is ignored.
     */
    fun dispatch(action: UiAction) {
        when (action) {
            is OrderDetailsAction.NavigateToChangeDeliveryDateDialogScreen -> navigateToDeliveryDateDialog(action.args)
            is OrderDetailsAction.NavigateToFreedomSuperApp -> navigateToFreedomSuperApp(action.link)
            is OrderDetailsAction.OnBackPressed -> router.exit()
            is OrderDetailsAction.NavigateToSubscriptionPlans -> navigateToSubscriptionPlans(action)
            is OrderDetailsAction.NavigateToOrderDetailsCostChangeInfo -> navigateToOrderDetailsCostChangeInfoBottomSheet(action.isOverpayment)
        }
    }

    /**
     * refreshOrder passes true, while the first load and fetchOrderClick use the default false.
     * The loading work runs in the coroutine block built from this flag and this view model.
     */
    private fun fetchOrder(isRefreshed: Boolean = false) =
        viewModelScope.launch(block = OrderDetailsViewModelFetchOrderClosure(isRefreshed, this))

    /**
     * Returns null when the product has no metadata or no order metadata.
     */
    private fun getQuantity(orderProduct: OrderProduct): Double? {
        return orderProduct.product.metaData?.order?.quantityToReorder
    }

    /**
     * Decides which products the select-all state covers. With the FreshOrderDetailsEnabled flag
     * on, every product except shipped replacements counts, whether or not it is available. With
     * the flag off, only products marked available count. Take A (available), B (unavailable) and
     * C (a shipped replacement marked available): the flag on gives {A, B}, and off gives {A, C}.
     * A null product list gives an empty set either way.
     */
    private fun getAvailableProductIds(order: Order): Set<String> {
        return if (RemoteConfig.getBoolean(RemoteConfig.Key.FreshOrderDetailsEnabled)) {
            // Everything except shipped replacements can be ordered again
            order.products
                ?.filter { it !is OrderProduct.Replaced.Shipped }
                ?.map { it.product.id }
                ?.toSet()
                ?: emptySet()
        } else {
            order.products
                .orEmpty()
                .filter { it.product.isAvailable }
                .map { it.product.id }
                .toSet()
        }
    }

    /**
     * The listener is registered before the dialog opens, so it is in place whenever the dialog
     * sends a result under this key. Results of any other type are ignored.
     */
    private fun navigateToDeliveryDateDialog(args: ChangeDeliveryDateFragment.Args) {
        router.setResultListener("changeDeliveryDateResult") { result ->
            if (result is ChangedDeliveryDate) {
                setOrderDeliveryDate(result)
            }
        }
        router.navigateTo(ProfileMenuScreens.ChangeDeliveryDateScreen(args))
    }

    /**
     * A null deeplink is passed on as an empty string.
     */
    private fun navigateToFreedomSuperApp(deeplink: String?) {
        router.navigateTo(ActivityScreens.FreedomSuperApp(deeplink.orEmpty()))
    }

    private fun navigateToOrderDetailsCostChangeInfoBottomSheet(isOverpayment: Boolean) {
        router.navigateTo(
            CheckoutScreens.OrderDetailsCostChangeInfoScreen(
                OrderDetailsCostChangeInfoBottomSheet.Args(
                    isOverpayment,
                ),
            ),
        )
    }

    /**
     * Packs the order into OrderInfo for the payment sheet. A missing summary becomes 0 and a
     * missing payment deadline becomes the current time. The operation type is always Order, and
     * the fourth argument is always null here.
     */
    internal fun navigateToOrderDetailsPaymentDialog(order: Order, orderNumber: Int?) {
        val orderInfo = OrderInfo(
            order.id,
            order.summary?.toInt() ?: 0,
            CheckoutOperationType.Order,
            null,
            order.cashbackBanner,
            order.deliveryDate,
            order.deliveryPeriod,
            order.paymentDeadline ?: Date(),
            order.payment,
            orderNumber,
            order.payment.freedomSuperAppDeeplink,
        )

        val direction = ProfileMenuScreens.OrderDetailsPaymentDialogScreen(
            OrderDetailsPaymentBottomSheet.Args(
                orderInfo = orderInfo,
                source = Source.OrderDetails,
            ),
        )

        router.navigateTo(direction)
    }

    /**
     * Starts a separate subscription flow that carries the source taken from the action.
     */
    private fun navigateToSubscriptionPlans(navigateToSubscriptionPlans: OrderDetailsAction.NavigateToSubscriptionPlans) {
        router.startFlow(
            SubscriptionScreens.SubscriptionFlowScreen(
                SubscriptionFlowFragment.Args(
                    source = navigateToSubscriptionPlans.source,
                ),
            ),
        )
    }

    /**
     * Stores the chosen date before emitting ChangeOrderDeliveryDate, so a collector that reacts
     * to the event already reads the new value from changedOrderDate.
     */
    private fun setOrderDeliveryDate(date: ChangedDeliveryDate) = viewModelScope.launch {
        _changedDeliveryDate.value = date
        _event.emit(Event.ChangeOrderDeliveryDate)
    }

    /**
     * Does nothing unless order-again mode is on and the order is loaded. Only products that are
     * both selected and marked available are added. With the fresh flag on, select-all can include
     * an unavailable product, but it is still skipped here. The list is built before
     * toggleOrderAgainState turns the mode off, and that call only launches its own coroutine.
     */
    fun addProductsToBasket() = viewModelScope.launch {
        val state = (orderAgainState.value as? OrderAgainState.Enabled) ?: return@launch
        val orderState = (_order.value as? OrderState.OrderSuccess) ?: return@launch
        val order = orderState.order ?: return@launch

        val products = order.products
            .orEmpty()
            .filter { state.toggledProductsIds.contains(it.product.id) && it.product.isAvailable }

        toggleOrderAgainState()

        products.forEach { product ->
            val quantity = getQuantity(product) ?: 0.0
            addToBasketUseCase(product.product, quantity, source = ProductSource.History)
        }
    }

    /**
     * Sends the date stored by setOrderDeliveryDate; if none was picked, the empty value is sent.
     * On success it logs the reschedule analytics event and replaces the shown order. On failure
     * the throwable is wrapped in a new Exception and emitted as ShowException.
     */
    fun changeOrderDeliveryDate() = viewModelScope.launch {
        val result = changeDeliveryDateUseCase(orderId, changedOrderDate.value)
        result
            .onSuccess { updatedOrder ->
                ECommerceKit.log(
                    ECommerceEvent.RescheduleOrderConfirmation(
                        source = Source.PastOrder,
                        orderId = updatedOrder.id,
                        paymentMethod = updatedOrder.paymentType.orEmpty(),
                    ),
                )
                _order.value = OrderState.OrderSuccess(updatedOrder)
            }
        result.exceptionOrNull()?.let {
            _event.emit(Event.ShowException(Exception(it)))
        }
    }

    fun completePayment(order: Order) = viewModelScope.launch {
        navigateToOrderDetailsPaymentDialog(order, orderCount)
    }

    fun fetchOrderClick() {
        fetchOrder()
    }

    fun navigateToProductDetails(launcher: ProductDetailsFragment.Args) {
        router.startFlow(ProductScreens.ProductDetailsFlowScreen(launcher))
    }

    /**
     * On success it sends true under the profile update key, shows the returned order, calls
     * getEditableOrdersUseCase without using its result and logs the cancel event. Failure is
     * handled the same way as in changeOrderDeliveryDate.
     */
    fun onCancelOrderClick() = viewModelScope.launch {
        val result = cancelOrderUseCase(orderId)

        result
            .onSuccess { updatedOrder ->
                router.sendResult(true, "UPDATE_PROFILE_RESULT_KEY")

                _order.value = OrderState.OrderSuccess(updatedOrder)

                getEditableOrdersUseCase()

                ECommerceKit.log(
                    ECommerceEvent.CancelOrderConfirmation(
                        source = Source.PastOrder,
                        orderId = updatedOrder.id,
                        paymentMethod = updatedOrder.paymentType.orEmpty(),
                    ),
                )
            }
        result.exceptionOrNull()?.let {
            _event.emit(Event.ShowException(Exception(it)))
        }
    }

    /**
     * Returns without touching the loading flag when the order is not loaded or has no invoice
     * URL. Otherwise the flag stays true for the whole download and is reset after the success or
     * failure event has been emitted.
     */
    fun onDownloadInvoiceClick() = viewModelScope.launch {
        val orderState = _order.value as? OrderState.OrderSuccess ?: return@launch
        val invoiceUrl = orderState.order?.invoiceUrl ?: return@launch

        _invoiceLoading.value = true

        val result = downloadOrderDetailDocsUseCase(orderId, DocType.INVOICE, invoiceUrl)
        if (result.isSuccess) {
            _event.emit(Event.InvoiceDownloadSuccess(result.getOrThrow()))
        }

        if (result.isFailure) {
            _event.emit(Event.InvoiceDownloadFailed)
        }

        _invoiceLoading.value = false
    }

    fun onDownloadReceiptClick() = viewModelScope.launch {
        val orderState = _order.value as? OrderState.OrderSuccess ?: return@launch
        // Only the first receipt's PDF URL is used, and an empty receipt list ends the call
        // silently.
        val receiptUrl = orderState.order?.receipts?.firstOrNull()?.pdfUrl ?: return@launch

        _receiptLoading.value = true

        val result = downloadOrderDetailDocsUseCase(orderId, DocType.RECEIPT, receiptUrl)
        // Results are reported through the same InvoiceDownloadSuccess and InvoiceDownloadFailed
        // events as the invoice path.
        if (result.isSuccess) {
            _event.emit(Event.InvoiceDownloadSuccess(result.getOrThrow()))
        }

        if (result.isFailure) {
            _event.emit(Event.InvoiceDownloadFailed)
        }

        _receiptLoading.value = false
    }

    /**
     * Emits Idle once the screen has handled an event. Like any event, it is dropped if nothing is
     * collecting.
     */
    fun onEventHandled() = viewModelScope.launch {
        _event.emit(Event.Idle)
    }

    /**
     * Opens the review flow in its unrated-products mode and passes no product list from this
     * screen.
     */
    fun onNewRateFlowClick() {
        router.startFlow(
            ProductScreens.ProductReviewsFlowBottomSheetScreen(
                WriteReviewFragment.Args(
                    behavior = WriteReviewBehavior.UnratedProducts(),
                ),
            ),
        )
    }

    /**
     * Unlike onNewRateFlowClick, this passes the products read from the current productComponents,
     * so an empty list goes through if they are not loaded yet.
     */
    fun onRateProductsClick() {
        router.startFlow(
            ProductScreens.ProductReviewsFlowBottomSheetScreen(
                WriteReviewFragment.Args(
                    behavior = WriteReviewBehavior.MultipleProducts(
                        products = getProductsToRate(),
                    ),
                ),
            ),
        )
    }

    fun refreshOrder() {
        fetchOrder(isRefreshed = true)
    }

    /**
     * Flips between none and all: from select-all it clears the selection, and otherwise it
     * selects every id from getAvailableProductIds. It is ignored unless order-again mode is on
     * and the order is loaded.
     */
    fun toggleAllProducts() = viewModelScope.launch {
        val state = (orderAgainState.value as? OrderAgainState.Enabled) ?: return@launch
        val orderState = (_order.value as? OrderState.OrderSuccess) ?: return@launch
        val order = orderState.order ?: return@launch

        if (state.toggleAllProducts) {
            _orderAgainState.value = OrderAgainState.Enabled(
                toggledProductsIds = emptySet(),
                toggleAllProducts = false,
            )
        } else {
            val ids = getAvailableProductIds(order)

            _orderAgainState.value = OrderAgainState.Enabled(
                toggledProductsIds = ids,
                toggleAllProducts = true,
            )
        }
    }

    /**
     * Turning the mode on preselects all counted products and needs a loaded order. Turning it off
     * works in any order state.
     */
    fun toggleOrderAgainState() = viewModelScope.launch {
        if (orderAgainState.value !is OrderAgainState.Enabled) {
            val orderState = (_order.value as? OrderState.OrderSuccess) ?: return@launch
            val order = orderState.order ?: return@launch
            val productIds = getAvailableProductIds(order)

            _orderAgainState.value = OrderAgainState.Enabled(
                toggledProductsIds = productIds,
                toggleAllProducts = true,
            )
        } else {
            _orderAgainState.value = OrderAgainState.Disabled
        }
    }

    /**
     * Unavailable products cannot be toggled. Removing an id always clears toggleAllProducts, and
     * adding one sets it only when the new set equals getAvailableProductIds. For example, with
     * counted ids {a, b, c} and {a, b} selected, adding c gives {a, b, c} and select-all becomes
     * true. Removing a then gives {b, c} and false.
     */
    fun toggleProduct(product: Product) = viewModelScope.launch {
        val state = orderAgainState.value
        val orderState = (_order.value as? OrderState.OrderSuccess) ?: return@launch
        val order = orderState.order ?: return@launch

        if (state !is OrderAgainState.Enabled || product.isAvailable.not()) {
            return@launch
        }

        val currentProductIds = state.toggledProductsIds

        if (currentProductIds.contains(product.id)) {
            _orderAgainState.value = OrderAgainState.Enabled(
                toggledProductsIds = currentProductIds - product.id,
                toggleAllProducts = false,
            )
        } else {
            val newProductIds = currentProductIds + product.id

            val allOrderProductsIds = getAvailableProductIds(order)
            val areAllProductsSelected = allOrderProductsIds == newProductIds

            _orderAgainState.value = OrderAgainState.Enabled(
                toggledProductsIds = newProductIds,
                toggleAllProducts = areAllProductsSelected,
            )
        }
    }

    /**
     * These are one-off signals for the screen. Idle is the value onEventHandled sends after
     * another event has been consumed.
     */
    interface Event {
        object Idle : Event

        object ChangeOrderDeliveryDate : Event

        class OpenRate(val rateId: String) : Event

        object InvoiceDownloadFailed : Event

        class InvoiceDownloadSuccess(val file: File) : Event

        class ShowException(val exception: Exception) : Event
    }
}
