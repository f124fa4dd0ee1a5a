/*
 * Shows the favorites screen title: one line of text, fetched from textProvider by a key, centered
 * in a full-width box and styled with the app's primary text color and title typography.
 */
package kz.zenleria.arbuzkz.favorites.presentation.ui.layout.elements

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import unnamed.AppColors
import unnamed.RateTextKeys
import unnamed.StringProvider
import unnamed.appTypography

@Composable
fun FavoritesHeader(textProvider: StringProvider) {
    // Padding is 8dp on the sides and bottom only; no top padding is added.
    Box(
        modifier = Modifier.fillMaxWidth(1f).padding(start = 8.dp, end = 8.dp, bottom = 8.dp)
    ) {
        Text(
            text = textProvider.getString(RateTextKeys.HomeTabFavorites),
            modifier = Modifier.align(Alignment.Center),
            color = AppColors().textPrimary,
            style = appTypography().title
        )
    }
}
