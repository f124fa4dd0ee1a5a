/*
 * Draws the app version row of the profile menu and its loading placeholder. AppVersion centers
 * one line of text inside a full-width column with 24 dp padding. AppVersionShimmer uses the same
 * column, so swapping one for the other keeps the row's padding, with a 24 dp tall shimmer in
 * place of the text. A preview renders the shimmer inside AppTheme.
 */
package kz.zenleria.arbuzkz.profile.menu.presentation.component.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kz.zenleria.arbuzkz.common.presentation.view.compose.Shimmer
import kz.zenleria.arbuzkz.profile.menu.presentation.component.model.AppVersionComponent
import unnamed.AppTheme
import unnamed.StringKey
import unnamed.stringResource

@Composable
fun AppVersion(modifier: Modifier = Modifier, item: AppVersionComponent) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The version shown is the fixed string passed to stringResource, drawn in opaque black.
        Text(
            text = stringResource(StringKey.AppVersion, "1.97.0"),
            color = Color(0xFF000000)
        )
    }
}

@Composable
fun AppVersionShimmer(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Shimmer(
            Modifier
                .fillMaxWidth()
                .height(24.dp)
        )
    }
}

@Preview
@Composable
private fun AppVersionShimmerPreview() {
    AppTheme(null, null) {
        AppVersionShimmer()
    }
}
