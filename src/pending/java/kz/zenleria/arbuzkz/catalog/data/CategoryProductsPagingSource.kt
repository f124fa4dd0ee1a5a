package kz.zenleria.arbuzkz.catalog.data

import kz.zenleria.arbuzkz.catalog.domain.repository.CategoryRepository
import unnamed.ApiCallHandler
import unnamed.LoadFailure
import unnamed.LoadOutcome
import unnamed.LoadPage
import unnamed.LoadParameters
import unnamed.PagedSource
import unnamed.PagingStateInfo

class CategoryProductsPagingSource(
    private val categoryRepository: CategoryRepository
) : PagedSource<Int, Any>(), ApiCallHandler {

    /**
     * A null key loads page 1. The next key is null when last equals current, or when next is
     * missing or not above current: current 2, next 3, last 5 gives 3.
     */
    override suspend fun load(
        params: LoadParameters<Int>
    ): LoadOutcome<Int, Any> = categoryRepository.getProducts(
        page = params.key ?: 1
    ).fold(
        onSuccess = { data ->
            val current = data.page.current
            LoadPage(
                data = data.itemList,
                nextPageKey = (if (data.page.last == current) null else data.page.next)
                    .takeIf { (data.page.next ?: 0) > current }
            )
        },
        onFailure = { throwable ->
            LoadFailure(throwable)
        }
    )

    /**
     * Refresh always restarts from page 1, not from the scroll position.
     */
    override fun getRefreshKey(state: PagingStateInfo<Int, Any>) = 1

}
