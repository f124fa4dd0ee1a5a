/*
 * Keeps one composable lambda that draws the back arrow icon with no accessibility description. It
 * lives in an object, so the same lambda instance is reused wherever it is referenced.
 */
package kz.zenleria.arbuzkz.profile.contacts.presentation

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import kz.zenleria.arbuzkz.R

internal object ComposableSingletonsContactsFragmentKt {

    // Back arrow icon tinted dark gray
    internal val `lambda-1`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.icons_system_back),
            contentDescription = null,
            tint = Color(0xFF333333)
        )
    }
}
