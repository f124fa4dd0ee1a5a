/*
 * Holds one shared composable lambda that draws the back icon. It has a null content description,
 * so accessibility services skip it.
 */
package kz.zenleria.arbuzkz.order.payment.card.ui.component

import androidx.compose.runtime.Composable
import kz.zenleria.arbuzkz.R
import androidx.compose.material.Icon
import androidx.compose.ui.res.painterResource

internal object ComposableSingletons {
    internal val lambda1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.icons_system_back),
            contentDescription = null,
        )
    }
}
