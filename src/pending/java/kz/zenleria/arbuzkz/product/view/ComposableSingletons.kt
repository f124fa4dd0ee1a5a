/*
 * Holds reusable composable lambdas for the basket product card: a centered button label, a grey
 * close icon and an animated struck-through number. Each is a val on an object, so one lambda
 * instance is created and shared by every caller instead of being rebuilt. lambda_3 matches the
 * content shape of AnimatedContent and receives the target state as a nullable Int.
 */
package kz.zenleria.arbuzkz.product.view

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp
import kz.zenleria.arbuzkz.R
import unnamed.DefaultTextStyles
import unnamed.RateTextKeys
import unnamed.StringResources
import unnamed.TextStyleFactory
import unnamed.adjustedSp
import unnamed.formatNumber

internal object ComposableSingletons {
    internal object BasketProductCardViewKt {
        /**
         * The explicit color argument overrides whatever color the button style from
         * TextStyleFactory carries, so only the style's other attributes apply.
         */
        internal val lambda_1: @Composable RowScope.() -> Unit = {
            val text = StringResources.stringResource(RateTextKeys.ActionReturn)
            val textStyles = TextStyleFactory.create(0xFFFFFFFF, 0xFFFCFCFC)
            Text(
                text = text,
                color = Color(0xFFBDBDBD),
                textAlign = TextAlign.Center,
                style = textStyles.button
            )
        }

        /**
         * A null contentDescription marks the icon as decorative, so accessibility services do not
         * announce it.
         */
        internal val lambda_2: @Composable () -> Unit = {
            Icon(
                painter = painterResource(R.drawable.icons_system_close),
                contentDescription = null,
                tint = colorResource(R.color.just_grey)
            )
        }

        /**
         * A null value still renders a Text with an empty string, so the slot stays in place
         * during the animation; a non-null value goes through formatNumber and is always struck
         * through. The explicit fontSize overrides the caption style's size.
         */
        internal val lambda_3: @Composable AnimatedContentScope.(Int?) -> Unit = { value ->
            val textStyles = DefaultTextStyles.get()
            val fontSize = adjustedSp(9.sp)
            val text = value?.let { formatNumber(it) }
            Text(
                text = AnnotatedString(
                    text ?: "",
                    SpanStyle(textDecoration = TextDecoration.LineThrough)
                ),
                fontSize = fontSize,
                textAlign = TextAlign.Center,
                style = textStyles.caption
            )
        }
    }
}
