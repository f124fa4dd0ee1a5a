package kz.zenleria.arbuzkz.checkout.presentation.form

import kz.zenleria.arbuzkz.checkout.domain.entity.PromoCode
import kz.zenleria.arbuzkz.product.entity.ProductSource

import kotlinx.coroutines.CoroutineScope

/**
 * Adds the gift product of a product promo code to the basket once and opens the gift dialog.
 */
internal class CheckoutViewModelAddToCartIfPromoCodeAppliedClosure(
  private val promoCode: PromoCode,
  private val model: CheckoutViewModel,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    if (promoCode.product == null) return
    if (promoCode.type != PromoCode.Type.Product) return
    // The flag makes the gift add and the dialog happen at most once per model, even if the promo
    // code is applied again.
    if (model.isProductDisplayed) return
    model.addToCartUseCase(promoCode.product, 1.0, ProductSource.PromoCode)
    model._uiState.emit(CheckoutViewModel.State.OpenGiftProductDialog(promoCode))
    // Store the gift before setting the flag so a later reader sees both together.
    model.giftProduct = promoCode.product
    model.isProductDisplayed = true
  }
}
