/*
 * Wraps each CheckoutService call in the ApiCallHandler helpers so callers receive a Result; most
 * calls return the response's data field, while the payment status response goes to
 * PaymentStatusMapper instead.
 */
package kz.zenleria.arbuzkz.checkout.data.datasource

import kz.zenleria.arbuzkz.checkout.data.service.CheckoutService
import kz.zenleria.arbuzkz.checkout.domain.entity.CheckoutRequest
import kz.zenleria.arbuzkz.checkout.domain.entity.OrderSupplementCheckoutRequest
import kz.zenleria.arbuzkz.checkout.presentation.waiting.data.mapper.PaymentStatusMapper
import unnamed.ApiCallHandler
import unnamed.mapException

internal class CheckoutRemoteDataSource(private val service: CheckoutService) : ApiCallHandler {
    /**
     * The raw service response is passed through PaymentStatusMapper rather than unwrapped via
     * data.
     */
    suspend fun checkPaymentStatus(orderId: String) =
        mappedApiCall(PaymentStatusMapper) {
            service.getPaymentStatus(
                orderId = orderId
            )
        }

    suspend fun getCheckoutForm() = apiCall {
        service.getCheckout().data
    }

    suspend fun confirmCheckout(request: CheckoutRequest) = apiCall {
        service.checkout(request).data
    }

    /**
     * Overload for order supplements: the orderId is sent along with the request to the service's
     * checkout method.
     */
    suspend fun confirmCheckout(
        orderId: String,
        request: OrderSupplementCheckoutRequest
    ) = apiCall {
        service.checkout(request, orderId).data
    }

    suspend fun getCheckoutReview(request: CheckoutRequest) = apiCall {
        service.review(request).data
    }

    suspend fun expressCheck() = apiCall {
        service.expressCheck().data
    }

    /**
     * Any throwable handed here is converted by mapException.
     */
    override fun <R> handleError(e: Throwable): Result<R> = mapException(e)

    /**
     * Successful data is wrapped in Result.success unchanged.
     */
    override fun <R> handleSuccess(data: R): Result<R> = Result.success(data)
}
