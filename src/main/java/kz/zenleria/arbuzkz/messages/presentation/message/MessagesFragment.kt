/*
 * Compose host for one section's message list. It collects the view model's paged messages and
 * passes the list callbacks either to the view model or to other apps. A button tap is logged
 * through the view model and then opens the action's deeplink. Taps on phone numbers or links in
 * the text open an ACTION_VIEW intent, and back is handed to the view model.
 */
package kz.zenleria.arbuzkz.messages.presentation.message

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.paging.compose.collectAsLazyPagingItems
import kz.zenleria.arbuzkz.messages.domain.entity.MessagesData
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.BaseMviFragment
import unnamed.getFragmentArgs
import unnamed.openDeeplink

/**
 * The messages of one section (Screens.MessagesScreen(MessageInfo)), as a chat-like list.
 */
class MessagesFragment : BaseMviFragment(0) {

    override val args: MessageInfo by getFragmentArgs<MessageInfo>()

    /**
     * args is passed as a Koin parameter, so the view model gets the same MessageInfo this
     * fragment was opened with.
     */
    override val viewmodel: MessagesViewModel by viewModel { parametersOf(args) }

    @Composable
    override fun ComposeScreenContent() {
        // The lazy paging items are also the handle that the refresh and retry callbacks act on.
        val messages = viewmodel.messages.collectAsLazyPagingItems()
        MessageScreen(
            messageInfo = args,
            messages = messages,
            onMessageButtonClicked = ::onMessageButtonClicked,
            onRefreshClicked = { messages.refresh() },
            onRetryClicked = { messages.retry() },
            onBackPresses = ::onBackPressed,
            onMessageTextClicked = ::onMessageTextClicked,
        )
    }

    private fun onMessageButtonClicked(action: MessagesData.Action) {
        viewmodel.onMessageButtonClicked(action)
        openDeeplink(action.deeplink)
    }

    private fun onMessageTextClicked(type: ClickableTextType) {
        // A phone becomes a tel: URI; a URL is parsed as given.
        val uri = when (type) {
            is ClickableTextType.Phone -> Uri.parse("tel:${type.phone}")
            is ClickableTextType.Url -> Uri.parse(type.url)
        }
        // runCatching absorbs the exception thrown when no app can handle the URI, so the tap then
        // does nothing.
        runCatching { startActivity(Intent(Intent.ACTION_VIEW, uri)) }
    }

    override fun onBackPressed() {
        viewmodel.onBackPressed()
    }
}
