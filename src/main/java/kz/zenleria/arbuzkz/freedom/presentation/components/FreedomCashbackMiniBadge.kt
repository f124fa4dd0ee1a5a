/*
 * Renders a compact cashback label: a gradient brand icon, then the label text split into a
 * leading part, an animated integer and a trailing part. The split is computed on every
 * recomposition from the text alone, while the animated number is read separately from the same
 * text, so the three pieces always come from one input string. One gradient brush, kept across
 * recompositions, colours all three text pieces together.
 */
package kz.zenleria.arbuzkz.freedom.presentation.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kz.zenleria.arbuzkz.R
import unnamed.appTypography
import unnamed.gradient
import unnamed.gradientBrushOf
import unnamed.numberToString
import unnamed.trimNumber

/**
 * Small inline cashback badge: the brand icon followed by [text], where the number
 * inside [text] slides vertically whenever it changes.
 */
@Composable
public fun FreedomCashbackMiniBadge(
    modifier: Modifier = Modifier,
    text: String,
    miniBadgeType: CashbackMiniBadgeType,
) {
    // Splits the text around its number into the part before it and the part after it.
    val intPart = text.trimNumber()
    val pair = if (intPart.isEmpty()) {
        text to ""
    } else {
        // Prefers the formatted form of the number when it appears verbatim in the text; otherwise
        // the raw digits from trimNumber are used as the split point.
        val numberToken = intPart.toInt().numberToString()
            .takeIf { text.contains(it) }
            ?: intPart
        // Kotlin's substringBefore and substringAfter return the whole text when the token is
        // missing, so both parts would then repeat the text.
        val unitPart = text.substringBefore(numberToken).trim()
        // Only trailing whitespace is trimmed, so for "Up to 500 back" with token "500" the result
        // is " back", whose leading space keeps it apart from the number.
        val thanksPart = text.substringAfter(numberToken).trimEnd()
        unitPart to thanksPart
    }
    val units = pair.first
    val localized = pair.second

    // Created once with no keys, as the colours are fixed, so the brush isn't rebuilt on each
    // recomposition.
    val gradientBrush = remember {
        gradientBrushOf(
            listOf(
                FreedomThanksColors.Default.gradientStart,
                FreedomThanksColors.Default.gradientEnd,
            ),
            false,
        )
    }
    Box(modifier = modifier) {
        Row(
            modifier = Modifier.padding(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(R.drawable.freedom_icon_gradient),
                contentDescription = null,
            )
            // The gradient sits on this inner Row, so the three texts share one brush while the
            // icon keeps its own drawable colours.
            Row(modifier = Modifier.gradient(gradientBrush)) {
                Text(
                    text = units,
                    modifier = Modifier.padding(start = 4.dp),
                    style = appTypography().bodySmall.copy(fontWeight = FontWeight.SemiBold),
                )
                // Only the number animates: it is pushed in from below while the old one leaves upwards.
                AnimatedContent(
                    targetState = text.trimNumber().toIntOrNull(),
                    transitionSpec = {
                        (slideInVertically { it } + fadeIn()) togetherWith
                            (slideOutVertically { -it } + fadeOut())
                    },
                    label = "cashbackAmount",
                ) { amount ->
                    Text(
                        text = amount?.toString().orEmpty(),
                        style = appTypography().bodySmall.copy(fontWeight = FontWeight.SemiBold),
                    )
                }
                // When the text holds no number, this part is empty and the whole text is shown in
                // the leading part, with an empty animated slot.
                Text(
                    text = localized,
                    style = appTypography().bodySmall.copy(fontWeight = FontWeight.SemiBold),
                )
            }
        }
    }
}
