/*
 * Shows one line of information text that spans the full width, with 16 dp padding on every side.
 * It uses the app's body style at medium weight. The preview wraps it in AppTheme.
 */
package kz.zenleria.arbuzkz.product.details.presentation.ui.layout.elements

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import unnamed.AppTheme
import unnamed.appTypography

@Composable
fun ProductDetailsTopInformationBadge(information: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // No maxLines is set, so long text wraps over as many lines as it needs instead of being
        // cut off.
        Text(
            text = information,
            style = appTypography().body.copy(
                fontWeight = FontWeight.Medium
            )
        )
    }

}

@Preview
@Composable
private fun ProductDetailsTopInformationBadgePreview() {
    AppTheme {
        // The long repeated string shows how the text wraps across several lines inside the padded
        // row.
        ProductDetailsTopInformationBadge("test long long long long long long long long long long long long long long long long long long long long long long long long long long long long long long long long long long long long long long long long long long long long long long long long long long long long long ")
    }
}
