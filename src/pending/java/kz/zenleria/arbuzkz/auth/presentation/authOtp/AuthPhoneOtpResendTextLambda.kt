/*
 * Draws the resend-code label as row content, with its RowScope receiver named button. It loads
 * the string for RateTextKeys.AuthResendOtp, takes a typography value for its button text style
 * and picks a green color. It then passes all three to the Text composable, leaving the rest of
 * Text's parameters as null, false or zero. When the masked change flags and a skipping composer
 * allow it, the body is skipped and the composer jumps to the group end.
 */
package kz.zenleria.arbuzkz.auth.presentation.authOtp

import unnamed.BrushKt
import androidx.compose.foundation.layout.RowScope
import unnamed.ColorUtils
import androidx.compose.runtime.Composer
import unnamed.ComposerUpdate
import unnamed.RateTextKeys
import unnamed.StringResources
import unnamed.TextComposable
import unnamed.isSkipping

/**
 * As a Kotlin object it is one stateless instance shared by every composition of the label.
 */
internal object AuthPhoneOtpResendTextLambda : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(
        button: RowScope,
        composer: Composer,
        changed: Int,
    ) {
        // This uses the same skip rule as the other lambdas but a wider mask, 0b1010001, because
        // this lambda also receives a RowScope parameter. Only when the masked value
        // is 0b10000 and the composer is skipping is the group reused.
        if ((changed and 0b1010001) != 0b10000 || !(composer as Composer).isSkipping()) {
            // Looks up the resend label through the composer with an empty argument array, so no
            // placeholders are filled.
            val text = StringResources.stringResource(RateTextKeys.AuthResendOtp, emptyArray(), composer)
            // Built from two colors; of this value only buttonTextStyle is read, as the style of
            // the Text below.
            val value = ComposerUpdate.typographyOf(0xFFFFFFFF, 0xFFFCFCFC)
            ColorUtils.color(0xFFF5F5F5)
            ColorUtils.color(0xFFE6E6E6)
            ColorUtils.color(0xFFBDBDBD)
            ColorUtils.color(0xFF828282)
            ColorUtils.color(0xFF919699)
            ColorUtils.color(0xFF4F4F4F)
            ColorUtils.color(0xFF333333)
            ColorUtils.color(0xFFFFFFFF)
            ColorUtils.color(0xFF000000)
            ColorUtils.color(0xFFF6FCF7)
            ColorUtils.color(0xFFEEFAEF)
            ColorUtils.color(0xFFD4F2D6)
            ColorUtils.color(0xFFA9E4AC)
            ColorUtils.color(0xFF68CC6E)
            // textColor is the color from this list that is passed on, as the Text color.
            val textColor = ColorUtils.color(0xFF53C95A)
            ColorUtils.color(0xFF3E9743)
            ColorUtils.color(0xFF29652D)
            ColorUtils.color(0xFF193C1B)
            ColorUtils.color(0xFFFFFBEF)
            ColorUtils.color(0xFFFFFBEF)
            ColorUtils.color(0xFFFFF4D6)
            ColorUtils.color(0xFFFEE9AE)
            ColorUtils.color(0xFFF8C94F)
            ColorUtils.color(0xFFFED362)
            ColorUtils.color(0xFFF0AE2E)
            ColorUtils.color(0xFF7F6931)
            ColorUtils.color(0xFF4D401D)
            ColorUtils.color(0xFF9085FF)
            ColorUtils.color(0xFFF66CF0)
            ColorUtils.color(0xFFD188F4)
            ColorUtils.color(0xFFD9D9D9)
            ColorUtils.color(0xFFE7E7FF)
            ColorUtils.color(0xFF1E1E1E)
            ColorUtils.color(0xFFF57D40)
            ColorUtils.color(0xFFFD4438)
            ColorUtils.color(0xFFFD4438)
            ColorUtils.color(0xFF064852)
            BrushKt.gradientOf(0xFF14C65B, 0xFFC1D059, 0x4D3C3C43)
            BrushKt.gradientTo(0x1A46C8E0, 0x1A52D878, 0xFF036BB9)
            ColorUtils.color(0xFF00C57F)
            // Text receives the label, textColor and the button text style; the trailing integers
            // are passed along with the composer as they stand.
            TextComposable.Text(
                text,
                null,
                textColor,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                value.buttonTextStyle,
                composer,
                0,
                0,
                65530,
            )
        } else {
            (composer as Composer).skipToGroupEnd()
        }
    }
}
