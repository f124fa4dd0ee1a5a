package kz.zenleria.arbuzkz.reviews.presentation.startMultiReview

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kz.zenleria.arbuzkz.reviews.domain.usecase.CloseMultiReviewUseCase
import kz.zenleria.arbuzkz.reviews.presentation.write.WriteReviewFragment
import kz.zenleria.arbuzkz.reviews.presentation.write.model.WriteReviewBehavior
import kz.zenleria.arbuzkz.screens.ProductScreens
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.BaseViewModel
import unnamed.Router
import androidx.lifecycle.SavedStateHandle
import unnamed.ViewModelActions

class ReviewMultipleProductsDialogViewModel(
    private val args: StartReviewMultipleProductsBottomSheet.Args,
    override val router: Router,
    override val stateHandle: SavedStateHandle,
    private val closeMultiReviewUseCase: CloseMultiReviewUseCase,
): BaseViewModel() {
    /**
     * Becomes 1 after closeMultiReviewUseCase returns, or when the user asks to be reminded later;
     * if the call throws, it stays 0 and a later close retries.
     */
    private val isCloseRequestSend: AtomicBoolean = AtomicBoolean(false)
    private val closeMutex = Mutex()

    // Sends the close request at most once
    private suspend fun onCloseMultipleReviews() {
        // The lock makes the check, call and set one step, so two close actions arriving together
        // cannot both send the request.
        closeMutex.withLock {
            if (!isCloseRequestSend.get()) {
                closeMultiReviewUseCase()
                isCloseRequestSend.set(true)
            }
        }
    }

    override fun handleAction(action: ViewModelActions) {
        if (action !is StartReviewMultipleProductsAction) return
        when(action){
            is StartReviewMultipleProductsAction.onCloseDialog -> {
                // Runs in a coroutine because the close request suspends.
                uiLaunch {
                    onCloseMultipleReviews()
                }
            }
            is StartReviewMultipleProductsAction.onRemindLaterClick -> {
                // Only dismisses the dialog; the flag keeps the dismissal from sending the close
                // request, so the prompt can appear again.
                isCloseRequestSend.set(true)
                router.exit()
            }
            is StartReviewMultipleProductsAction.onStartRateClick -> {
                // Exits this dialog first, then opens the review flow for unrated products.
                router.exit()
                router.navigateTo(
                    ProductScreens.ProductReviewsFlowBottomSheetScreen(
                    WriteReviewFragment.Args(
                        behavior = WriteReviewBehavior.UnratedProducts()

                    )
                ))
            }
        }
    }
}
