package kz.zenleria.arbuzkz.common.presentation.view.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import kz.zenleria.arbuzkz.checkout.domain.entity.PromoCode
import unnamed.StringKey
import unnamed.localizedString

/**
 * The promo code input: the code, the server's message under it (green once activated, red on
 * an error) and one button, "Apply" or, once the code is activated, "Cancel". The button hides the
 * keyboard and reports the code typed; "Cancel" also empties the field.
 */
@Composable
fun PromoCodeField(
    promoCode: PromoCode,
    modifier: Modifier = Modifier,
    onPromoCodeChanged: (String) -> Unit,
    onPromoCodeSubmit: (String) -> Unit,
    onPromoCodeCanceled: (String) -> Unit,
) {
    val keyboard = LocalSoftwareKeyboardController.current
    var text by remember { mutableStateOf(promoCode.code) }
    // A code the form sets (a saved or linked promo) replaces the text; a review that comes back
    // without one keeps what the customer has typed.
    LaunchedEffect(promoCode.code) { if (promoCode.code.isNotBlank()) text = promoCode.code }
    val isActivated = promoCode.status == PromoCode.Status.Success
    Column(modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            OutlinedTextField(
                value = text,
                onValueChange = {
                    text = it
                    onPromoCodeChanged(it)
                },
                enabled = !isActivated,
                singleLine = true,
                modifier = Modifier.weight(1f).testTag("promo_code_input"),
                placeholder = { Text(localizedString(StringKey.Promocode)) },
            )
            Spacer(Modifier.width(8.dp))
            TextButton(
                onClick = {
                    keyboard?.hide()
                    if (isActivated) onPromoCodeCanceled(text).also { text = "" } else onPromoCodeSubmit(text)
                },
                modifier = Modifier.testTag("promo_code_button"),
            ) {
                Text(localizedString(if (isActivated) StringKey.Cancel else StringKey.Apply))
            }
        }
        if (promoCode.message.isNotBlank()) {
            Text(
                text = promoCode.message,
                color = if (isActivated) Color(0xFF53C95A) else Color(0xFFE53935),
                modifier = Modifier.testTag("promo_code_message"),
            )
        }
    }
}
