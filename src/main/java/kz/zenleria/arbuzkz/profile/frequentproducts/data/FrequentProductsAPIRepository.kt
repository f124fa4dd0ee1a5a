/*
 * Fetches the user's top products from the user service and maps each response item to a Product,
 * with apiCall turning the request into a Result.
 */
package kz.zenleria.arbuzkz.profile.frequentproducts.data

import kz.zenleria.arbuzkz.core.network.UserService
import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.product.entity.ProductFetchParams
import kz.zenleria.arbuzkz.product.mappers.ProductMapper
import unnamed.ApiCallHandler

class FrequentProductsAPIRepository(
    private val service: UserService,
    private val productMapper: ProductMapper
): FrequentProductsRepository, ApiCallHandler {

    // The fetch params are not used: the endpoint always returns the user's top products.
    override suspend fun getProducts(params: ProductFetchParams): Result<List<Product>> {
        return apiCall {
            // Items are mapped in the order the response lists them, so the returned list keeps
            // the server's order.
            service.getTopProducts().data.map { productMapper.toProduct(it) }
        }
    }
}
