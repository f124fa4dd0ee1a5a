/*
 * Draws a tappable promotional banner for the address selector: a full-width image with a text
 * column laid over its lower part. A tap anywhere on the banner sends one banner-click action
 * through the supplied callback, and the composable keeps no state of its own. A third row with
 * delivery date text and a label appears only when a delivery value is passed in.
 */
package kz.zenleria.arbuzkz.address.presentation.addressSelector.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kz.zenleria.arbuzkz.R
import kz.zenleria.arbuzkz.address.presentation.addressSelector.AddressSelectorIntents
import kz.zenleria.arbuzkz.common.presentation.view.compose.LabelView
import kz.zenleria.arbuzkz.store.domain.entity.Store
import unnamed.ColorResolver
import unnamed.ComposeUiInsertion
import unnamed.ComposeUtils
import unnamed.RateTextKeys
import unnamed.capitalizeFirstChar
import unnamed.stringResource

@Composable
fun FriendsBannerComponent(
    delivery: Store.Delivery?,
    onUIAction: (AddressSelectorIntents.Action) -> Unit
) {
    // Clipping comes after padding, so the rounded corners apply to the inset area. Because
    // clickable comes after the clip, its ripple is cut to the same rounded shape.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 6.dp)
            .clip(RoundedCornerShape(8.dp))
            .clickable { onUIAction(AddressSelectorIntents.Action.OnFriendsBannerClick) },
        contentAlignment = Alignment.TopStart
    ) {
        // FillWidth scales the image to the box width and keeps its aspect ratio, so the image
        // height sets the box height and the text column is drawn over it.
        Image(
            painter = painterResource(R.drawable.im_home_address_subscription_banner),
            contentDescription = stringResource(RateTextKeys.FriendsBenefitsBannerDescription),
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth
        )
        // The column is anchored to the bottom of the box, so it grows upward from the image's
        // lower edge. Only a start padding is set, so there is no gap below the last row.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .padding(
                    start = 12.dp,
                ),
            verticalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            // Setting both minLines and maxLines to 2 fixes the title at two lines, so the column
            // height does not change with title length.
            Text(
                text = stringResource(id = RateTextKeys.AddressSelectorFriendsBannerTitle),
                style = ComposeUtils.typography().headline.copy(fontSize = 18.sp),
                maxLines = 2,
                minLines = 2
            )
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(id = RateTextKeys.HomeAddressFriendsBannerSubtitle),
                    style = ComposeUiInsertion.typography(0xFFFFFFFF, 0xFFFCFCFC).body
                        .copy(color = Color(0xFF333333))
                )
                // The same Friends label closes this row with a 12 dp gap and the delivery row
                // with an 8 dp gap.
                LabelView.Friends(
                    modifier = Modifier.padding(start = 12.dp)
                )
            }
            // With a null delivery this row is skipped and the column gets shorter, so the title
            // sits lower on the image.
            if (delivery != null) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The whole date text is lowercased before capitalizeFirstChar is applied.
                    Text(
                        text = delivery.getDeliveryDateText().lowercase().capitalizeFirstChar(),
                        color = androidx.compose.ui.res.colorResource(
                            R.color.item
                        ),
                        style = ComposeUtils.typography().body
                    )
                    LabelView.Friends(
                        modifier = Modifier.padding(start = 8.dp)
                    )
                }
            }
        }
    }
}
