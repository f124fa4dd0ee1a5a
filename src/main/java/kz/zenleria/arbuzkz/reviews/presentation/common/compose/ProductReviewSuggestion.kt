/*
 * Shows a centered prompt above star buttons and reports each tapped rating to the caller at once.
 * The tapped value is then held as local state for a second before it resets to none.
 */
package kz.zenleria.arbuzkz.reviews.presentation.common.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AppTheme
import unnamed.StringKey
import unnamed.appTypography
import unnamed.stringResource

@Composable
fun ProductReviewSuggestion(
    modifier: Modifier = Modifier,
    onRatingSelected: (Int) -> Unit = {}
) {
    Column(
        horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
        modifier = modifier,
    ) {
        Text(
            text = stringResource(StringKey.WriteReviewMessage),
            textAlign = TextAlign.Center,
            style = appTypography().titleMedium
        )
        // This scope is tied to the composition, so pending resets are cancelled when the
        // composable leaves the screen.
        val coroutineScope = rememberCoroutineScope()
        // Null means no star is selected. The value starts null and goes back to null after each
        // reset.
        var rating by remember { mutableStateOf<Int?>(null) }
        StarButtons(
            modifier = Modifier.padding(top = 4.dp),
            rating = rating,
            animated = true,
            onRatingChanged = { selected ->
                onRatingSelected(selected)
                rating = selected
                // Clear the highlighted rating shortly after selection
                coroutineScope.launch {
                    // Earlier reset jobs are not cancelled. If a second tap comes 600 ms after the
                    // first, the first job clears the new rating 400 ms later.
                    delay(1000)
                    rating = null
                }
            },
        )
    }
}

@Composable
@Preview
private fun ProductReviewSuggestionPreview() {
    // The preview is wrapped in AppTheme so it renders with the app's theme.
    AppTheme {
        ProductReviewSuggestion(
            onRatingSelected = {}
        )
    }
}
