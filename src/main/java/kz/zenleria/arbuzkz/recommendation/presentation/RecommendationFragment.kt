/*
 * Shows a Compose screen of recommended products and sends the user's actions to a Koin-provided
 * RecommendationViewModel. The product list arrives in Args and is passed to the view model when
 * it is created. The composable collects the view model's product and basket flows and hands
 * dispatch down as the screen's action sink. Once the view exists, a ShowAlcoAlert event opens an
 * AlcoProductAlert whose two callbacks dispatch update or remove actions back to the same view
 * model.
 */
package kz.zenleria.arbuzkz.recommendation.presentation

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.compose.runtime.Composable
import kotlinx.parcelize.Parcelize
import kz.zenleria.arbuzkz.product.alert.alco.AlcoProductAlert
import kz.zenleria.arbuzkz.product.controller.ProductListEvent
import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.product.entity.ProductSource
import kz.zenleria.arbuzkz.home.domain.component.RecommendationType
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.BaseMviFragment
import unnamed.ScreenArgs
import unnamed.ViewModelContract
import unnamed.getFragmentArgs

class RecommendationFragment : BaseMviFragment(0) {

    /**
     * The base slot is left null; every call in this fragment goes through the private viewModel
     * below.
     */
    override val viewmodel: ViewModelContract? = null

    override val args: Args by getFragmentArgs()

    /**
     * Created lazily on first use, with the recommended products as its parameter.
     */
    private val viewModel: RecommendationViewModel by viewModel {
        // The factory reads args, so the fragment arguments must already hold Args when viewModel
        // is first accessed.
        parametersOf(args.recommendedProductList)
    }

    /**
     * The first callback dispatches UpdateProduct with the quantity carried by the event, and the
     * second dispatches RemoveProduct for the same product. Both use the after-cart source and
     * recommendation type.
     */
    private fun showAlcoAlert(product: Product, quantity: Double) {
        val alert = AlcoProductAlert(
            {
                viewModel.dispatch(
                    RecommendationViewModel.RecommendationAction.UpdateProduct(
                        product,
                        quantity,
                        ProductSource.RecommendationAfterCart,
                        RecommendationType.RECOMMENDATION_AFTER_CART
                    )
                )
            },
            {
                viewModel.dispatch(
                    RecommendationViewModel.RecommendationAction.RemoveProduct(
                        product,
                        ProductSource.RecommendationAfterCart,
                        RecommendationType.RECOMMENDATION_AFTER_CART
                    )
                )
            },
        )
        // showNow commits the alert at once on the child manager, so the alert belongs to this
        // fragment.
        alert.showNow(childFragmentManager, alert.tag)
    }

    @Composable
    override fun ComposeScreenContent() {
        RecommendationContent()
    }

    @Composable
    private fun RecommendationContent() {
        // Each emission on either flow recomposes this function with the latest product list and
        // basket values.
        val productList by viewModel.productsFlow.collectAsState()
        val basketBubble by viewModel.basketFlow.collectAsState()

        RecommendationScreen(
            basketBubble,
            productList,
            viewModel::dispatch,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only ShowAlcoAlert is handled; no other event type reaches this when.
        collectInScope(viewModel.productListEvent) { event ->
            when (event) {
                is ProductListEvent.ShowAlcoAlert -> {
                    showAlcoAlert(event.product, event.quantity)
                }
            }
        }
    }

    /**
     * Parcelize generates the Parcelable code, so every Product in the list must itself be
     * parcelable for the arguments to be saved.
     */
    @Parcelize
    data class Args(val recommendedProductList: List<Product>) : ScreenArgs()
}
