/*
 * Holds the reviews screen's state and turns its actions into navigation. Two sources feed one
 * MutableStateFlow. The rating and the user's own review come from combined flows, and the write
 * permission comes from a one-shot check that the reload action repeats. Writing and editing both
 * open the same bottom-sheet flow with WriteReviewFragment.Args and differ only in the
 * WriteReviewBehavior they pass.
 */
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
import kz.zenleria.arbuzkz.reviews.domain.model.ProductReviewForm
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

    /**
     * Each writer copies the current value and changes only its own fields, leaving the others as
     * they were.
     */
    private val _state = MutableStateFlow(ReviewListState.initial())
    val state: StateFlow<ReviewListState> = _state.asStateFlow()

    init {
        // combine waits until both flows have emitted once, then writes on every later emission of
        // either one. A null rating falls back to ProductRating.empty, while a null user review is
        // stored as it is. The collection lasts as long as viewModelScope.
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

    /**
     * Only a successful check changes the state. On failure, userCanReviewProduct keeps its
     * previous value, which at start is whatever ReviewListState.initial() holds.
     */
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

    /**
     * WriteReviewClicked and OnEditUserReviewClick open the form, the reload action only repeats
     * the permission check, and back leaves the screen.
     */
    fun dispatch(action: ReviewsAction) {
        when (action) {
            is ReviewsAction.WriteReviewClicked -> openWriteReview(action.rating)
            is ReviewsAction.OnEditUserReviewClick -> openEditReview()
            is ReviewsAction.OnReloadReviewsClick -> checkUserCanReview()
            ReviewsAction.OnBackPressed -> router.exit()
        }
    }

    /**
     * Built from the fragment arguments, so the form shows the same title and image as the list,
     * whatever the loaded reviews contain.
     */
    private fun product() = ProductForMultiReview(
        productId = args.productId,
        productImage = args.productImageUrl,
        productTitle = args.productTitle,
    )

    /** The star picked in the suggestion is carried into the form. */
    private fun openWriteReview(rating: Int?) {
        // A picked star becomes a form with that rating and an empty comment; for example, 4 gives
        // ProductReviewForm(rating = 4, comment = ""). Without a picked star the form is null and
        // opens blank.
        router.navigateTo(
            ProductScreens.ProductReviewsFlowBottomSheetScreen(
                WriteReviewFragment.Args(
                    behavior = WriteReviewBehavior.SingleProduct(
                        product = product(),
                        form = rating?.let { ProductReviewForm(rating = it, comment = "") },
                    )
                )
            )
        )
    }

    /** Opens the user's own review in the form, filled with its stars, text and photos. */
    private fun openEditReview() {
        // If the user's review has not loaded or does not exist, the edit action opens a blank
        // new-review form instead. A null review text is prefilled as an empty comment.
        val review = _state.value.personalReview ?: return openWriteReview(null)
        router.navigateTo(
            ProductScreens.ProductReviewsFlowBottomSheetScreen(
                WriteReviewFragment.Args(
                    behavior = WriteReviewBehavior.EditReview(
                        product = product(),
                        prefillForm = ProductReviewForm(
                            rating = review.rating,
                            comment = review.reviewText.orEmpty(),
                            images = review.images,
                        ),
                        reviewIdToEdit = review.reviewId,
                    )
                )
            )
        )
    }
}
