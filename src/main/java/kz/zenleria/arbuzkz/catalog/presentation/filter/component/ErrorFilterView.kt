package kz.zenleria.arbuzkz.catalog.presentation.filter.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kz.zenleria.arbuzkz.R
import unnamed.AppTypography
import unnamed.PrimaryButton
import unnamed.RateTextKeys
import unnamed.stringResource

/**
 * Error state for the filter screen: a full-width column holding a placeholder image, a centered
 * title and a retry button.
 *
 * Written in source form from the first commit's compiled form, which called obfuscated library
 * members: the placeholder box is full width with 160 of top padding, the title sits 48 below
 * the image and the retry button 24 below the title; a press calls [onResetClicked].
 */
@Composable
fun ErrorFilterView(onResetClicked: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth().testTag("filter_error"),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(modifier = Modifier.fillMaxWidth().padding(top = 160.dp)) {
            Image(
                painter = painterResource(R.drawable.ic_placeholder_error_melon),
                contentDescription = null,
                modifier = Modifier.align(Alignment.Center),
            )
        }
        Text(
            text = stringResource(RateTextKeys.ErrorDataTitle),
            modifier = Modifier.fillMaxWidth().padding(top = 48.dp),
            color = Color(4281545523L),
            textAlign = TextAlign.Center,
            style = AppTypography.body,
        )
        PrimaryButton(
            text = stringResource(RateTextKeys.ActionRetry),
            modifier = Modifier.fillMaxWidth().padding(top = 24.dp),
            onClick = onResetClicked,
        )
    }
}
