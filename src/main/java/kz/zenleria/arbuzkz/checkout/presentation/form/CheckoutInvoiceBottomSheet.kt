/*
 * Draws a static bottom sheet: a white column with rounded top corners stacks a drag-handle image,
 * an info icon, a title and body text looked up by string keys. Nothing in it reacts to state or
 * input.
 */
package kz.zenleria.arbuzkz.checkout.presentation.form

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kz.zenleria.arbuzkz.R
import androidx.compose.ui.graphics.Color
import unnamed.AppTypography
import unnamed.ScreenArgs
import unnamed.ViewModelContract
import unnamed.BaseComposeFragment
import unnamed.StringKey
import unnamed.stringResource

/**
 * This sheet has no arguments or view model.
 */
class CheckoutInvoiceBottomSheet : BaseComposeFragment(0) {

    override val args: ScreenArgs? = null
    override val viewmodel: ViewModelContract? = null

    @Composable
    override fun ComposeScreenContent() {
        // Background comes before padding in the chain, so the white fill covers the padded area
        // too; only the top corners are rounded, leaving the bottom edge square.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(0xFFFFFFFF), RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .padding(start = 24.dp, top = 12.dp, end = 24.dp, bottom = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A null content description marks these images as decorative, so accessibility
            // services skip them.
            Image(
                painter = painterResource(id = R.drawable.ic_dragger),
                contentDescription = null,
            )

            Spacer(modifier = Modifier.height(24.dp))

            Image(
                painter = painterResource(id = R.drawable.ic_invoice_info),
                contentDescription = null,
            )
            Spacer(modifier = Modifier.height(8.dp))
            // copy keeps the heading style and overrides just the font size, here 16 sp.
            Text(
                text = stringResource(StringKey.CheckoutInvoiceTitle),
                color = Color(0xFF333333),
                style = AppTypography.heading.copy(fontSize = 16.sp),
            )

            Spacer(modifier = Modifier.height(16.dp))
            // The body text sets no colour, so it comes from the body style or the surrounding
            // defaults.
            Text(
                text = stringResource(StringKey.CheckoutInvoiceText),
                style = AppTypography.body.copy(fontSize = 14.sp, lineHeight = 16.sp),
            )
        }
    }
}
