/*
 * Keeps the ic_arrow_top icon as one shared composable lambda, which CategoryFloatingActionButton
 * passes as its button content.
 */
package kz.zenleria.arbuzkz.catalog.presentation.products.components

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import kz.zenleria.arbuzkz.R

internal object ComposableSingletons {
    /**
     * With contentDescription null, the icon itself gives accessibility services no label.
     */
    internal val lambda_1: @Composable () -> Unit = {
        Icon(painter = painterResource(R.drawable.ic_arrow_top), contentDescription = null)
    }
}
