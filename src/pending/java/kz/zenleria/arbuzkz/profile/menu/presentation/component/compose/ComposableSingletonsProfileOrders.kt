/*
 * Holds one reusable composable lambda that draws ProfileOrdersShimmer over a white background.
 */
package kz.zenleria.arbuzkz.profile.menu.presentation.component.compose

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import unnamed.AppColors

object ComposableSingletonsProfileOrders {
    /**
     * It is declared as a var, so it can be reassigned.
     */
    internal var lambda_1: @Composable () -> Unit = {
        ProfileOrdersShimmer(Modifier.background(AppColors().white))
    }
}
