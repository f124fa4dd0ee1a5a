/*
 * Wraps AccessTokenComponent as a lazy-list item body, forwarding the token and the copy callback
 * as given; the caller's onTokenCopied decides what copying does.
 */
package kz.zenleria.arbuzkz.developer.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * List item that shows the current access token.
 */
private class DeveloperOptionsScreenDeveloperOptionsScreenClosure1x2x1x1(
    private val token: String,
    private val onTokenCopied: (String) -> Unit,
) : @Composable LazyItemScope.() -> Unit {

    @Composable
    override fun invoke(
        lazyItemScope: LazyItemScope,
    ) {
        AccessTokenComponent(token, onTokenCopied)
    }

}
