/*
 * Draws the status-bar strip used in SearchBar as a composable lambda class. The strip is a
 * full-width box, statusBarHeight tall, filled with the theme's surface colour.
 */
package kz.zenleria.arbuzkz.home.presentation.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Dp
import unnamed.ComposeUtils

internal class SearchBarComponentSearchBarClosure1x1x1x1(
    private val statusBarHeight: Dp
) : (@Composable (AnimatedVisibilityScope) -> Unit) {
    /**
     * The AnimatedVisibilityScope argument is unused, so only the captured height shapes the box.
     */
    @Composable
    override fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        Box(
            Modifier
                .fillMaxWidth()
                .height(statusBarHeight)
                .background(
                    ComposeUtils.theme.surface,
                    RectangleShape
                )
        )
    }
}
