/*
 * Renders the order's product list item. On each call it gets the product components through a
 * helper given the captured State delegate, then passes them with the order-again state to
 * ProductListNewVersion. Product clicks go to onProductClick, which acts on the order-again state
 * captured at construction, so a changed state only takes effect once a new instance is built.
 */
package kz.zenleria.arbuzkz.order.presentation.details

import kz.zenleria.arbuzkz.home.domain.component.RecommendationType
import kz.zenleria.arbuzkz.order.domain.entity.OrderProduct
import kz.zenleria.arbuzkz.product.details.presentation.ProductDetailsFragment
import kz.zenleria.arbuzkz.product.entity.ProductSource
import androidx.compose.runtime.State
import androidx.compose.runtime.Composer
import androidx.compose.foundation.lazy.LazyItemScope

@Suppress("ClassName")
internal class OrderDetailsFragmentOrderDataContentClosure1x1x5(
    private val fragment: OrderDetailsFragment,
    private val orderAgainState: OrderAgainState,
    delegate: State<*>,
) : Function3<LazyItemScope, Composer?, Int, Unit> {

    /**
     * Kept untyped as State<*>. It is used only as the argument to
     * OrderDetailsFragment.orderDataContentProductComponents.
     */
    private val productComponentsDelegate = delegate
    
    override fun invoke(LazyItemScope: LazyItemScope, composer: Composer?, i: Int) {
        if ((i and 0x51) == 16) {
            val composerImpl = composer as Composer
            if (composerImpl.z()) {
                composerImpl.M()
                return
            }
        }
        
        val productComponents = OrderDetailsFragment.orderDataContentProductComponents(productComponentsDelegate)
        
        fragment.ProductListNewVersion(
            productComponents,
            orderAgainState,
            { orderProduct ->
                onProductClick(orderAgainState, fragment, orderProduct)
            },
            composer,
            0x1008
        )
    }

    companion object {
        private fun onProductClick(
            orderAgainState: OrderAgainState,
            fragment: OrderDetailsFragment,
            orderProduct: OrderProduct,
        ) {
            // Disabled opens product details for the clicked product, with History as the source
            // and ORDER_HISTORY as the recommendation type. Enabled toggles the product in the
            // view model instead of navigating. The branches cover both cases, so every click does
            // exactly one of the two.
            when (orderAgainState) {
                OrderAgainState.Disabled -> {
                    fragment.viewModel.navigateToProductDetails(
                        ProductDetailsFragment.Args(
                            orderProduct.product.id,
                            ProductSource.History,
                            recommendationType = RecommendationType.ORDER_HISTORY,
                        )
                    )
                }

                is OrderAgainState.Enabled -> {
                    fragment.viewModel.toggleProduct(orderProduct.product)
                }
            }
        }
    }
}
