/*
 * Shows the developer options screen by collecting the view model's token and event flows as
 * Compose state. The token, the view model's dispatch and a copy-to-clipboard callback go to
 * DeveloperOptionsScreen. A LaunchedEffect watches the event state and restarts the process when
 * it equals TerminateApp.
 */
package kz.zenleria.arbuzkz.developer.presentation

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast

import com.jakewharton.processphoenix.ProcessPhoenix

import kz.zenleria.arbuzkz.common.presentation.navigation.FlowItemFragment

import org.koin.androidx.viewmodel.ext.android.viewModel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import unnamed.ScreenArgs
import unnamed.ViewModelContract

/**
 * Экран отладки: показывает текущий токен и перезапускает приложение после смены базового URL API
 */
class DeveloperOptionsFragment : FlowItemFragment() {

    /**
     * This screen takes no arguments.
     */
    override val args: ScreenArgs? = null

    /**
     * Koin resolves this lazily on first access and scopes it to this fragment, so recompositions
     * reuse the same instance.
     */
    private val viewModel: DeveloperOptionsViewModel by viewModel()

    /** The screen's view model is a plain ViewModel, read through [viewModel]. */
    override val viewmodel: ViewModelContract? = null

    @Composable
    override fun ComposeScreenContent() {
        val state by viewModel.currentToken.collectAsState()
        // Not passed to the screen; only the LaunchedEffect below reads it.
        val state2 by viewModel.uiState.collectAsState()
        DeveloperOptionsScreen(
            state,
            viewModel::dispatch,
            { token ->
                copyTextToClipboard("token", token)
                showToast("Токен скопирован в буфер обмена", Toast.LENGTH_LONG)
            },
        )
        // Keyed on state2, so the effect runs again only when that value changes, not on every
        // recomposition.
        LaunchedEffect(state2) {
            if (state2 == DeveloperOptionsViewModel.Event.TerminateApp) {
                terminateApp()
            }
        }
    }

    private fun copyTextToClipboard(label: String, text: String) {
        // Calls requireActivity, so invoking this while the fragment is detached throws
        // IllegalStateException.
        val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
    }

    private fun terminateApp() {
        showToast("Base URL изменен", Toast.LENGTH_LONG)
        // The toast is queued before the restart, which ends the current process and launches the
        // app again.
        ProcessPhoenix.triggerRebirth(requireContext())
    }
}
