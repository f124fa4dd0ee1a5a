package kz.zenleria.arbuzkz.catalog.presentation.products.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.FloatingActionButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import unnamed.ColorPalette

/**
 * The scroll-to-top button at the bottom of the screen, shown (fading in and out) while [visible];
 * elevation 2 in every state, 16 of padding.
 *
 * Written in source form from the first commit's compiled form, which called obfuscated library
 * members.
 */
@Composable
fun BoxScope.CategoryFloatingActionButton(
    visible: Boolean,
    onClick: () -> Unit,
) {
    AnimatedVisibility(
        visible = visible,
        modifier = Modifier.align(Alignment.BottomCenter),
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        FloatingActionButton(
            onClick = onClick,
            modifier = Modifier.padding(16.dp).testTag("button_scroll_top"),
            shape = CircleShape,
            backgroundColor = ColorPalette.fabBackground,
            elevation = FloatingActionButtonDefaults.elevation(2.dp, 2.dp, 2.dp, 2.dp),
            content = ComposableSingletons.lambda_1,
        )
    }
}
