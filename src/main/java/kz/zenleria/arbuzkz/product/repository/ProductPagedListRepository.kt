/*
 * Declares paged product loading in two forms: a Flow of PagingData for the Paging library, and a
 * fetch of a single page by its number. fetchParams is held as mutable state on the repository
 * between calls.
 */
package kz.zenleria.arbuzkz.product.repository

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kz.zenleria.arbuzkz.common.presentation.paging.PagedData
import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.product.entity.ProductFetchParams

interface ProductPagedListRepository {

    var fetchParams: ProductFetchParams

    fun getProductsFlow(fetchParams: ProductFetchParams): Flow<PagingData<Product>>

    suspend fun getProducts(page: Int): Result<PagedData<Product>>
}
