/*
 * Renders the delivery-address block of the checkout form in Jetpack Compose. The main composable
 * shows a title and a tappable row with the selected address name. A loading variant shows a
 * shimmer in a similar layout, and a preview renders the main one with a sample model. The main
 * composable keeps no state of its own apart from a remembered interaction source. It only reads
 * FormModel.CheckoutAddressModel and reports taps through onClick, leaving address selection to
 * the caller.
 */
package kz.zenleria.arbuzkz.checkout.presentation.form.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import kz.zenleria.arbuzkz.R
import kz.zenleria.arbuzkz.address.domain.model.Address
import kz.zenleria.arbuzkz.address.presentation.model.AddressDVO
import kz.zenleria.arbuzkz.checkout.presentation.form.FormModel
import kz.zenleria.arbuzkz.common.domain.City
import kz.zenleria.arbuzkz.common.presentation.view.compose.Shimmer
import kz.zenleria.arbuzkz.map.domain.entity.GeoLocation

import unnamed.StringKey
import unnamed.appTypography
import unnamed.shimmer
import unnamed.stringResource

/**
 * The whole Box is the tap target, not just the text, and taps show a ripple. The "button_address"
 * test tag lets UI tests find it. When selectedAddress is null the text is empty, so only the two
 * icons remain visible.
 */
@Composable
fun CheckoutAddressComponent(
    model: FormModel.CheckoutAddressModel,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
    ) {
        CheckoutTitleComponent(
            modifier = Modifier.padding(horizontal = 16.dp),
            title = stringResource(id = StringKey.Delivery),
        )
        Spacer(modifier = Modifier.height(8.dp))
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(),
                    onClick = onClick,
                )
                .testTag("button_address")
        ) {
            Row(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(16.dp),
                horizontalArrangement = Arrangement.spacedBy(14.dp),
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.icons_system_delivery),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.CenterVertically),
                    tint = Color(0xFF323233)
                )
                // The transition is keyed on the whole model, not only on the address name. So any
                // change that makes the model unequal to the previous one animates, even if the
                // shown name stays the same. The 0.9f width leaves the end of the row free for the
                // info icon.
                AnimatedContent(
                    targetState = model,
                    modifier = Modifier.fillMaxWidth(0.9f).align(Alignment.CenterVertically),
                    label = "selectedAddress",
                ) { targetModel ->
                    Text(
                        text = targetModel.selectedAddress?.name ?: "",
                    )
                }
            }
            // The info icon is a sibling of the Row inside the Box, aligned to CenterEnd, so it is
            // layered over the same area. It has no click handler of its own, so taps on it go to
            // the Box's onClick.
            Icon(
                painter = painterResource(id = R.drawable.icons_system_info),
                contentDescription = null,
                modifier = Modifier
                    .padding(16.dp)
                    .align(Alignment.CenterEnd),
                tint = Color(0xFF323233),
            )
        }
    }
}

/**
 * Loading placeholder for the block. It takes the title as a plain string instead of resolving
 * StringKey.Delivery itself. It has no click handling, so the block is inert until the loaded
 * version replaces it.
 */
@Composable
fun CheckoutAddressLoadingComponent(
    title: String,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        CheckoutTitleComponent(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
            title = title,
        )
        Spacer(modifier = Modifier.height(8.dp))
        Box(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            Row(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(16.dp),
                horizontalArrangement = Arrangement.spacedBy(14.dp),
            ) {
                // The 24dp shimmer takes the place where the loaded version shows the delivery
                // icon.
                Shimmer(modifier = Modifier.size(24.dp))
                Text(
                    text = stringResource(id = StringKey.AddressesAddAddressTitle),
                    modifier = Modifier
                        .fillMaxWidth(0.9f)
                        .align(Alignment.CenterVertically)
                        .shimmer(10.dp),
                    style = appTypography().body,
                )
            }
        }
    }
}

/**
 * Preview only: it builds an Address with positional arguments in constructor order and wraps it
 * with AddressDVO.create. onClick is a no-op.
 */
@Preview
@Composable
private fun Preview() {
    CheckoutAddressComponent(
        model = FormModel.CheckoutAddressModel(
            AddressDVO.create(
                Address(
                    "",
                    "",
                    "Садовая 10",
                    "123",
                    "Садовая",
                    "10",
                    null,
                    null,
                    null,
                    "",
                    "12",
                    GeoLocation(0.0, 0.0),
                    true,
                    City(
                        "123",
                        "Алматы",
                        GeoLocation(0.0, 0.0),
                    ),
                    "123",
                    "",
                    false,
                )
            )
        ),
        onClick = {}
    )
}
