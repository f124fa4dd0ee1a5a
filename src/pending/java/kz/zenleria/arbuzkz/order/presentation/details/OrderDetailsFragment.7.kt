package kz.zenleria.arbuzkz.order.presentation.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kz.zenleria.arbuzkz.profile.contacts.presentation.ContactsUtils
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.ZenleriaDialog
import unnamed.ZenleriaTheme
import unnamed.BaseMviFragment
import unnamed.Strings
import unnamed.formatPrice
import unnamed.openLink
import unnamed.stringResource

class OrderDetailsFragment : BaseMviFragment() {
    /**
     * The fragment's arguments bundle is handed to the view model through Koin parameters, so the
     * view model is built from whatever arguments the fragment was created with.
     */
    internal val viewModel: OrderDetailsViewModel by viewModel { parametersOf(arguments) }

    @Composable
    internal fun SupportContent() {
        // The contact list is read once per composition entry and kept across recompositions, so
        // later changes to ContactsUtils.orderDetailSupport are not picked up while this content
        // stays on screen.
        val contacts = remember {
            ContactsUtils.orderDetailSupport
        }
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = stringResource(Strings.HistoryOrderContactUs),
                color = Color(0xFF4F4F4F),
                textAlign = TextAlign.Center,
                style = ZenleriaTheme.typography.body,
            )
            Spacer(modifier = Modifier.height(8.dp))
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // One icon button per contact; an empty list leaves an empty row under the heading
                // text.
                for (data in contacts) {
                    IconButton(
                        onClick = {
                            openLink(data.contact.link)
                        },
                        content = OrderDetailsFragmentSupportContentClosure1x1x1x2(data)
                    )
                }
            }
        }
    }

    @Composable
    internal fun TopBottomText(
        topText: String,
        bottomText: String,
        modifier: Modifier = Modifier,
    ) {
        // The two texts sit 5 dp apart, and the caller's modifier applies to the whole column.
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(5.dp),
        ) {
            Text(
                text = topText,
                color = Color(0xFF828282),
                style = ZenleriaTheme.typography.body,
            )
            Text(
                text = bottomText,
                color = Color(0xFF4F4F4F),
                style = ZenleriaTheme.typography.caption,
            )
        }
    }

    @Composable
    private fun TransferOrderDateConfirmationDialog(
        oldDate: String,
        newDate: String,
        onDismiss: () -> Unit,
        onConfirm: () -> Unit
    ) {
        // The test tag lets UI tests find this dialog; dismissing it only calls onDismiss, and
        // confirming is left to the closure's onConfirm.
        ZenleriaDialog(
            modifier = Modifier.testTag("dialog_change_date"),
            onDismissRequest = onDismiss,
            content = OrderDetailsFragmentTransferOrderDateConfirmationDialogClosure(oldDate, newDate, onConfirm, onDismiss)
        )
    }

    /**
     * The price is compared exactly with 0.0, so only an exact zero shows the free label, and a
     * value such as 0.001 goes through formatPrice.
     */
    @Composable
    private fun getPriceString(price: Double): String {
        // A zero price is shown as "free"
        return if (price == 0.0) stringResource(Strings.Free) else formatPrice(price)
    }
}
