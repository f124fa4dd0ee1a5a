/*
 * Maps the stepper's three callbacks onto ComposeButtonsRow's left, right and centre click slots,
 * and passes the modifier through unchanged.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The stepper's tap targets over its whole area: minus on the left, manual input in the middle, plus on the right. */
@Composable
fun StepperTapArea(
    modifier: Modifier,
    onMinusClick: () -> Unit,
    onPlusClick: () -> Unit,
    onManualInputClick: () -> Unit,
) {
    // Minus goes to the left slot and plus to the right, so swapping them would reverse the
    // stepper's direction.
    ComposeButtonsRow(
        modifier = modifier,
        leftButtonOnClick = onMinusClick,
        rightButtonOnClick = onPlusClick,
        centerButtonOnClick = onManualInputClick,
    )
}
