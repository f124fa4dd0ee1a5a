/*
 * Shows an address selector as a wrap-content bottom sheet that joins a shared bottom-sheet queue.
 * The view model is resolved through Koin with the fragment args, and its UI state is rendered by
 * AddressSelectorContent, which sends user actions back through dispatch. One-off effects are
 * collected separately and handled in a LaunchedEffect, after which OnEffectHandled is dispatched.
 * OnInit is sent once the view is created, and each dismissal is passed on to dismissed.
 */
package kz.zenleria.arbuzkz.address.presentation.addressSelector

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.parcelize.Parcelize
import kz.zenleria.arbuzkz.address.presentation.addressSelector.AddressSelectorIntents.Action
import kz.zenleria.arbuzkz.address.presentation.addressSelector.AddressSelectorIntents.Effect
import kz.zenleria.arbuzkz.address.presentation.addressSelector.components.AddressSelectorContent
import kz.zenleria.arbuzkz.analytics.AddressSource
import kz.zenleria.arbuzkz.analytics.Source
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.BaseComposeViewModelFragment
import unnamed.BottomSheetManager
import unnamed.LocalStringProvider
import unnamed.QueuedBottomSheet
import unnamed.ViewModelContract
import unnamed.dismissed
import unnamed.ScreenArgs
import unnamed.SizeMode
import unnamed.SnackbarType
import unnamed.showSnackbar
import unnamed.getFragmentArgs
import unnamed.getErrorMessage

class AddressSelectorBottomSheetFragment :
    BaseComposeViewModelFragment(0),
    QueuedBottomSheet {

    @Parcelize
    data class Args(
        val addressSource: AddressSource,
        val friendsSource: Source? = null
    ) : ScreenArgs()

    // The base view model slot is not used; this screen resolves its own view model below.
    override val viewmodel: ViewModelContract? = null

    override val heightType: SizeMode = SizeMode.WRAP_CONTENT

    override val args: Args by getFragmentArgs()

    override val queuedBottomSheetManager: BottomSheetManager by inject()

    /**
     * Built lazily with the fragment args as a Koin parameter, so the args are read on first
     * access, which is in onViewCreated or composition.
     */
    private val viewModel: AddressSelectorViewModel by viewModel { parametersOf(args) }

    override val bottomSheetDialog: BaseComposeViewModelFragment
        get() = this

    @Composable
    override fun ComposeScreenContent() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()
        // Idle is the starting value, so nothing runs before the view model emits a real effect.
        val uiEffect by viewModel.uiEffect.collectAsStateWithLifecycle(initialValue = Effect.Idle)
        val textProvider = LocalStringProvider.current

        AddressSelectorContent(
            uiState = state,
            onUiAction = viewModel::dispatch
        )

        // Keyed on the effect value, so the block restarts only when a different effect arrives.
        // Every branch, Idle included, ends by dispatching OnEffectHandled.
        LaunchedEffect(uiEffect) {
            when (val effect = uiEffect) {
                Effect.Idle -> Unit
                Effect.NavigateBack -> {
                    // Dragging and cancelling are switched off before NavigateBack is dispatched,
                    // so gestures cannot close the sheet while navigation is handled.
                    setDraggable(false)
                    setCancelable(false)
                    viewModel.dispatch(Action.NavigateBack)
                }
                is Effect.ErrorSnackbarEffect -> {
                    // The throwable's own message wins, and getErrorMessage with the current
                    // string provider is used only when that message is null.
                    showSnackbar(
                        effect.cause.message
                            ?: getErrorMessage(effect.cause, textProvider, null),
                        type = SnackbarType.ERROR
                    )
                }
            }
            viewModel.dispatch(Action.OnEffectHandled)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissed(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sent after the base view setup, so the view model starts work only once a view exists.
        viewModel.dispatch(Action.OnInit)
    }

}
