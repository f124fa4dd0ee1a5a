/*
 * Loads favorite products and favorite ids from the network and sends favorite changes back,
 * turning API product data into Product objects through productMapper. Every network call runs
 * inside apiCall from ApiCallHandler, and handleSuccess wraps the returned data in a successful
 * Result. Paged favorites come from favoriteService, while products looked up by id come from
 * shopService. favoritesChangedValue is a flag kept only in memory; nothing in this class reads or
 * sets it.
 */
package kz.zenleria.arbuzkz.favorites.data

import kz.zenleria.arbuzkz.core.network.FavoriteService
import kz.zenleria.arbuzkz.core.network.ShopService
import kz.zenleria.arbuzkz.core.network.model.request.ApiProductsRequest
import kz.zenleria.arbuzkz.favorites.data.entity.FavoriteProductsRequest
import kz.zenleria.arbuzkz.favorites.domain.entity.FavoritesAction
import kz.zenleria.arbuzkz.favorites.domain.repository.FavoritesAPIRepositoryInterface
import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.product.entity.ProductFetchParams
import kz.zenleria.arbuzkz.product.mappers.ProductMapper
import unnamed.ApiCallHandler

class FavoritesAPIRepository(
    private val favoriteService: FavoriteService,
    private val shopService: ShopService,
    private val productMapper: ProductMapper,
) : ApiCallHandler, FavoritesAPIRepositoryInterface {
    override var favoritesChangedValue: Boolean = false

    /**
     * Returns the data unchanged, wrapped as a successful Result.
     */
    override fun <R> handleSuccess(data: R): Result<R> = Result.success(data)

    /**
     * itemCount and limit go to the service unchanged, and each returned item is mapped in the
     * order received.
     */
    override suspend fun getPagedProducts(itemCount: Int, limit: Int): Result<List<Product>> {
        return apiCall {
            return@apiCall favoriteService.getProduct(itemCount, limit)
                .data.map { productMapper.toProduct(it) }
        }
    }
    
    /**
     * A null productIds makes requireNotNull throw IllegalArgumentException before apiCall starts,
     * so the caller gets an exception, not a failed Result.
     */
    override suspend fun getProducts(params: ProductFetchParams): Result<List<Product>> {

        // Ensure ids are provided
        val ids = requireNotNull(params.productIds) { "List of product IDs must be provided" }
        val request = ApiProductsRequest(ids)

        return apiCall {
            shopService.getProductList(request).data
                .map { productMapper.toProduct(it) }
        }
    }

    override suspend fun getRemoteFavoriteItemIds(): Result<List<String>> {
        return apiCall { favoriteService.getRemoteFavoriteItemIds().data }
    }

    /**
     * Each product id keeps its key and is sent with its FavoritesAction's action value, so {"a"
     * to X} becomes {"a" to X.action}. An empty map sends an empty request.
     */
    override suspend fun toggleRemoteFavoriteStatus(products: Map<String, FavoritesAction>): Result<Unit> {
        val favoriteProductsRequest = FavoriteProductsRequest(
            products = products.mapValues { (_, value) -> value.action }
        )
        return apiCall {
            favoriteService.syncFavoriteProducts(favoriteProductsRequest)
        }
    }
}
