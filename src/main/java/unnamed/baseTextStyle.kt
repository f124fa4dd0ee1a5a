package unnamed

import androidx.compose.ui.text.TextStyle

/** The base text style the subscription banner's spans start from: the app's body style. */
val baseTextStyle: TextStyle get() = AppTypography.body
