package kz.zenleria.arbuzkz.reviews.presentation.write

import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kz.zenleria.analyticskit.events.ReviewsEvent
import kz.zenleria.arbuzkz.analytics.ECommerceKit
import kz.zenleria.arbuzkz.analytics.Source
import kz.zenleria.arbuzkz.core.config.RemoteConfig
import kz.zenleria.arbuzkz.dialog.ZenleriaAlertDialogFragment
import kz.zenleria.arbuzkz.product.entity.ProductReferrer
import kz.zenleria.arbuzkz.profile.articles.presentation.ArticleWebFragment
import kz.zenleria.arbuzkz.reviews.domain.model.ProductForMultiReview
import kz.zenleria.arbuzkz.reviews.domain.model.ProductReviewForm
import kz.zenleria.arbuzkz.reviews.domain.usecase.CloseMultiReviewUseCase
import kz.zenleria.arbuzkz.reviews.domain.usecase.GetProductsForMultiReviewUseCase
import kz.zenleria.arbuzkz.reviews.domain.usecase.SavePhotoForReviewAndGetURLUseCase
import kz.zenleria.arbuzkz.reviews.domain.usecase.SendProductReviewUseCase
import kz.zenleria.arbuzkz.reviews.domain.usecase.UpdateProductReviewUseCase
import kz.zenleria.arbuzkz.reviews.presentation.dvo.PhotoDVO
import kz.zenleria.arbuzkz.reviews.presentation.dvo.getImageUrls
import kz.zenleria.arbuzkz.reviews.presentation.write.model.WriteReviewBehavior
import kz.zenleria.arbuzkz.reviews.presentation.write.model.WriteReviewState
import kz.zenleria.arbuzkz.reviews.presentation.write.model.updateDataValue
import kz.zenleria.arbuzkz.screens.ProductScreens
import kz.zenleria.arbuzkz.screens.ProfileMenuScreens
import kz.zenleria.arbuzkz.screens.Screens
import unnamed.BaseViewModel
import unnamed.RateTextKeys
import unnamed.StateHandle
import unnamed.StringResolver
import unnamed.compress
import unnamed.replaceItem

internal class WriteReviewViewModel(
    private val args: WriteReviewFragment.Args,
    private val sendProductReviewUseCase: SendProductReviewUseCase,
    private val updateProductReviewUseCase: UpdateProductReviewUseCase,
    private val savePhotoForReviewAndGetURLUseCase: SavePhotoForReviewAndGetURLUseCase,
    private val getProductsForMultiReviewUseCase: GetProductsForMultiReviewUseCase,
    private val closeMultiReviewUseCase: CloseMultiReviewUseCase,
    private val stateHandle: StateHandle,
) :
    BaseViewModel<WriteReviewsAction>() {

    internal val _state = MutableStateFlow<WriteReviewState>(WriteReviewState.Loading())
    val state: StateFlow<WriteReviewState> = _state.asStateFlow()

    /**
     * The product order decides which product the flow moves to next; the current product is found
     * by productId.
     */
    private var productsForReview: MutableList<ProductForMultiReview> = mutableListOf()

    init {
        getMainUiScope().launch {
            isLoading().collect(WriteReviewViewModelClosure1x1(this@WriteReviewViewModel))
        }

        uiLaunch {
            getErrors().collect(WriteReviewViewModelClosure2x1(this@WriteReviewViewModel))
        }

        when (val behavior = args.behavior) {
            is WriteReviewBehavior.SingleProduct -> {
                productsForReview.add(behavior.product)
                // Known product lists fill the form right away. Only UnratedProducts starts in
                // Loading and waits for the request.
                _state.value = getPrefillFormDataStateIfAvailable()
            }

            is WriteReviewBehavior.MultipleProducts -> {
                productsForReview.addAll(behavior.productsForReview)
                _state.value = getPrefillFormDataStateIfAvailable()
            }

            is WriteReviewBehavior.EditReview -> {
                productsForReview.add(behavior.product)
                _state.value = getPrefillFormDataStateIfAvailable()
            }

            is WriteReviewBehavior.UnratedProducts -> {
                loadProductsForReview()
            }
        }
    }

    override fun getStateHandle() = stateHandle

    override fun handleAction(action: WriteReviewsAction) {
        when (action) {
            is WriteReviewsAction.OnBackPressed -> onBackPressed()
            is WriteReviewsAction.RatingChanged -> onRatingSelected(action)
            is WriteReviewsAction.ReviewTextChanged -> onReviewTextChange(action)
            is WriteReviewsAction.NavigateToPublicationRules -> navigateToPublicationRules()
            is WriteReviewsAction.SubmitReviewForm -> submitReview()
            is WriteReviewsAction.SkipReview -> onSkipReviewClick()
            is WriteReviewsAction.AddPhoto -> addPhoto(action)
            is WriteReviewsAction.RetryPhotoUpload -> retryUpload(action)
            is WriteReviewsAction.RemovePhoto -> removePhoto(action)
            is WriteReviewsAction.ViewPhoto -> viewPhoto(action)
            is WriteReviewsAction.PhotosSelected -> onPhotosSelected(action)
            is WriteReviewsAction.Reload -> reload()
        }
    }

    private fun onRatingSelected(action: WriteReviewsAction.RatingChanged) {
        ECommerceKit.log(
            ReviewsEvent.RateItem(
                productId = getFormData()?.productId.orEmpty(),
                productTitle = getFormData()?.productTitle.orEmpty(),
                productCategory = null,
                starsCount = action.rating.toString(),
                source = args.behavior.sourceForAnalytics.value
            )
        )
        _state.updateDataValue { it.copy(rating = action.rating) }
    }

    private fun onReviewTextChange(action: WriteReviewsAction.ReviewTextChanged) {
        _state.updateDataValue {
            it.copy(
                reviewText = action.text,
                wordCountLabel = action.text.getWordCountLabel(),
                isWordCountExceeded = action.text.length >= 1000
            )
        }
    }

    private fun navigateToPublicationRules() {
        ECommerceKit.log(
            ReviewsEvent.ClickReviewRules(
                productId = getFormData()?.productId ?: ""
            )
        )
        router.navigateTo(
            ProfileMenuScreens.ArticleScreen(
                ArticleWebFragment.Args(
                    locationId = "330049",
                    sourceForAnalytics = Source.ReviewsList,
                    referrer = ProductReferrer.None
                )
            )
        )
    }

    private fun onBackPressed() = uiLaunch {
        val formData = getFormData()
        // Leaves at once only when the form is empty. With any input, or when no Data form exists
        // yet, the confirmation dialog is shown first.
        if (formData != null && formData.isEmpty) router.exit()
        else {
            // The result listener is registered before the dialog opens, so the dialog's answer is
            // not missed.
            router.setResultListener(
                WRITE_REVIEW_DIALOG_KEY,
                WriteReviewViewModelOnBackPressedInvokeSuspendInlinedSetResultListenerClosure1x1(this@WriteReviewViewModel)
            )

            router.navigateTo(
                Screens.ZenleriaAlertDialogScreen(
                    ZenleriaAlertDialogFragment.Args(
                        message = RateTextKeys.WriteReviewQuitWarningDialogTitle,
                        confirmButtonTitle = RateTextKeys.Logout,
                        cancelButtonTitle = RateTextKeys.Cancel,
                        requestKey = WRITE_REVIEW_DIALOG_KEY,
                    )
                )
            )
        }
    }

    private fun onSkipReviewClick() {
        ECommerceKit.log(
            ReviewsEvent.SkipItemReview(
                productId = getFormData()?.productId.orEmpty(),
                productTitle = getFormData()?.productTitle.orEmpty()
            )
        )

        navigateAfterWritingReview()
    }

    private fun addPhoto(action: WriteReviewsAction.AddPhoto) {
        ECommerceKit.log(ReviewsEvent.AddPhotoReview(ReviewsEvent.PhotoAction.ADD))

        pushEvent(WriteReviewEvent.OpenPhotoSelector())
    }

    private fun onPhotosSelected(action: WriteReviewsAction.PhotosSelected) =
        uiLaunch(WriteReviewViewModelOnPhotosSelectedClosure(action, this))

    private fun retryUpload(action: WriteReviewsAction.RetryPhotoUpload) =
        uiLaunch(WriteReviewViewModelRetryUploadClosure(action, this))

    private fun viewPhoto(action: WriteReviewsAction.ViewPhoto) =
        action.photoDVO?.let {
            pushEvent(WriteReviewEvent.ViewPhoto(action.photoDVO))
        }

    private fun removePhoto(action: WriteReviewsAction.RemovePhoto) {
        ECommerceKit.log(ReviewsEvent.AddPhotoReview(ReviewsEvent.PhotoAction.DELETE))

        _state.updateDataValue {
            val photos = it.photos.toMutableList()
            // Removes by position, so the index must match the current photos list; an index out
            // of range throws.
            photos.removeAt(action.index)
            it.copy(photos = photos.toList())
        }
    }

    private fun reload() = synchronizedLaunch {
        loadProductsForReview()
    }

    private fun loadProductsForReview() = synchronizedLaunch {
        // Requests at most 10 products, starting from the beginning of the list.
        getProductsForMultiReviewUseCase(count = 10, from = null)
            .onSuccess { productsToReview ->
                productsForReview.addAll(productsToReview)
                _state.value = getPrefillFormDataStateIfAvailable()
            }
            .onFailure { throw IllegalStateException(it.toString()) }
    }

    private suspend fun handleWriteReviewResult(
        result: Result<Unit>
    ) = result
        .onSuccess {
            ECommerceKit.log(
                ReviewsEvent.SendItemReview(
                    source = args.behavior.sourceForAnalytics.value,
                    productId = getFormData()?.productId ?: return@onSuccess,
                    withText = getFormData()?.reviewText.isNullOrEmpty().not(),
                    editing = args.behavior is WriteReviewBehavior.EditReview
                )
            )
            _state.updateDataValue { it.copy(isSubmitting = true) }
            // isSubmitting stays true for one second before moving to the next product or closing
            // the flow.
            delay(1000L)
            navigateAfterWritingReview()
        }
        .onFailure {
            setLoading(false)
            // On failure the form is set to multi-product mode; the thrown message is the
            // localized write-review error.
            _state.updateDataValue { it.copy(isMultiProductsReview = true) }
            throw IllegalStateException(StringResolver().resolve(RateTextKeys.WriteReviewError).toString())
        }

    private fun navigateAfterWritingReview() = synchronizedLaunch {
        // Finds the current product by productId. If no product matches, the index is -1, so the
        // flow goes back to the first product.
        val currentProductIndex = getCurrentProductToRateIndex()
        val nextProductIndex = currentProductIndex + 1
        when {
            // The flow ends after the last product in productsForReview.
            nextProductIndex <= productsForReview.lastIndex -> navigateToNextProduct(nextProductIndex)
            else -> finishWriteReviewFlow()
        }
    }

    private fun getCurrentProductToRateIndex(): Int {
        productsForReview.forEachIndexed { i, product ->
            if (product.productId == getFormData()?.productId) return i
        }
        return -1
    }

    private suspend fun navigateToNextProduct(nextIndex: Int) {
        _state.updateDataValue {
            it.copy(isNavigatingToNextProduct = true)
        }
        // isNavigatingToNextProduct is shown for 500 ms, then a fresh Data replaces the form,
        // which clears the rating, text and photos.
        delay(500L)
        _state.value = WriteReviewState.Data(
            productId = productsForReview[nextIndex].productId,
            productImageUrl = productsForReview[nextIndex].productImage,
            productTitle = productsForReview[nextIndex].productTitle
        )
    }

    private fun getPrefillFormDataStateIfAvailable(): WriteReviewState.Data {
        val prefillForm = when (args.behavior) {
            is WriteReviewBehavior.SingleProduct ->
                (args.behavior as WriteReviewBehavior.SingleProduct).prefillForm

            is WriteReviewBehavior.MultipleProducts -> null

            is WriteReviewBehavior.EditReview ->
                (args.behavior as WriteReviewBehavior.EditReview).prefillForm

            is WriteReviewBehavior.UnratedProducts -> null
        }

        val reviewText = prefillForm?.comment.orEmpty()
        val product: ProductForMultiReview? = productsForReview.firstOrNull()
        // An empty product list exits the screen, but this still returns Data with an empty
        // productId, so callers always get a state to assign.
        if (product == null) router.exit()

        return WriteReviewState.Data(
            productId = product?.productId.orEmpty(),
            productImageUrl = product?.productImage,
            productTitle = product?.productTitle,
            isMultiProductsReview = args.behavior is WriteReviewBehavior.MultipleProducts || args.behavior is WriteReviewBehavior.UnratedProducts,
            rating = prefillForm?.rating,
            reviewText = reviewText,
            wordCountLabel = reviewText.getWordCountLabel(),
            isWriteReviewRulesButtonVisible = RemoteConfig.getBoolean(RemoteConfig.Key.WriteReviewRulesButtonVisible),
            photos = prefillForm?.images?.map { PhotoDVO.Uploaded(it) } ?: listOf()
        )
    }

    private fun finishWriteReviewFlow() {
        when (args.behavior) {
            is WriteReviewBehavior.SingleProduct, is WriteReviewBehavior.EditReview -> {
                // SingleProduct and EditReview return a result to the caller and close the screen.
                router.sendResult("WRITE_REVIEW_RESULT_SUCCESS", "WRITE_REVIEW_RESULT_KEY")
                router.exit()
            }

            is WriteReviewBehavior.MultipleProducts, is WriteReviewBehavior.UnratedProducts -> {
                // Multi-product flows close the batch in a separate coroutine, so the success
                // screen opens without waiting for it to finish.
                uiLaunch {
                    closeMultiReviewUseCase()
                }
                router.navigateTo(ProductScreens.WriteReviewSuccessScreen())
            }
        }
    }

    private fun submitReview() = synchronizedLaunch {
        val formData = getFormData()
        if (formData != null) {
            val form = ProductReviewForm(
                rating = formData.rating,
                comment = formData.reviewText,
                images = getFormData()?.photos?.getImageUrls()
            )

            // The form is built before validation, but nothing is sent if validation fails.
            if (!validateForm(formData)) return@synchronizedLaunch

            // An edit calls the update use case with reviewIdToEdit; every other behavior sends a
            // new review for the current productId.
            val result = when (args.behavior) {
                is WriteReviewBehavior.EditReview -> updateProductReviewUseCase(
                    reviewId = (args.behavior as WriteReviewBehavior.EditReview).reviewIdToEdit, form = form
                )
                else -> sendProductReviewUseCase(formData.productId, form)
            }

            handleWriteReviewResult(result)
        }
    }

    internal fun setLoading(isActive: Boolean) {
        when (state.value) {
            is WriteReviewState.Data -> _state.updateDataValue { it.copy(isLoading = isActive) }
            is WriteReviewState.Error -> _state.value = WriteReviewState.Loading()
            is WriteReviewState.Loading -> {
                // do nothing
            }
        }
    }

    private fun validateForm(state: WriteReviewState.Data): Boolean {
        // Any rating outside 1..5 counts as not chosen, the same as null.
        val noRatingChosen = (state.rating == null || state.rating !in 1..5)
        if(noRatingChosen) {
            // Writes the copy of the form passed in, so it overwrites any state change made after
            // that form was read.
            _state.value = state.copy(hasShownRatingError = true)
        }

        // Too long a text blocks the submit without setting any error flag; the text fields
        // already carry isWordCountExceeded.
        return !noRatingChosen && !state.isWordCountExceeded
    }

    internal suspend fun savePhoto(photo: PhotoDVO) {
        val photoFile: File
        when(photo) {
            is PhotoDVO.LocallyChoosed -> {
                photoFile = (photo as PhotoDVO.LocallyChoosed).photoFile
            }
            is PhotoDVO.Error -> {
                photoFile = (photo as PhotoDVO.Error).photoFile
            }
            else -> {
                return
            }
        }

        var photoLocalFile = photoFile
        // Files larger than 5 * 1024 bytes (5 KB) are compressed first; if compress() returns
        // null, the original file is uploaded instead.
        if(photoLocalFile.length() > 5 * 1024)
            photoLocalFile = photoLocalFile.compress() ?: photoFile

        savePhotoForReviewAndGetURLUseCase(photo = photoLocalFile)
            .onSuccess { url ->
                _state.updateDataValue {
                    // replaceItem matches the original photo value, so a photo removed while its
                    // upload is in flight is not added back.
                    it.copy(photos = it.photos.replaceItem(photo, PhotoDVO.Uploaded(url)))
                }
            }
            .onFailure {
                // On failure the entry becomes PhotoDVO.Error holding the file that was sent,
                // possibly the compressed one, so a retry sends it without compressing it again.
                _state.updateDataValue {
                    it.copy(photos = it.photos.replaceItem(photo, PhotoDVO.Error(photoLocalFile)))
                }
            }
    }

    private fun getFormData(): WriteReviewState.Data? {
        return _state.value as? WriteReviewState.Data
    }

    companion object {
        const val WRITE_REVIEW_DIALOG_KEY = "exitWriteReview"
    }
}
