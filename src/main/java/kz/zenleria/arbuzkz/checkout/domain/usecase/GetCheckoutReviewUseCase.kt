/*
 * Fetches the checkout review from the repository. For the review form, it rebuilds the shipping
 * dates from the express state and a remote polygon check. For the confirmation form, it returns
 * the repository result unchanged.
 */
package kz.zenleria.arbuzkz.checkout.domain.usecase

import kz.zenleria.arbuzkz.checkout.domain.entity.CheckoutForm
import kz.zenleria.arbuzkz.checkout.domain.entity.CheckoutRequest
import kz.zenleria.arbuzkz.checkout.domain.entity.CheckoutReview
import kz.zenleria.arbuzkz.checkout.domain.repository.CheckoutRepository
import kz.zenleria.arbuzkz.home.domain.entity.PolygonStore
import kz.zenleria.arbuzkz.home.domain.usecase.GetHybridPolygonRemoteUseCase

class GetCheckoutReviewUseCase(
    private val repository: CheckoutRepository,
    private val getHybridPolygonRemoteUseCase: GetHybridPolygonRemoteUseCase,
) {

    /**
     * Returns false when the polygon call fails, when stores is null, or when there is no NEARBY
     * store. Only the first NEARBY store's isActive is checked.
     */
    private suspend fun isNearbyInHybridPolygon(): Boolean {
        return getHybridPolygonRemoteUseCase()
            .getOrNull()
            ?.stores
            ?.firstOrNull { it.type == PolygonStore.StoreType.NEARBY }
            ?.isActive == true
    }

    /**
     * The polygon is fetched only when the repository call succeeds, because it runs inside map. A
     * failed review is returned as it is.
     */
    suspend operator fun invoke(form: CheckoutForm.Review): Result<CheckoutReview> {
        return repository.getCheckoutReview(CheckoutRequest(form)).map { checkoutReview ->
            val userExpressStatus = checkoutReview.express

            // A copy of the express state is used, the review's own instance is left untouched
            val shippingDates = checkoutReview.shippingDates.asSequence()
                .setTodayActiveIfExpressActive(checkoutReview.express.copy())
                .putExpressPeriod(
                    userExpressStatus,
                    isNearbyInHybridPolygon(),
                ).toList()

            checkoutReview.copy(shippingDates = shippingDates)
        }
    }

    suspend operator fun invoke(form: CheckoutForm.Confirmation): Result<CheckoutReview> {
        return repository.getCheckoutReview(CheckoutRequest(form))
    }
}
