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
import unnamed.BaseMviFragment
import unnamed.FragmentScopes
import unnamed.LazyFactory
import unnamed.LazyMode
import unnamed.ParametersFactory
import unnamed.ParcelableReader
import unnamed.ScreenArgs
import unnamed.ViewModelResolver
import unnamed.collectAsState
import unnamed.getValue

/**
 * Screen showing recommended products after the cart; its state comes from
 * RecommendationViewModel, not from the base class viewmodel.
 */
class RecommendationFragment : BaseMviFragment<RecommendationFragment.Args, Void>(0) {

    override lateinit var viewmodel: Void

    /**
     * Arguments are stored in the bundle under this class's name; a missing or wrong-typed entry
     * throws rather than yielding null.
     */
    override val args: Args by LazyFactory.create {
        val bundle = requireArguments()
        val name = javaClass.name
        // From API 33 the typed parcelable reader is used; older versions fall back to the untyped
        // getter.
        val parcelable = if (Build.VERSION.SDK_INT >= 33) {
            ParcelableReader.getParcelable(bundle, name) as Parcelable?
        } else {
            bundle.getParcelable<Parcelable>(name)
        }
        parcelable as? Args ?: throw IllegalStateException("$this has null arguments")
    }

    /**
     * Created lazily without synchronization, so it must be first touched on the main thread.
     */
    private val viewModel: RecommendationViewModel by LazyFactory.createWithMode(LazyMode.NONE) {
        val store = viewModelStore
        val extras = defaultViewModelCreationExtras
        val scope = FragmentScopes.scopeOf(this)
        ViewModelResolver.resolve(
            RecommendationViewModel::class,
            store,
            null,
            extras,
            null,
            scope,
        ) { ParametersFactory.of(args.recommendedProductList) } as RecommendationViewModel
    }

    /**
     * The first callback confirms the alcohol purchase with the requested quantity; the second
     * removes the product, both tagged as after-cart recommendations.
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
        // showNow commits synchronously, so the alert is attached before this method returns.
        alert.showNow(childFragmentManager, alert.tag)
    }

    @Composable
    override fun ComposeScreenContent() {
        RecommendationContent()
    }

    @Composable
    private fun RecommendationContent() {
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

        // Only the alcohol alert event is handled; it is the sole branch of the when.
        collectInScope(viewModel.productListEvent) { event ->
            when (event) {
                is ProductListEvent.ShowAlcoAlert -> {
                    showAlcoAlert(event.product, event.quantity)
                }
            }
        }
    }

    @Parcelize
    data class Args(val recommendedProductList: List<Product>) : ScreenArgs()
}
