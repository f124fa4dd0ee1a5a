/*
 * Renders the delivery header as a row of up to two centred columns. The first column always shows
 * the order delivery title and the nearest delivery date text. The second column shows express
 * delivery, and only when express is available. Both columns take weight 1f, so together they
 * split the row width evenly, while a lone standard column fills the whole padded row.
 */
package kz.zenleria.arbuzkz.address.presentation.addressSelector.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kz.zenleria.arbuzkz.session.domain.entity.Express
import kz.zenleria.arbuzkz.store.domain.entity.Store
import unnamed.Font
import unnamed.StringKey
import unnamed.StringResources

@Composable
internal fun AddressSelectorHeaderComponent(
    express: Express,
    nearestDeliveryPeriod: Store.Delivery,
) {

    Row(
        modifier = Modifier
            .fillMaxWidth().padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(top = 24.dp, bottom = 10.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = StringResources.localized(StringKey.OrderDeliveryTitle),
                style = Font.typography().title,
            )
            Text(
                text = nearestDeliveryPeriod.getDeliveryDateText(),
                style = Font.typography().body,
            )
        }

        // Without express, this column is skipped entirely, and the standard column's weight alone
        // makes it take the full width.
        if (express.isAvailable) {
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(top = 24.dp, bottom = 10.dp),
                verticalArrangement = Arrangement.spacedBy(6.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = StringResources.localized(StringKey.ExpressDelivery),
                    style = Font.typography().title,
                )
                Text(
                    text = StringResources.localized(
                        StringKey.ExpressDuringPeriod,
                        express.period.title, express.period.subTitle ?: express.period.price
                    ),
                    style = Font.typography().body.copy(color = Color(0xFF53C95A))
                )
            }
        }

    }

}
