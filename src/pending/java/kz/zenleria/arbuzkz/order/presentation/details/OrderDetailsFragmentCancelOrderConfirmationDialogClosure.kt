/*
 * Draws the body of the cancel-order confirmation dialog as a centred column: a title, explanatory
 * text, then a primary Yes button and a secondary No button. Each button only forwards its click
 * to the callback passed in, so closing the dialog or performing the cancellation is left to
 * whoever builds this object.
 */
package kz.zenleria.arbuzkz.order.presentation.details

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import unnamed.ButtonSettings
import unnamed.ClickableTopBottomText
import unnamed.DialogContentScope
import unnamed.SecondaryClickableTopBottomText
import unnamed.StringKey
import unnamed.StringResources
import unnamed.appTextStyles

/**
 * Both callbacks come from the caller: onConfirm is tied to Yes and onDismiss to No.
 */
internal class OrderDetailsFragmentCancelOrderConfirmationDialogClosure(
    private val onConfirm: () -> Unit,
    private val onDismiss: () -> Unit,
) : @Composable (DialogContentScope) -> Unit {
    /**
     * The dialog scope argument is not used, and the layout comes from the Column alone.
     */
    @Composable
    override fun invoke(p1: DialogContentScope) {
        Column {
            Spacer(Modifier.height(32.dp))
            // The title and both buttons are centred with align, which is available because they
            // sit inside a ColumnScope.
            Text(
                text = StringResources.get(StringKey.OrderDetailsCancelOrder),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                textAlign = TextAlign.Center,
                style = appTextStyles().title,
            )
            Spacer(Modifier.height(12.dp))
            // The body text is padded 16 dp on each side instead of being aligned, and is drawn in
            // grey.
            Text(
                text = StringResources.get(StringKey.OrderDetailsCancelOrderConfirmation),
                modifier = Modifier.padding(horizontal = 16.dp),
                color = Color(0xFF828282),
                textAlign = TextAlign.Center,
                style = appTextStyles().body,
            )
            Spacer(Modifier.height(10.dp))
            ClickableTopBottomText(
                modifier = Modifier.width(220.dp).align(Alignment.CenterHorizontally),
                settings = ButtonSettings(true),
                text = StringResources.get(StringKey.Yes),
                onClick = onConfirm,
            )
            Spacer(Modifier.height(10.dp))
            SecondaryClickableTopBottomText(
                modifier = Modifier.width(220.dp).align(Alignment.CenterHorizontally),
                settings = ButtonSettings(true),
                text = StringResources.get(StringKey.No),
                onClick = onDismiss,
            )
            Spacer(Modifier.height(30.dp))
        }
    }
}
