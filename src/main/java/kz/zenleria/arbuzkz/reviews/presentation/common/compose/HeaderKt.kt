@file:JvmName("HeaderKt")

package kz.zenleria.arbuzkz.reviews.presentation.common.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import kz.zenleria.arbuzkz.R
import unnamed.appTypography

/**
 * Draws a full-width box with a back button on the start side and the title text in the centre.
 */
@Composable
fun Header(
    title: String,
    modifier: Modifier = Modifier,
    onBackPressed: () -> Unit,
) {
    Box(modifier = modifier.fillMaxWidth()) {
        IconButton(
            onClick = onBackPressed,
            modifier = Modifier.align(Alignment.CenterStart).testTag("button_back"),
        ) {
            // No content description, so the back arrow carries no accessibility label here.
            Icon(
                painter = painterResource(R.drawable.icons_system_back),
                contentDescription = null,
                tint = Color(0xFF333333),
            )
        }
        Text(
            text = title,
            modifier = Modifier.align(Alignment.Center),
            color = Color(0xFF333333),
            style = appTypography().title,
        )
    }
}
