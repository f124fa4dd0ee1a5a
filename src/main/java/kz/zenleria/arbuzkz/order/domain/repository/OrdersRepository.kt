/*
 * Declares the order operations that the use cases below call directly, each passing its arguments
 * through unchanged. Suspending calls report success or failure as a Result, while the order list
 * is offered both as manual page loads and as a Paging flow.
 */
package kz.zenleria.arbuzkz.order.domain.repository

import java.io.InputStream

import kz.zenleria.arbuzkz.checkout.domain.entity.ShippingDate
import kz.zenleria.arbuzkz.common.presentation.paging.PagedData
import kz.zenleria.arbuzkz.order.domain.entity.ChangedDeliveryDate
import kz.zenleria.arbuzkz.order.domain.entity.EditableOrder
import kz.zenleria.arbuzkz.order.domain.entity.Order
import kz.zenleria.arbuzkz.order.presentation.details.orderDetailsPayment.data.model.ApiFreedomPaymentDeeplink

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface OrdersRepository {
    suspend fun getFirstOrderList(): Result<List<Order>>

    suspend fun loadOrders(page: Int, batchSize: Int): Result<PagedData<Order>>
    /**
     * Gives the order list as a PagingData stream for the Paging library, instead of loading page
     * numbers by hand.
     */
    fun loadOrdersFlow(): Flow<PagingData<Order>>

    suspend fun getOrderByRate(rateId: String): Result<Order>
    suspend fun getOrderDetailsOld(orderId: String): Result<Order>
    suspend fun getOrderDetails(orderId: String): Result<Order>
    suspend fun getLastOrder(): Result<Order>


    suspend fun getEditableOrders(): Result<List<EditableOrder>>
    /**
     * A StateFlow always holds a current value, so a new collector gets the present editable list
     * at once, without suspending.
     */
    fun getEditableOrdersLocalFlow(): StateFlow<List<EditableOrder>>
    fun clearEditableOrdersLocalFlow()
    /**
     * The caller owns the returned stream; DownloadOrderDetailDocsUseCase closes it after copying
     * it into a file.
     */
    suspend fun downloadOrderDetailDocs(url: String): Result<InputStream>
    suspend fun getOrderCount(): Result<Int>

    suspend fun getDeliveryDates(orderId: String): Result<List<ShippingDate>>
    suspend fun changeDeliveryDate(
        orderId: String,
        changedDeliveryDate: ChangedDeliveryDate
    ): Result<Order>

    suspend fun changePaymentType(orderId: String): Result<Boolean>
    suspend fun cancelOrder(orderId: String): Result<Order>
    suspend fun getFreedomPaymentDeeplink(orderId: String): Result<ApiFreedomPaymentDeeplink>
}
