/*
 * Renders a home-screen product shelf as either a carousel or a grid, depending on the component's
 * layout. Both layouts get the same product list and a map of per-product state keyed by product
 * ID, and report user gestures back as product IDs. The private helpers turn those IDs into
 * HomeAction values, tag them with the Home source and the component's collection name, and pass
 * them to onHomeAction. Cart updates and favorite toggles first go through buildProductById, so
 * they are sent only for products that have both info and state.
 */
package kz.zenleria.arbuzkz.home.presentation.components.product.newcomponent

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableMap
import kz.zenleria.arbuzkz.home.domain.component.Component
import kz.zenleria.arbuzkz.home.domain.component.ComponentAction
import kz.zenleria.arbuzkz.home.presentation.HomeAction
import kz.zenleria.arbuzkz.home.presentation.model.ShelfProductState
import kz.zenleria.arbuzkz.product.details.presentation.ProductDetailsFragment
import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.product.entity.ProductSource
import kz.zenleria.arbuzkz.product.shelfProduct.ShelfProductInfo

/**
 * Both lookup maps are rebuilt on each recomposition. If two entries share an ID, associateBy
 * keeps the last one, so later info or state replaces earlier.
 */
@Composable
fun HomeProductComponentNew(
    component: Component.ProductsComponentNew,
    onHomeAction: (HomeAction) -> kotlin.Unit
) {
    // Создаем Map для быстрого поиска ShelfProductInfo по ID
    val productsInfoMap = component.shelfProductsInfo.associateBy { it.id }.toImmutableMap()

    // Создаем Map для быстрого поиска ShelfProductState по ProductId
    val productStatesMap = component.shelfProductsState.associateBy { it.productId }.toImmutableMap()

    // Any layout other than Carrousel, Grid2 or Grid3 falls into the empty else branch, and
    // nothing is drawn.
    when (component.layout) {
        Component.ProductsComponentNew.Layout.Carrousel -> {
            val modifier = Modifier
                .background(Color(0xFFFFFFFF))

            // The displayed list comes from shelfProductsInfo, while state is looked up separately
            // by ID. The two lists need not match in length or order.
            val products = component.shelfProductsInfo.toImmutableList()
            val actionButton = component.actionButton

            // Arguments are positional, so their order must follow the parameters of
            // HomeProductsCarrouselComponentNew. The boolean before the last lambda is true only
            // when the component has an action button.
            HomeProductsCarrouselComponentNew(
                products,
                productStatesMap,
                actionButton,
                { productId ->
                    navigateToProductDetailsInternal(onHomeAction, component, productId)
                },
                true,
                { productId, _, _ ->
                    toggleFavoritesNewInternal(productsInfoMap, productStatesMap, onHomeAction, component, productId)
                },
                { productId, value ->
                    updateProductWithValueInternal(productsInfoMap, productStatesMap, onHomeAction, component, productId, value)
                },
                { productId ->
                    manualInputEventInternal(onHomeAction, component, productId)
                },
                { productId ->
                    onOnboardingManualInputInternal(onHomeAction, component, productId)
                },
                component.actionButton != null,
                {
                    openActionButtonUrlInternal(component, onHomeAction)
                },
                modifier
            )
        }

        // Grid2 and Grid3 share one branch, and component.layout is forwarded so the grid receives
        // which of the two was chosen.
        Component.ProductsComponentNew.Layout.Grid2, Component.ProductsComponentNew.Layout.Grid3 -> {
            val modifier = Modifier
                .background(Color(0xFFFFFFFF))

            val products = component.shelfProductsInfo.toImmutableList()

            HomeProductsGridComponentNew(
                products,
                productStatesMap,
                component.layout,
                { productId ->
                    openProductDetailsInternal(onHomeAction, component, productId)
                },
                true,
                { productId, _, _ ->
                    toggleFavoritesInternal(productsInfoMap, productStatesMap, onHomeAction, component, productId)
                },
                { productId, value ->
                    updateProductInternal(productsInfoMap, productStatesMap, onHomeAction, component, productId, value)
                },
                { productId ->
                    manualInputInternal(onHomeAction, component, productId)
                },
                { productId ->
                    manualInputOnboardingInternal(onHomeAction, component, productId)
                },
                modifier
            )
        }

        else -> {}
    }
}

/**
 * Passes ratio through unchanged as the quantity. If productId is missing from either map, no
 * action is sent.
 */
private fun updateProductInternal(
    productsInfoMap: Map<String, ShelfProductInfo>,
    productStatesMap: Map<String, ShelfProductState>,
    onHomeAction: (HomeAction) -> kotlin.Unit,
    component: Component.ProductsComponentNew,
    productId: String,
    ratio: Double
) {
    // Example: with info for "p1" and "p2" but state only for "p1", an update for "p2" returns
    // null here and is dropped.
    val updatedProduct = buildProductById(productId, productsInfoMap, productStatesMap)
    if (updatedProduct != null) {
        onHomeAction(
            HomeAction.UpdateProduct(
                product = updatedProduct,
                quantity = ratio,
                source = ProductSource.Home,
                collectionName = component.collectionName
            )
        )
    }
}

/**
 * The built product is used only as an existence check. The action itself carries just productId
 * and the whole component.
 */
private fun toggleFavoritesInternal(
    productsInfoMap: Map<String, ShelfProductInfo>,
    productStatesMap: Map<String, ShelfProductState>,
    onHomeAction: (HomeAction) -> kotlin.Unit,
    component: Component.ProductsComponentNew,
    productId: String
) {
    val updatedProduct = buildProductById(productId, productsInfoMap, productStatesMap)
    if (updatedProduct != null) {
        onHomeAction(
            HomeAction.ToggleFavoritesNew(
                productId = productId,
                component = component
            )
        )
    }
}

/**
 * Does not consult the maps, so the event fires even for a product without a state entry.
 * collectionName is forwarded as is, including null.
 */
private fun manualInputInternal(
    onHomeAction: (HomeAction) -> kotlin.Unit,
    component: Component.ProductsComponentNew,
    productId: String
) {
    onHomeAction(
        HomeAction.ManualInputEvent(
            productId = productId,
            source = ProductSource.Home,
            collectionName = component.collectionName
        )
    )
}

/**
 * Unlike ManualInputEvent, this event always gets a non-null collection name, with the elvis
 * fallback used when the component has none.
 */
private fun manualInputOnboardingInternal(
    onHomeAction: (HomeAction) -> kotlin.Unit,
    component: Component.ProductsComponentNew,
    productId: String
) {
    onHomeAction(
        HomeAction.ManualInputOnboardingEvent(
            productId = productId,
            collectionName = component.collectionName ?: ""
        )
    )
}

/**
 * Used by the grid layouts. Navigation needs only the ID, so it does not depend on the product
 * having state.
 */
private fun openProductDetailsInternal(
    onHomeAction: (HomeAction) -> kotlin.Unit,
    component: Component.ProductsComponentNew,
    productId: String
) {
    onHomeAction(
        HomeAction.NavigateToProductDetailsScreen(
            args = ProductDetailsFragment.Args(
                productId = productId,
                source = ProductSource.Home,
                collectionName = component.collectionName
            )
        )
    )
}

/**
 * Carousel counterpart of openProductDetailsInternal, building the same args from the same inputs.
 */
private fun navigateToProductDetailsInternal(
    onHomeAction: (HomeAction) -> kotlin.Unit,
    component: Component.ProductsComponentNew,
    productId: String
) {
    onHomeAction(
        HomeAction.NavigateToProductDetailsScreen(
            args = ProductDetailsFragment.Args(
                productId = productId,
                source = ProductSource.Home,
                collectionName = component.collectionName
            )
        )
    )
}

/**
 * Carousel counterpart of updateProductInternal, with the same both-maps guard before
 * UpdateProduct is sent.
 */
private fun updateProductWithValueInternal(
    productsInfoMap: Map<String, ShelfProductInfo>,
    productStatesMap: Map<String, ShelfProductState>,
    onHomeAction: (HomeAction) -> kotlin.Unit,
    component: Component.ProductsComponentNew,
    productId: String,
    ratio: Double
) {
    val updatedProduct = buildProductById(productId, productsInfoMap, productStatesMap)
    if (updatedProduct != null) {
        onHomeAction(
            HomeAction.UpdateProduct(
                product = updatedProduct,
                quantity = ratio,
                source = ProductSource.Home,
                collectionName = component.collectionName
            )
        )
    }
}

/**
 * Carousel counterpart of manualInputInternal, sent without any map lookup.
 */
private fun manualInputEventInternal(
    onHomeAction: (HomeAction) -> kotlin.Unit,
    component: Component.ProductsComponentNew,
    productId: String
) {
    onHomeAction(
        HomeAction.ManualInputEvent(
            productId = productId,
            source = ProductSource.Home,
            collectionName = component.collectionName
        )
    )
}

/**
 * Carousel counterpart of manualInputOnboardingInternal, with the same fallback for a null
 * collection name.
 */
private fun onOnboardingManualInputInternal(
    onHomeAction: (HomeAction) -> kotlin.Unit,
    component: Component.ProductsComponentNew,
    productId: String
) {
    onHomeAction(
        HomeAction.ManualInputOnboardingEvent(
            productId = productId,
            collectionName = component.collectionName ?: ""
        )
    )
}

/**
 * Carousel counterpart of toggleFavoritesInternal. Favorites toggle only when the product has both
 * info and state.
 */
private fun toggleFavoritesNewInternal(
    productsInfoMap: Map<String, ShelfProductInfo>,
    productStatesMap: Map<String, ShelfProductState>,
    onHomeAction: (HomeAction) -> kotlin.Unit,
    component: Component.ProductsComponentNew,
    productId: String
) {
    val updatedProduct = buildProductById(productId, productsInfoMap, productStatesMap)
    if (updatedProduct != null) {
        onHomeAction(
            HomeAction.ToggleFavoritesNew(
                productId = productId,
                component = component
            )
        )
    }
}

/**
 * Does nothing when there is no action button or when its action is any type other than
 * ComponentAction.OpenURL.
 */
private fun openActionButtonUrlInternal(
    component: Component.ProductsComponentNew,
    onHomeAction: (HomeAction) -> kotlin.Unit
) {
    val action = component.actionButton?.action
    if (action is ComponentAction.OpenURL) {
        onHomeAction(HomeAction.OpenUrl(action.url))
    }
}

/**
 * Public so other code can assemble a Product from the same two maps. Returns null unless the ID
 * is a key in both maps; for example, info for "p1" plus state for "p1" gives
 * Product.fromShelfProduct(info, state).
 */
fun buildProductById(
    productId: String,
    productsInfoMap: Map<String, ShelfProductInfo>,
    productStatesMap: Map<String, ShelfProductState>
): Product? {
    // Товар собирается только когда есть и информация, и состояние
    return if (productsInfoMap.containsKey(productId) && productStatesMap.containsKey(productId)) {
        // The non-null assertions rely on the containsKey checks just above, and the maps' value
        // types do not allow null.
        val info = productsInfoMap[productId]!!
        val state = productStatesMap[productId]!!
        Product.fromShelfProduct(info, state)
    } else {
        null
    }
}
