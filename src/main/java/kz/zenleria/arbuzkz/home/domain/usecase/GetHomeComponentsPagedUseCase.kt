/*
 * Builds the home screen's paged component stream and keeps it in step with the cart, favorites
 * and lazily loaded collection products. The repository's paged flow is cached in the caller's
 * scope and combined with three state flows, so an emission from any of them re-runs
 * setupStatefulComponents and then setupComponentSpaces over the cached page data. A shimmer
 * placeholder calls asyncLoadCollection once per publication id, which is recorded in the shared
 * shimmerPublicationIds flow. The shimmer is expanded into product rows once
 * publicationShelfProducts holds products for that id. Spacing is decided last, so every spacer in
 * the output comes from getSpacerForComponent.
 */
package kz.zenleria.arbuzkz.home.domain.usecase

import androidx.compose.ui.unit.dp
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.filter
import androidx.paging.flatMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.plus
import kz.zenleria.arbuzkz.basket.domain.entity.BasketState
import kz.zenleria.arbuzkz.basket.domain.entity.Cart
import kz.zenleria.arbuzkz.favorites.domain.entity.FavoriteItem
import kz.zenleria.arbuzkz.favorites.domain.entity.FavoriteState
import kz.zenleria.arbuzkz.home.domain.component.Component
import kz.zenleria.arbuzkz.home.domain.component.MegaBannerComponent
import kz.zenleria.arbuzkz.home.domain.component.OffersComponent
import kz.zenleria.arbuzkz.home.domain.repository.HomeRepository
import kz.zenleria.arbuzkz.home.presentation.model.ShelfProductState
import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.product.shelfProduct.ShelfProductInfo
import kz.zenleria.arbuzkz.product.shelfProduct.toShelfProductInfo

/**
 * Holds only the repository; the scope, flows and loading callback are passed into invoke on each
 * call.
 */
class GetHomeComponentsPagedUseCase(
    private val homeRepository: HomeRepository
) {

    // Drops incoming spacers and inserts a spacer after each component that needs one
    private fun PagingData<Component>.setupComponentSpaces(): PagingData<Component> {
        // Filtering first means spacers from the repository or from mapToComponents never reach
        // the output; for example, a header followed by a products row becomes [header, products,
        // 20 dp space], since a header's height is 0.
        return filter { it !is Component.SpaceComponent }
            .flatMap { component ->
                val spaceComponent = getSpacerForComponent(component)
                listOfNotNull(component, spaceComponent)
            }
    }

    /**
     * Attaches cart and favorite state to product-bearing components and expands shimmers. Both
     * maps are keyed by product id, so a product missing from them falls back to
     * FavoriteState.IDLE and BasketState.NotInBasket.
     */
    private fun PagingData<Component>.setupStatefulComponents(
        basketMap: Map<String, Product>,
        favoriteMap: Map<String, FavoriteItem>,
        shimmerPublicationIds: MutableStateFlow<List<String>>,
        asyncLoadCollection: (publicationId: String) -> Unit,
        publicationShelfProducts: Map<String, List<ShelfProductInfo>?>
    ): PagingData<Component> = flatMap { component ->
        when (component) {
            is Component.ProductsComponentNew -> {
                // One state per shelf product, in the same order as shelfProductsInfo.
                val shelfStateMap = component.shelfProductsInfo.map {
                    ShelfProductState(
                        productId = it.id,
                        isFavorite = favoriteMap.contains(it.id),
                        favoriteState = favoriteMap[it.id]?.state?: FavoriteState.IDLE,
                        cartState = basketMap[it.id]?.basketState ?: BasketState.NotInBasket
                    )
                }

                listOf(
                    component.copy(
                        shelfProductsState = shelfStateMap
                    )
                )
            }


            is MegaBannerComponent -> {
                // If the banner's product is in the cart, the cart's copy is converted and
                // replaces the one that came with the banner.
                val product = basketMap[component.product.id]

                val updatedProduct = (product?.toShelfProductInfo() ?: component.product)

                val params = ShelfProductState(
                    productId = updatedProduct.id,
                    isFavorite = favoriteMap.contains(updatedProduct.id),
                    cartState = basketMap[updatedProduct.id]?.basketState ?: BasketState.NotInBasket,
                    favoriteState = favoriteMap[component.product.id]?.state?: FavoriteState.IDLE,
                )

                listOf(
                    component.copy(
                        product = updatedProduct,
                        productState = params
                    )
                )
            }

            is Component.ShimmerComponent -> {
                val publicationId = component.publicationId
                // Start loading the collection only once per publication
                val isLoading = publicationId !in shimmerPublicationIds.value
                // isLoading is true only when the id is not yet in the shared flow, which outlives
                // each run of this transform, so later runs for the same shimmer don't request the
                // collection again.
                if (isLoading) {
                    asyncLoadCollection(publicationId)
                    shimmerPublicationIds.value = shimmerPublicationIds.value + publicationId
                }
                // Expanded rows get live cart and favorite state, just like direct
                // ProductsComponentNew items; anything else passes through, including the shimmer
                // itself while its products are pending. The trailing spacer is then dropped.
                component.mapToComponents(publicationShelfProducts).map { comp ->
                    when (comp) {
                        !is Component.ProductsComponentNew -> comp
                        else -> {
                            comp.copy(
                                shelfProductsState = comp.shelfProductsInfo.map {
                                    ShelfProductState(
                                        productId = it.id,
                                        isFavorite =  favoriteMap.contains(it.id),
                                        favoriteState = favoriteMap[it.id]?.state?: FavoriteState.IDLE,
                                        cartState = basketMap[it.id]?.basketState ?: BasketState.NotInBasket,
                                    )
                                }
                            )
                        }
                    }
                }.removeLastIfSpace()
            }

            else -> listOf(component)
        }
    }


    /**
     * Forwards the repository's count as is, including null.
     */
    fun getTotalComponentsCount(): Int? = homeRepository.pagedDataTotalComponents



    /**
     * The inner cachedIn lets the same loaded pages be transformed again on each cart, favorites
     * or products change. The outer cachedIn lets several collectors share one transformed stream.
     */
    operator fun invoke(
        parentScope: CoroutineScope,
        favorites: StateFlow<List<FavoriteItem>>,
        basket: StateFlow<Cart?>,
        shimmerPublicationIds: MutableStateFlow<List<String>>,
        publicationShelfProducts: MutableStateFlow<Map<String, List<ShelfProductInfo>?>>,
        asyncLoadCollection: (publicationId: String) -> Unit
    ): Flow<PagingData<Component>> {
        // The paging cache runs on Dispatchers.Default in the caller's scope, so it ends with
        // that scope instead of outliving it.
        val scope = parentScope + Dispatchers.Default

        return combine(
            homeRepository.getComponentsPagedFlow().cachedIn(scope),
            publicationShelfProducts,
            basket,
            favorites
        ) { components, shelfProductsMap, cart, favoritesList ->
            val dragonfishProductMap = cart?.products.orEmpty().associateBy { it.id }
            // associateBy keeps the last entry for a repeated id. A null cart gives an empty
            // basket map, so every product reads as NotInBasket.
            val favoritesMap = favoritesList.associateBy { model -> model.productId }
            // State is applied before spacing so that spacers are chosen for the rows that
            // shimmers expand into, not for the shimmer.
            components.setupStatefulComponents(
                basketMap = dragonfishProductMap,
                favoriteMap = favoritesMap,
                shimmerPublicationIds = shimmerPublicationIds,
                asyncLoadCollection = asyncLoadCollection,
                publicationShelfProducts = shelfProductsMap
            ).setupComponentSpaces()
        }.cachedIn(scope)
    }
}

/**
 * Gap in dp shared by most component types in getSpacerForComponent.
 */
const val DEFAULT_SPACING = 16

/**
 * Chooses the gap after a component by its type. A height of 0 yields null, so no spacer is added;
 * for example, a Grid3Shimmer shimmer gets 24 dp and a FriendsBenefitsComponent gets 12 dp.
 */
private fun getSpacerForComponent(component: Component): Component.SpaceComponent? {
    val height = when (component) {
        is Component.SpaceComponent -> 0
        is Component.HomeHeaderComponent -> 0
        is Component.LoadingFailedComponent -> 0
        is Component.LoadingInProgressComponent -> 0
        is Component.CollectionHeaderComponent -> DEFAULT_SPACING
        is Component.CollectionFooterComponent -> 24
        is Component.ProductsComponent -> 20
        is Component.ProductsComponentNew -> 20
        is Component.BannerButtonComponent -> 32
        is Component.NewTileComponent -> 32
        is Component.ShimmerComponent -> when (component.layoutType) {
            Component.ShimmerComponent.LayoutType.Carrousel -> 20
            Component.ShimmerComponent.LayoutType.Grid2Shimmer -> 20
            Component.ShimmerComponent.LayoutType.Grid3Shimmer -> 24
            else -> 20
        }

        is Component.ButtonComponent -> 30
        is Component.DiscountComponent -> DEFAULT_SPACING
        is Component.StoryLyStoriesComponent -> DEFAULT_SPACING
        is Component.SearchBarComponent -> DEFAULT_SPACING
        is Component.CustomBannerComponent -> DEFAULT_SPACING
        is Component.FriendsBenefitsComponent -> 12
        is Component.CarrouselComponent -> DEFAULT_SPACING
        is MegaBannerComponent -> DEFAULT_SPACING
        is OffersComponent -> DEFAULT_SPACING
    }.takeIf { it > 0 } ?: return null
    return Component.SpaceComponent(height.dp)
}


/**
 * Turns a shimmer into product rows once its publication has products. A carousel becomes one row,
 * while grids are split into rows of 2 or 3, each followed by a spacer. With 5 products and
 * Grid2Shimmer, chunked(2) gives rows of 2, 2 and 1.
 */
fun Component.ShimmerComponent.mapToComponents(
    publicationProducts: Map<String, List<ShelfProductInfo>?>? = null
): List<Component> = buildList {
    val productsForThisShimmer = publicationProducts?.get(this@mapToComponents.publicationId)
        ?: emptyList()

    // A null map, a missing key, a null value or an empty list all count as not loaded, so the
    // shimmer stays in place.
    if (publicationProducts == null ||
        !publicationProducts.containsKey(this@mapToComponents.publicationId) ||
        productsForThisShimmer.isEmpty()
    ) {
        // No products for this shimmer yet, keep showing the shimmer
        add(this@mapToComponents)
        add(Component.SpaceComponent(20.dp))
        return@buildList
    }

    val products = productsForThisShimmer

    when (this@mapToComponents.layoutType) {
        Component.ShimmerComponent.LayoutType.Carrousel -> {
            add(
                Component.ProductsComponentNew(
                    layout = Component.ProductsComponentNew.Layout.Carrousel,
                    shelfProductsInfo = products,
                    shelfProductsState = products.map { ShelfProductState(it.id) },
                    collectionName = this@mapToComponents.collectionName,
                )
            )
            add(Component.SpaceComponent(20.dp))
        }

        Component.ShimmerComponent.LayoutType.Grid2Shimmer -> {
            products.chunked(2).forEach { chunk ->
                add(
                    Component.ProductsComponentNew(
                        layout = Component.ProductsComponentNew.Layout.Grid2,
                        shelfProductsInfo = chunk,
                        shelfProductsState = chunk.map { ShelfProductState(it.id) },
                        collectionName = this@mapToComponents.collectionName,
                    )
                )
                add(Component.SpaceComponent(20.dp))
            }
        }

        Component.ShimmerComponent.LayoutType.Grid3Shimmer -> {
            // Three-column rows are followed by 24 dp spacers, matching the Grid3Shimmer height in
            // getSpacerForComponent.
            products.chunked(3).forEach { chunk ->
                add(
                    Component.ProductsComponentNew(
                        layout = Component.ProductsComponentNew.Layout.Grid3,
                        shelfProductsInfo = chunk,
                        shelfProductsState = chunk.map { ShelfProductState(it.id) },
                        collectionName = this@mapToComponents.collectionName,
                    )
                )
                add(Component.SpaceComponent(24.dp))
            }
        }
    }
}

/**
 * Removes only the final element, and only when it is a spacer, so the spacers between expanded
 * rows stay.
 */
private fun List<Component>.removeLastIfSpace(): List<Component> = last()
    .let { last ->
        if (last is Component.SpaceComponent) {
            dropLast(1)
        } else {
            this
        }
    }
