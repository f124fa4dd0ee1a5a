package kz.zenleria.arbuzkz.common.presentation.view.compose.stepperViewNew

import androidx.annotation.DrawableRes
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import kz.zenleria.arbuzkz.R
import unnamed.ComposeButtonsRow
import unnamed.formatPrice

/*
 * Parts the new stepper views share (missing from the first commit; written from their callers
 * in InBasketViewNew and NotInBasketView, in the style of the old StepperView's buttons).
 */

/** The text styles of the new stepper views. */
internal object AppTexts {
    val bodyMicroSemibold = TextStyle(fontSize = 12.sp, lineHeight = 16.sp, fontWeight = FontWeight.SemiBold)
    val textSmallSemibold = TextStyle(fontSize = 14.sp, lineHeight = 18.sp, fontWeight = FontWeight.SemiBold)
}

/** A price in tenge as the stepper shows it. */
internal fun Int.asString(): String = formatPrice(this)

/** [size] with the user's font scale divided out. */
@Composable
internal fun fontSizeOf(size: TextUnit): TextUnit = (size.value / LocalDensity.current.fontScale).sp

/** This size with the user's font scale divided out. */
internal val TextUnit.nonScaled: TextUnit
    @Composable get() = fontSizeOf(this)

/** White on the green preview stepper, grey when disabled, dark grey otherwise. */
private fun buttonColor(isPreviewMode: Boolean, enabled: Boolean): Color = when {
    isPreviewMode && enabled -> Color.White
    isPreviewMode -> Color(0x80FFFFFF)
    enabled -> Color(0xFF4F4F4F)
    else -> Color(0xFFBDBDBD)
}

@Composable
internal fun MinusButton(
    isPreviewMode: Boolean,
    enabled: Boolean,
    @DrawableRes iconId: Int,
    modifier: Modifier = Modifier,
) {
    Icon(painterResource(iconId), null, modifier, tint = buttonColor(isPreviewMode, enabled))
}

@Composable
internal fun PlusButton(
    isPreviewMode: Boolean,
    enabled: Boolean,
    modifier: Modifier = Modifier,
) {
    Icon(painterResource(R.drawable.icons_system_plus), null, modifier, tint = buttonColor(isPreviewMode, enabled))
}

/** The green plus of the not-in-basket stepper. */
@Composable
internal fun PlusButton(modifier: Modifier = Modifier) {
    Icon(painterResource(R.drawable.icons_system_plus), null, modifier, tint = Color(0xFF53C95A))
}

/** Tap areas over the stepper: minus on the left, manual input ([onPredictClick]) in the middle, plus on the right. */
@Composable
internal fun ButtonsRow(
    modifier: Modifier = Modifier,
    onMinusClick: () -> Unit,
    onPlusClick: () -> Unit,
    onPredictClick: () -> Unit,
) {
    ComposeButtonsRow(
        modifier = modifier,
        leftButtonOnClick = onMinusClick,
        rightButtonOnClick = onPlusClick,
        centerButtonOnClick = onPredictClick,
    )
}
