/*
 * Implements the checkout repository by routing each call to one of three sources: order-input
 * storage for the comment, email and phone fields, a local source holding the last stored checkout
 * form, and a remote source for the form, review, confirmation and payment status. Remote results
 * are converted to domain entities inside Result.map, so remote failures pass through unchanged.
 * Payment methods and the withdrawal minimum read the stored form first and fall back to a remote
 * fetch, while the review fails outright unless storeCheckout has already run.
 */
package kz.zenleria.arbuzkz.checkout.data.repository

import kz.zenleria.arbuzkz.checkout.data.datasource.CheckoutLocalDataSource
import kz.zenleria.arbuzkz.checkout.data.datasource.CheckoutRemoteDataSource
import kz.zenleria.arbuzkz.checkout.data.datasource.OrderInputsStorage
import kz.zenleria.arbuzkz.checkout.domain.entity.Checkout
import kz.zenleria.arbuzkz.checkout.domain.entity.CheckoutConfirmation
import kz.zenleria.arbuzkz.checkout.domain.entity.CheckoutForm
import kz.zenleria.arbuzkz.checkout.domain.entity.CheckoutOperationType
import kz.zenleria.arbuzkz.checkout.domain.entity.CheckoutRequest
import kz.zenleria.arbuzkz.checkout.domain.entity.CheckoutReview
import kz.zenleria.arbuzkz.checkout.domain.entity.OrderSupplementCheckoutRequest
import kz.zenleria.arbuzkz.checkout.domain.entity.PaymentMethod
import kz.zenleria.arbuzkz.checkout.domain.repository.CheckoutRepository
import kz.zenleria.arbuzkz.checkout.presentation.waiting.domain.model.PaymentStatus
import kz.zenleria.arbuzkz.session.domain.entity.Express

internal class CheckoutRepositoryImpl(
    private val remoteDataSource: CheckoutRemoteDataSource,
    private val localDataSource: CheckoutLocalDataSource,
    private val orderInputsStorage: OrderInputsStorage,
) : CheckoutRepository {

    override suspend fun getComment(): String = orderInputsStorage.orderComment

    override suspend fun setComment(comment: String) {
        orderInputsStorage.orderComment = comment
    }

    override suspend fun getEmail(): String = orderInputsStorage.email

    override suspend fun setEmail(email: String) {
        orderInputsStorage.email = email
    }

    override suspend fun getPhoneNumber(): String = orderInputsStorage.phoneNumber

    override suspend fun setPhoneNumber(number: String) {
        orderInputsStorage.phoneNumber = number
    }

    /**
     * Fetches the form from the remote source on every call and never saves it locally, so a later
     * local read still sees only what storeCheckout last saved.
     */
    override suspend fun getCheckout(): Result<Checkout> =
        remoteDataSource.getCheckoutForm().map { it.map() }

    override suspend fun expressCheck(): Result<Express> =
        remoteDataSource.expressCheck().map { it.map() }

    /**
     * With remoteOnly false and a stored form present, the stored list is returned without a
     * network call; with remoteOnly true, or with nothing stored, the form is fetched remotely.
     */
    override suspend fun getPaymentMethods(remoteOnly: Boolean): Result<List<PaymentMethod>> {
        val checkout = localDataSource.getCheckout()
        if (checkout != null && !remoteOnly) {
            return Result.success(checkout.paymentMethods)
        }

        return getCheckout().map { it.paymentMethods }
    }

    override suspend fun getCheckoutReview(request: CheckoutRequest): Result<CheckoutReview> {
        return remoteDataSource.getCheckoutReview(request).map { data ->
            val review = data.toCheckoutReview()
            // the alcohol flag comes from the locally stored checkout form
            val sumbreakdown = review.sumbreakdown.copy(
                hasAlcohol = (localDataSource.getCheckout()
                    ?: return Result.failure(IllegalStateException("Checkout form is not stored")))
                    .sumbreakdown.hasAlcohol
            )
            // The review response's own hasAlcohol is replaced by the stored form's value, so
            // getCheckoutReview returns a failure when no checkout form has been stored yet;
            // storeCheckout must run first.
            review.copy(sumbreakdown = sumbreakdown)
        }
    }

    /**
     * Tags the confirmation as a regular order; orderNumber is passed through unchanged and may be
     * null.
     */
    override suspend fun confirmCheckout(request: CheckoutRequest, orderNumber: Int?): Result<CheckoutConfirmation> {
        return remoteDataSource.confirmCheckout(request).map { data ->
            data.map(CheckoutOperationType.Order, orderNumber)
        }
    }

    /**
     * Confirms an addition to the existing order identified by orderId, so the result is tagged
     * OrderAddition rather than Order.
     */
    override suspend fun confirmCheckout(orderId: String, request: OrderSupplementCheckoutRequest, orderNumber: Int?): Result<CheckoutConfirmation> {
        return remoteDataSource.confirmCheckout(orderId, request).map { data ->
            CheckoutConfirmation(data.map(), CheckoutOperationType.OrderAddition, orderNumber)
        }
    }

    /**
     * Returns the remote Result as is, with no mapping.
     */
    override suspend fun checkPaymentStatus(orderId: String): Result<PaymentStatus> =
        remoteDataSource.checkPaymentStatus(orderId)

    override suspend fun storeCheckout(data: CheckoutForm.Data) {
        localDataSource.setCheckout(data)
    }

    /**
     * The minimum is the stored form's totalSum; when nothing is stored, it is read from a freshly
     * fetched remote form, which is not stored either.
     */
    override suspend fun getWithdrawalMinAmount(): Result<Double> {
        val checkout = localDataSource.getCheckout()
        if (checkout != null) {
            return Result.success(checkout.sumbreakdown.totalSum)
        }

        return getCheckout().map { it.sumbreakdown.totalSum }
    }

    /**
     * Only the comment, email and phone inputs are cleared; the checkout form held by the local
     * source is left in place.
     */
    override suspend fun clearUserInputs() {
        orderInputsStorage.clear()
    }
}
