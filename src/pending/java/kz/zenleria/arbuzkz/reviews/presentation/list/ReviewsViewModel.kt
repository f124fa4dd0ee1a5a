package kz.zenleria.arbuzkz.reviews.presentation.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import kz.zenleria.arbuzkz.product.details.presentation.UserCanReviewProductState
import kz.zenleria.arbuzkz.product.entity.ProductRating
import kz.zenleria.arbuzkz.reviews.domain.model.ProductForMultiReview
import kz.zenleria.arbuzkz.reviews.domain.usecase.CheckUserCanReviewProductUseCase
import kz.zenleria.arbuzkz.reviews.domain.usecase.GetProductRatingUseCase
import kz.zenleria.arbuzkz.reviews.domain.usecase.GetProductReviewsPagedUseCase
import kz.zenleria.arbuzkz.reviews.domain.usecase.GetUserReviewForProductUseCase
import kz.zenleria.arbuzkz.reviews.presentation.write.WriteReviewFragment
import kz.zenleria.arbuzkz.reviews.presentation.write.model.WriteReviewBehavior
import kz.zenleria.arbuzkz.screens.ProductScreens
import unnamed.AppRouter

/**
 * Reviews of one product (R1): the paged reviews, the rating summary and the user's own review
 * (from the same loaded pages), and whether the user may write one.
 */
class ReviewsViewModel(
    private val args: ReviewsFragment.Args,
    private val router: AppRouter,
    getProductReviewsPagedUseCase: GetProductReviewsPagedUseCase,
    getProductRatingUseCase: GetProductRatingUseCase,
    getUserReviewForProductUseCase: GetUserReviewForProductUseCase,
    private val checkUserCanReviewProductUseCase: CheckUserCanReviewProductUseCase,
) : ViewModel() {

    /** The paged reviews, shared while the screen lives. */
    val reviews = getProductReviewsPagedUseCase(args.productId)

    private val _state = MutableStateFlow(ReviewListState.initial())
    val state: StateFlow<ReviewListState> = _state.asStateFlow()

    init {
        combine(
            getProductRatingUseCase(args.productId),
            getUserReviewForProductUseCase(args.productId),
        ) { rating, userReview ->
            _state.value = _state.value.copy(
                rating = rating ?: ProductRating.empty,
                personalReview = userReview,
            )
        }.launchIn(viewModelScope)
        checkUserCanReview()
    }

    private fun checkUserCanReview() = viewModelScope.launch {
        checkUserCanReviewProductUseCase(args.productId).onSuccess { canReview ->
            _state.value = _state.value.copy(
                userCanReviewProduct = if (canReview) {
                    UserCanReviewProductState.CanReview()
                } else {
                    UserCanReviewProductState.CanNotReview()
                },
            )
        }
    }

    fun dispatch(action: ReviewsAction) {
        when (action) {
            is ReviewsAction.WriteReviewClicked -> openWriteReview()
            is ReviewsAction.OnEditUserReviewClick -> openWriteReview()
            is ReviewsAction.OnReloadReviewsClick -> checkUserCanReview()
            ReviewsAction.OnBackPressed -> router.exit()
        }
    }

    private fun openWriteReview() {
        router.navigateTo(
            ProductScreens.ProductReviewsFlowBottomSheetScreen(
                WriteReviewFragment.Args(
                    behavior = WriteReviewBehavior.SingleProduct(
                        product = ProductForMultiReview(
                            productId = args.productId,
                            image = args.productImageUrl,
                            productName = args.productTitle,
                        ),
                        form = null,
                    )
                )
            )
        )
    }
}
