/*
 * Draws the list footer from the paging append state: a loading placeholder while the next page
 * loads, an error with a retry action when it fails, and nothing when idle.
 */
package kz.zenleria.arbuzkz.messages.presentation.message

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import kz.zenleria.arbuzkz.messages.presentation.model.UiMessage

// List footer that reflects the append load state
internal class MessageScreenMessagesListClosure1x2(
    private val messages: LazyPagingItems<UiMessage>,
    private val onRetryClicked: () -> Unit,
) : @Composable LazyItemScope.() -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        when (val appendState = messages.loadState.append) {
            LoadState.Loading -> {
                MessageLoadingItem()
            }
            is LoadState.Error -> {
                // An error with no localized message shows an empty string, and the retry button
                // still calls onRetryClicked.
                val localizedMessage = appendState.error.localizedMessage
                MessageError(localizedMessage ?: "", onRetryClicked)
            }
            is LoadState.NotLoading -> {}
        }
    }
}
