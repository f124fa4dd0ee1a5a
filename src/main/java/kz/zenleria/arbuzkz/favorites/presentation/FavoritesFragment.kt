/*
 * Hosts the favorites Compose screen: it collects four state flows from the view model and passes
 * them, along with callbacks, to FavoritesScreen. User actions, product taps and dialog choices
 * become FavoritesAction values dispatched to the view model. Login and logout reach the view
 * model before the default listener handling runs. One-off product list events, currently the
 * alcohol age alert, are collected once the view exists and shown as a dialog whose answer is sent
 * back as another action.
 */
package kz.zenleria.arbuzkz.favorites.presentation

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue

import kz.zenleria.arbuzkz.analytics.Source
import kz.zenleria.arbuzkz.auth.OnAuthStateChangedListener
import kz.zenleria.arbuzkz.common.presentation.navigation.FlowItemFragment
import kz.zenleria.arbuzkz.favorites.presentation.entity.CategoryType
import kz.zenleria.arbuzkz.favorites.presentation.entity.FavoritesAction
import kz.zenleria.arbuzkz.favorites.presentation.ui.FavoritesScreen
import kz.zenleria.arbuzkz.home.domain.component.RecommendationType
import kz.zenleria.arbuzkz.main.ActivityEnvironmentRouter
import kz.zenleria.arbuzkz.main.FrequentlyPurchasedRouter
import kz.zenleria.arbuzkz.main.TabBarItems
import kz.zenleria.arbuzkz.product.alert.alco.AlcoProductAlert
import kz.zenleria.arbuzkz.product.controller.ProductListEvent
import kz.zenleria.arbuzkz.product.details.presentation.ProductDetailsFragment
import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.product.entity.ProductReferrer
import kz.zenleria.arbuzkz.product.entity.ProductSource

import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.ScreenArgs

class FavoritesFragment : FlowItemFragment(), OnAuthStateChangedListener, FrequentlyPurchasedRouter {

    /** This screen takes no arguments. */
    override val args: ScreenArgs? = null

    /**
     * Obtained through Koin's viewModel delegate, so it is created lazily on first access.
     */
    private val viewModel: FavoritesViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collection starts only after the view is created, so a ShowAlcoAlert event can always
        // open its dialog on childFragmentManager.
        collectInScope(viewModel.productListEvent) { event -> handleProductEvent(event) }
    }

    override fun onResume() {
        // This runs on every resume, before super.onResume, so favorites are requested again
        // whenever the user returns to this screen.
        viewModel.dispatch(FavoritesAction.OnRetryLoad)

        super.onResume()
    }

    override fun onLogin(openFriendsPlan: Boolean) {
        // The view model updates first, then the listener's default onLogin runs with the same
        // flag.
        viewModel.onLogin()

        super<OnAuthStateChangedListener>.onLogin(openFriendsPlan)
    }

    override fun onLogout() {
        viewModel.onLogout()

        super<OnAuthStateChangedListener>.onLogout()
    }

    @Composable
    override fun ComposeScreenContent() {
        // Each collectAsState makes the screen recompose whenever that flow emits.
        val categories by viewModel.favoriteCategoryFlow.collectAsState()
        val frequentProducts by viewModel.frequentProductsFlow.collectAsState()
        val selectedCategory by viewModel.selectedCategory.collectAsState()
        val isLoggedIn by viewModel.isLoggedIn.collectAsState()

        // Arguments are positional, so their order must match FavoritesScreen's parameter list.
        FavoritesScreen(
            categories,
            frequentProducts,
            selectedCategory,
            isLoggedIn,
            ::openCatalogTab,
            ::handleProductClick,
            viewModel::dispatch
        )
    }

    /**
     * Instead of leaving the screen, this selects the FrequentlyPurchased category in place;
     * source and referrer are ignored.
     */
    override fun goToFrequentlyPurchasedProducts(source: Source?, referrer: ProductReferrer?) {
        viewModel.dispatch(FavoritesAction.OnCategorySelect(CategoryType.FrequentlyPurchased))
    }

    private fun handleProductClick(product: Product) {
        onProductClicked(product.id)
    }

    /**
     * Opening details goes through the view model as an action, tagged with the Favourites source
     * and the FAVORITES recommendation type.
     */
    private fun onProductClicked(productId: String) {
        viewModel.dispatch(
            FavoritesAction.ProductDetailsEvent(
                launcher = ProductDetailsFragment.Args(
                    productId = productId,
                    source = ProductSource.Favourites,
                    recommendationType = RecommendationType.FAVORITES
                )
            )
        )
    }

    private fun handleProductEvent(event: ProductListEvent) = when (event) {
        is ProductListEvent.ShowAlcoAlert -> showAlcoAlert(event.product, event.quantity)
    }

    private fun showAlcoAlert(product: Product, quantity: Double) {
        val alert = AlcoProductAlert(
            onAccept = { updateAlcoProductQuantity(product, quantity) },
            onDecline = { removeAlcoProduct(product) }
        )
        // showNow commits the dialog at once. Accepting keeps the requested quantity, and
        // declining removes the product.
        alert.showNow(childFragmentManager, alert.tag)
    }

    private fun updateAlcoProductQuantity(product: Product, quantity: Double) {
        viewModel.dispatch(FavoritesAction.UpdateProduct(product, quantity, ProductSource.Favourites))
    }

    private fun removeAlcoProduct(product: Product) {
        viewModel.dispatch(FavoritesAction.RemoveProduct(product, ProductSource.Favourites))
    }

    private fun openCatalogTab() {
        // When activityEnvironmentRouter is null, the tap does nothing.
        activityEnvironmentRouter?.goToTab(TabBarItems.TabCatalog)
    }
}
