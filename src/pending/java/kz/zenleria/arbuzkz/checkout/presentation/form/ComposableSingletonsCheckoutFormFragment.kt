/*
 * Keeps one composable lambda in a singleton object so every caller shares the same instance. It
 * draws the system close drawable without a content description, so accessibility services will
 * not announce it.
 */
package kz.zenleria.arbuzkz.checkout.presentation.form

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import kz.zenleria.arbuzkz.R

internal object ComposableSingletonsCheckoutFormFragment {

    // Close icon tinted dark gray.
    val closeIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.icons_system_close),
            contentDescription = null,
            tint = Color(0xFF333333),
        )
    }
}
