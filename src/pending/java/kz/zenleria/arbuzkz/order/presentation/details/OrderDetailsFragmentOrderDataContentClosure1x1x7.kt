/*
 * Shows an order's products as one lazy list item using the older list layout, and decides what a
 * product tap does. The fragment, order and reorder state are fixed when the item is built, and
 * invoke hands ProductListOldVersion a tap lambda that sends each tapped product to
 * onProductClick. With reordering disabled a tap opens product details; with it enabled the
 * product is toggled in the view model.
 */
package kz.zenleria.arbuzkz.order.presentation.details

import kz.zenleria.arbuzkz.order.domain.entity.Order
import kz.zenleria.arbuzkz.product.details.presentation.ProductDetailsFragment
import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.product.entity.ProductSource
import androidx.compose.runtime.Composer
import androidx.compose.foundation.lazy.LazyItemScope

@Suppress("ClassName")
internal class OrderDetailsFragmentOrderDataContentClosure1x1x7(
    private val fragment: OrderDetailsFragment,
    private val order: Order,
    private val orderAgainState: OrderAgainState,
) : Function3<LazyItemScope, Composer?, Int, Unit> {
    /**
     * Old-style product list; taps are routed through the same reorder-state rule as the new list.
     */
    override fun invoke(LazyItemScope: LazyItemScope, composer: Composer?, i: Int) {
        // The item is skipped only when no parameter changed and the composer agrees to skip.
        if ((i and 0x51) == 16) {
            val composerImpl = composer as Composer
            if (composerImpl.z()) {
                composerImpl.M()
                return
            }
        }
        // 0x1008 is the changed mask forwarded to ProductListOldVersion.
        fragment.ProductListOldVersion(
            order,
            orderAgainState,
            { product ->
                OrderDetailsFragmentOrderDataContentClosure1x1x7.onProductClick(orderAgainState, fragment, product)
            },
            composer,
            0x1008
        )
    }

    companion object {
        /**
         * Everything it needs comes in as parameters, so each tap sees the state the item was
         * built with.
         */
        private fun onProductClick(
            orderAgainState: OrderAgainState,
            fragment: OrderDetailsFragment,
            product: Product
        ) {
            val viewModel = fragment.viewModel
            // Unlike the new list, navigation here passes no recommendation type, only the history
            // source.
            when (orderAgainState) {
                OrderAgainState.Disabled -> {
                    viewModel.navigateToProductDetails(
                        ProductDetailsFragment.Args(
                            product.id,
                            ProductSource.History
                        )
                    )
                }
                is OrderAgainState.Enabled -> {
                    // Toggles the selection only while reordering is enabled.
                    viewModel.toggleProduct(product)
                }
            }
        }
    }
}
