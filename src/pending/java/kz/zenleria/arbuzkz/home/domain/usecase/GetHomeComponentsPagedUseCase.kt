package kz.zenleria.arbuzkz.home.domain.usecase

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
import kz.zenleria.arbuzkz.basket.domain.entity.BasketState
import kz.zenleria.arbuzkz.basket.domain.entity.Cart
import kz.zenleria.arbuzkz.favorites.domain.entity.FavoriteItem
import kz.zenleria.arbuzkz.favorites.domain.entity.FavoriteState
import kz.zenleria.arbuzkz.home.domain.component.Component
import kz.zenleria.arbuzkz.home.domain.component.MegaBannerComponent
import kz.zenleria.arbuzkz.home.domain.repository.HomeRepository
import kz.zenleria.arbuzkz.home.presentation.model.ShelfProductState
import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.product.shelfProduct.ShelfProductInfo
import kz.zenleria.arbuzkz.product.shelfProduct.toShelfProductInfo

class GetHomeComponentsPagedUseCase(
    private val homeRepository: HomeRepository
) {

    // Drops incoming spacers and inserts a spacer after each component that needs one
    private fun PagingData<Component>.setupComponentSpaces(): PagingData<Component> {
        // Spacers from the source are dropped first so that the only spacers left are those placed
        // by getSpacerForComponent.
        return filter { it !is Component.SpaceComponent }
            .flatMap { component ->
                val spaceComponent = getSpacerForComponent(component)
                // When no spacer applies, the component is emitted on its own.
                listOfNotNull(component, spaceComponent)
            }
    }

    private fun PagingData<Component>.setupStatefulComponents(
        basketMap: Map<String, Product>,
        favoriteMap: Map<String, FavoriteItem>,
        shimmerPublicationIds: MutableStateFlow<List<String>>,
        asyncLoadCollection: (publicationId: String) -> Unit,
        publicationShelfProducts: Map<String, List<ShelfProductInfo>>
    ): PagingData<Component> = flatMap { component ->
        when (component) {
            is Component.ProductsComponentNew -> {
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
                        shelfProductStates = shelfStateMap
                    )
                )
            }


            is MegaBannerComponent -> {
                // A product that is in the basket replaces the banner's own product, so the banner
                // shows the basket's copy.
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
                        shelfProductState = params
                    )
                )
            }

            is Component.ShimmerComponent -> {
                val publicationId = component.publicationId
                // Start loading the collection only once per publication
                val isLoading = publicationId !in shimmerPublicationIds.value
                if (isLoading) {
                    asyncLoadCollection(publicationId)
                    shimmerPublicationIds.value = shimmerPublicationIds.value + publicationId
                }
                // Expanded components get the same basket and favorite state as regular product
                // shelves. Any trailing spacer is removed because setupComponentSpaces adds
                // spacing later.
                mapToComponents(component, publicationShelfProducts).map { comp ->
                    when (comp) {
                        !is Component.ProductsComponentNew -> comp
                        else -> {
                            comp.copy(
                                shelfProductStates = comp.shelfProductsInfo.map {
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


    fun getTotalComponentsCount(): Int? = homeRepository.getPagedDataTotalComponents()



    operator fun invoke(
        favorites: StateFlow<List<FavoriteItem>>,
        basket: StateFlow<Cart>,
        shimmerPublicationIds: MutableStateFlow<List<String>>,
        publicationShelfProducts: MutableStateFlow<Map<String, List<ShelfProductInfo>>>,
        asyncLoadCollection: (publicationId: String) -> Unit
    ): Flow<PagingData<Component>> {
        // A fresh scope on Dispatchers.Default is built on every call and never cancelled here, so
        // each invocation keeps its own paging cache.
        val scope = CoroutineScope(Dispatchers.Default)

        // Any emission from paging, shelf products, basket or favorites rebuilds the stateful
        // components from the cached pages.
        return combine(
            homeRepository.getComponentsPagedFlow().cachedIn(scope),
            publicationShelfProducts,
            basket,
            favorites
        ) { components, shelfProductsMap, cart, favoritesList ->
            val dragonfishProductMap = cart.products.associateBy { it.id }
            // Favorites are keyed by productId, and a later duplicate replaces an earlier one.
            val favoritesMap = favoritesList.associateBy { model -> model.productId }
            // Spacing runs after state setup, so spacers come after the components that shimmers
            // expand into.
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
