/*
 * Renders the body of a dialog: a centered title, then two non-destructive buttons of equal width.
 * The Pay-labelled primary button is wired to onDismissClick, not to a payment action, and the
 * Cancel-labelled tonal button calls onCancelConfirm, so the caller decides what each choice does.
 * The two callbacks are fixed at construction and reused on every recomposition.
 */
package kz.zenleria.arbuzkz.order.payment.web

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import unnamed.ZenleriaDialogScope
import unnamed.Button
import unnamed.ButtonColorSpec
import unnamed.RateTextKeys
import unnamed.TonalButton
import unnamed.zenleriaTypography
import unnamed.stringResource

internal class WebPaymentFragmentCancelConfirmationDialogClosure(
    private val onDismissClick: () -> Unit,
    private val onCancelConfirm: () -> Unit,
) : @Composable (ZenleriaDialogScope) -> Unit {

    @Composable
    override fun invoke(scope: ZenleriaDialogScope) {
        // Children are centered both by the column's horizontalAlignment and by their own align
        // modifiers, so changing only one of them leaves them centered.
        Column(modifier = Modifier.Companion.fillMaxWidth(), horizontalAlignment = Alignment.Companion.CenterHorizontally) {
            // Vertical rhythm is 32 dp above the title, 12 dp before the first button, 10 dp
            // between buttons and 30 dp at the bottom.
            Spacer(modifier = Modifier.Companion.height(32.dp))
            Text(
                stringResource(RateTextKeys.OrderPaymentExitTitle),
                modifier = Modifier.Companion.align(Alignment.Companion.CenterHorizontally),
                textAlign = TextAlign.Companion.Center,
                style = zenleriaTypography().textM,
            )
            Spacer(modifier = Modifier.Companion.height(12.dp))
            // A fixed 220 dp width keeps both buttons the same size whatever the length of their
            // localized labels.
            Button(
                modifier = Modifier.Companion
                    .width(220.dp)
                    .align(Alignment.Companion.CenterHorizontally),
                colorValues = ButtonColorSpec(isDestructive = false),
                text = stringResource(RateTextKeys.Pay),
                onClick = onDismissClick,
            )
            Spacer(modifier = Modifier.Companion.height(10.dp))
            // Only this button reaches onCancelConfirm.
            TonalButton(
                modifier = Modifier.Companion
                    .width(220.dp)
                    .align(Alignment.Companion.CenterHorizontally),
                colorValues = ButtonColorSpec(isDestructive = false),
                text = stringResource(RateTextKeys.Cancel),
                onClick = onCancelConfirm,
            )
            Spacer(modifier = Modifier.Companion.height(30.dp))
        }
    }
}
