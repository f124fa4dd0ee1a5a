package kz.zenleria.arbuzkz.reviews.presentation.write

import androidx.compose.runtime.Composable

internal object ComposableSingletons {

    // Success screen content with a close action that does nothing
    internal val lambda1: @Composable () -> Unit = {
        WriteReviewSuccessScreen(onCloseClick = {})
    }
}
