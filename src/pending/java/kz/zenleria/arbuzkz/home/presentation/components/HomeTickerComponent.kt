/*
 * Shows a white, rounded, clickable row with a dropdown icon. It cycles through the given ticker
 * elements one at a time and hides itself when the list is empty. The shown element lives in
 * remembered state that goes back to the first element whenever the list changes. While isRunning
 * returns true, a keyed effect waits five seconds and moves to the next element, wrapping after
 * the last. Each change slides the new title and subtitle in from below and switches the text
 * color partway through the slide.
 */
package kz.zenleria.arbuzkz.home.presentation.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.animation.using
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.delay
import kz.zenleria.arbuzkz.R
import unnamed.appTypography

private const val COMMA_WITH_SPACE = ", "

@Composable
fun HomeTickerComponent(
    modifier: Modifier = Modifier,
    elements: ImmutableList<TickerModel>,
    onClick: () -> Unit = {},
    isRunning: () -> Boolean,
) {
    // Returning here keeps the later elements.first() calls from running on an empty list, which
    // would throw.
    if (elements.isEmpty()) return

    // The lambda is read during composition, so any state it reads recomposes this component. The
    // result also keys the rotation effect below.
    val running = isRunning()

    var currentElement by remember(elements) {
        mutableStateOf(elements.first())
    }

    val texts = currentElement.getTexts()

    // A one-millisecond tween that starts after 300 ms makes the color jump rather than fade,
    // about halfway through the 500 ms slide.
    val textColor by animateColorAsState(
        targetValue = currentElement.getColor(),
        animationSpec = tween(durationMillis = 1, delayMillis = 300),
        label = "AnimatedTickerTextColor",
    )

    // Clipping before background and clickable keeps the white fill and the ripple inside the 6 dp
    // corners.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(6.dp))
            .background(Color.White, RoundedCornerShape(6.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = onClick,
            )
            .padding(horizontal = 4.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Keyed on the texts value, so the slide only runs when the title/subtitle content
        // changes, not for every recomposition.
        AnimatedContent(
            targetState = texts,
            modifier = Modifier
                .weight(9f, fill = false)
                .align(Alignment.CenterVertically),
            transitionSpec = {
                // New text slides in from below while the old one slides out upwards
                (slideInVertically(tween(500)) { it } + fadeIn()) togetherWith
                    (slideOutVertically(tween(500)) { -it } + fadeOut()) using
                    SizeTransform(clip = false)
            },
            contentAlignment = Alignment.CenterStart,
            label = "AnimatedTickerContent",
        ) { (first, second) ->
            Column(
                modifier = Modifier,
                horizontalAlignment = Alignment.Start
            ) {
                // A blank title is left out entirely, so a subtitle-only element takes up a single
                // line.
                if (first.isNotBlank()) {
                    Text(
                        text = first,
                        color = textColor,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = appTypography().title,
                    )
                }

                // The second component may be null, and null or blank subtitles are not drawn.
                if (second != null && second.isNotBlank()) {
                    Text(
                        text = second,
                        color = textColor,
                        maxLines = 1,
                        style = appTypography().subtitle,
                    )
                }
            }
        }

        // With weights 9 and 1 and fill = false, the text gets at most nine tenths of the row. It
        // only takes the width it needs, so the icon stays right beside it under SpaceBetween.
        Icon(
            painter = painterResource(R.drawable.icons_system_dropdown),
            contentDescription = null,
            modifier = Modifier
                .weight(1f, fill = false)
                .align(Alignment.CenterVertically),
            tint = Color(0xFF828282)
        )
    }

    // Switches to the next element every 5 seconds, wrapping around to the first one
    LaunchedEffect(currentElement, running) {
        // Because the effect restarts when running changes, turning it off cancels any pending
        // delay and no switch happens.
        if (!running) return@LaunchedEffect
        delay(5000L)
        // If the element is not in the list, indexOf gives -1, so getOrNull(0) picks the first
        // element. From the last of three (index 2), getOrNull(3) is null and the ticker wraps to
        // the first.
        val index = elements.indexOf(currentElement)
        currentElement = elements.getOrNull(index + 1) ?: elements.first()
    }
}
