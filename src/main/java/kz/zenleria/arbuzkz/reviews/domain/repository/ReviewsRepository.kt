/*
 * Declares the data operations of the reviews feature. These cover checking whether the user may
 * review one product or several, loading reviews by page or as a paged flow, and fetching products
 * for a combined review. They also cover uploading a photo and sending or updating a review. Each
 * of these suspend calls wraps its outcome in Result, while closeMultiReview returns nothing.
 */
package kz.zenleria.arbuzkz.reviews.domain.repository

import java.io.File
import kz.zenleria.arbuzkz.reviews.domain.model.ProductForMultiReview
import kz.zenleria.arbuzkz.reviews.domain.model.ProductReviewForm
import kz.zenleria.arbuzkz.reviews.domain.model.ProductReviews
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface ReviewsRepository {
    suspend fun checkUserCanReviewProduct(
        productId: String
    ): Result<Boolean>

    fun getProductReviewsPagedFlow(
        id: String
    ): Flow<PagingData<ProductReviews>>

    suspend fun checkUserCanReviewProducts(): Result<Boolean>

    suspend fun getProductsForMultiReview(
        productLimit: Int,
        lastIndex: Int?
    ): Result<List<ProductForMultiReview>>

    suspend fun sendProductReview(
        productId: String,
        form: ProductReviewForm
    ): Result<Unit>

    suspend fun savePhotoForReview(photo: File) : Result<String>

    suspend fun getProductReviews(id: String, page: Int? = null, pageSize: Int? = null): Result<ProductReviews>
    val productReviewsTotalData: StateFlow<Pair<String, ProductReviews>?>

    suspend fun updateProductReview(reviewId: String, form: ProductReviewForm): Result<Unit>

    suspend fun closeMultiReview()
    /**
     * Unlike the other write operations, this one does not suspend and returns no Result.
     */
    fun setPersonalReview(productId: String, review: ProductReviews)
}
