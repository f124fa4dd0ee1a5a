/*
 * A paging source that loads home components page by page, forward only, and stores the total
 * component count on the repository after each successful load.
 */
package kz.zenleria.arbuzkz.home.data.repository

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import kz.zenleria.arbuzkz.home.domain.component.Component
import unnamed.ApiCallHandler

class HomeComponentsPagingSource(
    private val homeApiRepository: HomeAPIRepository
) : PagingSource<Int, Component>(), ApiCallHandler {

    /**
     * A refresh always restarts from page 1, whatever is on screen.
     */
    override fun getRefreshKey(state: PagingState<Int, Component>): Int {
        return 1
    }

    /**
     * This lets Paging load the same key again without failing.
     */
    override val keyReuseSupported: Boolean
        get() = true

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Component> {
        // The initial load has no key, so it starts at page 1.
        val pageNumber = params.key ?: 1

        return homeApiRepository.getComponentsPage(pageNumber)
            .fold({ response ->
                homeApiRepository.pagedDataTotalComponents =
                    response.page?.totalComponents
                LoadResult.Page(
                    response.components,
                    null,
                    response.page?.next,
                )
            }, { exception -> LoadResult.Error(exception) })


    }

}
