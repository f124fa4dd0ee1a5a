/*
 * Shows a bold thank-you text, looked up by its rating text key, in the app's title style with a
 * fixed color.
 */
package kz.zenleria.arbuzkz.reviews.presentation.common.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import unnamed.RateTextKeys
import unnamed.appTypography
import unnamed.stringResource

@Composable
fun ThanksForReview(modifier: Modifier = Modifier) {
    // Only the weight and color of the title style are replaced. The caller's modifier is kept,
    // and 18 dp of vertical padding is added after it.
    Text(
        modifier = modifier.padding(vertical = 18.dp),
        text = stringResource(RateTextKeys.ThankYouForReview),
        style = appTypography().title.copy(
            fontWeight = FontWeight.Bold,
            color = Color(0xFF9085FF),
        ),
    )
}
