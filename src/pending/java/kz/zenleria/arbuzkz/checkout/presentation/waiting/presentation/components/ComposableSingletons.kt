/*
 * Keeps one composable lambda in a singleton object. It draws the ic_close drawable as an Icon
 * whose content description is the resolved Close string.
 */
package kz.zenleria.arbuzkz.checkout.presentation.waiting.presentation.components

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import kz.zenleria.arbuzkz.R
import unnamed.StringKey
import unnamed.resolve

internal object `ComposableSingletons$CheckoutWaitingHeaderKt` {
    internal var lambda_1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_close),
            contentDescription = resolve(StringKey.Close)
        )
    }
}
