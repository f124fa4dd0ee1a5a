/*
 * Shows the Compose write-review form and passes user actions to a view model that is created with
 * this screen's args. State flows from the view model into WriteReviewScreen, and that screen's
 * actions come back through sendAction. A one-off event from the view model opens the system photo
 * picker. The picked images are copied to temporary files and returned as a PhotosSelected action.
 * Errors become toasts, and back presses are sent to the view model as an action.
 */
package kz.zenleria.arbuzkz.reviews.presentation.write

import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import kotlinx.parcelize.Parcelize
import kz.zenleria.arbuzkz.reviews.presentation.dvo.PhotoDVO
import kz.zenleria.arbuzkz.reviews.presentation.write.compose.WriteReviewScreen
import kz.zenleria.arbuzkz.reviews.presentation.write.model.WriteReviewBehavior
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.AnimatedScreen
import unnamed.BaseMviFragment
import unnamed.DraggableScreen
import unnamed.ScreenArgs
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import unnamed.StringKey
import unnamed.StringProviderImpl
import unnamed.UiEvent
import unnamed.getFragmentArgs
import unnamed.getTempFileForUri

class WriteReviewFragment :
    BaseMviFragment(0),
    AnimatedScreen,
    DraggableScreen {

    /**
     * Koin passes args as the view model's parameter; the delegate is lazy, so args is read only
     * when the view model is first used.
     */
    override val viewmodel: WriteReviewViewModel by viewModel {
        parametersOf(
            args,
        )
    }
    override val args: Args by getFragmentArgs()
    override fun handleErrors(error: String) {
        // An error that names a string key (the view model's write-review error) is shown in that
        // key's text. A duration value of 1 is passed for every error message shown as a toast.
        val text = StringKey.entries.firstOrNull { it.name == error }
            ?.let { StringProviderImpl(requireContext()).getString(it) }
            ?: error
        showToast(text, 1)
    }

    /** The view model's one-off events (open the photo picker) and errors reach this screen. */
    override fun setupListeners() {
        super.setupListeners()
        collectInScope(viewmodel.events) { handleEvents(it) }
        collectInScope(viewmodel.errors) { handleErrors(it.message.orEmpty()) }
    }

    // Picked photos are copied into local files; those that cannot be copied are skipped
    private val mediaPicker =
        registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(5)) { uris ->
            val chosen = uris.mapIndexedNotNull { index, uri ->
                requireContext().getTempFileForUri(uri, "REVIEW_PHOTO${System.nanoTime()}_$index")
                    ?.let(PhotoDVO::LocallyChoosed)
            }
            // chosen can be empty when the picker is cancelled or no file could be copied, and the
            // action is sent anyway.
            sendAction(WriteReviewsAction.PhotosSelected(chosen))
        }

    override fun onBackPressed() {
        // Back navigation is left to the view model instead of the default fragment behavior.
        sendAction(WriteReviewsAction.OnBackPressed())
    }

    @Composable
    override fun ComposeScreenContent() {
        // The state is collected only while the lifecycle is active, so the form recomposes from
        // the latest state.
        val state by viewmodel.state.collectAsStateWithLifecycle()

        WriteReviewScreen(
            state = state,
            onAction = ::sendAction
        )
    }

    override fun handleEvents(event: UiEvent) = when (event) {
        is WriteReviewEvent.OpenPhotoSelector -> {
            // ImageOnly limits the picker to images; the limit of five comes from the contract
            // registered above.
            val mediaPickerRequest = PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
            mediaPicker.launch(mediaPickerRequest)
        }

        is WriteReviewEvent.ViewPhoto -> {

        }

        else -> Unit
    }

    /**
     * The hosting sheet's attach listener reads this, so while this screen is shown the sheet
     * cannot be dragged.
     */
    override fun isDraggable(): Boolean = false

    /**
     * Parcelable, so it can be carried in fragment arguments and passed on to the view model.
     */
    @Parcelize
    data class Args(
        val behavior: WriteReviewBehavior,
    ) : ScreenArgs()
}
