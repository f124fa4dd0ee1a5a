/*
 * Implements the reviews repository on top of ShopService, running each request inside apiCall or
 * mappedApiCall from ApiCallHandler so callers get a Result. Mappers turn network responses and
 * forms into domain or API models. Paging builds a Pager whose source receives this repository. A
 * StateFlow holds the latest product id and reviews pair passed to setPersonalReview.
 */
package kz.zenleria.arbuzkz.reviews.data

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kz.zenleria.arbuzkz.core.network.ShopService
import kz.zenleria.arbuzkz.reviews.data.mappers.CheckUserCanReviewProductsMapper
import kz.zenleria.arbuzkz.reviews.data.mappers.ProductForMultiReviewMapper
import kz.zenleria.arbuzkz.reviews.data.mappers.ReviewFormMapper
import kz.zenleria.arbuzkz.reviews.data.mappers.ReviewMapper
import kz.zenleria.arbuzkz.reviews.domain.model.ProductForMultiReview
import kz.zenleria.arbuzkz.reviews.domain.model.ProductReviewForm
import kz.zenleria.arbuzkz.reviews.domain.model.ProductReviews
import kz.zenleria.arbuzkz.reviews.domain.repository.ReviewsRepository
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import unnamed.ApiCallHandler

class ReviewsApiRepository(
    private val service: ShopService,
    private val reviewMapper: ReviewMapper,
    private val reviewFormMapper: ReviewFormMapper,
    private val productForMultiReviewMapper: ProductForMultiReviewMapper,
    private val checkUserCanReviewProductsMapper: CheckUserCanReviewProductsMapper,
) : ReviewsRepository, ApiCallHandler {
    /**
     * Starts as null and keeps one pair only, so setting reviews for another product replaces the
     * previous one.
     */
    private val _productReviewsTotalData = MutableStateFlow<Pair<String, ProductReviews>?>(null)
    override val productReviewsTotalData: StateFlow<Pair<String, ProductReviews>?> = _productReviewsTotalData.asStateFlow()

    /**
     * Only the canReview flag of the response becomes the result, so no mapper is needed here.
     */
    override suspend fun checkUserCanReviewProduct(productId: String): Result<Boolean> = apiCall {
        service.checkUserCanReviewProduct(productId = productId).canReview
    }

    override suspend fun checkUserCanReviewProducts(): Result<Boolean> = mappedApiCall(checkUserCanReviewProductsMapper) {
        service.checkUserCanReviewProducts()
    }

    /**
     * Called directly rather than through apiCall, and the response is not returned.
     */
    override suspend fun closeMultiReview() {
        service.closeMultiReviewDialog()
    }

    override suspend fun getProductReviews(
        id: String,
        page: Int?,
        pageSize: Int?,
    ): Result<ProductReviews> = mappedApiCall(reviewMapper) {
        // page and pageSize are passed through unchanged, null included.
        service.getProductReviews(
            productId = id,
            pageSize = pageSize,
            page = page,
        )
    }

    override fun getProductReviewsPagedFlow(
        id: String,
    ): Flow<PagingData<ProductReviews>> {
        // Each time the pager needs a source, the factory creates a new GetReviewsPagingSource
        // with this repository and the product id; 10 is the page size given to PagingConfig.
        return Pager(
            config = PagingConfig(pageSize = 10),
            pagingSourceFactory = { GetReviewsPagingSource(repository = this, productId = id) },
        ).flow
    }

    override suspend fun getProductsForMultiReview(
        productLimit: Int,
        lastIndex: Int?,
    ): Result<List<ProductForMultiReview>> = mappedApiCall(productForMultiReviewMapper) {
        // Only the products list of the response reaches the mapper.
        service.getProductsForMultiReview(
            limit = productLimit,
            lastIndex = lastIndex
        ).products
    }

    /**
     * ApiCallHandler's success hook: a value of any type R is returned unchanged as a successful
     * Result.
     */
    override fun <R> handleSuccess(
        value: R
    ): Result<R> = Result.success(value)

    override suspend fun savePhotoForReview(photo: File): Result<String> = apiCall {
        val mediaFile = "image/jpeg".toMediaTypeOrNull()
        val mimeType = mediaFile?.type
        // The part is sent under the form field "file" with the photo's own file name, and its
        // body is always declared as image/jpeg whatever the file holds.
        val filePart = MultipartBody.Part.createFormData(
            name = "file",
            filename = photo.name,
            body = photo.asRequestBody("image/jpeg".toMediaTypeOrNull()))
        // The uploaded photo's url from the response becomes the result.
        service.saveReviewPhoto(
            image = filePart,
        ).url
    }

    override suspend fun sendProductReview(
        productId: String,
        form: ProductReviewForm,
    ): Result<Unit> = apiCall {
        // The form is mapped inside apiCall, before the request is sent.
        val apiForm = reviewFormMapper.map(form)
        service.sendProductReview(
            productId = productId,
            form = apiForm
        )
    }

    override fun setPersonalReview(productId: String, review: ProductReviews) {
        // Collectors see the new pair; StateFlow skips a value equal to the current one.
        _productReviewsTotalData.value = productId to review
    }

    override suspend fun updateProductReview(
        reviewId: String,
        form: ProductReviewForm,
    ): Result<Unit> = apiCall {
        // Uses the same form mapping as sendProductReview but targets an existing review by its
        // id.
        val apiForm = reviewFormMapper.map(form)
        service.updateProductReview(
            reviewId = reviewId,
            form = apiForm
        )
    }
}
