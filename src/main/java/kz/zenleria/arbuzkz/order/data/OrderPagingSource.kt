/*
 * Feeds orders to Paging one page number at a time: each load asks the repository for 12 orders
 * and turns its Result into a Page or an Error.
 */
package kz.zenleria.arbuzkz.order.data

import kz.zenleria.arbuzkz.order.domain.entity.Order
import kz.zenleria.arbuzkz.order.domain.repository.OrdersRepository
import androidx.paging.PagingSource
import androidx.paging.PagingState

class OrderPagingSource(
    private val ordersRepository: OrdersRepository,
) : PagingSource<Int, Order>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Order> {
        // The first load carries no key, so paging starts at page 1.
        val page = params.key ?: 1
        return ordersRepository
            .loadOrders(page, 12)
            .fold(
                onSuccess = { orders ->
                    LoadResult.Page(
                        data = orders.itemList,
                        prevKey = null,
                        // No next page once the current page is the last one
                        nextKey = orders.page.next.takeIf { orders.page.last != orders.page.current },
                    )
                },
                onFailure = { LoadResult.Error(Exception(it)) },
            )
    }

    override fun getRefreshKey(state: PagingState<Int, Order>): Int? {
        // Uses the nextKey of the page nearest the anchor minus one, so nextKey 4 refreshes page
        // 3; on the last page nextKey is null, so refresh restarts at page 1.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }
}
