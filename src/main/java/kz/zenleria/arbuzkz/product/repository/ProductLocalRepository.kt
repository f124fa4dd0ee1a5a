/*
 * Declares a local product store whose lookup reports a miss as a failed Result holding
 * NotInCacheException.
 */
package kz.zenleria.arbuzkz.product.repository

import kz.zenleria.arbuzkz.product.data.ApiProduct

interface ProductLocalRepository {

    suspend fun getProduct(id: String): Result<ApiProduct>

    suspend fun putProduct(product: ApiProduct)

    class NotInCacheException(val productId: String) :
        Exception("Product $productId is not in cache")
}
