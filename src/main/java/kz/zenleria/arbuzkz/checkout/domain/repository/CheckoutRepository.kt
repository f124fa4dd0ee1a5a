/*
 * Declares the suspending data contract behind checkout: loading and storing the form, confirming
 * an order either from a full checkout request or as a supplement to an existing order, payment
 * status and methods, review, express state and withdrawal minimum. Every call declared here
 * except storeCheckout wraps its outcome in Result, and implementers must also hold the order
 * inputs of OrderInputsRepository.
 */
package kz.zenleria.arbuzkz.checkout.domain.repository

import kz.zenleria.arbuzkz.checkout.domain.entity.Checkout
import kz.zenleria.arbuzkz.checkout.domain.entity.CheckoutConfirmation
import kz.zenleria.arbuzkz.checkout.domain.entity.CheckoutForm
import kz.zenleria.arbuzkz.checkout.domain.entity.CheckoutRequest
import kz.zenleria.arbuzkz.checkout.domain.entity.CheckoutReview
import kz.zenleria.arbuzkz.checkout.domain.entity.OrderSupplementCheckoutRequest
import kz.zenleria.arbuzkz.checkout.domain.entity.PaymentMethod
import kz.zenleria.arbuzkz.checkout.presentation.waiting.domain.model.PaymentStatus
import kz.zenleria.arbuzkz.session.domain.entity.Express

interface CheckoutRepository : OrderInputsRepository {

    suspend fun getCheckout(): Result<Checkout>

    suspend fun storeCheckout(data: CheckoutForm.Data)

    suspend fun confirmCheckout(
        request: CheckoutRequest,
        orderNumber: Int?,
    ): Result<CheckoutConfirmation>

    /**
     * Supplement overload, aimed at an existing order by orderId; the supplement use case builds
     * its request from the local cart id.
     */
    suspend fun confirmCheckout(
        orderId: String,
        request: OrderSupplementCheckoutRequest,
        orderNumber: Int?,
    ): Result<CheckoutConfirmation>

    suspend fun checkPaymentStatus(orderId: String): Result<PaymentStatus>

    /**
     * remoteOnly defaults to false when callers omit it.
     */
    suspend fun getPaymentMethods(remoteOnly: Boolean = false): Result<List<PaymentMethod>>

    suspend fun getCheckoutReview(request: CheckoutRequest): Result<CheckoutReview>

    suspend fun expressCheck(): Result<Express>

    suspend fun getWithdrawalMinAmount(): Result<Double>

}
