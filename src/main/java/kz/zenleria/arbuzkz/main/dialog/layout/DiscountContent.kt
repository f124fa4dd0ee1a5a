/*
 * Shows a discount as a modal dialog: an icon, a title, a description and one button, stacked and
 * centred in a white card with rounded corners. The icon, title and button label each choose
 * between an active look and a failure look from the same discount. A null discount gets the
 * failure icon, an empty title and the plain OK label. Tapping outside the dialog and pressing the
 * button both call the same onDismiss, so the caller decides when the dialog goes away.
 */
package kz.zenleria.arbuzkz.main.dialog.layout

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import kz.zenleria.arbuzkz.R
import kz.zenleria.arbuzkz.home.domain.entity.Discount
import kz.zenleria.arbuzkz.main.dialog.layout.elements.DiscountDescription
import unnamed.AppTypography
import unnamed.ButtonStyle
import unnamed.StringKey
import unnamed.ZenleriaButton
import unnamed.ZenleriaKzTheme
import unnamed.stringResource

@Composable
fun DiscountContent(
    discount: Discount?,
    onDismiss: () -> Unit
) {
    // Null and inactive discounts share the pineapple icon, and only an active one gets the melon
    // with gift; the remember has no key, so the icon is chosen from the discount passed at first
    // composition.
    val discountImageIconResource = remember {
        when {
            discount == null -> R.drawable.ic_discount_pineapple
            discount.active -> R.drawable.ic_melon_with_gift
            else -> R.drawable.ic_discount_pineapple
        }
    }

    Dialog(onDismissRequest = onDismiss) {
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(16.dp))
                .background(Color(0xFFFFFFFF))
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 20.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(id = discountImageIconResource),
                    contentDescription = null,
                    modifier = Modifier.size(68.dp)
                )
                Spacer(
                    modifier = Modifier.height(12.dp)
                )
                // For a null discount, orEmpty turns the missing title into an empty string, so
                // the text still appears in the column; titles longer than two lines are cut off.
                Text(
                    text = discount?.title().orEmpty(),
                    textAlign = TextAlign.Center,
                    maxLines = 2,
                    style = AppTypography.headline.copy(fontSize = 19.sp)
                )
                Spacer(
                    modifier = Modifier.height(12.dp)
                )
                DiscountDescription(
                    discount = discount
                )
                Spacer(
                    modifier = Modifier.height(20.dp)
                )
                // The label is the okay message only when active is exactly true, so null and
                // inactive discounts both show plain OK; the test tag lets UI tests find the
                // button.
                ZenleriaButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("button_ok"),
                    style = ButtonStyle.Primary,
                    text = stringResource(
                        if (discount?.active == true) StringKey.QrDiscountDialogOkayMessage else StringKey.Ok
                    ),
                    onClick = onDismiss
                )
            }
        }
    }
}

@Composable
private fun Discount.title(): String {
    // The branches are checked in order, so an inactive delivery discount still gets the failure
    // title; only active non-delivery discounts get the banner title filled with their formatted
    // value.
    return when {
        !active -> {
            stringResource(StringKey.QrDiscountDialogFailure)
        }

        type == "delivery" -> {
            stringResource(StringKey.QrDiscountDeliveryDialogTitle)
        }

        else -> {
            stringResource(StringKey.QrDiscountBannerTitle, getFormattedDiscountValue())
        }
    }
}

@Composable
@Preview
private fun DiscountContentPreview() {
    // Previews the null case.
    ZenleriaKzTheme {
        DiscountContent(discount = null, onDismiss = {})
    }
}
