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
import unnamed.ZenleriaTheme
import unnamed.BaseComposeFragment
import unnamed.StringKey
import unnamed.stringResource

/**
 * The type arguments are Nothing because this sheet has no arguments or view model; the lateinit
 * properties must never be read, since no value of type Nothing can exist.
 */
class CheckoutInvoiceBottomSheet : BaseComposeFragment<Nothing, Nothing>(0) {

    /**
     * Never assigned, so any read throws UninitializedPropertyAccessException.
     */
    override lateinit var args: Nothing
    override lateinit var viewmodel: Nothing

    @Composable
    override fun ComposeScreenContent() = with(ZenleriaTheme.W) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(c.bG, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .padding(start = 24.dp, top = 12.dp, end = 24.dp, bottom = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Both images are decorative, so contentDescription is null and screen readers skip
            // them.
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
            Text(
                text = stringResource(StringKey.CheckoutInvoiceTitle),
                color = c.H,
                style = heading.copy(fontSize = 16.sp),
            )

            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = stringResource(StringKey.CheckoutInvoiceText),
                style = s14_16,
            )
        }
    }
}
