/*
 * Shows the screen for typing a product amount by hand: an image, a title, and one number field
 * whose measure suffix and allowed-range hint come from the loaded product. The caller owns the
 * typed text, the focus requester and the view-model state, and gets each edit through
 * onAmountChanged and each keyboard action through onDoneClicked. The state picks between the
 * range hint and a format-error message under the field.
 */
package kz.zenleria.arbuzkz.product.manual.input

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kz.zenleria.arbuzkz.R
import kz.zenleria.arbuzkz.product.entity.Product
import androidx.compose.foundation.text.KeyboardActions as InputKeyboardActions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.graphics.Color
import unnamed.AppTheme
import unnamed.AppTypography
import unnamed.LocalStringResources
import unnamed.StringKey
import unnamed.StringProvider
import unnamed.TabState
import unnamed.localizedString

@Composable
fun ProductManualInputScreen(
    value: String,
    product: TabState,
    textProvider: StringProvider,
    focusRequester: FocusRequester,
    state: ProductManualInputViewModel.State,
    keyboardController: SoftwareKeyboardController?,
    onDoneClicked: () -> Unit,
    onAmountChanged: (String) -> Unit,
) {
    // Keyed on state only, so the message is worked out again only when the state changes. An
    // expression when with no else must cover every State, so these two cases are all of them.
    val error by remember(state) {
        mutableStateOf(
            when (state) {
                ProductManualInputViewModel.State.Idle -> ""
                is ProductManualInputViewModel.State.InvalidFormat -> textProvider.getString(
                    StringKey.ProductManualInputWrongFormat
                )
            }
        )
    }
    // imePadding keeps the column above the soft keyboard while the field has focus.
    Column(
        modifier = Modifier
            .imePadding()
            .padding(vertical = 30.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(R.drawable.ic_orange_with_tea),
            contentDescription = null,
        )
        Text(
            text = localizedString(StringKey.ProductManualInputAmountTitle),
            style = AppTypography.title,
        )
        // The caller's FocusRequester goes on the column that wraps the field. Suffix and range
        // fall back to empty strings unless product is a Success holding a Product, as with
        // TabState.Idle in the preview. For example, weightMin 0.5 and weightMax 2.0 pass "0.5"
        // and "2" to the placeholder format.
        InputCard(
            amount = value,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .focusRequester(focusRequester),
            onAmountChanged = onAmountChanged,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done,
            ),
            isErrorState = state is ProductManualInputViewModel.State.InvalidFormat,
            error = error,
            suffix = ((product as? TabState.Success)?.value as? Product)?.measure ?: "",
            info = localizedString(
                StringKey.ProductManualInputAmountPlaceholderFmt,
                // Whole numbers are shown without the trailing ".0"
                ((product as? TabState.Success)?.value as? Product)?.weightMin?.toString()?.removeSuffix(".0") ?: "",
                ((product as? TabState.Success)?.value as? Product)?.weightMax?.toString()?.removeSuffix(".0") ?: "",
                ((product as? TabState.Success)?.value as? Product)?.measure ?: "",
            ),
            action = KeyboardActions(
                onAny = remember(keyboardController, onDoneClicked) {
                    {
                        // onAny fires for every IME action, not just Done. The remember keys
                        // rebuild the lambda only when the controller or callback changes.
                        onDoneClicked()
                        // Runs after onDoneClicked. It is skipped when no keyboard controller is
                        // given, as in the preview.
                        keyboardController?.hide()
                    }
                }
            ),
        )
    }
}

@Preview
@Composable
private fun ProductManualInputScreenPreview() {
    // Remembered so recompositions reuse one FocusRequester. The state is never reassigned.
    val watchAmountRequester by remember { mutableStateOf(FocusRequester()) }
    val uiKitStrings = LocalStringResources.current
    AppTheme {
        // Idle product and state show the field with no suffix, empty range values and the hint in
        // place of an error.
        ProductManualInputScreen(
            value = "",
            product = TabState.Idle,
            textProvider = uiKitStrings,
            focusRequester = watchAmountRequester,
            state = ProductManualInputViewModel.State.Idle,
            keyboardController = null,
            onDoneClicked = {},
            onAmountChanged = {},
        )
    }
}

/**
 * The amount field of the manual input: the typed amount with the measure as suffix, the allowed
 * range as hint under it, or the error in its place while the amount is wrong.
 */
@Composable
private fun InputCard(
    amount: String,
    modifier: Modifier,
    onAmountChanged: (String) -> Unit,
    keyboardOptions: KeyboardOptions,
    isErrorState: Boolean,
    error: String,
    suffix: String,
    info: String,
    action: InputKeyboardActions,
) {
    Column(modifier = modifier) {
        // Every keystroke goes straight to onAmountChanged. The field shows only what the caller
        // passes back as amount.
        OutlinedTextField(
            value = amount,
            onValueChange = onAmountChanged,
            modifier = Modifier
                .fillMaxWidth()
                .testTag("input_amount"),
            singleLine = true,
            isError = isErrorState,
            suffix = { Text(text = suffix) },
            keyboardOptions = keyboardOptions,
            keyboardActions = action,
        )
        // Only one line sits under the field. While isErrorState is true, the error text in red
        // replaces the grey hint.
        Text(
            text = if (isErrorState) error else info,
            modifier = Modifier.padding(top = 4.dp),
            style = AppTypography.caption,
            color = if (isErrorState) Color(0xFFE53935) else Color(0xFF828282),
        )
    }
}
