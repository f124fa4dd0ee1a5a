/*
 * Feeds collection products to Jetpack Paging by calling the repository's getProducts per page and
 * turning its Result into a Page or an Error. Pages start at 1 and only move forward, since
 * prevKey is always null.
 */
package kz.zenleria.arbuzkz.collection.data

import androidx.paging.PagingSource
import androidx.paging.PagingState
import kz.zenleria.arbuzkz.collection.domain.repository.CollectionRepository
import kz.zenleria.arbuzkz.product.entity.Product
import unnamed.ApiCallHandler

class CollectionPagingSource(
    private val collectionRepository: CollectionRepository
) : PagingSource<Int, Product>(), ApiCallHandler {

    /**
     * Derives the page before the nearest page's next key, so a next key of 4 gives 3; it gives
     * null when there is no anchor, no page or no next key, and a null key makes load start again
     * at 1.
     */
    override fun getRefreshKey(state: PagingState<Int, Product>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        val page = state.closestPageToPosition(anchorPosition) ?: return null
        return page.nextKey?.minus(1)
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Product> {
        val pageIndex = params.key ?: 1
        return collectionRepository.getProducts(pageIndex).fold(
            onSuccess = { pagedData ->
                LoadResult.Page(
                    data = pagedData.itemList,
                    prevKey = null,
                    // No next key once the current page is the last one
                    nextKey = if (pagedData.page.last > pagedData.page.current) pagedData.page.next else null
                )
            },
            onFailure = { exception ->
                LoadResult.Error(exception)
            }
        )
    }
}
