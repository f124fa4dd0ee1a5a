/*
 * Implements the orders repository on top of OrderService. Each suspend method runs its remote
 * call inside apiCall, turns the API response into domain types with map, and hands back a Result.
 * Editable orders take two steps: first the list request, then one detail request per order. The
 * outcome is pushed into a state flow that callers observe and must clear themselves. Order
 * history can be read page by page through loadOrders or as a Paging flow whose sources receive
 * this repository.
 */
package kz.zenleria.arbuzkz.order.data

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import java.io.InputStream
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kz.zenleria.arbuzkz.checkout.data.entity.ApiShippingDate
import kz.zenleria.arbuzkz.checkout.domain.entity.ShippingDate
import kz.zenleria.arbuzkz.common.presentation.paging.PagedData
import kz.zenleria.arbuzkz.common.presentation.paging.toPagedData
import kz.zenleria.arbuzkz.core.network.OrderService
import kz.zenleria.arbuzkz.order.domain.entity.ChangedDeliveryDate
import kz.zenleria.arbuzkz.order.domain.entity.EditableOrder
import kz.zenleria.arbuzkz.order.domain.entity.Order
import kz.zenleria.arbuzkz.order.domain.repository.OrdersRepository
import kz.zenleria.arbuzkz.order.presentation.details.orderDetailsPayment.data.model.ApiFreedomPaymentDeeplink
import kz.zenleria.arbuzkz.order.presentation.details.orderDetailsPayment.data.model.ApiOrderIdRequest
import unnamed.ApiCallHandler

internal class OrdersRepositoryImpl(
    private val service: OrderService
) : OrdersRepository, ApiCallHandler {
    /**
     * Holds the last successful getEditableOrders result. A failed call leaves the previous list
     * in place, and only clearEditableOrdersLocalFlow empties it.
     */
    private val editableOrders = MutableStateFlow<List<EditableOrder>>(emptyList())

    override suspend fun getDeliveryDates(orderId: String): Result<List<ShippingDate>> = apiCall {
        service
            .getDeliveryDates(orderId = orderId)
            .data
            .map(ApiShippingDate::map)
    }

    /**
     * The domain date change is mapped to the API request shape on the way out, and the returned
     * order is mapped back to a domain Order.
     */
    override suspend fun changeDeliveryDate(
        orderId: String,
        changedDeliveryDate: ChangedDeliveryDate
    ): Result<Order> = apiCall {
        service
            .changeDeliveryDate(orderId, changedDeliveryDate.map())
            .data
            .map()
    }

    override suspend fun cancelOrder(orderId: String): Result<Order> = apiCall {
        service.cancelOrder(orderId).data.map()
    }

    /**
     * Yields only the server's success flag, not an updated order, so callers wanting fresh state
     * must refetch details.
     */
    override suspend fun changePaymentType(orderId: String): Result<Boolean> = apiCall {
        service.changePaymentType(orderId).success
    }

    override suspend fun getOrderDetails(orderId: String): Result<Order> = apiCall {
        service.getOrderDetails(orderId = orderId).data.map()
    }

    /**
     * Only the list request runs inside apiCall; the per-order detail calls run in map on its
     * Result, so how a failure there surfaces depends on Result.mapCatching, not on handleError.
     */
    override suspend fun getEditableOrders(): Result<List<EditableOrder>> {
        // rawOrders is a Result of the raw list, and every later step chains on it.
        val rawOrders = apiCall {
            service.getEditableOrders()
        }

        // Details are fetched one by one, outside of apiCall
        return rawOrders
            .mapCatching { list ->
                list.map { service.getOrderDetailsOld(orderId = it.id) }
            }
            .map { details ->
                details.map { it.data.toEditableOrder() }
            }
            .onSuccess { ordersStory ->
                editableOrders.emit(ordersStory)
            }
    }

    override fun clearEditableOrdersLocalFlow() {
        // Sets the value directly because this method is not suspending, unlike the emit used in
        // getEditableOrders.
        editableOrders.value = emptyList()
    }

    /**
     * Returns the response body's stream unread, so the caller reads it and closes it.
     */
    override suspend fun downloadOrderDetailDocs(url: String): Result<InputStream> = apiCall {
        service.downloadOrderInvoice(fileUrl = url).byteStream()
    }

    override suspend fun getOrderCount(): Result<Int> = apiCall {
        service.getOrderCount().count + 1
    }

    override suspend fun getLastOrder(): Result<Order> = apiCall {
        // Asks for page 1 with one item, and first() throws NoSuchElementException inside the
        // block if that page is empty.
        service.getOrderList(page = 1, batchSize = 1).data.first().map()
    }

    override suspend fun getOrderByRate(rateId: String): Result<Order> = apiCall {
        // Only the first of up to 10 orders on page 1 is used.
        val list = service.getOrderListByRate(1, 10, rateId).data

        // check throws IllegalStateException for both a null and an empty list, so first() below
        // always has an element.
        check(!list.isNullOrEmpty()) { "Order list is empty" }

        list.first().map()
    }

    override suspend fun getFirstOrderList(): Result<List<Order>> = apiCall {
        // The first screen is page 1 with 12 orders, independent of PAGE_SIZE.
        val list = service.getOrderList(1, 12).data
        list.map(ApiOrder::map)
    }

    override suspend fun getOrderDetailsOld(orderId: String): Result<Order> = apiCall {
        service.getOrderDetailsOld(orderId = orderId).data.map()
    }

    override suspend fun getFreedomPaymentDeeplink(orderId: String): Result<ApiFreedomPaymentDeeplink> {
        return apiCall { service.getFreedomPaymentDeeplink(ApiOrderIdRequest(orderId)) }
    }

    /**
     * Wraps the value unchanged in a successful Result.
     */
    override fun <R> handleSuccess(value: R): Result<R> {
        return Result.success(value)
    }

    /**
     * Defers to the ApiCallHandler default and adds no behaviour of its own.
     */
    override fun <R> handleError(t: Throwable): Result<R> {
        return super.handleError(t)
    }

    override suspend fun loadOrders(page: Int, batchSize: Int): Result<PagedData<Order>> = apiCall {
        val order = service.getOrderList(page = page, batchSize = batchSize)

        // Pairs the mapped orders with the response's page metadata, converted by toPagedData.
        PagedData(
            itemList = order.data.map(ApiOrder::map),
            page = order.page.toPagedData()
        )
    }

    /**
     * The factory builds a new OrderPagingSource each time paging starts or is invalidated, and
     * every source receives this repository. Each page requests PAGE_SIZE, which is 30 items.
     */
    override fun loadOrdersFlow(): Flow<PagingData<Order>> = Pager(
        config = PagingConfig(pageSize = PAGE_SIZE),
        pagingSourceFactory = { OrderPagingSource(this) }
    ).flow

    /**
     * Hands out the mutable flow typed as StateFlow, so callers can read it but cannot emit.
     */
    override fun getEditableOrdersLocalFlow(): StateFlow<List<EditableOrder>> {
        return editableOrders
    }

    companion object {
        private const val PAGE_SIZE = 30
    }
}
