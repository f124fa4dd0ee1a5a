/*
 * Keeps up to 100 products in memory, keyed by their id, and evicts the least recently used entry
 * first. A lookup that misses returns a failure holding NotInCacheException.
 */
package kz.zenleria.arbuzkz.product.repository

import androidx.collection.LruCache
import kz.zenleria.arbuzkz.product.data.ApiProduct

class ProductLocalCache : ProductLocalRepository {

    private val cache = LruCache<String, ApiProduct>(100)

    override suspend fun getProduct(id: String): Result<ApiProduct> {
        val product = cache[id]
        return if (product != null) Result.success(product)
        else Result.failure(ProductLocalRepository.NotInCacheException(id))
    }

    override suspend fun putProduct(product: ApiProduct) {
        // Putting a product whose id is already present replaces the stored entry.
        cache.put(product.id, product)
    }
}
