/*
 * Renders a server information note as a grey card with an icon. The icon and the text colour are
 * picked from the note's icon type.
 */
package kz.zenleria.arbuzkz.checkout.presentation.form.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import kz.zenleria.arbuzkz.R
import kz.zenleria.arbuzkz.checkout.domain.entity.Information

/** An information note from the server with its icon. */
@Composable
fun CheckoutInformationComponent(
    item: Information,
) {
    Row(
        modifier = Modifier
            .testTag("information_component")
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .background(Color(0xFFF5F5F5), RoundedCornerShape(12.dp))
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(
                when (item.icon) {
                    Information.Icon.QUESTION -> R.drawable.icons_system_question
                    else -> R.drawable.icons_system_info
                }
            ),
            contentDescription = null,
        )
        Spacer(Modifier.width(8.dp))
        // Only ERROR makes the message red; every other type uses the regular dark text.
        Text(text = item.message, color = if (item.icon == Information.Icon.ERROR) Color(0xFFE53935) else Color(0xFF333333))
    }
}
