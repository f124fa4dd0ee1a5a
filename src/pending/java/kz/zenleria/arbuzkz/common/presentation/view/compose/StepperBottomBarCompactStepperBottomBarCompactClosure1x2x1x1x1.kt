/*
 * Draws a nullable string with a line-through as the content of an animated content transition.
 * The class is a composable function taking the transition scope and the target value. Its fade
 * and colour come from two state holders that are read at different phases.
 */
package kz.zenleria.arbuzkz.common.presentation.view.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import unnamed.adjustedFontSize
import unnamed.appTypography

/**
 * Receives State holders instead of plain values so that changes are read only inside this
 * content.
 */
internal class StepperBottomBarCompactStepperBottomBarCompactClosure1x2x1x1x1(
    private val pricePreviousAlphaDelegate: State<Float>,
    private val textColorDelegate: State<Color>,
) : @Composable (AnimatedContentScope, String?) -> Unit {

    @Composable
    override fun invoke(animatedContentScope: AnimatedContentScope, targetState: String?) {
        // The alpha is read inside the graphicsLayer block, so a change to it only updates the
        // layer during drawing and does not recompose this Text.
        val minusTextModifier = Modifier
            .padding(end = 4.dp)
            .graphicsLayer {
                alpha = pricePreviousAlphaDelegate.value
            }

        // A null target becomes an empty string, so the padded Text still takes part in layout but
        // shows nothing; reading the colour here does recompose this content.
        Text(
            modifier = minusTextModifier,
            text = AnnotatedString(
                targetState.orEmpty(),
                SpanStyle(textDecoration = TextDecoration.LineThrough)
            ),
            color = textColorDelegate.value,
            style = appTypography().button.copy(
                fontSize = adjustedFontSize(14.sp)
            )
        )
    }
}
