package kz.zenleria.arbuzkz.common.presentation.components

import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import kotlinx.parcelize.Parcelize
import unnamed.BaseComposeFragment
import unnamed.InputTextField
import unnamed.PrimaryButton
import unnamed.ScreenArgs
import unnamed.SecondaryButton
import unnamed.StringKey
import unnamed.ViewModelContract
import unnamed.appTypography
import unnamed.format
import unnamed.localizedString

class CommonInputBottomSheetFragment : BaseComposeFragment(0) {

    override val viewmodel: ViewModelContract? = null

    /**
     * Read lazily from args, so the mode is first resolved when composition uses it, not when the
     * fragment is built.
     */
    private val mode: InputMode by lazy { args.mode }
    /**
     * LazyThreadSafetyMode.NONE skips synchronization, so this must be first read on a single
     * thread, as composition and click handlers do.
     */
    private val viewModel: CommonInputViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        CommonInputBottomSheetFragmentSpecialInlinedViewModelDefaultClosure2(
            this,
            null,
            CommonInputBottomSheetFragmentSpecialInlinedViewModelDefaultClosure(this),
            null,
            null
        )
    )
    override val args: Args by lazy(CommonInputBottomSheetFragmentSpecialInlinedGetFragmentArgsClosure(this))

    /**
     * SOFT_INPUT_ADJUST_RESIZE lets the window shrink when the keyboard opens, which keeps the
     * sheet's buttons above the keyboard.
     */
    override val inputMode: Int = SOFT_INPUT_ADJUST_RESIZE

    @Composable
    override fun ComposeScreenContent() {
        CheckoutTipInputBottomSheetContent()
    }

    @Composable
    private fun CheckoutTipInputBottomSheetContent() {
        val mode = this.mode
        // A Tip value of 0.0 or below starts as an empty field rather than "0.0". A positive value
        // is shown through Double.toString without a trailing ".0", e.g. 150.0 becomes "150", and
        // the decimal filter does not apply to that starting text.
        var currentValue by remember {
            mutableStateOf(
                when (mode) {
                    is InputMode.Tip -> mode.currentValue.takeIf { it > 0.0 }?.toString()?.removeSuffix(".0").orEmpty()
                    is InputMode.Withdrawal -> ""
                    is InputMode.UpdateName -> mode.currentName
                }
            )
        }
        // Once set, the flag stays true, so every later edit rechecks the range at once instead of
        // waiting for another confirm.
        var confirmClicked by remember { mutableStateOf(false) }

        // Range errors are only reported after the confirm button was pressed
        val isError by remember(currentValue) {
            derivedStateOf {
                // Empty text becomes 0.0, so an empty Tip field is an error only if 0.0 lies
                // outside minAmount..maxAmount, and an empty Withdrawal field is an error only if
                // minAmount is above 0.0.
                val normalize = currentValue.toDoubleOrNull() ?: 0.0
                when (mode) {
                    is InputMode.Tip -> confirmClicked && normalize !in mode.minAmount..mode.maxAmount
                    is InputMode.Withdrawal -> confirmClicked && normalize < mode.minAmount
                    is InputMode.UpdateName -> false
                }
            }
        }

        // The keyboard's Done key and the confirm button both check the range first.
        val confirm = {
            confirmClicked = true
            if (!isError) {
                // Numeric modes send a Double even for empty text, which becomes 0.0 when the
                // range allows it; the name mode sends the raw text unchanged, and an empty string
                // is allowed.
                when (mode) {
                    is InputMode.Tip, is InputMode.Withdrawal -> {
                        val amount = currentValue.toDoubleOrNull() ?: 0.0
                        confirmAndBack(amount)
                    }
                    is InputMode.UpdateName -> {
                        confirmAndBack(currentValue)
                    }
                }
            }
        }

        Column(Modifier.fillMaxWidth()) {
            Text(
                modifier = Modifier
                    .padding(top = 32.dp)
                    .align(Alignment.CenterHorizontally),
                text = getTitle(mode),
                color = Color(0xFF333333),
                style = appTypography(0xFFFFFFFF, 0xFFFCFCFC).titleStyle
            )

            Spacer(Modifier.height(16.dp))

            InputTextField(
                value = currentValue,
                modifier = Modifier.padding(horizontal = 16.dp),
                onValueChange = { newValue ->
                    val newNormalizeValue = newValue.toDoubleOrNull() ?: 0.0
                    val afterDot = newValue.split(".").getOrNull(1)
                    // Digits after the decimal point are not accepted
                    if ((afterDot?.length ?: 0) > 0) return@InputTextField
                    if (mode is InputMode.Tip && newNormalizeValue > mode.maxAmount) return@InputTextField
                    currentValue = newValue
                },
                label = getLabel(mode),
                keyboardOptions = KeyboardOptions(
                    keyboardType = mode.getKeyboardType(),
                    imeAction = ImeAction.Done,
                ),
                keyboardActions = KeyboardActions(onDone = { confirm() }),
                isError = isError,
                errorMessage = getErrorMessage(mode),
                visualTransformation = mode.getVisualTransformation()
            )

            Spacer(Modifier.height(30.dp))

            PrimaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                text = getPrimaryButtonTitle(mode),
                enabled = !isError,
                onClick = confirm,
            )

            Spacer(Modifier.height(12.dp))

            SecondaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                text = localizedString(StringKey.Cancel),
                onClick = { viewModel.dispatch(CommonInputViewModel.Action.OnBackPressed()) }
            )

            Spacer(Modifier.height(16.dp))
        }
    }

    /**
     * The Double result carries the mode along with the amount, while the String overload below
     * sends only the text.
     */
    private fun confirmAndBack(value: Double) {
        viewModel.dispatch(CommonInputViewModel.Action.SendResultDouble(value, mode))
    }

    private fun confirmAndBack(value: String) {
        viewModel.dispatch(CommonInputViewModel.Action.SendResultString(value))
    }

    /**
     * Both amount modes use the number keyboard; since the decimal filter is applied in
     * onValueChange, the keyboard alone does not decide what text is accepted.
     */
    private fun InputMode.getKeyboardType(): KeyboardType {
        return when (this) {
            is InputMode.Tip, is InputMode.Withdrawal -> KeyboardType.Number
            is InputMode.UpdateName -> KeyboardType.Text
        }
    }

    /**
     * Every mode currently maps to VisualTransformation.None, so the shown text always equals the
     * stored value.
     */
    private fun InputMode.getVisualTransformation(): VisualTransformation {
        return when (this) {
            is InputMode.Tip, is InputMode.Withdrawal, is InputMode.UpdateName -> {
                VisualTransformation.None
            }
        }
    }

    /**
     * The Tip label fills the format string with the formatted minimum and maximum, so the allowed
     * range is visible before any error appears.
     */
    @Composable
    private fun getLabel(mode: InputMode): String {
        return when (mode) {
            is InputMode.Tip -> localizedString(
                StringKey.TipsCustomPlaceholderFmt,
                mode.minAmount.format(), mode.maxAmount.format()
            )
            is InputMode.Withdrawal -> localizedString(StringKey.OrderPaymentChange)
            is InputMode.UpdateName -> localizedString(StringKey.ProfileDetailNameLabel)
        }
    }

    @Composable
    private fun getTitle(mode: InputMode): String {
        return when (mode) {
            is InputMode.Tip -> localizedString(StringKey.TipsTitle)
            is InputMode.Withdrawal -> localizedString(StringKey.PaymentTypeCashCourier)
            is InputMode.UpdateName -> localizedString(StringKey.ProfileDetailNameLabel)
        }
    }

    @Composable
    private fun getPrimaryButtonTitle(mode: InputMode): String {
        return when (mode) {
            is InputMode.Tip, is InputMode.Withdrawal -> localizedString(StringKey.TipsCustomSave)
            is InputMode.UpdateName -> localizedString(StringKey.Save)
        }
    }

    /**
     * The Tip error text uses the same min and max as the label, which keeps the message in step
     * with the range check in isError.
     */
    @Composable
    private fun getErrorMessage(mode: InputMode): String {
        return when (mode) {
            is InputMode.Tip -> localizedString(
                StringKey.TipsCustomErrorFmt,
                mode.minAmount.format(),
                mode.maxAmount.format(),
            )
            is InputMode.Withdrawal -> localizedString(StringKey.CheckoutWithdrawalAmountInvalid)
            is InputMode.UpdateName -> ""
        }
    }

    /**
     * Parcelize makes Args parcelable so it can travel in the fragment's arguments, which also
     * requires InputMode to be parcelable.
     */
    @Parcelize
    data class Args(val mode: InputMode) : ScreenArgs()
}
