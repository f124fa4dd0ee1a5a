/*
 * Renders one products section of the home screen by picking a child composable from the section's
 * layout and turning that child's callbacks into home actions. Every action takes its collection
 * name, recommendation type and publication id from the same ProductsComponent, with
 * ProductSource.Home fixed as the source. Navigation, favourite toggling, product updates and the
 * two manual-input events go out through onHomeAction. Only the image carrousel also sends generic
 * component actions, through onProcessAction with Source.MainPage. All three branches give the
 * child a white rectangular background and the same test-tag rule.
 */
package kz.zenleria.arbuzkz.home.presentation.components

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import kz.zenleria.arbuzkz.analytics.Source
import kz.zenleria.arbuzkz.home.domain.component.Component
import kz.zenleria.arbuzkz.home.domain.component.ComponentAction
import kz.zenleria.arbuzkz.home.presentation.HomeAction
import kz.zenleria.arbuzkz.product.details.presentation.ProductDetailsFragment
import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.product.entity.ProductSource
import kz.zenleria.arbuzkz.product.view.FavoritesInputType
import unnamed.CarrouselBackgroundImage

/**
 * When showRowTag is false the section gets an empty test tag rather than none.
 * backgroundCarrouselImages is read only in the image carrousel branch, keyed by publication id.
 */
@Composable
fun HomeProductComponent(
    component: Component.ProductsComponent,
    showRowTag: Boolean,
    backgroundCarrouselImages: Map<String, CarrouselBackgroundImage>,
    onProcessAction: (ComponentAction, Source) -> Unit,
    onHomeAction: (HomeAction) -> Unit
) {
    // Only the layout decides the branch; the products and identifiers are read from the component
    // again inside each branch.
    val product = component.layout

    when (product) {
        // Carrousel is matched by equality, so it is a single value, while the other layouts are
        // matched by type with is.
        Component.ProductsComponent.Layout.Carrousel -> {
            HomeProductsCarrouselComponent(
                Modifier
                    .background(color = Color(0xFFFFFFFF), shape = RectangleShape)
                    .testTag(if (showRowTag) "products_row" else ""),
                component.products,
                {
                    // In this branch the child hands back a bare product id, which is used as
                    // productId directly; the image carrousel branch instead receives a product
                    // and reads its id.
                    onHomeAction(
                        HomeAction.NavigateToProductDetailsScreen(
                            ProductDetailsFragment.Args(
                                productId = it,
                                collectionId = component.collectionName,
                                source = ProductSource.Home,
                                recommendationType = component.recommendationType,
                                publicationId = component.publicationId
                            )
                        )
                    )
                },
                { favoriteProduct: Product, _: Boolean, _: FavoritesInputType ->
                    onHomeAction(HomeAction.ToggleFavorites(favoriteProduct.id, component))
                },
                { updatedProduct: Product, amount: Double ->
                    onHomeAction(
                        HomeAction.UpdateProduct(
                            product = updatedProduct,
                            index = amount,
                            source = ProductSource.Home,
                            collection = component.collectionName,
                            recommendationType = component.recommendationType,
                            publicationId = component.publicationId,
                        )
                    )
                },
                {
                    // Manual-input events carry the product id, the home source and the collection
                    // name, but not the recommendation type or publication id.
                    onHomeAction(HomeAction.ManualInputEvent(it.id, ProductSource.Home, component.collectionName))
                },
                {
                    // The onboarding event is narrower still: only the product id and the
                    // collection name.
                    onHomeAction(
                        HomeAction.ManualInputOnboardingEvent(
                            it.id,
                            component.collectionName
                        )
                    )
                },
            )
        }

        is Component.ProductsComponent.Layout.ImageCarrousel -> {
            // Reports the collection as visible once it enters the composition
            LaunchedEffect(key1 = Unit, block = {
                onHomeAction(
                    HomeAction.CollectionIsVisible(
                        component.publicationId,
                        component.recommendationType
                    )
                )
            })
            // The background image is looked up by publication id, so a component with no entry in
            // the map passes null to the child. Unlike the other children, this one takes the
            // modifier last and also receives the whole component.
            HomeImageCarrouselComponent(
                backgroundCarrouselImages[component.publicationId],
                component,
                { action: ComponentAction ->
                    onProcessAction(action, Source.MainPage)
                },
                {
                    // Builds the same details arguments as the other branches, so opening a
                    // product from any layout records the same collection, recommendation and
                    // publication.
                    onHomeAction(
                        HomeAction.NavigateToProductDetailsScreen(
                            ProductDetailsFragment.Args(
                                productId = it.id,
                                collectionId = component.collectionName,
                                source = ProductSource.Home,
                                recommendationType = component.recommendationType,
                                publicationId = component.publicationId
                            )
                        )
                    )
                },
                { favoriteProduct: Product, _: Boolean, _: FavoritesInputType ->
                    onHomeAction(HomeAction.ToggleFavorites(favoriteProduct.id, component))
                },
                { updatedProduct: Product, amount: Double ->
                    onHomeAction(
                        HomeAction.UpdateProduct(
                            product = updatedProduct,
                            index = amount,
                            source = ProductSource.Home,
                            collection = component.collectionName,
                            recommendationType = component.recommendationType,
                            publicationId = component.publicationId,
                        )
                    )
                },
                {
                    // Identical to the carrousel's manual-input callback, so the event looks the
                    // same whichever layout raised it.
                    onHomeAction(HomeAction.ManualInputEvent(it.id, ProductSource.Home, component.collectionName))
                },
                {
                    // Carries only the product id and collection name, matching the other
                    // branches.
                    onHomeAction(HomeAction.ManualInputOnboardingEvent(it.id, component.collectionName))
                },
                Modifier
                    .background(color = Color(0xFFFFFFFF), shape = RectangleShape)
                    .testTag(if (showRowTag) "products_row" else ""),
            )
        }

        is Component.ProductsComponent.Layout.Grid2, is Component.ProductsComponent.Layout.Grid3 -> {
            // Grid2 and Grid3 share this branch. The call resolves to an overload of the same name
            // that takes a modifier, the product list and the layout, so telling the two grids
            // apart is left to that overload rather than recursing into this function.
            HomeProductComponent(
                Modifier
                    .background(color = Color(0xFFFFFFFF), shape = RectangleShape)
                    .testTag(if (showRowTag) "products_row" else ""),
                component.products,
                component.layout,
                {
                    // As in the other branches, the favourite callback below ignores the Boolean
                    // and FavoritesInputType it receives and sends the product id together with
                    // the whole component.
                    onHomeAction(
                        HomeAction.NavigateToProductDetailsScreen(
                            ProductDetailsFragment.Args(
                                productId = it,
                                collectionId = component.collectionName,
                                source = ProductSource.Home,
                                recommendationType = component.recommendationType,
                                publicationId = component.publicationId
                            )
                        )
                    )
                },
                { favoriteProduct: Product, _: Boolean, _: FavoritesInputType ->
                    onHomeAction(HomeAction.ToggleFavorites(favoriteProduct.id, component))
                },
                { updatedProduct: Product, amount: Double ->
                    onHomeAction(
                        HomeAction.UpdateProduct(
                            product = updatedProduct,
                            index = amount,
                            source = ProductSource.Home,
                            collection = component.collectionName,
                            recommendationType = component.recommendationType,
                            publicationId = component.publicationId,
                        )
                    )
                },
                {
                    // Same payload as the other layouts, so handlers of this event do not need to
                    // know which layout raised it.
                    onHomeAction(HomeAction.ManualInputEvent(it.id, ProductSource.Home, component.collectionName))
                },
                {
                    // This last callback is the onboarding counterpart, again keyed only by
                    // product id and collection name.
                    onHomeAction(HomeAction.ManualInputOnboardingEvent(it.id, component.collectionName))
                },
            )
        }
    }
}
