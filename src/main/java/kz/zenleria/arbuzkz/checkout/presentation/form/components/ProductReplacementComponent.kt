/*
 * Shows the current replacement option under its section title; the whole padded area opens the
 * option list.
 */
package kz.zenleria.arbuzkz.checkout.presentation.form.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kz.zenleria.arbuzkz.checkout.domain.entity.ReplacementOption
import unnamed.AppTypography
import unnamed.StringKey
import unnamed.localizedString

/** The chosen product-replacement option; a tap opens the option list. */
@Composable
fun ProductReplacementComponent(
    modifier: Modifier = Modifier,
    item: ReplacementOption,
    onProductReplacementOptionClick: () -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onProductReplacementOptionClick)
            .padding(horizontal = 16.dp, vertical = 12.dp)
    ) {
        CheckoutTitleComponent(title = localizedString(StringKey.CheckoutProductReplacementScreenTitle))
        Text(text = item.label, style = AppTypography.subtitle, color = Color(0xFF333333))
        // A blank description is hidden, leaving only the label.
        if (item.description.isNotBlank()) {
            Text(text = item.description, color = Color(0xFF828282))
        }
    }
}
