/*
 * Pages search results into Paging pages keyed by page number, starting at 1. Each load fetches
 * one page from the repository, logs a search-request analytics event on the first page only, and
 * turns the reply's page info into the next key. Failures become LoadResult.Error. The query text
 * comes from the repository's fetchParams, not from the load params.
 */
package kz.zenleria.arbuzkz.search.data

import androidx.paging.PagingSource
import androidx.paging.PagingState
import kz.zenleria.arbuzkz.analytics.ECommerceEvent
import kz.zenleria.arbuzkz.analytics.ECommerceKit
import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.search.domain.repository.SearchRepository
import unnamed.ApiCallHandler

internal class SearchProductsPagingSource(
    private val searchRepository: SearchRepository
) : PagingSource<Int, Product>(), ApiCallHandler {

    /**
     * A refresh always restarts from page 1, whatever the anchor position.
     */
    override fun getRefreshKey(state: PagingState<Int, Product>) = 1

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Product> {
        val response = searchRepository.getProducts(params.key ?: 1)
        return response.fold(
            onSuccess = {
                if (it.page.current == 1) {
                    ECommerceKit.log(
                        ECommerceEvent.SearchRequest(
                            search = searchRepository.fetchParams.searchQuery?.text.orEmpty(),
                            isFound = it.itemList.isNotEmpty()
                        )
                    )
                }
                LoadResult.Page(
                    data = it.itemList,
                    prevKey = null,
                    // No next key on the last page or when the next page does not move forward
                    nextKey = if (it.page.last == it.page.current) {
                        null
                    } else {
                        // With current 2 and next 3 the key is 3, but a null next or a next of 2
                        // gives no key.
                        it.page.next.takeIf { nextPage ->
                            (nextPage ?: 0) > it.page.current
                        }
                    }
                )
            },
            onFailure = { cause ->
                LoadResult.Error(Exception(cause))
            }
        )
    }
}
