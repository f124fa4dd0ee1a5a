/*
 * Shows a static explanation of an order cost change, with the wording chosen by one Boolean from
 * the fragment arguments. The fragment reads Args lazily and passes isOverpayment to a private
 * composable. That composable picks a title key and a description key from RateTextKeys and
 * resolves each through localizedString. No view model is attached, so the screen holds no state
 * beyond its arguments.
 */
package kz.zenleria.arbuzkz.order.presentation.details

import android.os.Parcelable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import kotlinx.parcelize.Parcelize
import unnamed.AppTypography
import unnamed.BaseComposeFragment
import unnamed.RateTextKeys
import unnamed.ScreenArgs
import unnamed.ViewModelContract
import unnamed.getFragmentArgs
import unnamed.localizedString

/**
 * Why the order cost changed: an additional payment (overpayment) or a refund, each with a title
 * and a description.
 */
class OrderDetailsCostChangeInfoBottomSheet :
    BaseComposeFragment(0) {

    /**
     * Null because the content is fixed text: nothing here observes state or sends events.
     */
    override val viewmodel: ViewModelContract? = null

    /**
     * Parcelable so the flag can be written into the fragment bundle and read back after the
     * fragment is recreated.
     */
    @Parcelize
    data class Args(val isOverpayment: Boolean) : ScreenArgs(), Parcelable

    // Arguments are stored in the fragment bundle under the fragment's class name
    override val args: Args by getFragmentArgs()

    @Composable
    override fun ComposeScreenContent() {
        OrderDetailsCostInfoBottomSheetContent(args.isOverpayment)
    }

    @Composable
    private fun OrderDetailsCostInfoBottomSheetContent(isOverpayment: Boolean) {
        // The test tag lets UI tests find the content; the 16dp padding applies on all sides.
        Box(modifier = Modifier.fillMaxWidth().padding(16.dp).testTag("cost_change_info")) {
            Column {
                // True gives the additional-payment title; false gives the refund title.
                Text(
                    text = localizedString(
                        if (isOverpayment) RateTextKeys.ProductAdditionalPaymentTitle else RateTextKeys.ProductRefundTitle
                    ),
                    color = Color(0xFF333333),
                    style = AppTypography.titleStyle,
                )
                // Uses the same flag as the title, so the two texts always match. The description
                // sits 12dp below the title, with 24dp below it, in a lighter grey.
                Text(
                    text = localizedString(
                        if (isOverpayment) RateTextKeys.ProductAdditionalPaymentDescription else RateTextKeys.ProductRefundDescription
                    ),
                    modifier = Modifier.padding(top = 12.dp, bottom = 24.dp),
                    color = Color(0xFF4F4F4F),
                    style = AppTypography.bodyStyle,
                )
            }
        }
    }
}
