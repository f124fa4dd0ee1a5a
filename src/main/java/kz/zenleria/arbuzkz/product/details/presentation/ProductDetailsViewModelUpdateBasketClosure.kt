/*
 * Routes one basket update as a suspend function of a coroutine scope: non-alcohol products, and
 * alcohol that the basket check allows or whose age was accepted, go to the view model's basket
 * action; otherwise it emits the alcohol alert event.
 */
package kz.zenleria.arbuzkz.product.details.presentation

import kz.zenleria.arbuzkz.home.domain.component.RecommendationType
import kz.zenleria.arbuzkz.product.alert.alco.acceptedAlcoAge
import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.product.entity.ProductSource
import kotlinx.coroutines.CoroutineScope

internal class ProductDetailsViewModelUpdateBasketClosure(
    private val product: Product,
    private val viewModel: ProductDetailsViewModel,
    private val quantity: Double,
    private val source: ProductSource,
    private val recommendationType: RecommendationType?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // если не алкоголь -> сразу добавляем в корзину
        if (!product.isAlcohol) {
            viewModel.executeBasketAction(product, quantity, source, recommendationType)
            return
        }

        // onFailure is inline, so this return exits invoke: a failed check adds nothing and shows
        // no alert.
        val canBuyAlcohol = viewModel.checkBasketAlcohol()
            .onFailure { return }
            .getOrThrow()

        // если нельзя покупать алкоголь и возраст не подтверждён
        // показываем алкоалерт
        if (!canBuyAlcohol && !acceptedAlcoAge) {
            // The alert carries only product and quantity, not source or recommendation type.
            viewModel._uiEvent.emit(ProductUiEvent.ProductDialogEvent.ShowAlcoAlert(product, quantity))
            return
        }

        // иначе добавляем в корзину
        viewModel.executeBasketAction(product, quantity, source, recommendationType)
    }
}
