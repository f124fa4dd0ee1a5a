/*
 * Supplies products on the IO dispatcher and converts raw API data to Product through
 * ProductMapper. fetchProduct calls the service and stores a successful raw result in the shared
 * localProductCache. getProduct reads that cache first and falls back to the service without
 * writing the result back.
 */
package kz.zenleria.arbuzkz.product.details.data

import kz.zenleria.arbuzkz.core.network.ShopService
import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.product.mappers.ProductMapper
import kz.zenleria.arbuzkz.product.repository.ProductRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kz.zenleria.arbuzkz.product.repository.localProductCache
import unnamed.ApiCallHandler

class ProductAPIRepository(
    private val service: ShopService,
    private val productMapper: ProductMapper,
) : ProductRepository, ApiCallHandler {

    override suspend fun fetchProduct(productId: String): Result<Product> =
        withContext(Dispatchers.IO) {
            apiCall { service.getProduct(productId).data }.also {
                // The cache holds the unmapped API data, so it is written before map converts it,
                // and a failed call leaves the cache unchanged.
                if (it.isSuccess) {
                    localProductCache.putProduct(it.getOrThrow())
                }
            }.map { productMapper.toProduct(it) }
        }

    override suspend fun getProduct(productId: String): Result<Product> =
        withContext(Dispatchers.IO) {
            // The local cache is tried first; the API is only called when that lookup fails
            (localProductCache.getProduct(productId).takeIf {
                it.isSuccess
            } ?: apiCall { service.getProduct(productId).data }).map { productMapper.toProduct(it) }
        }
}
