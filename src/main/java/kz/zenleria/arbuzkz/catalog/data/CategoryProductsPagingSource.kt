/*
 * Feeds product pages from CategoryRepository into the Paging library, loading forward only and
 * starting at page 1.
 */
package kz.zenleria.arbuzkz.catalog.data

import kz.zenleria.arbuzkz.catalog.domain.repository.CategoryRepository
import androidx.paging.PagingSource
import androidx.paging.PagingState
import kz.zenleria.arbuzkz.product.entity.Product
import unnamed.ApiCallHandler

class CategoryProductsPagingSource(
    private val categoryRepository: CategoryRepository
) : PagingSource<Int, Product>(), ApiCallHandler {

    /**
     * With current 2, next 3 and last 5, nextKey is 3. When last equals current, or next is null
     * or not above current, nextKey is null and paging stops. Failures become LoadResult.Error.
     */
    override suspend fun load(
        params: LoadParams<Int>
    ): LoadResult<Int, Product> = categoryRepository.getProducts(
        page = params.key ?: 1
    ).fold(
        onSuccess = { data ->
            val current = data.page.current
            LoadResult.Page(
                data = data.itemList,
                prevKey = null,
                nextKey = (if (data.page.last == current) null else data.page.next)
                    .takeIf { (data.page.next ?: 0) > current }
            )
        },
        onFailure = { throwable ->
            LoadResult.Error(throwable)
        }
    )

    /**
     * A refresh always restarts from page 1, whatever the scroll position.
     */
    override fun getRefreshKey(state: PagingState<Int, Product>) = 1

}
