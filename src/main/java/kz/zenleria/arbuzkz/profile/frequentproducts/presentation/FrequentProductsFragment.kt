/*
 * Shows the user's frequently bought products as a Compose grid whose content follows the state in
 * the view model's productsFlow. The header, retry, product-card and empty-list actions mostly
 * become FrequentProductsEvent dispatches to the view model. Every card action is tagged with
 * ProductSource.FrequentProducts. When the view is created, the fragment logs an analytics view
 * event and starts collecting the view model's productListEvent stream. A ShowAlcoAlert event from
 * that stream opens a confirmation dialog, and its answer is sent back to the view model as an
 * update or a removal.
 */
package kz.zenleria.arbuzkz.profile.frequentproducts.presentation

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import kotlinx.parcelize.Parcelize
import kz.zenleria.arbuzkz.R
import kz.zenleria.arbuzkz.analytics.AddToFavoritesInputType
import kz.zenleria.arbuzkz.analytics.ECommerceEvent
import kz.zenleria.arbuzkz.analytics.ECommerceKit
import kz.zenleria.arbuzkz.analytics.Source
import kz.zenleria.arbuzkz.common.presentation.navigation.FlowItemFragment
import kz.zenleria.arbuzkz.home.domain.component.RecommendationType
import kz.zenleria.arbuzkz.main.TabBarItems
import kz.zenleria.arbuzkz.product.alert.alco.AlcoProductAlert
import kz.zenleria.arbuzkz.product.controller.ProductListEvent
import kz.zenleria.arbuzkz.product.details.presentation.ProductDetailsFragment
import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.product.entity.ProductReferrer
import kz.zenleria.arbuzkz.product.entity.ProductSource
import kz.zenleria.arbuzkz.product.view.FavoritesInputType
import kz.zenleria.arbuzkz.product.view.LargeProductCard
import kz.zenleria.arbuzkz.product.view.LoadingLargeProductCard
import kz.zenleria.arbuzkz.profile.frequentproducts.presentation.FrequentProductsViewModel.FrequentProductsEvent
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.DefaultLargeCardVerticalGrid
import unnamed.AppColors
import unnamed.ErrorView
import unnamed.LocalStringProvider
import unnamed.PrimaryButton
import unnamed.appTypography
import unnamed.getErrorText
import unnamed.RateTextKeys
import unnamed.ScreenArgs
import unnamed.getFragmentArgs
import unnamed.TabState
import unnamed.stringResource

class FrequentProductsFragment : FlowItemFragment() {

    /**
     * Both values are nullable and are read only for the analytics event logged in onViewCreated.
     */
    @Parcelize
    data class Args(
        val source: Source?,
        val referrer: ProductReferrer?
    ) : ScreenArgs()

    override val args: Args by getFragmentArgs()

    private val frequentProductsViewModel: FrequentProductsViewModel by viewModel()

    /**
     * Lazy, so args.source is read on first use rather than at construction.
     */
    private val source: Source? by lazy { args.source }

    @Composable
    override fun ComposeScreenContent() {
        FrequentProductsContent()
    }

    @Composable
    private fun FrequentProductsContent() {
        // collectAsState recomposes this content whenever the view model emits a new TabState.
        val state by frequentProductsViewModel.productsFlow.collectAsState()

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColors().white)
        ) {
            // The header is drawn in every state, including loading and error. Close dispatches
            // OnBackPressed to the view model instead of navigating here.
            Header(
                onCloseClick = {
                    frequentProductsViewModel.dispatch(FrequentProductsEvent.OnBackPressed())
                }
            )

            // state is a delegated property and cannot be smart-cast, so it is bound to a local
            // val first to allow is-checks and access to cause and data.
            when (val currentState = state) {
                is TabState.Failure -> ProductsError(
                    cause = currentState.cause,
                    onRetryClick = { frequentProductsViewModel.loadProducts() }
                )
                // These states draw nothing below the header, leaving only the close button and
                // title visible.
                TabState.Idle, TabState.Initial, is TabState.Content, is TabState.Error, is TabState.Loaded -> Unit
                TabState.Loading -> ProductListLoading()
                is TabState.Success -> {
                    // Success data must hold Product items; the generic cast is not checked at
                    // runtime.
                    @Suppress("UNCHECKED_CAST")
                    val products = currentState.data as List<Product>
                    // An empty list shows a prompt that switches to the catalog tab; if
                    // activityEnvironmentRouter is null the click has no effect.
                    if (products.isEmpty()) {
                        ProductsEmpty(
                            onActionClick = {
                                activityEnvironmentRouter?.goToTab(TabBarItems.TabCatalog)
                            }
                        )
                    } else {
                        // Every card callback forwards its action with
                        // ProductSource.FrequentProducts. In the favorites callback the
                        // fromFavoritesPage flag is not used, and the card's FavoritesInputType is
                        // mapped through AddToFavoritesInputType.from.
                        ProductListContent(
                            products = products,
                            onProductClick = {
                                onProductClicked(it.id)
                            },
                            onToggleFavorites = { product, fromFavoritesPage, type ->
                                frequentProductsViewModel.dispatch(
                                    FrequentProductsEvent.ToggleFavorites(
                                        product,
                                        ProductSource.FrequentProducts,
                                        AddToFavoritesInputType.from(type)
                                    )
                                )
                            },
                            onValueChanged = { product, newValue ->
                                frequentProductsViewModel.dispatch(
                                    FrequentProductsEvent.UpdateProduct(
                                        product,
                                        newValue,
                                        ProductSource.FrequentProducts
                                    )
                                )
                            },
                            onPlusClickedMoreThan2Times = { product ->
                                frequentProductsViewModel.dispatch(
                                    FrequentProductsEvent.PlusClickedMoreThan2Times(product)
                                )
                            },
                            onManualInputClick = { product ->
                                frequentProductsViewModel.dispatch(
                                    FrequentProductsEvent.ManualInputEvent(
                                        productId = product.id,
                                        source = ProductSource.FrequentProducts
                                    )
                                )
                            }
                        )
                    }
                }
            }
        }
    }

    @Composable
    private fun Header(onCloseClick: () -> Unit) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp)
        ) {
            // The button sits at the start of the Box while the title is centered in the same Box,
            // so the title stays centered on the full width whatever the button's size.
            IconButton(
                onClick = onCloseClick,
                modifier = Modifier.align(Alignment.CenterStart)
            ) {
                Icon(
                    painter = painterResource(R.drawable.icons_system_close),
                    contentDescription = stringResource(RateTextKeys.CONTENT_DESC_CLOSE),
                    tint = AppColors().iconTint
                )
            }

            Text(
                text = stringResource(RateTextKeys.ProfileHeaderFrequentProducts),
                color = AppColors().textPrimary,
                modifier = Modifier.align(Alignment.Center),
                style = appTypography().title
            )
        }
    }

    @Composable
    private fun ProductListContent(
        products: List<Product>,
        onProductClick: (Product) -> Unit,
        onToggleFavorites: (Product, Boolean, FavoritesInputType) -> Unit,
        onValueChanged: (Product, Double) -> Unit,
        onPlusClickedMoreThan2Times: (Product) -> Unit,
        onManualInputClick: (Product) -> Unit
    ) {
        DefaultLargeCardVerticalGrid {
            // One LargeProductCard per product; the product is passed as a lambda returning the
            // item captured for that grid cell.
            items(products) { product ->
                LargeProductCard(
                    product = { product },
                    onProductClick = onProductClick,
                    onManualInputClick = onManualInputClick,
                    onToggleFavorites = onToggleFavorites,
                    onValueChanged = onValueChanged,
                    onPlusClickedMoreThan2Times = onPlusClickedMoreThan2Times
                )
            }
        }
    }

    @Composable
    private fun ProductListLoading() {
        // Nine placeholder cards while the products load
        DefaultLargeCardVerticalGrid {
            // A fixed count of nine skeleton cards is shown, however many products later arrive.
            repeat(9) {
                item {
                    LoadingLargeProductCard()
                }
            }
        }
    }

    @Composable
    private fun ProductsError(
        cause: Throwable,
        onRetryClick: () -> Unit
    ) {
        // getErrorText chooses text from the exception and falls back to FailedToLoadProducts.
        val errorText = getErrorText(cause, LocalStringProvider.current, RateTextKeys.FailedToLoadProducts)

        // Fills the remaining space; retry calls loadProducts directly rather than dispatching an
        // event.
        ErrorView(
            modifier = Modifier.fillMaxSize(),
            message = errorText,
            onRetryClicked = onRetryClick
        )
    }

    @Composable
    private fun ProductsEmpty(
        onActionClick: () -> Unit
    ) {
        Column(
            modifier = Modifier.fillMaxSize().padding(16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(text = stringResource(RateTextKeys.ListEmpty), style = appTypography().body)
            // Sets a 16dp gap between the message and the catalog button.
            Spacer(Modifier.height(16.dp))
            PrimaryButton(text = stringResource(RateTextKeys.GoCatalogButton), onClick = onActionClick)
        }
    }

    /**
     * Navigation is left to the view model; the args mark the product as coming from this screen
     * with the FREQUENTLY_PURCHASED recommendation type.
     */
    private fun onProductClicked(productId: String) {
        frequentProductsViewModel.dispatch(
            FrequentProductsEvent.ProductDetailsEvent(
                ProductDetailsFragment.Args(
                    productId = productId,
                    source = ProductSource.FrequentProducts,
                    recommendationType = RecommendationType.FREQUENTLY_PURCHASED
                )
            )
        )
    }

    /**
     * If the user accepts, UpdateProduct is dispatched again with the same product and quantity.
     * If the user declines, RemoveProduct is dispatched for that product instead.
     */
    private fun showAlcoAlert(product: Product, quantity: Double) {
        AlcoProductAlert(
            onAccept = {
                frequentProductsViewModel.dispatch(
                    FrequentProductsEvent.UpdateProduct(
                        product,
                        quantity,
                        ProductSource.FrequentProducts
                    )
                )
            },
            onDecline = {
                frequentProductsViewModel.dispatch(
                    FrequentProductsEvent.RemoveProduct(
                        product,
                        ProductSource.FrequentProducts
                    )
                )
            }
        ).also {
            // showNow adds the dialog to childFragmentManager right away, so it belongs to this
            // fragment rather than to the activity.
            it.showNow(childFragmentManager, it.tag)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every onViewCreated, so the view event is logged again each time the view is
        // recreated, for example when returning from the back stack.
        ECommerceKit.log(
            event = ECommerceEvent.ViewFrequent(
                source = source,
                referrer = args.referrer
            )
        )

        // Each ShowAlcoAlert event opens the alcohol confirmation dialog with the product and the
        // quantity the user asked for.
        collectInScope(frequentProductsViewModel.productListEvent) { event ->
            when (event) {
                is ProductListEvent.ShowAlcoAlert -> showAlcoAlert(
                    product = event.product,
                    quantity = event.quantity
                )
            }
        }
    }
}
