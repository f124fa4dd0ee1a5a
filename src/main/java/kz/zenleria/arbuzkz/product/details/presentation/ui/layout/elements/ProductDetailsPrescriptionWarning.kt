/*
 * Shows a caller-supplied warning text in bold inside the shared rounded card, and adds a preview
 * with a sample message.
 */
package kz.zenleria.arbuzkz.product.details.presentation.ui.layout.elements

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kz.zenleria.arbuzkz.product.details.presentation.ui.RoundedCardContainer
import unnamed.ArbuzkzTheme
import unnamed.appTypography

@Composable
fun ProductDetailsPrescriptionWarning(
    text: String,
) {
    RoundedCardContainer {
        Text(
            text = text,
            modifier = Modifier
                .padding(16.dp),
            style = appTypography().titleSmall.copy(fontWeight = FontWeight.Bold),
            color = Color(0xFF9085FF),
        )
    }
}

/**
 * This preview is private, so only the tooling uses it and other files cannot call it.
 */
@Preview
@Composable
private fun ProductDetailsPrescriptionWarningPreview() {
    ArbuzkzTheme {
        ProductDetailsPrescriptionWarning("Лекарство отпускается только по рецепту врача")
    }
}
