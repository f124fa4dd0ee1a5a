package kz.zenleria.arbuzkz.developer.presentation

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast

import com.jakewharton.processphoenix.ProcessPhoenix

import kz.zenleria.arbuzkz.common.presentation.navigation.FlowItemFragment

import org.koin.androidx.viewmodel.ext.android.viewModel

import unnamed.ChangedFlags
import unnamed.ComposeRuntimeUtils
import unnamed.EffectRunner
import unnamed.UiComposer
import unnamed.UiComposerImpl

/**
 * Экран отладки: показывает текущий токен и перезапускает приложение после смены базового URL API
 */
class DeveloperOptionsFragment : FlowItemFragment() {

    /**
     * This screen takes no arguments, so Void is used as the argument type.
     */
    override lateinit var args: Void

    private val viewModel: DeveloperOptionsViewModel by viewModel()

    override fun ComposeScreenContent(nl: UiComposer, changed: Int) {
        val sl = nl as UiComposerImpl
        sl.startRestartGroup(-692676055)
        // The token state drives the UI; the event state below drives the side effect only.
        val state by ComposeRuntimeUtils.collectAsState(viewModel.currentToken, sl)
        val state2 by ComposeRuntimeUtils.collectAsState(viewModel.uiState, sl)
        DeveloperOptionsScreen(
            state,
            viewModel::dispatch,
            { token ->
                copyTextToClipboard("token", token)
                // Shown on every copy, with no check on whether the token is empty.
                showToast("Токен скопирован в буфер обмена", Toast.LENGTH_LONG)
            },
            sl,
            0,
        )
        // The effect is keyed on the event state, so it runs again only when a new value arrives.
        EffectRunner.launchEffect(sl, state2) {
            if (state2 == DeveloperOptionsViewModel.Event.TerminateApp) {
                terminateApp()
            }
        }
        val scope = sl.endRestartGroup()
        // The scope is null when nothing read here can trigger a restart, and in that case no
        // restart block is registered.
        if (scope != null) {
            // Re-invoked on recomposition
            scope.block = { composer: UiComposer, _: Int ->
                ComposeScreenContent(composer, ChangedFlags.update(changed or 1))
            }
        }
    }

    private fun copyTextToClipboard(label: String, text: String) {
        val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
    }

    private fun terminateApp() {
        showToast("Base URL изменен", Toast.LENGTH_LONG)
        // Restarts the whole process so the new base URL is read from a fresh start; the toast is
        // queued just before this.
        ProcessPhoenix.triggerRebirth(requireContext())
    }
}
