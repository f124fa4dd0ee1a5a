package kz.zenleria.arbuzkz.catalog.presentation.products.header

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import kz.zenleria.arbuzkz.R

/**
 * Content for the header's back button: the system back icon tinted with the same text tone as the
 * title. (Source form of the first commit's compiled lambda.)
 */
internal object BackIconLambda {
    @Composable
    fun invoke() {
        // Null content description, so screen readers do not announce the icon itself.
        Icon(painter = painterResource(R.drawable.icons_system_back), contentDescription = null, tint = Color(4281545523L))
    }
}
