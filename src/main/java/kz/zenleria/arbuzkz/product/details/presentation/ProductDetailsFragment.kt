/*
 * Binds the product details screen to its view model. State is collected as Compose state, and
 * dialog events are kept in a remembered local variable instead of going to the view model. Every
 * other event is dispatched. Resuming re-checks whether the user may review, and accepting the
 * alcohol alert re-sends the basket update.
 */
package kz.zenleria.arbuzkz.product.details.presentation

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import kotlinx.parcelize.Parcelize
import kz.zenleria.arbuzkz.home.domain.component.RecommendationType
import kz.zenleria.arbuzkz.product.alert.alco.AlcoProductAlert
import kz.zenleria.arbuzkz.product.details.presentation.ui.ProductDetailsScreen
import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.product.entity.ProductReferrer
import kz.zenleria.arbuzkz.product.entity.ProductSource
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.BaseMviFragment
import unnamed.ScreenArgs
import unnamed.ViewModelContract
import unnamed.getFragmentArgs

/**
 * Product details page (PR1): hosts [ProductDetailsScreen] for the product in [args]; every user
 * event goes to [ProductDetailsViewModel.dispatch].
 */
class ProductDetailsFragment : BaseMviFragment(0) {

    /**
     * What a product page is opened with. Only [productId] is required; the rest is analytics
     * context (where the tap came from) read by [ProductDetailsViewModel].
     */
    @Parcelize
    data class Args(
        val productId: String,
        val source: ProductSource? = null,
        val referrer: ProductReferrer? = null,
        val recommendationType: RecommendationType? = null,
        val recommendationTypeId: String? = null,
        val collectionId: String? = null,
        val collectionName: String? = null,
        val publicationId: String? = null,
        val bannerIdForAnalytics: String? = null,
        val clickLocation: RecommendationType? = null,
    ) : ScreenArgs()

    /**
     * Read lazily from the fragment arguments. These are the Args the view model receives.
     */
    override val args: Args by getFragmentArgs()

    /** This screen keeps its state in [productViewModel]; the base view model slot stays empty. */
    override val viewmodel: ViewModelContract? = null

    /**
     * Koin builds the view model with args as its parameter. The delegate is lazy, so the view
     * model is created on first access, in composition or in onResume.
     */
    internal val productViewModel: ProductDetailsViewModel by viewModel { parametersOf(args) }

    @Composable
    override fun ComposeScreenContent() {
        // Each new state from the view model recomposes the screen.
        val state by productViewModel.getProductDetailsState().collectAsState()
        // Kept only in remember, so after the fragment is recreated the dialog state starts again
        // at Idle.
        var productEvent: ProductUiEvent.ProductDialogEvent by remember {
            mutableStateOf(ProductUiEvent.ProductDialogEvent.Idle)
        }
        // Dialog events come from the view model's one-shot event flow; the screen consumes them
        // and reports Idle back.
        LaunchedEffect(Unit) {
            // Keyed on Unit, so the collector starts once each time the screen enters composition.
            // Events from the flow that are not dialog events are ignored here.
            productViewModel.getUiEvent().collect { event ->
                if (event is ProductUiEvent.ProductDialogEvent) productEvent = event
            }
        }
        ProductDetailsScreen(
            state = state,
            onUiEvent = { event ->
                if (event is ProductUiEvent.ProductDialogEvent) {
                    // Dialog events raised by the screen itself are kept locally and never reach
                    // the view model.
                    productEvent = event
                } else {
                    // All other events, such as basket updates, go to the view model.
                    productViewModel.dispatch(event)
                }
            },
            productEvent = productEvent,
            onShareProductClicked = { uri ->
                val intent = Intent(Intent.ACTION_SEND)
                    .setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, uri.toString())
                startActivity(Intent.createChooser(intent, null))
            },
            onAlcoAlert = { quantity ->
                (productEvent as? ProductUiEvent.ProductDialogEvent.ShowAlcoAlert)?.let {
                    // The alert is shown only while the current dialog event is ShowAlcoAlert. It
                    // uses that event's product and the quantity the screen passes.
                    showAlcoAlert(it.product, quantity)
                }
            },
        )
    }

    /** Asks the shop whether this user may review the product (again on return, e.g. from another tab). */
    override fun onResume() {
        // The base class runs first, so the fragment is fully resumed before the check is
        // dispatched.
        super.onResume()
        // This runs on every resume, including the first one, so the check also happens when the
        // page opens.
        productViewModel.dispatch(ProductUiEvent.CheckUserCanReviewProduct())
    }

    /** Confirming the age repeats the add with the same quantity; declining leaves the cart as it is. */
    private fun showAlcoAlert(product: Product, quantity: Double) {
        // The re-sent update always uses ProductDetails as its source, whatever Args.source says.
        val dialog = AlcoProductAlert(
            onAccept = {
                productViewModel.dispatch(
                    ProductUiEvent.UpdateBasket(quantity, ProductSource.ProductDetails, product)
                )
            },
            onDecline = {},
        )
        // showNow adds the dialog to the child fragment manager at once, under the dialog's own
        // tag.
        dialog.showNow(childFragmentManager, dialog.tag)
    }
}
