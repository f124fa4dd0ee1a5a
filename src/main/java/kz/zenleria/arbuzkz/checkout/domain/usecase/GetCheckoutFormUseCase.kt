/*
 * Builds the checkout form data shown to the user by combining several repositories. invoke reads
 * the session address first and asks the basket for express details only when an address exists.
 * It then loads the checkout, whose failure is the only one passed back to the caller; failed
 * address, basket, polygon and saved-card lookups fall back to null, false or an empty list. When
 * express is present, the shipping dates are adjusted using the hybrid polygon's nearby flag and
 * the scooter flag. Saved cards become payment methods listed after the checkout's own, and the
 * result is stored before the checkout's user is saved.
 */
package kz.zenleria.arbuzkz.checkout.domain.usecase

import kz.zenleria.arbuzkz.address.domain.repository.AddressRepository
import kz.zenleria.arbuzkz.address.presentation.model.AddressDVO
import kz.zenleria.arbuzkz.basket.domain.repository.BasketRepository
import kz.zenleria.arbuzkz.checkout.domain.entity.CheckoutForm
import kz.zenleria.arbuzkz.checkout.domain.entity.PaymentMethod
import kz.zenleria.arbuzkz.checkout.domain.entity.Provider
import kz.zenleria.arbuzkz.checkout.domain.entity.ShippingData
import kz.zenleria.arbuzkz.checkout.domain.repository.CheckoutRepository
import kz.zenleria.arbuzkz.home.domain.entity.PolygonStore
import kz.zenleria.arbuzkz.home.domain.usecase.GetHybridPolygonRemoteUseCase
import kz.zenleria.arbuzkz.profile.card.domain.repository.SavedCardsRepository
import kz.zenleria.arbuzkz.session.domain.entity.Express
import kz.zenleria.arbuzkz.session.domain.entity.SessionAddress
import kz.zenleria.arbuzkz.user.domain.UserRepository

import unnamed.normalize

class GetCheckoutFormUseCase(
    private val savedCardsRepository: SavedCardsRepository,
    private val checkoutRepository: CheckoutRepository,
    private val sessionRepository: AddressRepository,
    private val basketRepository: BasketRepository,
    private val userRepository: UserRepository,
    private val getHybridPolygonRemoteUseCase: GetHybridPolygonRemoteUseCase
) {

    private suspend fun getExpressFromBasket(): Express? {
        return basketRepository.getBasket().getOrNull()?.express
    }

    private suspend fun getSessionAddress(): SessionAddress? {
        return sessionRepository.getSessionAddress().getOrNull()
    }

    /**
     * Only the first store of type NEARBY is checked; a failed call, missing stores or no such
     * store all give false.
     */
    private suspend fun isNearbyInHybridPolygon(): Boolean {
        return getHybridPolygonRemoteUseCase.invoke()
            .getOrNull()
            ?.stores
            ?.firstOrNull { it.type == PolygonStore.StoreType.NEARBY }
            ?.isActive
            ?: false
    }


    /**
     * Passes the dates through two steps in order: first today is marked active based on express,
     * then the express period is added using the polygon and scooter flags. All other shippingData
     * fields are copied unchanged.
     */
    private fun updateConsidering(
        shippingData: ShippingData,
        express: Express,
        isPolygonNearby: Boolean,
        isScooter: Boolean
    ): ShippingData? {
        val mutableList = shippingData.dates.toMutableList()
        return shippingData.copy(
            dates = mutableList.asSequence().setTodayActiveIfExpressActive(express)
                .putExpressPeriod(express, isPolygonNearby, isScooter)
                .toList()
        )
    }

    suspend operator fun invoke(isScooter: Boolean = false): Result<CheckoutForm.Data> {
        val address = getSessionAddress()

        // Express delivery is only looked up when a session address is set
        val express = address?.let { getExpressFromBasket() }

        // On failure this returns at once, so the comment, saved cards and user are never read or
        // saved; getOrThrow runs only on success.
        val checkout = checkoutRepository.getCheckout()
            .onFailure { error ->
                return Result.failure(error)
            }
            .getOrThrow()

        val comment = checkoutRepository.getComment()

        val shippingData = if (express == null) {
            checkout.shippingData
        } else {
            // The remote polygon call is made only when express exists, so a form without express
            // skips it.
            val isNearbyPolygon = isNearbyInHybridPolygon()
            updateConsidering(checkout.shippingData, express, isNearbyPolygon, isScooter) ?: checkout.shippingData
        }

        val generalPaymentMethods: List<PaymentMethod> = checkout.paymentMethods
        // Each saved card becomes a payment method titled with its normalized card type name, a
        // fixed separator and the last PAYMENT_CARD_LAST_NUMBERS_COUNT characters of its mask; for
        // example, mask "4400 **** 1234" gives "1234", and a shorter mask is kept whole. A failed
        // lookup gives no cards.
        val savedCards: List<PaymentMethod> = savedCardsRepository.getSavedCards()
            .getOrNull()
            .orEmpty()
            .map { savedCard ->
                PaymentMethod(
                    PaymentMethod.Type.create(savedCard.provider),
                    true,
                    "${savedCard.cardType.name.normalize()} \u2022\u2022\u2022\u2022 ${savedCard.mask.takeLast(PAYMENT_CARD_LAST_NUMBERS_COUNT)}",
                    false,
                    true,
                    true,
                    savedCard.label,
                    savedCard,
                    Provider.create(savedCard.provider),
                    null,
                )
            }

        // tip is preset to the value of the first tip option, or null when the checkout has no
        // tips.
        val data = CheckoutForm.Data(
            cartId = checkout.cartId,
            city = checkout.city,
            sumbreakdown = checkout.sumbreakdown,
            shippingData = shippingData,
            paymentMethods = generalPaymentMethods + savedCards,
            comment = comment,
            tips = checkout.tips,
            promoCode = checkout.promoCode,
            tip = checkout.tips.firstOrNull()?.value,
            address = address?.let { AddressDVO.create(it.address) },
            express = express,
            dropOffOptions = checkout.dropOffOptions,
            replacementOption = checkout.replacementOption,
            information = checkout.information,
            invoice = checkout.invoice,
            isLegalEntity = checkout.user.isLegalEntity,
            freedom = checkout.freedom
        )
        // The assembled data is stored before the user is saved, and both happen only after the
        // checkout has loaded successfully.
        checkoutRepository.storeCheckout(data)

        userRepository.saveUser(checkout.user)

        return Result.success(data)
    }

    private companion object {
        @Deprecated("no longer used for now")
        const val PAYMENT_CARD_LAST_NUMBERS_COUNT = 4
    }
}
