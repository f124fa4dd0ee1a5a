package kz.zenleria.arbuzkz.product.details.presentation.ui.layout.elements

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import unnamed.HtmlText
import unnamed.StringKey
import unnamed.appTypography
import unnamed.localizedString

/**
 * Composable for displaying the product description title followed by its HTML content.
 * @param htmlContent The description of the product as HTML.
 * @param modifier The modifier to be applied to the component.
 */
@Composable
fun ProductDetailsDescriptionField(htmlContent: String, modifier: Modifier = Modifier) {
    Column(modifier = modifier.fillMaxWidth()) {
        // The title is always shown, even when htmlContent is empty.
        Text(text = localizedString(StringKey.ProductDescription),
            modifier = Modifier.padding(horizontal = 16.dp),
            style = appTypography().title)
        // The start and end padding match the title's 16dp so both align; the extra bottom space
        // separates the description from whatever follows.
        HtmlText(Modifier.padding(start = 16.dp, top = 6.dp, end = 16.dp, bottom = 16.dp), htmlContent)
    }
}
