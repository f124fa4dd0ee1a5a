/*
 * Fetches the complete list of products matching the given fetch parameters, with any failure
 * carried in the Result.
 */
package kz.zenleria.arbuzkz.product.repository

import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.product.entity.ProductFetchParams

interface ProductListRepository {

    suspend fun getProducts(params: ProductFetchParams): Result<List<Product>>
}
