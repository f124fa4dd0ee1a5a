/*
 * Holds one reusable composable lambda that lays out an icon, a fixed gap and localized text in a
 * single full-width, vertically centered row.
 */
package kz.zenleria.arbuzkz.order.rate.presentation

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import kz.zenleria.arbuzkz.R
import unnamed.RateTextKeys
import unnamed.localizedString as localizedText

// Row with the attach icon and the "add photo" label
internal val addPhotoRowContent: @Composable () -> Unit = {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With a null content description, accessibility services skip the icon, so the text label
        // beside it carries the meaning.
        Icon(painter = painterResource(R.drawable.ic_attach), contentDescription = null)
        // This 8 dp gap sits between icon and label, while the row's 8 dp horizontal padding
        // applies outside both.
        Spacer(Modifier.width(8.dp))
        Text(text = localizedText(RateTextKeys.OrderRateAddPhoto))
    }
}
