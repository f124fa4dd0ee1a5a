/*
 * Holds one composable lambda that draws the back icon in a fixed dark gray with no content
 * description. It is a var, so code in the same module can reassign it.
 */
package kz.zenleria.arbuzkz.profile.locale.presentation

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import kz.zenleria.arbuzkz.R

internal object LocaleScreenComposables {
    // Back navigation icon of the locale screen
    internal var lambda1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.icons_system_back),
            contentDescription = null,
            tint = Color(0xFF333333)
        )
    }
}
