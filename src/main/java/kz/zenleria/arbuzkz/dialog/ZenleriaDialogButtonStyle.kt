package kz.zenleria.arbuzkz.dialog

import androidx.compose.ui.graphics.Color

/**
 * Each style instance owns mutable colors, so changing one button's colors never affects another
 * instance of the same style.
 */
sealed class ZenleriaDialogButtonStyle(
    backgroundColor: Color,
    textColor: Color
) {

    var backgroundColor: Color = backgroundColor

    var textColor: Color = textColor

    // Dark grey button with white text
    class Primary : ZenleriaDialogButtonStyle(
        backgroundColor = Color(0xFF333333),
        textColor = Color(0xFFFFFFFF)
    )

    // Light grey button with dark grey text
    class Secondary : ZenleriaDialogButtonStyle(
        backgroundColor = Color(0xFFF5F5F5),
        textColor = Color(0xFF333333)
    )
}
