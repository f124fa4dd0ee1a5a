/*
 * Declares two ways to obtain a single product by its id, each returning a Result.
 */
package kz.zenleria.arbuzkz.product.repository

import kz.zenleria.arbuzkz.product.entity.Product

interface ProductRepository {
    suspend fun getProduct(productId: String): Result<Product>
    suspend fun fetchProduct(productId: String): Result<Product>
}
