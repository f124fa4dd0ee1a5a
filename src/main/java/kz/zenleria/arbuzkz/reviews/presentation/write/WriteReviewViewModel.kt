/*
 * Runs a review-writing screen that walks through one or more products, keeping a single
 * WriteReviewState (Loading, Error or Data) in a state flow that the view observes. At start the
 * product list comes from the screen args, or from a fetch in the unrated-products case, and the
 * first product becomes the Data state. View actions arrive through handleAction and mostly edit
 * the Data state: rating, text, photos, and photo uploads that swap each entry from local to
 * uploaded or error. Submitting validates the form and sends or updates the review, shows thanks,
 * then moves to the next product in the list or ends the flow. The current product is found by
 * matching the Data state's productId against the list, so navigation depends on that id staying
 * in sync.
 */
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
import unnamed.ViewModelActions
import unnamed.compress
import unnamed.replaceItem

class WriteReviewViewModel(
    private val args: WriteReviewFragment.Args,
    private val sendProductReviewUseCase: SendProductReviewUseCase,
    private val updateProductReviewUseCase: UpdateProductReviewUseCase,
    private val savePhotoForReviewAndGetURLUseCase: SavePhotoForReviewAndGetURLUseCase,
    private val getProductsForMultiReviewUseCase: GetProductsForMultiReviewUseCase,
    private val closeMultiReviewUseCase: CloseMultiReviewUseCase,
) :
    BaseViewModel() {

    /**
     * Starts as Loading and is exposed read-only through state; every screen change goes through
     * this flow.
     */
    internal val _state = MutableStateFlow<WriteReviewState>(WriteReviewState.Loading())
    val state: StateFlow<WriteReviewState> = _state.asStateFlow()

    /**
     * Ordered products to review; navigation moves through it by index, so its order is the order
     * the user sees.
     */
    private var productsForReview: MutableList<ProductForMultiReview> = mutableListOf()

    init {
        // Mirrors the base class loading flag into the form, so the submit button's spinner
        // follows it.
        mainUiScope.launch {
            isLoading.collect { loading -> setLoading(loading) }
        }

        uiLaunch {
            errors.collect { error ->
                // An error replaces the screen only while no data has been loaded
                if (state.value !is WriteReviewState.Data) {
                    // A null message becomes an empty string; once data is shown, errors leave the
                    // form in place.
                    _state.value = WriteReviewState.Error(error.message.orEmpty())
                }
            }
        }

        // Three behaviors take their products straight from the args; only UnratedProducts stays
        // in Loading until the fetch finishes.
        when (val behavior = args.behavior) {
            is WriteReviewBehavior.SingleProduct -> {
                productsForReview.add(behavior.product)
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
                // The state is set inside loadProductsForReview once the products arrive.
                loadProductsForReview()
            }
        }
    }

    override fun handleAction(action: ViewModelActions) {
        // Actions of other types are ignored.
        if (action !is WriteReviewsAction) return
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
        // Product id and name fall back to empty strings when the state is not Data.
        ECommerceKit.log(
            ReviewsEvent.RateItem(
                productId = getFormData()?.productId.orEmpty(),
                productName = getFormData()?.productTitle.orEmpty(),
                itemRate = action.rating.toString(),
                source = args.behavior.sourceForAnalytics.value
            )
        )
        _state.updateDataValue { it.copy(rating = action.rating) }
    }

    private fun onReviewTextChange(action: WriteReviewsAction.ReviewTextChanged) {
        // The flag is set when the length reaches REVIEW_MAX_TEXT_SIZE characters, so text exactly
        // that long already counts as exceeded; validateForm then blocks submission.
        _state.updateDataValue {
            it.copy(
                reviewText = action.text,
                wordCountLabel = getWordCountLabel(action.text),
                isWordCountExceeded = action.text.length >= REVIEW_MAX_TEXT_SIZE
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
                    articleId = PUBLICATION_RULES_ID,
                    source = Source.ReviewsList,
                    referrer = ProductReferrer.None
                )
            )
        )
    }

    /**
     * An empty form closes at once; a form with input, or a state that is not Data, asks for
     * confirmation first.
     */
    private fun onBackPressed() = uiLaunch {
        val formData = getFormData()
        if (formData != null && formData.isEmpty) router.exit()
        else {
            // The listener is registered before the dialog opens so it is in place when the dialog
            // returns its result.
            router.setResultListener(WRITE_REVIEW_DIALOG_KEY) { result ->
                // Only the confirm button (its text key) closes the screen; any other result keeps
                // it open.
                if (result == RateTextKeys.Logout) router.exit()
            }

            router.navigateTo(
                Screens.ZenleriaAlertDialogScreen(
                    ZenleriaAlertDialogFragment.Args(
                        message = RateTextKeys.WriteReviewQuitWarningDialogTitle,
                        primaryButtonText = RateTextKeys.Logout,
                        secondaryButtonText = RateTextKeys.Cancel,
                        resultKey = WRITE_REVIEW_DIALOG_KEY,
                    )
                )
            )
        }
    }

    private fun onSkipReviewClick() {
        ECommerceKit.log(
            ReviewsEvent.SkipItemReview(
                productId = getFormData()?.productId.orEmpty(),
                productName = getFormData()?.productTitle.orEmpty()
            )
        )

        // Skipping sends nothing and moves on the same way a sent review does.
        navigateAfterWritingReview()
    }

    private fun addPhoto(action: WriteReviewsAction.AddPhoto) {
        ECommerceKit.log(ReviewsEvent.AddPhotoReview(ReviewsEvent.PhotoAction.ADD.value))

        // The chosen photos come back later as a PhotosSelected action.
        pushEvent(WriteReviewEvent.OpenPhotoSelector())
    }

    private fun onPhotosSelected(action: WriteReviewsAction.PhotosSelected) = uiLaunch {
        if (action.photos.isEmpty()) return@uiLaunch
        _state.updateDataValue { data ->
            val newPhotos: List<PhotoDVO> = action.photos + data.photos
            // Going over the limit throws inside the update, so the state keeps its old photos and
            // no upload starts.
            if (newPhotos.size > REVIEW_MAX_PHOTOS) error("Загрузите до 5 фотографий")
            data.copy(photos = newPhotos.take(REVIEW_MAX_PHOTOS))
        }
        // Uploads run one after another in this coroutine, each replacing its own entry when it
        // finishes.
        action.photos.forEach { choosed -> savePhoto(choosed) }
    }

    private fun retryUpload(action: WriteReviewsAction.RetryPhotoUpload) = uiLaunch {
        // The failed entry is swapped for a fresh local entry with the same file, so the upload
        // starts again from the local state.
        val photoDVO = PhotoDVO.LocallyChoosed(action.photoDVO.photoFile)
        _state.updateDataValue { data ->
            data.copy(photos = data.photos.replaceItem(action.photoDVO, photoDVO))
        }
        savePhoto(photoDVO)
    }

    /**
     * A null photo is ignored.
     */
    private fun viewPhoto(action: WriteReviewsAction.ViewPhoto) =
        action.photoDVO?.let {
            pushEvent(WriteReviewEvent.ViewPhoto(it))
        }

    private fun removePhoto(action: WriteReviewsAction.RemovePhoto) {
        ECommerceKit.log(ReviewsEvent.AddPhotoReview(ReviewsEvent.PhotoAction.DELETE.value))

        _state.updateDataValue {
            val photos = it.photos.toMutableList()
            // An index outside the list throws here.
            photos.removeAt(action.index)
            it.copy(photos = photos.toList())
        }
    }

    private fun reload() = synchronizedLaunch {
        loadProductsForReview()
    }

    /**
     * Always asks for the first page (lastIndex null), appends the result and shows the first
     * product in the list; a failure is rethrown with its text.
     */
    private fun loadProductsForReview() = synchronizedLaunch {
        getProductsForMultiReviewUseCase(productLimit = PRODUCTS_FOR_REVIEW_LIMIT, lastIndex = null)
            .onSuccess { productsToReview ->
                productsForReview.addAll(productsToReview)
                _state.value = getPrefillFormDataStateIfAvailable()
            }
            .onFailure { throw IllegalStateException(it.toString()) }
    }

    /**
     * Shared outcome handling for sending a new review and updating an existing one.
     */
    private suspend fun handleWriteReviewResult(
        result: Result<Unit>
    ) = result
        .onSuccess {
            ECommerceKit.log(
                ReviewsEvent.SendItemReview(
                    source = args.behavior.sourceForAnalytics.value,
                    productId = getFormData()?.productId ?: return@onSuccess,
                    isTextReview = getFormData()?.reviewText.isNullOrEmpty().not(),
                    edit = args.behavior is WriteReviewBehavior.EditReview
                )
            )
            _state.updateDataValue { it.copy(thanksForReviewVisible = true) }
            // The thanks stay shown for one second before moving to the next product or closing
            // the flow.
            delay(THANKS_FOR_REVIEW_DURATION_IN_MILLIS)
            navigateAfterWritingReview()
        }
        .onFailure {
            // On failure the spinner is switched off before the error is thrown.
            setLoading(false)
            // On failure the submit button stops loading; the thrown message is the localized
            // write-review error.
            _state.updateDataValue { it.copy(writeReviewButtonLoading = false) }
            throw IllegalStateException(RateTextKeys.WriteReviewError.name)
        }

    /**
     * Example: with three products and the current one at index 1, next is 2, which is not past
     * lastIndex 2, so product 2 opens; from index 2, next is 3, so the flow finishes. If the
     * current id is not found, index -1 gives 0 and the first product opens.
     */
    private fun navigateAfterWritingReview() = synchronizedLaunch {
        val currentProductIndex = getCurrentProductToRateIndex()
        val nextProductIndex = currentProductIndex + 1
        when {
            nextProductIndex <= productsForReview.lastIndex -> navigateToNextProduct(nextProductIndex)
            else -> finishWriteReviewFlow()
        }
    }

    /**
     * Returns the first product whose id matches the form; -1 when none matches or the state is
     * not Data.
     */
    private fun getCurrentProductToRateIndex(): Int {
        productsForReview.forEachIndexed { i, product ->
            if (product.productId == getFormData()?.productId) return i
        }
        return -1
    }

    /**
     * The animation flag is set first and shown for the animation's duration, then the whole state
     * is replaced.
     */
    private suspend fun navigateToNextProduct(nextIndex: Int) {
        _state.updateDataValue {
            it.copy(navigationAnimationActive = true)
        }
        delay(NAVIGATE_TO_NEXT_ANIMATION_DURATION_IN_MILLIS)
        // A new Data object drops the previous rating, text and photos; fields not passed take
        // Data's defaults.
        _state.value = WriteReviewState.Data(
            productId = productsForReview[nextIndex].productId,
            productPicture = productsForReview[nextIndex].productImage,
            productTitle = productsForReview[nextIndex].productTitle,
            isSkippable = isMultiProductsReview(),
            writeReviewRulesEnabled = RemoteConfig.getBoolean(RemoteConfig.Key.WriteReviewRulesButtonVisible),
        )
    }

    /**
     * Only SingleProduct and EditReview carry a prefilled form; multi-product flows start blank.
     */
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
        // With no products the screen exits, but a Data state with an empty productId is still
        // returned.
        if (product == null) router.exit()

        return WriteReviewState.Data(
            productId = product?.productId.orEmpty(),
            productPicture = product?.productImage,
            productTitle = product?.productTitle,
            isSkippable = isMultiProductsReview(),
            rating = prefillForm?.rating,
            reviewText = reviewText,
            wordCountLabel = getWordCountLabel(reviewText),
            writeReviewRulesEnabled = RemoteConfig.getBoolean(RemoteConfig.Key.WriteReviewRulesButtonVisible),
            photos = prefillForm?.images?.map { PhotoDVO.Uploaded(it) } ?: listOf()
        )
    }

    /** Only flows over several products let the user skip one. */
    private fun isMultiProductsReview(): Boolean =
        args.behavior is WriteReviewBehavior.MultipleProducts || args.behavior is WriteReviewBehavior.UnratedProducts

    /**
     * Single and edit flows report success to the caller and close; multi-product flows open the
     * success screen.
     */
    private fun finishWriteReviewFlow() {
        when (args.behavior) {
            is WriteReviewBehavior.SingleProduct, is WriteReviewBehavior.EditReview -> {
                router.sendResult(key = WRITE_REVIEW_RESULT_KEY, data = WRITE_REVIEW_RESULT_SUCCESS)
                router.exit()
            }

            is WriteReviewBehavior.MultipleProducts, is WriteReviewBehavior.UnratedProducts -> {
                uiLaunch {
                    // Closing the multi-review runs in its own coroutine; navigation does not wait
                    // for it.
                    closeMultiReviewUseCase()
                }
                router.navigateTo(ProductScreens.WriteReviewSuccessScreen())
            }
        }
    }

    /**
     * Does nothing unless the state is Data; the form is built from a snapshot taken before
     * validation.
     */
    private fun submitReview() = synchronizedLaunch {
        val formData = getFormData()
        if (formData != null) {
            val form = ProductReviewForm(
                rating = formData.rating,
                comment = formData.reviewText,
                images = getFormData()?.photos?.getImageUrls()
            )

            if (!validateForm(formData)) return@synchronizedLaunch

            // Edits update the existing review by its id; every other behavior sends a new review
            // for the current product.
            val result = when (args.behavior) {
                is WriteReviewBehavior.EditReview -> updateProductReviewUseCase(
                    reviewId = (args.behavior as WriteReviewBehavior.EditReview).reviewIdToEdit, form = form
                )
                else -> sendProductReviewUseCase(formData.productId, form)
            }

            handleWriteReviewResult(result)
        }
    }

    /**
     * With Data it toggles the button spinner; from Error it always returns to Loading, whichever
     * value is passed; in Loading it does nothing.
     */
    internal fun setLoading(isActive: Boolean) {
        when (state.value) {
            is WriteReviewState.Data -> _state.updateDataValue { it.copy(writeReviewButtonLoading = isActive) }
            is WriteReviewState.Error -> _state.value = WriteReviewState.Loading()
            is WriteReviewState.Loading -> {
                // do nothing
            }
        }
    }

    private fun validateForm(state: WriteReviewState.Data): Boolean {
        // Null or any value outside 1..5 counts as no rating.
        val noRatingChosen = (state.rating == null || state.rating !in 1..5)
        if(noRatingChosen) {
            // Writes a copy of the passed snapshot, so this replaces the current Data state.
            _state.value = state.copy(ratingErrorVisible = true)
        }

        // Both a valid rating and text under the length limit are needed; the length case sets no
        // extra flag here.
        return !noRatingChosen && !state.isWordCountExceeded
    }

    /**
     * Only LocallyChoosed and Error entries are uploaded; any other photo type returns at once.
     */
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
        // File.length() is in bytes; if compression returns null, the original file is sent.
        if(photoLocalFile.length() > MAX_FILE_SIZE)
            photoLocalFile = photoLocalFile.compress() ?: photoFile

        savePhotoForReviewAndGetURLUseCase(file = photoLocalFile)
            .onSuccess { url ->
                _state.updateDataValue {
                    // The entry is matched by the photo object that started the upload, so the URL
                    // lands in that entry.
                    it.copy(photos = it.photos.replaceItem(photo, PhotoDVO.Uploaded(url)))
                }
            }
            .onFailure {
                _state.updateDataValue {
                    // The error entry keeps the file that was actually sent, possibly compressed,
                    // so a retry reuses it.
                    it.copy(photos = it.photos.replaceItem(photo, PhotoDVO.Error(photoLocalFile)))
                }
            }
    }

    /**
     * Null whenever the screen is loading or showing an error.
     */
    private fun getFormData(): WriteReviewState.Data? {
        return _state.value as? WriteReviewState.Data
    }

    companion object {
        /**
         * The same key names the confirmation dialog's result and the listener set in
         * onBackPressed.
         */
        const val WRITE_REVIEW_DIALOG_KEY = "exitWriteReview"
    }
}
