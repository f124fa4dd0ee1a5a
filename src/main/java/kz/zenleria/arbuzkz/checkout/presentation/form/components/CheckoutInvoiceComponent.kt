/*
 * Renders the print-invoice row of the checkout form: the invoice label, an info button and a
 * checkbox indicator, on a full-width 44 dp white strip. The checked state lives locally, seeded
 * from model.printInvoice.value. A tap on the strip flips that local state after a delay and
 * passes the new value to onCheckedChange. The info button goes straight to onInfoClick.
 */
package kz.zenleria.arbuzkz.checkout.presentation.form.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kz.zenleria.arbuzkz.checkout.domain.entity.PrintInvoice
import kz.zenleria.arbuzkz.checkout.presentation.form.FormModel
import unnamed.AppTheme
import unnamed.CheckboxIndicator

@Composable
fun CheckoutInvoiceComponent(
    model: FormModel.Invoice,
    onCheckedChange: (Boolean) -> Unit,
    onInfoClick: () -> Unit,
) {
    // The launched toggles run in this scope, which is cancelled when the component leaves
    // composition, so a tap made just before that never flips the state or reaches
    // onCheckedChange.
    val coroutineScope = rememberCoroutineScope()
    // Keyed on model: a model that is not equal to the previous one re-seeds the state from its
    // value, while between model changes the local toggles are kept even if the parent does not
    // echo them back.
    var isChecked by remember(model) { mutableStateOf(model.printInvoice.value) }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(44.dp)
            .background(Color.White)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = {
                    // Toggle after a short delay so the ripple is visible first
                    coroutineScope.launch {
                        // Each tap launches its own coroutine, so two taps within 300 ms both land
                        // and the state ends where it began.
                        delay(300)

                        // The state is read after the delay, so each pending toggle flips whatever
                        // value is current at that moment; the callback gets the value just set,
                        // e.g. false to true sends true.
                        isChecked = !isChecked
                        onCheckedChange(isChecked)
                    }
                }
            )
            .padding(horizontal = 16.dp)
    ) {
        Row(
            modifier = Modifier
                .align(Alignment.CenterStart)
        ) {
            Text(
                text = model.printInvoice.label,
                modifier = Modifier
                    .align(Alignment.CenterVertically),
                color = Color(0xFF4F4F4F),
                style = AppTheme.typography.body,
            )

            // The button handles its own clicks, so tapping the icon opens the info and does not
            // toggle the strip.
            IconButton(
                onClick = onInfoClick,
                modifier = Modifier
                    .size(24.dp)
                    .align(Alignment.CenterVertically)
            ) {
                Icon(
                    imageVector = Icons.Outlined.Info,
                    contentDescription = null,
                )
            }
        }

        // Only displays isChecked and is given no callback; toggling comes from the strip's
        // clickable.
        CheckboxIndicator(
            checked = isChecked,
            modifier = Modifier
                .align(Alignment.CenterEnd)
        )
    }
}

@Preview
@Composable
private fun CheckoutInvoiceComponentPreview() {
    // The preview starts checked because its sample PrintInvoice carries true.
    CheckoutInvoiceComponent(
        model = FormModel.Invoice(
            printInvoice = PrintInvoice("Распечатать накладную", true)
        ),
        onCheckedChange = { /* no-op */ },
        onInfoClick = { /* no-op */ }
    )
}
