/*
 * Backs a Paging pager with ReviewsRepository calls, one call per page, each asking for the
 * pager's load size.
 */
package kz.zenleria.arbuzkz.reviews.data

import androidx.paging.PagingSource
import androidx.paging.PagingState
import kz.zenleria.arbuzkz.reviews.domain.model.ProductReviews
import kz.zenleria.arbuzkz.reviews.domain.repository.ReviewsRepository

/**
 * Pages of a product's reviews: each loaded page is one [ProductReviews], and the next key is the
 * page's next page number (none on the last page). Pages are numbered from 1.
 */
class GetReviewsPagingSource(
    private val repository: ReviewsRepository,
    private val productId: String,
) : PagingSource<Int, ProductReviews>() {

    /**
     * With no refresh key, a refresh reloads from the start: the key arrives as null and load
     * turns it into page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, ProductReviews>): Int? = null

    /**
     * Loading only goes forward because prevKey is always null. A repository failure becomes
     * LoadResult.Error, so the pager shows its error state and can retry the same key.
     */
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ProductReviews> =
        repository.getProductReviews(
            id = productId,
            page = params.key ?: 1,
            pageSize = params.loadSize,
        ).fold(
            onSuccess = { reviews ->
                LoadResult.Page(
                    data = listOf(reviews),
                    prevKey = null,
                    nextKey = reviews.page?.next,
                )
            },
            onFailure = { LoadResult.Error(it) },
        )
}
