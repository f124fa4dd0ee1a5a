/*
 * Draws a centered column with a title, a description naming the old and new dates, a confirm
 * button and a cancel button, stacked top to bottom. The class only renders. The two callbacks are
 * handed to the buttons unchanged, and nothing here closes the dialog or tracks any state.
 */
package kz.zenleria.arbuzkz.order.presentation.details

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import unnamed.ZenleriaButton
import unnamed.ZenleriaDialogScope
import unnamed.ButtonState
import unnamed.StringKey
import unnamed.StringResources
import unnamed.TertiaryButton
import unnamed.Text
import unnamed.zenleriaTypography

// Content of the dialog that asks to confirm moving the order to another delivery date.
internal class OrderDetailsFragmentTransferOrderDateConfirmationDialogClosure(
    private val oldDate: String,
    private val newDate: String,
    private val onConfirm: () -> Unit,
    private val onDismiss: () -> Unit,
) : @Composable (ZenleriaDialogScope) -> Unit {

    @Composable
    override fun invoke(scope: ZenleriaDialogScope) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 30.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = StringResources(StringKey.Confirmation),
                style = zenleriaTypography().hMedium,
            )
            // Fixed 12 dp gaps separate each element in the column.
            Spacer(modifier = Modifier.height(12.dp))
            // oldDate and newDate arrive as ready-made strings and are passed in that order as the
            // format arguments of the description text.
            Text(
                text = StringResources(
                    key = StringKey.OrderDateTransferConfirmationDescription,
                    oldDate,
                    newDate,
                ),
                textAlign = TextAlign.Center,
                style = zenleriaTypography().fontMain.copy(color = Color(0xFF828282)),
            )
            Spacer(modifier = Modifier.height(12.dp))
            // The test tag lets UI tests find the confirm button, so renaming it needs matching
            // changes wherever tests look it up.
            ZenleriaButton(
                text = StringResources(StringKey.Verify),
                onClick = onConfirm,
                state = ButtonState(false),
                modifier = Modifier
                    .width(width = 222.dp)
                    .testTag(tag = "button_change_delivery_date_confirmation"),
            )
            Spacer(modifier = Modifier.height(12.dp))
            // Cancel has the same fixed width as the confirm button so the two stack evenly, but
            // it carries no test tag.
            TertiaryButton(
                text = StringResources(StringKey.Cancel),
                onClick = onDismiss,
                state = ButtonState(false),
                modifier = Modifier
                    .width(width = 222.dp),
            )
        }
    }
}
