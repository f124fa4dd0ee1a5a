/*
 * Holds two shared composable lambdas. The first draws the back icon in dark grey with no content
 * description; the second shows the loading placeholder for whatever index it is given.
 */
package kz.zenleria.arbuzkz.messages.presentation.message

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import kz.zenleria.arbuzkz.R

object `ComposableSingletons$MessageScreenKt` {

    // Back navigation icon
    internal val lambda_1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.icons_system_back),
            contentDescription = null,
            tint = Color(0xFF333333),
        )
    }

    // Placeholder item shown while messages are loading
    internal val lambda_2: @Composable LazyItemScope.(Int) -> Unit = {
        MessageLoadingItem()
    }
}
