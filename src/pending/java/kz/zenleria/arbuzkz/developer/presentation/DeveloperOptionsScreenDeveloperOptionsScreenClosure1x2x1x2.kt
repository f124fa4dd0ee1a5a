/*
 * Lazy-list item body that places the base URL form and turns its apply callback into an
 * Action.ChangeBaseURL sent through onAction, then leaves a 20 dp gap before the next item.
 */
package kz.zenleria.arbuzkz.developer.presentation

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kz.zenleria.arbuzkz.developer.presentation.DeveloperOptionsViewModel.Action

private class DeveloperOptionsScreenDeveloperOptionsScreenClosure1x2x1x2(
    private val onAction: (Action) -> Unit,
) : @Composable LazyItemScope.() -> Unit {

    @Composable
    override fun invoke(
        lazyItemScope: LazyItemScope,
    ) {
        val onAction = onAction
        // The three strings are wrapped without change; in the view model this action runs the use
        // case and then emits TerminateApp.
        BaseUrlComponent(
            onBaseURLChanged = { baseUrl, consumer, secret ->
                onAction(
                    Action.ChangeBaseURL(
                        baseURL = baseUrl,
                        consumer = consumer,
                        secret = secret,
                    )
                )
            }
        )
        Spacer(modifier = Modifier.height(20.dp))
    }
}
