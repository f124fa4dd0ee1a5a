/*
 * Draws a checkout section heading in the app's title style and dark text.
 */
package kz.zenleria.arbuzkz.checkout.presentation.form.components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import unnamed.AppTypography

/** The heading of a checkout form section. */
@Composable
fun CheckoutTitleComponent(
    modifier: Modifier = Modifier,
    title: String,
) {
    Text(text = title, modifier = modifier, color = Color(0xFF333333), style = AppTypography.title)
}
